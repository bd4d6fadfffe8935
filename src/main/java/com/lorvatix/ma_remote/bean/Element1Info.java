/*
 * Groups the parts of one combined status reply: an error code, a DacInfo, lists of DiskInfo and
 * MpdNasStatus, and four player-status objects. Gson's @SerializedName maps the reply's
 * underscored and hyphenated keys onto camel-case fields, while errorcode, dacinfo and diskinfo
 * match by field name. Each getter returns its stored reference, so the lists come back uncopied.
 */
package com.lorvatix.ma_remote.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Element1Info {

    /**
     * Boxed Integer, so it is null when the reply has no errorcode; unboxing it into an int then
     * throws NullPointerException.
     */
    private Integer errorcode;

    public Integer getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(Integer errorcode) {
        this.errorcode = errorcode;
    }

    private DacInfo dacinfo;

    public DacInfo getDacinfo() {
        return dacinfo;
    }

    public void setDacinfo(DacInfo dacinfo) {
        this.dacinfo = dacinfo;
    }

    private java.util.List<DiskInfo> diskinfo;

    public java.util.List<DiskInfo> getDiskinfo() {
        return diskinfo;
    }

    public void setDiskinfo(java.util.List<DiskInfo> diskinfo) {
        this.diskinfo = diskinfo;
    }

    @SerializedName("nas_status")
    private java.util.List<MpdNasStatus> nasStatus;

    public java.util.List<MpdNasStatus> getNasStatus() {
        return nasStatus;
    }

    public void setNasStatus(java.util.List<MpdNasStatus> nasStatus) {
        this.nasStatus = nasStatus;
    }

    @SerializedName("mpd_status")
    private MpdStatus mpdStatus;

    public MpdStatus getMpdStatus() {
        return mpdStatus;
    }

    public void setMpdStatus(MpdStatus mpdStatus) {
        this.mpdStatus = mpdStatus;
    }

    @SerializedName("mpd_currentsong")
    private MpdCurrentSong mpdCurrentsong;

    public MpdCurrentSong getMpdCurrentsong() {
        return mpdCurrentsong;
    }

    public void setMpdCurrentsong(MpdCurrentSong mpdCurrentsong) {
        this.mpdCurrentsong = mpdCurrentsong;
    }

    /**
     * A hyphen cannot appear in a Java field name, so this key can only reach the field through
     * the annotation.
     */
    @SerializedName("roon-status")
    private MadsRoonBean roonStatus;

    public MadsRoonBean getRoonStatus() {
        return roonStatus;
    }

    public void setRoonStatus(MadsRoonBean roonStatus) {
        this.roonStatus = roonStatus;
    }

    @SerializedName("spotify-status")
    private MadsSpotifyBean spotifySstatus;

    public MadsSpotifyBean getSpotifySstatus() {
        return spotifySstatus;
    }

    public void setSpotifySstatus(MadsSpotifyBean spotifySstatus) {
        this.spotifySstatus = spotifySstatus;
    }

}
