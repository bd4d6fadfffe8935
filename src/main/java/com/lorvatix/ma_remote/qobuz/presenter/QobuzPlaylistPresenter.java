/*
 * Fetches playlist tags and pages of featured playlists for a browse screen and passes each result
 * straight to an IPlaylistBeanView. Every method is a single request with no chaining and no
 * shared state. Both callbacks close the wait dialog even when show was false, and a failure
 * closes it before reporting the error.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistTagsBean;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.IPlaylistBeanView;

public class QobuzPlaylistPresenter extends BasePresenter<IPlaylistBeanView> {
    private final Context mContext;
    private final QobuzApiService apiService;


    public QobuzPlaylistPresenter(Context context, IPlaylistBeanView qobuzPlayListView) {
        super(qobuzPlayListView);
        this.mContext = context;
        this.apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * Loads the tag list used to filter featured playlists and delivers it through
     * getFeaturesSuccess.
     */
    public void getPlaylistTags(boolean show) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getPlayListTags("YOUR_QOBUZ_APP_ID"), new DefaultSubscriber<QobuzPlaylistTagsBean>() {

            @Override
            public void onSuccess(QobuzPlaylistTagsBean qobuzPlaylistTagsBean) {
                mView.dismissWaitDialog();
                mView.getFeaturesSuccess(qobuzPlaylistTagsBean);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                mView.dismissWaitDialog();
                mView.requestFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Fetches 10 featured playlists from offset, ordered as "last-created" and filtered by tags,
     * so the next batch starts 10 further on.
     */
    public void getPlaylistBean(boolean show, String tags, int offset) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.featuredPlaylist("YOUR_QOBUZ_APP_ID","last-created",MainApplication.getQobuz_user_auth_token(),tags,10,offset),
                new DefaultSubscriber<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean sceneBean) {
                        mView.dismissWaitDialog();
                        mView.getPlaylistBean(sceneBean);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * Works like getPlaylistBean but narrowed to genreId. Both report through the view's
     * getPlaylistBean, so the view cannot tell which of the two requests a result came from.
     */
    public void getPlaylistBeanGenre(boolean show, String tags, String genreId, int offset) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.featuredPlaylistGenre("YOUR_QOBUZ_APP_ID","last-created",genreId,MainApplication.getQobuz_user_auth_token(),tags,10,offset),
                new DefaultSubscriber<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean sceneBean) {
                        mView.dismissWaitDialog();
                        mView.getPlaylistBean(sceneBean);
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(errorCode, errorMsg);
                    }
                });
    }


}
