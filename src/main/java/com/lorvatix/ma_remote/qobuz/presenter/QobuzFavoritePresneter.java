/*
 * Sends Qobuz favorite and playlist changes through one Retrofit service and reports each outcome
 * to the attached IFavoritesView. Each public method may show the view's wait dialog, either
 * always or depending on a flag. It then builds one call from the app id string and the current
 * user auth token from MainApplication, and passes it to addSubscription with a DefaultSubscriber
 * whose two callbacks forward to the view. Every failure path dismisses the dialog and passes the
 * code and message on, while the success paths differ in whether they dismiss it here.
 */
package com.lorvatix.ma_remote.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.qobuz.domian.QobuzStatus;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.qobuz.view.IFavoritesView;
import com.lorvatix.ma_remote.qobuz.view.ResponseEmpty;

public class QobuzFavoritePresneter extends BasePresenter<IFavoritesView> {
    private final Context mContext;

    private final QobuzApiService apiService;

    public QobuzFavoritePresneter(Context context, IFavoritesView view) {
        super(view);
        this.mContext = context;
        // The service is built once per presenter, and every request below goes through it.
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * Asks whether the item with this id and type is a favorite. isappId only decides whether the
     * wait dialog is shown first, and isShowToast is not used here but is handed unchanged to
     * getIsFavorites along with the status.
     */
    public void getQobuzIsFavorites(String id, String type, boolean isappId, boolean isShowToast) {
        if (isappId){
            mView.showWaitDialog();
        }
        // The argument order here is app id, type, id, token, unlike the set and delete calls,
        // which take the id before the token and no type.
        addSubscription(apiService.getIsFavorite("YOUR_QOBUZ_APP_ID", type, id, MainApplication.getQobuz_user_auth_token()),
                new DefaultSubscriber<QobuzStatus>() {

                    @Override
                    public void onSuccess(QobuzStatus qobuzStatus) {
                        // Success does not call dismissWaitDialog in this method; only the failure
                        // branch does.
                        mView.getIsFavorites(qobuzStatus, isShowToast);
                    }
                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }

    /**
     * Adds a favorite. type is compared case-sensitively with album, track and artist to pick the
     * endpoint, any other value sends no request, and a null type throws NullPointerException from
     * equals. The wait dialog is shown before the type check in every case.
     */
    public void setQobuzFavoritesAlbum(String id, String type) {
        mView.showWaitDialog();
        if (type.equals("album")) {
            addSubscription(apiService.setFavoriteAlbums("YOUR_QOBUZ_APP_ID", id, MainApplication.getQobuz_user_auth_token()),
                    new DefaultSubscriber<ResponseEmpty>() {

                        @Override
                        public void onSuccess(ResponseEmpty empty) {
                            // All three branches report success through the same setFavoritesData
                            // callback, so this callback alone does not tell the view which type
                            // was added.
                            mView.setFavoritesData();
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.dismissWaitDialog();
                            mView.requestFailed(code,msg);
                        }
                    });

        } else if (type.equals("track")) {
            addSubscription(apiService.setFavoriteTracks("YOUR_QOBUZ_APP_ID", id, MainApplication.getQobuz_user_auth_token()),
                    new DefaultSubscriber<ResponseEmpty>() {

                        @Override
                        public void onSuccess(ResponseEmpty empty) {
                            mView.setFavoritesData();
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.dismissWaitDialog();
                            mView.requestFailed(code,msg);
                        }
                    });

        } else if (type.equals("artist")) {
            addSubscription(apiService.setFavoriteArtist("YOUR_QOBUZ_APP_ID", id, MainApplication.getQobuz_user_auth_token()),
                    new DefaultSubscriber<ResponseEmpty>() {

                        @Override
                        public void onSuccess(ResponseEmpty empty) {
                            mView.setFavoritesData();
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.dismissWaitDialog();
                            mView.requestFailed(code,msg);
                        }
                    });

        }
    }

    /**
     * Mirrors setQobuzFavoritesAlbum for removal, with the same three type strings and the same
     * setFavoritesData success callback, so the callback alone does not tell an add from a delete.
     * isappId only gates the wait dialog.
     */
    public void deleteQobuzFavorites(String id, String type, boolean isappId) {
        if (isappId){
            mView.showWaitDialog();
        }

        if (type.equals("album")) {
            addSubscription(apiService.deleteFavoriteAlbums("YOUR_QOBUZ_APP_ID", id, MainApplication.getQobuz_user_auth_token()),
                    new DefaultSubscriber<ResponseEmpty>() {

                        @Override
                        public void onSuccess(ResponseEmpty empty) {
                            mView.setFavoritesData();
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.dismissWaitDialog();
                            mView.requestFailed(code,msg);
                        }
                    });

        } else if (type.equals("track")) {
            addSubscription(apiService.deleteFavoriteTracks("YOUR_QOBUZ_APP_ID", id, MainApplication.getQobuz_user_auth_token()),
                    new DefaultSubscriber<ResponseEmpty>() {

                        @Override
                        public void onSuccess(ResponseEmpty empty) {
                            mView.setFavoritesData();
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.dismissWaitDialog();
                            mView.requestFailed(code,msg);
                        }
                    });

        } else if (type.equals("artist")) {
            addSubscription(apiService.deleteFavoriteArtist("YOUR_QOBUZ_APP_ID", id, MainApplication.getQobuz_user_auth_token()),
                    new DefaultSubscriber<ResponseEmpty>() {

                        @Override
                        public void onSuccess(ResponseEmpty empty) {
                            mView.setFavoritesData();
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            mView.dismissWaitDialog();
                            mView.requestFailed(code,msg);
                        }
                    });

        }
    }

    /**
     * Deletes a playlist. Unlike the favorite calls, the token comes before playlist_id here, and
     * success dismisses the dialog before deleteSuccess receives the id captured from the
     * argument.
     */
    public void deleteDisplay(boolean isShowDialog, String playlist_id) {
        if (isShowDialog){
            mView.showWaitDialog();
        }
        addSubscription(apiService.deletePlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), playlist_id),
                new DefaultSubscriber<ResponseEmpty>() {

                    @Override
                    public void onSuccess(ResponseEmpty empty) {
                        mView.dismissWaitDialog();
                        mView.deleteSuccess(playlist_id);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }

    /**
     * Removes one track from a playlist. The success callback gets only playlist_id, not track_id,
     * so the view learns which playlist changed but not which track.
     */
    public void removeTrackDisplay(boolean isShowDialog, String playlist_id, String track_id) {
        if (isShowDialog){
            mView.showWaitDialog();
        }
        addSubscription(apiService.removeTrackPlaylist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(), playlist_id,track_id),
                new DefaultSubscriber<ResponseEmpty>() {

                    @Override
                    public void onSuccess(ResponseEmpty empty) {
                        mView.dismissWaitDialog();
                        mView.removeSuccess(playlist_id);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        mView.dismissWaitDialog();
                        mView.requestFailed(code,msg);
                    }
                });
    }
}
