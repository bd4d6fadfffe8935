/*
 * Callback contract a device-configuration screen implements to receive the results of
 * server-info, IP-info and Wi-Fi supplicant requests.
 */
package com.lorvatix.ma_remote.common.view;

import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.bean.WifiConfigBean;
import com.lorvatix.ma_remote.common.presenter.WifiConfigResponse;
import com.lorvatix.ma_remote.tidal.view.IBaseView;

public interface IDevicesConfigView extends IBaseView {

    void onRequestServerInfo(ServerInfo serverInfo);

    /**
     * The interface name comes with the result, so the implementer can tell which network
     * interface the data describes.
     */
    void onRequestIpInfo(WifiConfigBean response, String interfaceName);

    /**
     * Generic failure path; IP-info and supplicant requests report through their own failure
     * callbacks below.
     */
    void onRequestFailed(String errCode, String errMsg);

    void onRequestFailedIpInfo(String errCode, String errMsg);

    void onRequestSuccess();

    void onRequestWpaSupplicant(WifiConfigResponse response);

    void onRequestFailedWpaSupplicant(String errCode, String errMessage);
}
