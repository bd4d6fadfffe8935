/*
 * Fetches one Qobuz track by its id and hands the result to an ITrackDetailView. The constructor
 * builds the Qobuz Retrofit service. getQobuzTrack optionally opens a wait dialog, then sends
 * track/get with the stored user auth token. It registers the subscriber through the base
 * presenter's addSubscription, so success reaches getTracksSuccess and failure reaches
 * requestFailed.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlaylistBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.ITrackDetailView;

/**
 * Fetches one Qobuz track by its id (track/get) for the now-playing "more" menu.
 */
public class QobuzTrackDetailPresenter extends BasePresenter<ITrackDetailView> {

    private final QobuzApiService apiService;

    public QobuzTrackDetailPresenter(Context context, ITrackDetailView mView) {
        super(mView);
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * show only decides whether the dialog opens. Both callbacks dismiss it regardless, so a call
     * with show false still calls dismissWaitDialog.
     */
    public void getQobuzTrack(boolean show, String trackId) {
        if (show) {
            mView.showWaitDialog();
        }
        // The user token is read from MainApplication at call time, so a later sign-in is picked
        // up on the next request.
        addSubscription(apiService.getTrack("YOUR_QOBUZ_APP_ID", trackId, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<QobuzPlaylistBean.TracksBean.ItemsBean>() {
                    @Override
                    public void onSuccess(QobuzPlaylistBean.TracksBean.ItemsBean response) {
                        mView.dismissWaitDialog();
                        mView.getTracksSuccess(response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }
}
