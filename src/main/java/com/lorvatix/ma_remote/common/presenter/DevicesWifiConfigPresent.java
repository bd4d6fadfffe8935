/*
 * Loads the list of Wi-Fi networks for configuration and reports it through the generic
 * IBaseRequestView callbacks. getWifiListInfo checks the service proxy for null, optionally shows
 * a wait dialog, and registers the request with BasePresenter.addSubscription.
 */
package com.lorvatix.ma_remote.common.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.bean.WifiRespondBean;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.HttpApiService;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.tidal.view.IBaseRequestView;

public class DevicesWifiConfigPresent extends BasePresenter<IBaseRequestView> {
    private final HttpApiService apiService = RetrofitUtils.createService(HttpApiService.class);

    public DevicesWifiConfigPresent(IBaseRequestView baseRequestView) {
        super(baseRequestView);
    }

    public void getWifiListInfo(boolean showWaitingDialog) {
        // A null proxy skips everything, including the dialog.
        if (ObjectUtils.isNotEmpty(apiService)) {
            if (showWaitingDialog)
                mView.showWaitDialog();
            addSubscription(apiService.getConfigWifiListInfo(), new DefaultSubscriber<WifiRespondBean>() {
                @Override
                public void onSuccess(WifiRespondBean respondBean) {
                    // Unlike DevicesConfigPresent, the view callback runs before the dialog is
                    // dismissed, on both success and failure.
                    mView.onRequestSuccess(respondBean);
                    mView.dismissWaitDialog();
                }

                @Override
                public void onFailure(String error, String errorMessage) {
                    mView.onRequestFailed(error, errorMessage);
                    mView.dismissWaitDialog();
                }
            });
        }
    }
}
