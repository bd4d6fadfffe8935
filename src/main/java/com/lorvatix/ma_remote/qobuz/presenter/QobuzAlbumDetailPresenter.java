/*
 * Loads an album's tracks from the Qobuz API for an album detail view and sends the result to one
 * of three view callbacks. Each public method sends the same getAlbumTrack request with the
 * current user token and can show a wait dialog first. Every method dismisses the dialog before
 * reporting success or failure through the view held by BasePresenter.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.TrackBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.IAlbumDetailView;

public class QobuzAlbumDetailPresenter extends BasePresenter<IAlbumDetailView> {

    /**
     * Built once in the constructor by RetrofitUtils and shared by all three requests.
     */
    private final QobuzApiService apiService;

    private final Context mContext;
    private final int finishedRequestTimes = 0;
    private TrackBean trackBean;


    public QobuzAlbumDetailPresenter(Context mContext, IAlbumDetailView mView) {
        super(mView);
        this.mContext = mContext;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * Requests the album albumId and passes the TrackBean to getAlbumTracksSuccess. show only
     * controls whether the wait dialog opens, but the dismiss runs on both outcomes, so the view
     * must accept a dismiss with no matching show. The token is read from MainApplication when
     * this method is called, not when the presenter is built.
     */
    public void getAlbumTrack(boolean show, String albumId) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getAlbumTrack("YOUR_QOBUZ_APP_ID",
                        albumId, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<TrackBean>() {
                    @Override
                    public void onSuccess(TrackBean response) {
                        mView.dismissWaitDialog();
                        mView.getAlbumTracksSuccess(response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }

    /**
     * Sends the same request as getAlbumTrack but passes the result to getAlbumTracksForPlay. The
     * anonymous subscriber captures isRandom and forwards it unchanged.
     */
    public void getAlbumTrackPlay(boolean show, String albumId, boolean isRandom) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getAlbumTrack("YOUR_QOBUZ_APP_ID",
                        albumId, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<TrackBean>() {
                    @Override
                    public void onSuccess(TrackBean response) {
                        mView.dismissWaitDialog();
                        mView.getAlbumTracksForPlay(response, isRandom);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }
    /**
     * Third form of the same request, reporting through getAlbumTracksListSuccess. All three
     * methods send failures to requestFailed with only the code and message, so the view gets no
     * sign of which method failed.
     */
    public void getAlbumTrackInfo(boolean show, String albumId) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getAlbumTrack("YOUR_QOBUZ_APP_ID",
                        albumId, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<TrackBean>() {
                    @Override
                    public void onSuccess(TrackBean response) {
                        mView.dismissWaitDialog();
                        mView.getAlbumTracksListSuccess(response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }
}
