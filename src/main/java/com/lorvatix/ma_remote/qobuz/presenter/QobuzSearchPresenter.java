/*
 * Runs Qobuz searches for tracks, albums, artists and playlists, asking for 20 results from a
 * given offset, and passes each typed result bean to one IBaseRequestView. All four methods report
 * through the same onRequestSuccess, so the view has to tell results apart by the bean's class. No
 * state is kept between calls, so the searches can be issued in any order.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchAlbumBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchArtistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchPlaylistBean;
import com.lorvatix.ma_remote.qobuz.domian.QobuzSearchTrackBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class QobuzSearchPresenter extends BasePresenter<IBaseRequestView> {
    private final Context mContext;
    private final QobuzApiService apiService;


    /**
     * Any IBaseRequestView can be passed here; it goes to BasePresenter and becomes mView.
     */
    public QobuzSearchPresenter(Context context, IBaseRequestView tidalHomeView) {
        super(tidalHomeView);
        this.mContext = context;
        this.apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * Track search: keyword and offset go to the API with the user's auth token. Each request asks
     * for 20 results, so the next page starts 20 further on.
     */
    public void searchTrack(boolean isDialog,String keyword, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getSearchTrack("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), keyword, 20,offset),
                new DefaultSubscriber<QobuzSearchTrackBean>() {
                    @Override
                    public void onSuccess(QobuzSearchTrackBean qobuzSearchTrackBean) {
                        // The view gets the result before the dialog closes.
                        mView.onRequestSuccess(qobuzSearchTrackBean);
                        // On success, only a call that opened the dialog closes it.
                        if (isDialog) {
                            mView.dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        // Failure closes the dialog whether or not this call opened it, then
                        // reports the error.
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(errorCode,errorMsg);
                    }
                });
    }

    /**
     * Album search, with the same paging and dialog handling as searchTrack.
     */
    public void searchAlbum(boolean isDialog,String keyword, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getSearchAlbum("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), keyword, 20,offset),
                new DefaultSubscriber<QobuzSearchAlbumBean>() {
                    @Override
                    public void onSuccess(QobuzSearchAlbumBean qobuzSearchAlbumBean) {
                        mView.onRequestSuccess(qobuzSearchAlbumBean);
                        if (isDialog) {
                            mView.dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(errorCode,errorMsg);
                    }
                });
    }

    /**
     * Artist search, with the same 20-result pages and dialog handling as searchTrack.
     */
    public void searchArtist(boolean isDialog, String keyword, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getSearchArtist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), keyword, 20,offset),
                new DefaultSubscriber<QobuzSearchArtistBean>() {
                    @Override
                    public void onSuccess(QobuzSearchArtistBean qobuzSearchArtistBean) {
                        mView.onRequestSuccess(qobuzSearchArtistBean);
                        if (isDialog) {
                            mView.dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(errorCode,errorMsg);
                    }
                });
    }

    /**
     * Playlist search; its QobuzSearchPlaylistBean reaches the view through the same
     * onRequestSuccess as the other searches.
     */
    public void searchPlayList(boolean isDialog, String keyword, int offset) {
        if (isDialog) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.getSearchPlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), keyword, 20,offset),
                new DefaultSubscriber<QobuzSearchPlaylistBean>() {
                    @Override
                    public void onSuccess(QobuzSearchPlaylistBean qobuzSearchPlaylistBean) {
                        mView.onRequestSuccess(qobuzSearchPlaylistBean);
                        if (isDialog) {
                            mView.dismissWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        mView.dismissWaitDialog();
                        mView.onRequestFailed(errorCode,errorMsg);
                    }
                });
    }
}
