/*
 * Holds the identity and network details of an EX2 device as text. It has no equals or hashCode,
 * so two instances compare by identity, unlike DacInfo. Because it is written out as fastjson text
 * and read back, a field survives that round trip only through its getter and setter pair. A field
 * added without both would be missing from the saved copy.
 */
package com.lorvatix.ma_remote.bean;

/**
 * The "data" of an EX2 get-dac-info reply, read by BeanHelper; saved as fastjson text under
 * KEY_CURRENT_EX2_DACINFO. wifi_ip is "" when the device is not on WiFi; nic is the active
 * interface ("wlan0" or "eth0").
 */
public class EX2DacInfo {

    private String sn;
    private String hostname;
    /**
     * Named hardware_version and firmware_version here, not hw_version and fw_version as in
     * DacInfo, so the two beans do not fill from the same keys.
     */
    private String hardware_version;
    private String firmware_version;
    private String nic;
    private String lan_ip;
    private String lan_mac;
    /**
     * Empty rather than null when the device is off WiFi, so a check must test for "" as well as
     * null. BeanHelper trims values, so a blank reply value also ends up as "".
     */
    private String wifi_ip;
    private String wifi_mac;
    private String ssid;
    private String internet;

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHardware_version() {
        return hardware_version;
    }

    public void setHardware_version(String hardware_version) {
        this.hardware_version = hardware_version;
    }

    public String getFirmware_version() {
        return firmware_version;
    }

    public void setFirmware_version(String firmware_version) {
        this.firmware_version = firmware_version;
    }

    public String getNic() {
        return nic;
    }

    public void setNic(String nic) {
        this.nic = nic;
    }

    public String getLan_ip() {
        return lan_ip;
    }

    public void setLan_ip(String lan_ip) {
        this.lan_ip = lan_ip;
    }

    public String getLan_mac() {
        return lan_mac;
    }

    public void setLan_mac(String lan_mac) {
        this.lan_mac = lan_mac;
    }

    public String getWifi_ip() {
        return wifi_ip;
    }

    public void setWifi_ip(String wifi_ip) {
        this.wifi_ip = wifi_ip;
    }

    public String getWifi_mac() {
        return wifi_mac;
    }

    public void setWifi_mac(String wifi_mac) {
        this.wifi_mac = wifi_mac;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getInternet() {
        return internet;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }
}
