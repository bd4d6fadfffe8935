/*
 * Holds one snapshot of device settings and readings as a mutable bean. Each private field has a
 * public getter and setter that read or write it directly, with no validation, parsing or change
 * notification, so every value is exactly what the last setter call left there. Almost every value
 * is kept as a String, so numeric-looking readings such as the volume stay text until a caller
 * parses them; six values are primitive ints. The class and its nested class implement
 * Serializable, so Java serialization can write them as long as every non-null field value is
 * itself serializable.
 */
package com.lorvatix.ma_remote.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every String and
 * the List null and every int field at 0; callers reading String values must handle null.
 */
public class EX2DacStatus implements Serializable {

    private String dac_status;
    private String volume;
    private String mute;
    private String audio_format;
    /**
     * This field is separate from audio_fs further down: Java names are case-sensitive, so
     * getAudio_fS/setAudio_fS and getAudio_fs/setAudio_fs read and write two independent values,
     * and setting one leaves the other as it was.
     */
    private String audio_fS;
    private String network_status;
    private String change_flag;
    private String streaming_source;
    private String asrc;
    private String dsd_convert;
    private String pcm_filter;
    private String dsd_filter;
    private String lineout_mode;
    private String iismode;
    private String dither;
    private String jitter;
    private String dsd_auto_gain;
    private String dpll;
    private String iistype;
    private String locked;

    /**
     * For Java serialization of this object to succeed, the List implementation stored here must
     * itself be serializable; otherwise writing the object throws NotSerializableException.
     */
    private List<String> updating;

    private String dimmer;

    private String backcolor;

    /**
     * Primitive int, so it reads 0 rather than null when never set, and its getter can box it into
     * an Integer that is never null.
     */
    private int udisk_status;

    private String output;
    private String output_auto;

    private String ph_status;

    private int ph_volume;

    /**
     * Limits and default volumes are stored independently of ph_volume: nothing here clamps a
     * volume to its limit, so a ph_volume of 80 with a phvol_limit of 60 is kept exactly as given,
     * and any comparison is up to the caller.
     */
    private int phvol_limit;
    private int linevol_limit;

    private int ph_default_vol;
    private int line_default_vol;

    private String ph_gain;

    private String phono_gain;

    private String analog_gain;

    private String standby;

    private String buzzer;

    private String brightness;

    private String remote_ch;

    private String language;

    private String shortcut;

    private String shortcut_key2;

    private String wifi_dbm;

    private String net_type;

    private String ssid;

    private String hw_error;
    private String internet;

    private String rcdimmer;


    private String servicename;

    /**
     * Reads the lower-case audio_fs field declared just below, not audio_fS; Java lets a method
     * use a field declared after it.
     */
    public String getAudio_fs() {
        return audio_fs;
    }

    public void setAudio_fs(String audio_fs) {
        this.audio_fs = audio_fs;
    }

    private String audio_fs;

    private String input_channel;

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

    public String getDac_status() {
        return dac_status;
    }

    public void setDac_status(String dac_status) {
        this.dac_status = dac_status;
    }

    public String getAudio_format() {
        return audio_format;
    }

    public void setAudio_format(String audio_format) {
        this.audio_format = audio_format;
    }

    public String getAsrc() { return asrc; }

    public void setAsrc(String asrc) { this.asrc = asrc; }

    public String getDsd_convert() { return dsd_convert; }

    public void setDsd_convert(String dsd_convert) { this.dsd_convert = dsd_convert; }

    public String getNetwork_status() {
        return network_status;
    }

    public void setNetwork_status(String network_status) {
        this.network_status = network_status;
    }

    public String getPcm_filter() { return pcm_filter; }

    public void setPcm_filter(String pcm_filter) { this.pcm_filter = pcm_filter; }

    public String getDsd_filter() { return dsd_filter; }

    public void setDsd_filter(String dsd_filter) { this.dsd_filter = dsd_filter; }

    public String getChange_flag() {
        return change_flag;
    }

    public void setChange_flag(String change_flag) {
        this.change_flag = change_flag;
    }

    public String getLineout_mode() { return lineout_mode; }

    public void setLineout_mode(String lineout_mode) { this.lineout_mode = lineout_mode; }

    public String getIismode() { return iismode; }

    public void setIismode(String iismode) { this.iismode = iismode; }

    public String getDither() { return dither; }

    public void setDither(String dither) { this.dither = dither; }

    public String getJitter() { return jitter; }

    public void setJitter(String jitter) { this.jitter = jitter; }

    public String getDsd_auto_gain() { return dsd_auto_gain; }

    public void setDsd_auto_gain(String dsd_auto_gain) { this.dsd_auto_gain = dsd_auto_gain; }

    public String getDpll() { return dpll; }

    public void setDpll(String dpll) { this.dpll = dpll; }

    public String getIistype() { return iistype; }

    public void setIistype(String iistype) { this.iistype = iistype; }

    public String getAudio_fS() {
        return audio_fS;
    }

    public void setAudio_fS(String audio_fS) {
        this.audio_fS = audio_fS;
    }

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) { this.locked = locked; }

    public String getDimmer() {
        return dimmer;
    }

    public void setDimmer(String dimmer) {
        this.dimmer = dimmer;
    }

    public String getStandby() {
        return standby;
    }

    public void setStandby(String standby) {
        this.standby = standby;
    }

    public String getBuzzer() {
        return buzzer;
    }

    public void setBuzzer(String buzzer) {
        this.buzzer = buzzer;
    }

    public String getBrightness() {
        return brightness;
    }

    public void setBrightness(String brightness) {
        this.brightness = brightness;
    }

    public String getRemote_ch() {
        return remote_ch;
    }

    public void setRemote_ch(String remote_ch) {
        this.remote_ch = remote_ch;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getBackcolor() {
        return backcolor;
    }

    public void setBackcolor(String backcolor) {
        this.backcolor = backcolor;
    }

    public String getShortcut() {
        return shortcut;
    }

    public void setShortcut(String shortcut) {
        this.shortcut = shortcut;
    }

    public String getWifi_dbm() {
        return wifi_dbm;
    }

    public void setWifi_dbm(String wifi_dbm) {
        this.wifi_dbm = wifi_dbm;
    }

    public String getNet_type() {
        return net_type;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }


    public String getHw_error() {
         return hw_error;
    }
    public void setHw_error(String hw_error) {
           this.hw_error= hw_error;
    }

    public String getInternet() {
        return internet;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }


    public String getRcdimmer() {
        return rcdimmer;
    }

    public void setRcdimmer(String rcdimmer) {
        this.rcdimmer = rcdimmer;
    }


    /**
     * Declared to return Integer while the field is int, so the value is autoboxed on each call; a
     * caller unboxing the result cannot get a NullPointerException from this getter.
     */
    public Integer getUdisk_status() {
        return udisk_status;
    }

    /**
     * Takes a primitive int, so a caller passing a null Integer fails with NullPointerException
     * during unboxing, before this body runs.
     */
    public void setUdisk_status(int udisk_status) {
        this.udisk_status = udisk_status;
    }

    public String getOutput() {
        return output;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public String getPh_status() {
        return ph_status;
    }

    public void setPh_status(String ph_status) {
        this.ph_status = ph_status;
    }

    /**
     * Like getUdisk_status, this getter boxes an int field; without any setter call it returns 0,
     * so 0 cannot be told apart from a value that was never set.
     */
    public Integer getPh_volume() {
        return ph_volume;
    }

    public void setPh_volume(int ph_volume) {
        this.ph_volume = ph_volume;
    }

    public Integer getPhvol_limit() {
        return phvol_limit;
    }

    public void setPhvol_limit(int phvol_limit) {
        this.phvol_limit = phvol_limit;
    }

    public Integer getLinevol_limit() {
        return linevol_limit;
    }

    public void setLinevol_limit(int linevol_limit) {
        this.linevol_limit = linevol_limit;
    }

    public Integer getPh_default_vol() {
        return ph_default_vol;
    }

    public void setPh_default_vol(int ph_default_vol) {
        this.ph_default_vol = ph_default_vol;
    }

    public Integer getLine_default_vol() {
        return line_default_vol;
    }

    public void setLine_default_vol(int line_default_vol) {
        this.line_default_vol = line_default_vol;
    }

    public String getOutput_auto() {
        return output_auto;
    }

    public void setOutput_auto(String output_auto) {
        this.output_auto = output_auto;
    }

    public String getPh_gain(){ return ph_gain;}

    public void setPh_gain(String ph_gain){this.ph_gain=ph_gain;}

    public String getPhono_gain(){ return phono_gain;}

    public void setPhono_gain(String phono_gain){this.phono_gain=phono_gain;}

    public String getAnalog_gain(){ return analog_gain;}

    public void setAnalog_gain(String analog_gain){this.analog_gain=analog_gain;}

    public String getShortcut_key2() {
        return shortcut_key2;
    }

    public void setShortcut_key2(String shortcut_key2) {
        this.shortcut_key2 = shortcut_key2;
    }

    public String getServicename() {
        return servicename;
    }

    public void setServicename(String servicename) {
        this.servicename = servicename;
    }

    /**
     * Returns the stored list reference itself, not a copy, so adding to or clearing the returned
     * list changes this object's state; it returns null when the list was never set.
     */
    public java.util.List<String> getUpdating() { return updating; }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * through getUpdating.
     */
    public void setUpdating(java.util.List<String> updating) { this.updating = updating; }

    /**
     * Static nested bean holding eight independent String values; creating one needs no outer
     * EX2DacStatus instance, and each value is set and read on its own, with no link to the outer
     * class's fields.
     */
    public static class ChDpllDTO implements Serializable {

        private String ana;
        private String coa;
        private String opt;
        private String iis;
        private String usb;
        private String network;
        private String phono;
        private String hdmi;

        public String getAna() {
            return ana;
        }

        public void setAna(String ana) {
            this.ana = ana;
        }

        public String getCoa() {
            return coa;
        }

        public void setCoa(String coa) {
            this.coa = coa;
        }

        public String getOpt() {
            return opt;
        }

        public void setOpt(String opt) {
            this.opt = opt;
        }

        public String getIis() {
            return iis;
        }

        public void setIis(String iis) {
            this.iis = iis;
        }

        public String getUsb() {
            return usb;
        }

        public void setUsb(String usb) {
            this.usb = usb;
        }

        public String getNetwork() {
            return network;
        }

        public void setNetwork(String network) {
            this.network = network;
        }

        public String getPhono() {
            return phono;
        }

        public void setPhono(String phono) {
            this.phono = phono;
        }

        public String getHdmi() {
            return hdmi;
        }

        public void setHdmi(String hdmi) {
            this.hdmi = hdmi;
        }
    }

}
