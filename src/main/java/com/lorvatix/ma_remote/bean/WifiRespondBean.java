/*
 * Holds a reply made of an integer errcode and a list of networks, each using this file's nested
 * WifiBean.
 */
package com.lorvatix.ma_remote.bean;

import java.util.List;

public class WifiRespondBean {

    private int errcode;
    private List<WifiBean> wifi;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * Returns the stored list itself, null when never set; changes made through it change this
     * object's list.
     */
    public List<WifiBean> getWifi() {
        return wifi;
    }

    public void setWifi(List<WifiBean> wifi) {
        this.wifi = wifi;
    }

    /**
     * Shares its simple name with the top-level WifiBean yet stores quality_max as an int rather
     * than a string; the two are unrelated types.
     */
    public static class WifiBean {
        private int quality;
        private int quality_max;
        private String Encryption;
        private String ssid;

        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }

        public int getQuality_max() {
            return quality_max;
        }

        public void setQuality_max(int quality_max) {
            this.quality_max = quality_max;
        }

        public String getEncryption() {
            return Encryption;
        }

        public void setEncryption(String Encryption) {
            this.Encryption = Encryption;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
    }
}
