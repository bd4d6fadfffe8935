package com.lorvatix.ma_remote.moudle.fragment.devices.entity;

/**
 * Firmware update check reply: the newest MCU version and system version, where to download it,
 * its size as text, and time, the expected install time in seconds.
 */
public class UpdateInfoEntity {
    private String mcu_version;
    private String ver;
    private String downloadurl;
    /**
     * The size is kept as text for display, not as a number.
     */
    private String size;
    /**
     * time stays 0 when the reply gives none.
     */
    private int time;

    public String getMcu_version() {
        return mcu_version;
    }

    public String getVer() {
        return ver;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getSize() {
        return size;
    }

    public int getTime() {
        return time;
    }
}
