package com.lorvatix.ma_remote.bean;

/**
 * The "mpd_status" object of an Element1 getinfo reply: MPD's status values as text.
 */
public class MpdStatus {

    private String state;
    private String audio;
    /**
     * Kept as text as MPD reports it; parse it before doing arithmetic.
     */
    private String bitrate;

    public String getState() {
        return state;
    }

    public String getAudio() {
        return audio;
    }

    public String getBitrate() {
        return bitrate;
    }
}
