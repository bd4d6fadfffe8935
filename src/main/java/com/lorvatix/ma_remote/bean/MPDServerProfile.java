package com.lorvatix.ma_remote.bean;

/**
 * Server entry with a display name, a default flag and an IP string; nothing here checks the IP
 * format.
 */
public class MPDServerProfile {
    private String mProfileName;
    private boolean mDefaultEnabled;
    private String mIp;

    public MPDServerProfile(String mProfileName, boolean mDefaultEnabled, String mIp) {
        this.mProfileName = mProfileName;
        this.mDefaultEnabled = mDefaultEnabled;
        this.mIp = mIp;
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
}
