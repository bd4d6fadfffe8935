/*
 * Carries nine String items about a device, all set at once through the only constructor and
 * changeable afterwards through setters. It has no no-arg constructor, and no code here validates
 * or fills in any value.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.entity;

public class SysEntity {

    private String model;
    private String sn;
    private String eth_mac;
    private String wlan_mac;
    private String hw_version;
    private String fw_version;
    private String mcu_version;
    private String net_type;
    private String net_model;

    /**
     * Arguments are taken in the fixed order model, sn, eth_mac, wlan_mac, hw_version, fw_version,
     * mcu_version, net_type, net_model; since all are Strings, swapped arguments still compile and
     * end up in the wrong fields, and null is stored as given.
     */
    public SysEntity(String model, String sn, String eth_mac, String wlan_mac, String hw_version, String fw_version, String mcu_version, String net_type, String net_model) {
        this.model = model;
        this.sn = sn;
        this.eth_mac = eth_mac;
        this.wlan_mac = wlan_mac;
        this.hw_version = hw_version;
        this.fw_version = fw_version;
        this.mcu_version = mcu_version;
        this.net_type = net_type;
        this.net_model = net_model;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getEth_mac() {
        return eth_mac;
    }

    public void setEth_mac(String eth_mac) {
        this.eth_mac = eth_mac;
    }

    public String getWlan_mac() {
        return wlan_mac;
    }

    public void setWlan_mac(String wlan_mac) {
        this.wlan_mac = wlan_mac;
    }

    public String getHw_version() {
        return hw_version;
    }

    public void setHw_version(String hw_version) {
        this.hw_version = hw_version;
    }

    public String getFw_version() {
        return fw_version;
    }

    public void setFw_version(String fw_version) {
        this.fw_version = fw_version;
    }

    public String getMcu_version() {
        return mcu_version;
    }

    public void setMcu_version(String mcu_version) {
        this.mcu_version = mcu_version;
    }

    /**
     * net_type and net_model have no counterpart in ServerInfoEntity.DataBean, so they must come
     * from some other source.
     */
    public String getNet_type() {
        return net_type;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public String getNet_model() {
        return net_model;
    }

    public void setNet_model(String net_model) {
        this.net_model = net_model;
    }

}
