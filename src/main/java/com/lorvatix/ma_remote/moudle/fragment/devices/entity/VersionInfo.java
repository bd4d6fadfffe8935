/*
 * Holds three nullable Strings about versions and a log text, filled only through setters after
 * the default constructor.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.entity;

public class VersionInfo {
    private String mcu_version;
    private String log;
    private String firmware_version;

    public String getMcu_version() {
        return mcu_version;
    }

    public void setMcu_version(String mcu_version) {
        this.mcu_version = mcu_version;
    }

    /**
     * Named firmware_version here but fw_version in the other two classes, so code moving values
     * between them must map the names itself.
     */
    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
