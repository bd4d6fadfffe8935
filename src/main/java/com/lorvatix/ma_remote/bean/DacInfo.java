/*
 * Holds one reading of a device's DAC identity, network and audio settings, with a getter and
 * setter for each field so fastjson can fill it. Text values stay as the JSON gives them, and a
 * handful of fields are ints. Identity rests on sn alone: equals and hashCode read no other field.
 * So a HashSet or HashMap keyed by DacInfo keeps one entry per serial number, and two readings
 * that differ in volume, input or anything else still compare equal. Code that must notice a
 * changed setting has to compare those fields itself.
 */
package com.lorvatix.ma_remote.bean;

import java.util.List;
import java.util.Objects;

/**
 * The device's DAC information and state: the "dacinfo" object of an Element1 getinfo reply
 * (read by Gson, keys as the field names) and the "data" of an EX2 get-dac-status reply (read by
 * BeanHelper through the setters). Two entries for the same serial number count as one device.
 */
public class DacInfo {

    /**
     * The only field that equals and hashCode look at. A reply without an sn key leaves it null,
     * and all such readings then count as the same device.
     */
    private String sn;
    private String hostname;
    private String servicename;
    private String model;
    private String ip;
    private String eth_mac;
    private String lan_mac;
    private String wlan_mac;
    private String hw_version;
    private String fw_version;
    private String mcu_version;
    private String net_status;
    /**
     * Stays null when the bean comes from BeanHelper.beanAttributeValueTrimNoWiFiDbm, which drops
     * this key (after turning '-' into '_') before the bean is built. beanAttributeValueTrim and
     * Gson do fill it.
     */
    private String wifi_dbm;
    private String internet;
    private String dac_status;
    private String standby;
    /**
     * Kept as text, unlike ph_volume, so any arithmetic needs a parse first, and a missing key
     * gives null rather than a number.
     */
    private String volume;
    private String mute;
    private String gain;
    private String chsel;
    private String input_channel;
    private String streaming_source;
    private String output;
    private String output_auto;
    private String lineout;
    private String lineout_mode;
    /**
     * This and the other int fields (ph_volume, phvol_limit, line_default_vol, ph_default_vol,
     * udisk_status, nas_status) take 0 when the reply lacks their key. A real 0 limit or volume
     * therefore cannot be told apart from an absent one, whereas the String fields give null.
     */
    private int linevol_limit;
    private int ph_volume;
    private int phvol_limit;
    private String audio_format;
    private String audio_fs;
    private String pcm_filter;
    private String dsd_filter;
    private String rcdimmer;
    private String dimmer;
    private String shortcut_screen;
    private String shortcut_key1;
    private String shortcut_key2;
    private int line_default_vol;
    private int ph_default_vol;
    private int udisk_status;
    private int nas_status;
    /**
     * Null when the reply has no updating key, so callers must check before iterating; an empty
     * JSON array gives an empty list instead.
     */
    private List<String> updating;

    public String getSn() {
        return sn;
    }

    /**
     * Changing sn on an object already stored in a hash-based set or map moves its hash, so later
     * lookups for that object fail. Set sn before the object goes into such a collection.
     */
    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getEth_mac() {
        return eth_mac;
    }

    public void setEth_mac(String eth_mac) {
        this.eth_mac = eth_mac;
    }

    public String getLan_mac() {
        return lan_mac;
    }

    public void setLan_mac(String lan_mac) {
        this.lan_mac = lan_mac;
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

    public String getNet_status() {
        return net_status;
    }

    public void setNet_status(String net_status) {
        this.net_status = net_status;
    }

    public String getWifi_dbm() {
        return wifi_dbm;
    }

    public void setWifi_dbm(String wifi_dbm) {
        this.wifi_dbm = wifi_dbm;
    }

    public String getInternet() {
        return internet;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }

    public String getDac_status() {
        return dac_status;
    }

    public void setDac_status(String dac_status) {
        this.dac_status = dac_status;
    }

    public String getStandby() {
        return standby;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getMute() {
        return mute;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    public String getGain() {
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public String getChsel() {
        return chsel;
    }

    public void setChsel(String chsel) {
        this.chsel = chsel;
    }

    public String getInput_channel() {
        return input_channel;
    }

    public void setInput_channel(String input_channel) {
        this.input_channel = input_channel;
    }

    public String getStreaming_source() {
        return streaming_source;
    }

    public void setStreaming_source(String streaming_source) {
        this.streaming_source = streaming_source;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getOutput_auto() {
        return output_auto;
    }

    public void setOutput_auto(String output_auto) {
        this.output_auto = output_auto;
    }

    public String getLineout() {
        return lineout;
    }

    public void setLineout(String lineout) {
        this.lineout = lineout;
    }

    public String getLineout_mode() {
        return lineout_mode;
    }

    public void setLineout_mode(String lineout_mode) {
        this.lineout_mode = lineout_mode;
    }

    public int getLinevol_limit() {
        return linevol_limit;
    }

    public void setLinevol_limit(int linevol_limit) {
        this.linevol_limit = linevol_limit;
    }

    public int getPh_volume() {
        return ph_volume;
    }

    public void setPh_volume(int ph_volume) {
        this.ph_volume = ph_volume;
    }

    public int getPhvol_limit() {
        return phvol_limit;
    }

    public void setPhvol_limit(int phvol_limit) {
        this.phvol_limit = phvol_limit;
    }

    public String getAudio_format() {
        return audio_format;
    }

    public void setAudio_format(String audio_format) {
        this.audio_format = audio_format;
    }

    public String getAudio_fs() {
        return audio_fs;
    }

    public void setAudio_fs(String audio_fs) {
        this.audio_fs = audio_fs;
    }

    public String getPcm_filter() {
        return pcm_filter;
    }

    public void setPcm_filter(String pcm_filter) {
        this.pcm_filter = pcm_filter;
    }

    public String getDsd_filter() {
        return dsd_filter;
    }

    public void setDsd_filter(String dsd_filter) {
        this.dsd_filter = dsd_filter;
    }

    public String getRcdimmer() {
        return rcdimmer;
    }

    public void setRcdimmer(String rcdimmer) {
        this.rcdimmer = rcdimmer;
    }

    public String getDimmer() {
        return dimmer;
    }

    public void setDimmer(String dimmer) {
        this.dimmer = dimmer;
    }

    public String getShortcut_screen() {
        return shortcut_screen;
    }

    public void setShortcut_screen(String shortcut_screen) {
        this.shortcut_screen = shortcut_screen;
    }

    public String getShortcut_key1() {
        return shortcut_key1;
    }

    public void setShortcut_key1(String shortcut_key1) {
        this.shortcut_key1 = shortcut_key1;
    }

    public String getShortcut_key2() {
        return shortcut_key2;
    }

    public void setShortcut_key2(String shortcut_key2) {
        this.shortcut_key2 = shortcut_key2;
    }

    public int getLine_default_vol() {
        return line_default_vol;
    }

    public void setLine_default_vol(int line_default_vol) {
        this.line_default_vol = line_default_vol;
    }

    public int getPh_default_vol() {
        return ph_default_vol;
    }

    public void setPh_default_vol(int ph_default_vol) {
        this.ph_default_vol = ph_default_vol;
    }

    public int getUdisk_status() {
        return udisk_status;
    }

    public void setUdisk_status(int udisk_status) {
        this.udisk_status = udisk_status;
    }

    public int getNas_status() {
        return nas_status;
    }

    public void setNas_status(int nas_status) {
        this.nas_status = nas_status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<String> getUpdating() {
        return updating;
    }

    public void setUpdating(List<String> updating) {
        this.updating = updating;
    }

    /**
     * Two objects are equal when both are DacInfo and their sn values match. For example, two
     * readings with the same sn but volume "20" and "35" are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a getClass check, so a subclass of DacInfo with the same sn
        // also compares equal; a null argument fails this test and returns false.
        if (!(o instanceof DacInfo)) {
            return false;
        }
        // Objects.equals treats two null sn values as equal, so readings without a serial all
        // match each other, while a null and a non-null sn never do.
        return Objects.equals(sn, ((DacInfo) o).sn);
    }

    /**
     * Kept in step with equals by hashing sn only; Objects.hashCode gives 0 for a null sn, so
     * every reading without a serial lands in the same bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(sn);
    }
}
