/*
 * Logs a user in to Tidal with a username and password. On success it saves the returned login
 * info in app preferences before handing it to the view. Every view call is guarded by a null
 * check, so the request and the save still run when the presenter has no view.
 */
package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.network.TidalApiService;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class TidalLoginPresenter extends BasePresenter<IBaseRequestView<TidalLoginInfo>> {

    private final TidalApiService apiService;

    public TidalLoginPresenter(IBaseRequestView view) {
        super(view);
        apiService = RetrofitUtils.createTidalService(TidalApiService.class);
    }

    public void login(final String userName, final String password) {
        if (mView != null) {
            mView.showWaitDialog();
        }
        addSubscription(apiService.loginWithUsername(userName, password), new DefaultSubscriber<TidalLoginInfo>() {
            @Override
            public void onSuccess(TidalLoginInfo data) {
                // The entered credentials are set on the response object before it is serialized
                // with toString and saved. Whatever toString emits for those fields therefore goes
                // into preferences along with the returned info.
                data.setAccount(userName);
                data.setPassword(password);
                AppPreferences.getInstance().setTidalLoginInfo(data.toString());
                if (mView != null) {
                    mView.dismissWaitDialog();
                    mView.onRequestSuccess(data);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // With no view attached, a failure is dropped without any other handling here.
                if (mView != null) {
                    mView.dismissWaitDialog();
                    mView.onRequestFailed(code, msg);
                }
            }
        });
    }
}
