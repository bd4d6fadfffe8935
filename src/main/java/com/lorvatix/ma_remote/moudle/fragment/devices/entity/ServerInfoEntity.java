/*
 * Holds a status reply as two plain mutable objects: an outer object with an int error code and a
 * nested DataBean with one field per reported item. Nothing here parses, checks or converts
 * values; each setter stores what it is given and each getter returns it. Readers go through
 * getData() first and then the DataBean accessors, so the outer object must have been filled
 * before any per-item value can be read.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.entity;

public class ServerInfoEntity {

    /**
     * Defaults to 0 when never set; no value is given a meaning here, so callers decide which
     * codes count as success.
     */
    private int errcode;
    /**
     * Stays null until setData is called, so getData() can return null and callers must check it
     * before reading any DataBean field.
     */
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created and filled without an outer instance, and setData can
     * then attach it; every field is independent and none is derived from another.
     */
    public static class DataBean {

        /**
         * Plain int with no range check: negative or very large values are stored unchanged.
         */
        private int volume;
        /**
         * Separate from the String mute_info below; no code here keeps the two in agreement, so
         * one can say muted while the other says otherwise.
         */
        private boolean mute;
        /**
         * hostname exists only here, not in SysEntity, so it is lost if data is moved into that
         * class.
         */
        private String hostname;
        /**
         * model, sn, eth_mac, wlan_mac, hw_version, fw_version and mcu_version share names with
         * SysEntity fields, but nothing in these classes copies values between the two.
         */
        private String model;
        private String sn;
        private String eth_mac;
        private String wlan_mac;
        private String hw_version;
        private String fw_version;
        private String mute_info;
        /**
         * net_status and net_work are two independent fields; setting one leaves the other as it
         * was.
         */
        private String net_status;
        /**
         * Held as text like most items here, so numeric ordering needs parsing first: as Strings
         * "10" sorts before "9".
         */
        private String wifi_dbm;
        private String source;
        private String ret_status;
        private String dac_mode;
        private String wificonfig_random;
        private String mcu_version;
        private String chsel;
        private String pcm_filter;
        private String dsd_filter;
        private String lineout;
        private String gain;
        private String dither;
        private String jitter_clr;
        private String dpll;
        private String iis_type;
        private String dimmer;
        private String auto_sleep;
        private String o_button;
        private String usb_audio;
        private String audio_format;
        private String audio_fs;
        private String usb;
        private String output;
        /**
         * play_status and play_status_type are stored separately; updating one never touches the
         * other.
         */
        private String play_status;
        private String signal_lock_status;
        private String play_status_type;
        private String standby;
        private String net_work;
        private String ip;
        private String wifi_ssid;

        /**
         * Returns 0 both when the volume was never set and when it was set to 0, so the two cases
         * cannot be told apart from this getter.
         */
        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        /**
         * Uses the "is" prefix because the field is a boolean, so JavaBeans tools see the property
         * as "mute"; it returns false until set.
         */
        public boolean isMute() {
            return mute;
        }

        public void setMute(boolean mute) {
            this.mute = mute;
        }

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

        /**
         * Underscore names are kept in the accessors, so JavaBeans introspection derives the
         * property name "eth_mac"; renaming the field or the accessor pair changes that name.
         */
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

        public String getMute_info() {
            return mute_info;
        }

        public void setMute_info(String mute_info) {
            this.mute_info = mute_info;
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

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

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

        /**
         * Lowercasing the first letter of "O_button" gives the JavaBeans property name "o_button",
         * which matches the field.
         */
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

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getWifi_ssid() {
            return wifi_ssid;
        }

        /**
         * Like every setter in DataBean, it stores the reference as passed, null included, with no
         * trimming or checks.
         */
        public void setWifi_ssid(String wifi_ssid) {
            this.wifi_ssid = wifi_ssid;
        }
    }
}
