/*
 * Loads one page of the signed-in user's favorite Qobuz albums for a generic request view. The
 * constructor builds the Qobuz service through RetrofitUtils. getFavoritesAlbum can show a wait
 * dialog, then sends the request with the stored user auth token. On success or failure it closes
 * the dialog first, then passes the bean, or the error code and message, to the view.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzAlbumsBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class UserQobuzAlbumPresenter extends BasePresenter<IBaseRequestView> {

    private final Context mContext;
    private final QobuzApiService apiService;

    public UserQobuzAlbumPresenter(Context context, IBaseRequestView view) {
        super(view);
        mContext = context;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * The page size is fixed at 100, so offset 0 asks for the first 100 albums and offset 200 for
     * the third block of 100.
     */
    public void getFavoritesAlbum(boolean isShowDialog,int offset) {
        if (isShowDialog)
            mView.showWaitDialog();
        addSubscription(apiService.getFavoritesAlbum("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(),
                "albums", 100, offset), new DefaultSubscriber<UserQobuzAlbumsBean>() {
            @Override
            public void onSuccess(UserQobuzAlbumsBean userQobuzAlbumsBean) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(userQobuzAlbumsBean);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }
}
