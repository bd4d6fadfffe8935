/*
 * Holds one device's reported status and settings, from versions, addresses and network state to
 * audio, filter and output options, almost all kept as raw strings without parsing. Besides these
 * it has serviceName, an int selected and a boolean onlineStatus that starts true. Being
 * Serializable, instances can be written whole through Java serialization, and every getter and
 * setter just reads or stores a single field with no checks.
 */
package com.lorvatix.ma_remote.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and makes previously serialized instances unreadable.
 */
public class ServerInfo implements Serializable {

    /**
     * All these values are stored as strings, so numeric ones such as volume or gain must be
     * parsed by whoever reads them, and a null means the value was never set.
     */
    private String audio_format;
    private String audio_fs;
    private String auto_sleep;
    private String chsel;
    private String dac_mode;
    private String dimmer;
    private String dither;
    private String dpll;
    private String dsd_filter;
    private String eth_mac;
    private String fw_version;
    private String gain;
    private String hostname;
    private String hw_version;
    private String iis_type;
    private String jitter_clr;
    private String lineout;
    private String mcu_version;
    private String model;
    private String mute;
    private String mute_info;
    private String net_status;
    private String o_button;
    private String output;
    private String pcm_filter;
    private String play_status;
    private String ret_status;
    private String signal_lock_status;
    private String sn;
    private String standby;
    private String usb;
    private String usb_audio;
    private String volume;
    private String play_status_type;
    private String wificonfig_random;
    private String wlan_mac;
    private String net_work;
    private String ip;

    private String wifi_ssid;

    private String serviceName;
    /**
     * selected is an int rather than a boolean; it is read through isSelected and is 0 until set.
     */
    private int selected;
    /**
     * onlineStatus starts true, so a freshly built object reports online until
     * setOnlineStatus(false) is called.
     */
    private boolean onlineStatus = true;
    private String wifi_dbm;
    private String source;
    private String internet;

    /**
     * Volume comes back as the stored string, for example "35", not a number; parse it before
     * comparing, since as text "100" sorts before "35".
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }


    public String getMute() {
        return mute;
    }

    /**
     * Stores mute exactly as given; no mapping to a boolean is done here.
     */
    public void setMute(String mute) {
        this.mute = mute;
    }



    /**
     * hostname, model and sn are independent strings; nothing here keeps them consistent with
     * serviceName or ip.
     */
    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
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

    /**
     * eth_mac and wlan_mac are separate text fields with no format check.
     */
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

    public String getNet_status() {
        return net_status;
    }

    public void setNet_status(String net_status) {
        this.net_status = net_status;
    }

    /**
     * wifi_dbm is text too, so a reading like "-60" needs parsing before signal strengths can be
     * compared.
     */
    public String getWifi_dbm() {
        return wifi_dbm;
    }

    public void setWifi_dbm(String wifi_dbm) {
        this.wifi_dbm = wifi_dbm;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * ret_status is stored and returned unchanged; the class itself never interprets it.
     */
    public String getRet_status() {
        return ret_status;
    }

    public void setRet_status(String ret_status) {
        this.ret_status = ret_status;
    }

    public String getDac_mode() {
        return dac_mode;
    }

    public void setDac_mode(String dac_mode) {
        this.dac_mode = dac_mode;
    }

    public String getWificonfig_random() {
        return wificonfig_random;
    }

    public void setWificonfig_random(String wificonfig_random) {
        this.wificonfig_random = wificonfig_random;
    }

    public String getMcu_version() {
        return mcu_version;
    }

    public void setMcu_version(String mcu_version) {
        this.mcu_version = mcu_version;
    }

    public String getChsel() {
        return chsel;
    }

    public void setChsel(String chsel) {
        this.chsel = chsel;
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

    public String getMute_info() {
        return mute_info;
    }

    public void setMute_info(String mute_info) {
        this.mute_info = mute_info;
    }

    public String getLineout() {
        return lineout;
    }

    public void setLineout(String lineout) {
        this.lineout = lineout;
    }

    public String getGain() {
        return gain;
    }

    public void setGain(String gain) {
        this.gain = gain;
    }

    public String getDither() {
        return dither;
    }

    public void setDither(String dither) {
        this.dither = dither;
    }

    public String getJitter_clr() {
        return jitter_clr;
    }

    public void setJitter_clr(String jitter_clr) {
        this.jitter_clr = jitter_clr;
    }

    public String getDpll() {
        return dpll;
    }

    public void setDpll(String dpll) {
        this.dpll = dpll;
    }

    public String getIis_type() {
        return iis_type;
    }

    public void setIis_type(String iis_type) {
        this.iis_type = iis_type;
    }

    public String getDimmer() {
        return dimmer;
    }

    public void setDimmer(String dimmer) {
        this.dimmer = dimmer;
    }

    public String getAuto_sleep() {
        return auto_sleep;
    }

    public void setAuto_sleep(String auto_sleep) {
        this.auto_sleep = auto_sleep;
    }

    public String getO_button() {
        return o_button;
    }

    public void setO_button(String o_button) {
        this.o_button = o_button;
    }

    public String getUsb_audio() {
        return usb_audio;
    }

    public void setUsb_audio(String usb_audio) {
        this.usb_audio = usb_audio;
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

    public String getUsb() {
        return usb;
    }

    public void setUsb(String usb) {
        this.usb = usb;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    /**
     * play_status and play_status_type are separate fields; setting one leaves the other as it
     * was.
     */
    public String getPlay_status() {
        return play_status;
    }

    public void setPlay_status(String play_status) {
        this.play_status = play_status;
    }


    public String getSignal_lock_status() {
        return signal_lock_status;
    }

    public void setSignal_lock_status(String signal_lock_status) {
        this.signal_lock_status = signal_lock_status;
    }

    public String getPlay_status_type() {
        return play_status_type;
    }

    public void setPlay_status_type(String play_status_type) {
        this.play_status_type = play_status_type;
    }

    /**
     * standby is a string, so any check against it is a string comparison, not a boolean test.
     */
    public String getStandby() {
        return standby;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    public String getNet_work() {
        return net_work;
    }

    public void setNet_work(String net_work) {
        this.net_work = net_work;
    }

    /**
     * ip is plain text with no address validation.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getWifi_ssid() {
        return wifi_ssid;
    }

    public void setWifi_ssid(String wifi_ssid) {
        this.wifi_ssid = wifi_ssid;
    }

    public String getServiceName() {
        return serviceName;
    }

    /**
     * serviceName is independent of hostname; setting either leaves the other untouched.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Despite the is prefix this returns the int field unchanged, 0 by default, so callers test
     * its value rather than treating it as a flag.
     */
    public int isSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Returns true until set otherwise, since the field is initialized to true.
     */
    public boolean getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * Only this setter changes onlineStatus; no other member reads or writes it besides its
     * getter.
     */
    public void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public String getInternet() {
        return internet;
    }

    /**
     * internet is stored as given and is null when never set.
     */
    public void setInternet(String internet) {
        this.internet = internet;
    }
}
