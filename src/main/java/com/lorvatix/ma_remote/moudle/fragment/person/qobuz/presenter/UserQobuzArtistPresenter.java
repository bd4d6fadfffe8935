/*
 * Loads one page of the signed-in user's favorite Qobuz artists for a generic request view. The
 * constructor builds the Qobuz service through RetrofitUtils. getFavoritesArtist can show a wait
 * dialog, then sends the request with the stored user auth token. On success or failure it closes
 * the dialog first, then passes the bean, or the error code and message, to the view.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.presenter;

import android.content.Context;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain.UserQobuzArtistsBean;
import com.lorvatix.ma_remote.qobuz.network.QobuzApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class UserQobuzArtistPresenter extends BasePresenter<IBaseRequestView> {

    private final Context mContext;
    private final QobuzApiService apiService;

    public UserQobuzArtistPresenter(Context context, IBaseRequestView view) {
        super(view);
        mContext = context;
        apiService = RetrofitUtils.createQobuzService(QobuzApiService.class);
    }

    /**
     * The page size is fixed at 100, so offset 0 asks for the first 100 artists and offset 100 for
     * the next 100.
     */
    public void getFavoritesArtist(boolean isShowDialog,int offset) {
        if (isShowDialog)
            mView.showWaitDialog();
        addSubscription(apiService.getFavoritesArtist("YOUR_QOBUZ_APP_ID", MainApplication.getQobuz_user_auth_token(),
                "artists", 100, offset), new DefaultSubscriber<UserQobuzArtistsBean>() {
            @Override
            public void onSuccess(UserQobuzArtistsBean userQobuzArtistsBean) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess(userQobuzArtistsBean);
            }

            @Override
            public void onFailure(String code, String msg) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(code, msg);
            }
        });
    }
}
