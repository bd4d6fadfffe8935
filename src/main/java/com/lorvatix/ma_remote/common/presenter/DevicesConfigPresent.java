/*
 * Sends device configuration requests for an IDevicesConfigView. Each public method returns early
 * when the service proxy is null, shows a wait dialog only if its flag is set, and registers an
 * HttpApiService observable with BasePresenter.addSubscription. The DefaultSubscriber callbacks
 * dismiss the dialog first and then report to the view, so the view's handler runs after the
 * dialog is gone. The two write calls (name, and name with port) end in the generic
 * onRequestSuccess. The read calls pass their payload to their own view callbacks.
 */
package com.lorvatix.ma_remote.common.presenter;

import com.blankj.utilcode.util.ObjectUtils;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.http.BasePresenter;
import com.lorvatix.ma_remote.common.http.DefaultSubscriber;
import com.lorvatix.ma_remote.common.http.HttpApiService;
import com.lorvatix.ma_remote.common.http.RetrofitUtils;
import com.lorvatix.ma_remote.common.view.IDevicesConfigView;

public class DevicesConfigPresent extends BasePresenter<IDevicesConfigView> {
    /**
     * A single proxy is created per presenter through RetrofitUtils and shared by every request
     * method.
     */
    private final HttpApiService apiService = RetrofitUtils.createService(HttpApiService.class);

    public DevicesConfigPresent(IDevicesConfigView view) {
        super(view);
    }

    public void setDevicesName(boolean b,String name) {
        // ObjectUtils.isNotEmpty on a plain object acts as a null check, so a null proxy turns the
        // call into a silent no-op: no dialog and no view callback.
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        // b controls only whether the dialog is shown; the callbacks dismiss it even when b was
        // false.
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.setDevicesName(name), new DefaultSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                mView.dismissWaitDialog();
                // The response body is discarded, so the view learns only that the request did not
                // fail.
                mView.onRequestSuccess();
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });
    }

    public void getServerInfo(boolean b) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.getServerInfo(), new DefaultSubscriber<GetServerInfoResponse>() {
            @Override
            public void onSuccess(GetServerInfoResponse response) {
                mView.dismissWaitDialog();
                // Only the data field is passed on, so the view receives the ServerInfo itself and
                // not the wrapper with its error code.
                mView.onRequestServerInfo(response.data);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });
    }

    /**
     * Like the other calls, both success and failure dismiss the wait dialog shown when b is true.
     */
    public void setDevicesConfig(boolean b, String name, String port) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.setDevicesConfig(name, port), new DefaultSubscriber<CommonResponse>() {
            @Override
            public void onSuccess(CommonResponse commonResponse) {
                mView.dismissWaitDialog();
                mView.onRequestSuccess();
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailed(error, errorMessage);
            }
        });
    }

    public void getWpaSupplicant(boolean b) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.getWpaSupplicant(), new DefaultSubscriber<WifiConfigResponse>() {
            @Override
            public void onSuccess(WifiConfigResponse response) {
                mView.dismissWaitDialog();
                // The whole wrapper goes to the view, wpa list and error fields included; this
                // presenter does not check the error code.
                mView.onRequestWpaSupplicant(response);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                // Failures here use a WPA-specific view callback instead of the generic
                // onRequestFailed.
                mView.onRequestFailedWpaSupplicant(error, errorMessage);
            }
        });
    }

    public void getWifiIp(boolean b, String port) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        addSubscription(apiService.getWifiIp(port), new DefaultSubscriber<WifiConfigBean>() {
            @Override
            public void onSuccess(WifiConfigBean wifiConfigBean) {
                mView.dismissWaitDialog();
                // The requested port is passed back with the bean, so the view gets the result
                // together with the port it asked about.
                mView.onRequestIpInfo(wifiConfigBean, port);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                mView.onRequestFailedIpInfo(error, errorMessage);
            }
        });
    }

    public void getWifiListInfo(boolean b) {
        if (!ObjectUtils.isNotEmpty(apiService)) {
            return;
        }
        if (b) {
            mView.showWaitDialog();
        }

        // Calls getAPWifiListInfo and parses the reply into the same WifiConfigResponse type that
        // getWpaSupplicant uses.
        addSubscription(apiService.getAPWifiListInfo(), new DefaultSubscriber<WifiConfigResponse>() {
            @Override
            public void onSuccess(WifiConfigResponse response) {
                mView.dismissWaitDialog();
                // Success reuses the WPA callback, so the view receives this list the same way it
                // receives getWpaSupplicant's result.
                mView.onRequestWpaSupplicant(response);
            }

            @Override
            public void onFailure(String error, String errorMessage) {
                mView.dismissWaitDialog();
                // Failure goes to the IP-info failure callback that getWifiIp also uses.
                mView.onRequestFailedIpInfo(error, errorMessage);
            }
        });
    }
}
