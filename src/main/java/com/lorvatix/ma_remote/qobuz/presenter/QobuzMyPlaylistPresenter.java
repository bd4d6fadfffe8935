/*
 * Loads, creates and fills the user's Qobuz playlists for an IMyPlaylistView. Each method shows
 * the wait dialog, sends one request with the app id string and the token from MainApplication,
 * and routes the result to a matching view callback. Every failure dismisses the dialog and
 * forwards the code and message.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.MyPlayListBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.IMyPlaylistView;
import com.lorvatix.ma_remote.qobuz.view.ResponseEmpty;

public class QobuzMyPlaylistPresenter extends BasePresenter<IMyPlaylistView> {
    private final Context mContext;

    private final QobuzApiService apiService;

    public QobuzMyPlaylistPresenter(Context context, IMyPlaylistView view) {
        super(view);
        this.mContext = context;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * Fetches the playlist list through getAddPlaylist, and on success the dialog is dismissed
     * before the bean is delivered.
     */
    public void featured() {
        mView.showWaitDialog();
        addSubscription(apiService.getAddPlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<MyPlayListBean>() {

                    @Override
                    public void onSuccess(MyPlayListBean bean) {
                        mView.dismissWaitDialog();
                        mView.getMyPlaylistSuccess(bean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }

    /**
     * track_ids is forwarded unchanged as one string, and this method does no splitting or joining
     * of ids.
     */
    public void addTrackIdsPlaylist(String playlist_id, String track_ids) {
        mView.showWaitDialog();
        addSubscription(apiService.addTracksPlaylist("YOUR_QOBUZ_APP_ID", playlist_id, track_ids, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<ResponseEmpty>() {

                    @Override
                    public void onSuccess(ResponseEmpty empty) {
                        mView.dismissWaitDialog();
                        mView.addTrackPlaylistSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }

    /**
     * Creates a playlist with the given name. Success hands the new playlist item to
     * createPlaylistSuccess without dismissing the dialog here, unlike the two methods above.
     */
    public void createPlaylist(String name) {
        mView.showWaitDialog();
        // The token comes before name in this call, while addTracksPlaylist takes the token last.
        addSubscription(apiService.createPlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), name),
                new DefaultSubscriber<MyPlayListBean.PlaylistsBean.ItemsBean>() {
                    @Override
                    public void onSuccess(MyPlayListBean.PlaylistsBean.ItemsBean itemsBean) {
                        mView.createPlaylistSuccess(itemsBean);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }
}
