/*
 * Describes one wireless network by ssid, encryption and signal quality; quality is an int while
 * quality_max is a string, so comparing them needs a parse first.
 */
package com.lorvatix.ma_remote.bean;

public class WifiBean {

    private String quality_max;
    private String Encryption;
    private String ssid;
    /**
     * An unset quality reads as 0.
     */
    private int quality;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getQuality_max() {
        return quality_max;
    }

    public void setQuality_max(String quality_max) {
        this.quality_max = quality_max;
    }

    public String getEncryption() {
        return Encryption;
    }

    public void setEncryption(String encryption) {
        Encryption = encryption;
    }
}
