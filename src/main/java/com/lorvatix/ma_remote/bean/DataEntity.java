/*
 * Models a reply that pairs status fields (errcode, success, errmsg) with a nested RemoteEntity of
 * device readings and settings. Every status value and every device field except volume is a plain
 * string. Each is stored and returned exactly as set, with no parsing or checks, and errmsg is the
 * only field with a starting value. Nothing here links the status fields to whether data is
 * present, so a reader has to check both.
 */
package com.lorvatix.ma_remote.bean;

public class DataEntity {
    /**
     * Holds the nested device snapshot. It stays null until setData is called, so callers of
     * getData must check for null before reading any field.
     */
    private RemoteEntity data;
    /**
     * Kept as a string rather than a number, so any comparison must be made on text; it starts
     * null.
     */
    private String errcode;
    /**
     * Also a string, not a boolean, so code reading it has to compare the text itself; null means
     * it was never set.
     */
    private String success;
    /**
     * This is the only field given a starting value. getErrmsg returns an empty string until
     * setErrmsg replaces it, and setErrmsg(null) stores null.
     */
    private String errmsg = "";

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    /**
     * Returns the same RemoteEntity instance that was set, not a copy, so changes made through it
     * are seen by every holder of this DataEntity.
     */
    public RemoteEntity getData() {
        return data;
    }

    public void setData(RemoteEntity data) {
        this.data = data;
    }

    /**
     * Declared as an inner class, not static, so each instance carries a hidden reference to a
     * DataEntity and must be created through one, as in entity.new RemoteEntity().
     */
    public class RemoteEntity {
        /**
         * Every field in this class except volume is a String, so on/off and numeric settings are
         * held as text and never converted here.
         */
        private String standby;
        /**
         * Null until set, like every other String field in this class.
         */
        private String signal_lock_status;
        //设备名
        private String hostname;
        //硬件版本
        private String hw_version;
        //音量值
        private int volume;
        //输入源
        private String source;
        //序列号
        private String sn;
        //MAC地址
        private String eth_mac;
        /**
         * Stored separately from eth_mac; the two are independent and neither is derived from the
         * other.
         */
        private String wlan_mac;
        //固件版本
        private String fw_version;
        //输出共轴或AES
        private String lineout;
        /**
         * Like its neighbours, it is only passed through its getter and setter unchanged.
         */
        private String chsel;
        //PCM滤波器选择
        private String pcm_filter;
        //DSD滤波器选择
        private String dsd_filter;
        //DSD DAC模式选择
        private String dac_mode;
        //MCU的版本
        private String mcu_version;
        //静音
        private String mute;
        //dither
        private String dither;
        //恒定增幅
        private String gain;
        //始终保持Jitter Clear
        private String jitter_clr;
        //时域稳定性
        private String dpll;
        //USB输入格式
        private String usb_audio;
        //获取USB音频输入格式指定支持DSD的采样率
        private String audio_format;
        //实时音频流格式解码后的采样率
        private String audio_fs;
        //是否播放USB
        private String usb;
        //模块型号
        private String model;
        //网络状态
        private String net_status;
        //WiFi信号强度
        private String wifi_dbm;
        //SSID名称
        private String wifi_ssid;
        /**
         * Has its own getter and setter like the other fields, and nothing in this class fills it
         * in.
         */
        private String wificonfig_random;
        //是否在输出
        private String output;
        //播放状态
        private String play_status;
        /**
         * Stored beside play_status as a separate string; setting one never changes the other.
         */
        private String play_status_type;
        //亮度
        private String dimmer;
        //自动休眠
        private String auto_sleep;
        //显示开关
        private String o_button;
        //I2S输入格式
        private String iis_type;
        /**
         * Like the other fields, it holds whatever string was last set, with no check on its
         * content.
         */
        private String ret_status;

        /**
         * The accessors are declared in a different order from the fields. Each pair only reads or
         * writes its own field, with no validation or side effects.
         */
        public String getStandby() {
            return standby;
        }

        public void setStandby(String standby) {
            this.standby = standby;
        }

        public String getPlay_status_type() {
            return play_status_type;
        }

        public void setPlay_status_type(String play_status_type) {
            this.play_status_type = play_status_type;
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

        public String getMute() {
            return mute;
        }

        public void setMute(String mute) {
            this.mute = mute;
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

        public String getWifi_ssid() {
            return wifi_ssid;
        }

        public void setWifi_ssid(String wifi_ssid) {
            this.wifi_ssid = wifi_ssid;
        }

        /**
         * volume is the only primitive field, so it reads as 0 until set and can never be null. A
         * volume of 0 and a volume that was never set look the same.
         */
        public int getVolume() {
            return volume;
        }

        /**
         * Accepts any int, including negative values; no range is enforced here.
         */
        public void setVolume(int volume) {
            this.volume = volume;
        }
    }
}
