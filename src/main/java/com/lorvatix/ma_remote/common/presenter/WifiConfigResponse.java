/*
 * Generic response wrapper for Wi-Fi requests. It holds a list of SSID and PSK pairs, two payloads
 * of the type parameter, and an error code and message.
 */
package com.lorvatix.ma_remote.common.presenter;

import java.util.List;

public class WifiConfigResponse<T> {

    /**
     * 错误码，成功时结果为0
     */
    public static final int SUCCESS = 0;

    private List<WpaInfo> wpa;
    /**
     * wifi and data share the type parameter T. The presenters use the raw type, so T is not
     * checked.
     */
    private T wifi;
    private T data;
    private int errorcode;
    private String errormsg;

    public List<WpaInfo> getWpa() {
        return wpa;
    }

    public void setWpa(List<WpaInfo> wpa) {
        this.wpa = wpa;
    }

    public T getWifi() {
        return wifi;
    }

    public void setWifi(T wifi) {
        this.wifi = wifi;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getErrorCode() {
        return errorcode;
    }

    public void setErrorCode(int errorCode) {
        this.errorcode = errorCode;
    }

    public String getErrorMsg() {
        return errormsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errormsg = errorMsg;
    }


    @Override
    public String toString() {
        // The text is labelled BaseResponse and leaves out the wpa list, so no SSID or PSK appears
        // in it.
        return "BaseResponse{" +
                "wifi=" + wifi +
                ", data=" + data +
                ", errorcode=" + errorcode +
                ", errormsg='" + errormsg + '\'' +
                '}';
    }

    /**
     * One network entry, with the SSID and its PSK as plain strings.
     */
    public static class WpaInfo {
        private String psk;
        private String ssid;

        public String getPsk() {
            return psk;
        }

        public void setPsk(String psk) {
            this.psk = psk;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }

}
