/*
 * Describes one server device. It holds a profile name, an address and a default flag, plus device
 * details such as serial number, firmware and hardware versions, MAC addresses, signal and network
 * status, and streaming settings. Two constructors cover a profile known by its IP and a profile
 * found by a search along with the time it was found. Other details are filled in through setters
 * afterwards. Profiles sort by name through compareTo, ignoring case.
 */
package com.lorvatix.ma_remote.bean;

public class MPDServerProfile implements Comparable<MPDServerProfile> {
    private String mProfileName;
    private boolean mDefaultEnabled;
    private String mIp;
    private long mCreated;
    private String hostname;
    private String password;
    private int port;
    private String model;
    private String SN;
    private String mcu_version;
    private String mFwVersion;
    private String hwVersion;
    private String ethMac;
    private String wlanMac;
    private String wifi_dbm;
    private String net_status;
    private String streamingURL;
    private boolean streamingEnabled;

    /**
     * A profile built here keeps mCreated at 0, while a profile built with a creation time keeps
     * mIp null.
     */
    public MPDServerProfile(String mProfileName, boolean mDefaultEnabled, String mIp) {
        this.mProfileName = mProfileName;
        this.mDefaultEnabled = mDefaultEnabled;
        this.mIp = mIp;
    }

    /**
     * A profile found by a subnet search: mCreated is the time it was found, in seconds.
     */
    public MPDServerProfile(String mProfileName, boolean mDefaultEnabled, long mCreated) {
        this.mProfileName = mProfileName;
        this.mDefaultEnabled = mDefaultEnabled;
        this.mCreated = mCreated;
    }

    public String getmProfileName() {
        return mProfileName;
    }

    public void setmProfileName(String mProfileName) {
        this.mProfileName = mProfileName;
    }

    public boolean ismDefaultEnabled() {
        return mDefaultEnabled;
    }

    public void setmDefaultEnabled(boolean mDefaultEnabled) {
        this.mDefaultEnabled = mDefaultEnabled;
    }

    public String getmIp() {
        return mIp;
    }

    public void setmIp(String mIp) {
        this.mIp = mIp;
    }

    /**
     * Writes the same field as setmProfileName, just as setDefaultEnabled writes the same field as
     * setmDefaultEnabled.
     */
    public void setProfileName(String mProfileName) {
        this.mProfileName = mProfileName;
    }

    public void setDefaultEnabled(boolean mDefaultEnabled) {
        this.mDefaultEnabled = mDefaultEnabled;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setMcu_version(String mcu_version) {
        this.mcu_version = mcu_version;
    }

    public void setmFwVersion(String mFwVersion) {
        this.mFwVersion = mFwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public void setEthMac(String ethMac) {
        this.ethMac = ethMac;
    }

    public void setWlanMac(String wlanMac) {
        this.wlanMac = wlanMac;
    }

    public void setWifi_dbm(String wifi_dbm) {
        this.wifi_dbm = wifi_dbm;
    }

    public void setNet_status(String net_status) {
        this.net_status = net_status;
    }

    public void setStreamingURL(String streamingURL) {
        this.streamingURL = streamingURL;
    }

    public void setStreamingEnabled(boolean streamingEnabled) {
        this.streamingEnabled = streamingEnabled;
    }

    public String getSN() {
        return SN;
    }

    public String getmFwVersion() {
        return mFwVersion;
    }

    /**
     * Orders profiles by name, so a search lists its devices alphabetically.
     */
    @Override
    public int compareTo(MPDServerProfile other) {
        // String.valueOf turns a null name into the text "null", so a profile without a name sorts
        // as if it had that name, after "Living Room" and before "Office". Because
        // compareToIgnoreCase is used, "kitchen" sorts before "Living Room" even though lowercase
        // letters have higher codes than uppercase ones.
        return String.valueOf(mProfileName).compareToIgnoreCase(String.valueOf(other.mProfileName));
    }
}
