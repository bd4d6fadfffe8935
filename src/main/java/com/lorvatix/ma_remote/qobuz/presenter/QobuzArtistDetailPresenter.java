/*
 * Fetches an artist's albums and tracks through the Qobuz artist/get call for an artist detail
 * view. Each method can show a wait dialog, sends one request with the token current at call time,
 * dismisses the dialog on either outcome, and forwards either the QobuzArtistAlbumBean or the
 * failure code and message to the view. The methods differ in the sections they request and in how
 * they page. One asks for a small combined preview, two fetch 100 items of one section from the
 * caller's offset, and one lets the caller set both limit and offset for playback.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.QobuzArtistAlbumBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.IQobuzArtistDetailView;

public class QobuzArtistDetailPresenter extends BasePresenter<IQobuzArtistDetailView> {

    /**
     * Created in the field initializer, so it exists before the constructor body runs.
     */
    private final QobuzApiService apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    private final Context mContext;

    public QobuzArtistDetailPresenter(Context mContext, IQobuzArtistDetailView mView) {
        super(mView);
        this.mContext = mContext;
    }

    /**
     * Preview load: requests albums and tracks together with limit "5" and no offset, then reports
     * through getArtistDetailSuccess.
     */
    public void getQobuzArtist(boolean show, String artist_id) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getArtistAlbumAndTrack("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), artist_id,
                        "albums,tracks", "5"),
                new DefaultSubscriber<QobuzArtistAlbumBean>() {
                    @Override
                    public void onSuccess(QobuzArtistAlbumBean response) {
                        mView.dismissWaitDialog();
                        mView.getArtistDetailSuccess(response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }

    /**
     * Pages the artist's tracks 100 at a time from offset; an offset of 100 asks for the second
     * batch. The result goes to getArtistDetailSuccess, the same callback used by the preview and
     * the album page, so the view must tell the responses apart by their contents.
     */
    public void getQobuzArtistTrack(boolean show, String artist_id, int offset) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getArtistTrack("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), artist_id,
                        "tracks", 100, offset),
                new DefaultSubscriber<QobuzArtistAlbumBean>() {
                    @Override
                    public void onSuccess(QobuzArtistAlbumBean response) {
                        mView.dismissWaitDialog();
                        mView.getArtistDetailSuccess(response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }

    /**
     * Track fetch for playback, where the caller supplies limit and offset. isRandom is captured
     * and passed along with the response to getArtistDetailSuccessForPlay.
     */
    public void getQobuzArtistTrackForPlay(boolean show, String artist_id, int limit, int offset, boolean isRandom) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getArtistTrack("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), artist_id,
                        "tracks", limit, offset),
                new DefaultSubscriber<QobuzArtistAlbumBean>() {
                    @Override
                    public void onSuccess(QobuzArtistAlbumBean response) {
                        mView.dismissWaitDialog();
                        mView.getArtistDetailSuccessForPlay(response, isRandom);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }

    /**
     * Album counterpart of getQobuzArtistTrack: fetches 100 albums from offset and reports them
     * through getArtistDetailSuccess.
     */
    public void getQobuzArtistAlbum(boolean show, String artist_id, int offset) {
        if (show) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getArtistAlbum("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), artist_id,
                        "albums", 100, offset),
                new DefaultSubscriber<QobuzArtistAlbumBean>() {
                    @Override
                    public void onSuccess(QobuzArtistAlbumBean response) {
                        mView.dismissWaitDialog();
                        mView.getArtistDetailSuccess(response);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code, msg);
                    }
                });
    }
}
