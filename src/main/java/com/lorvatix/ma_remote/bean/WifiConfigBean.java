package com.lorvatix.ma_remote.bean;

import java.util.List;

/**
 * Reply of the device's getWifiIp call: an error code, 0 on success, and the Wi-Fi entries with
 * the address the device got on Wi-Fi.
 */
public class WifiConfigBean {
    private int errcode;
    /**
     * Null when the reply has no wpa key; check errcode and null before reading entries.
     */
    private List<WpaBean> wpa;

    public int getErrcode() {
        return errcode;
    }

    public List<WpaBean> getWpa() {
        return wpa;
    }

    public static class WpaBean {
        private String wifiip;

        public String getWifiip() {
            return wifiip;
        }
    }
}
