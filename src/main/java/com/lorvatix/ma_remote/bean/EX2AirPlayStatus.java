/*
 * Holds one AirPlay playback reading as text, with a getter and setter for each field. Nothing is
 * parsed or checked here, so a key missing from the reply leaves its field null, and callers must
 * test for that before comparing or parsing.
 */
package com.lorvatix.ma_remote.bean;

/**
 * The "data" of an EX2 airplay-status reply. status is "1" playing, "0" paused; cover is
 * "ready" when :8899/getCover has the picture; times are seconds as text.
 */
public class EX2AirPlayStatus {

    private String status;
    private String title;
    private String artist;
    private String album;
    private String cover;
    private String duration;
    /**
     * Seconds as text, like duration, so both need parsing before a progress position can be
     * worked out; for example, "95" of "240" puts playback at 1:35 of 4:00.
     */
    private String elapsedTime;
    private String rate;
    /**
     * By BeanHelper's key matching, a reply key written sample-rate or sample_rate fills this
     * field.
     */
    private String sample_rate;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getSample_rate() {
        return sample_rate;
    }

    public void setSample_rate(String sample_rate) {
        this.sample_rate = sample_rate;
    }
}
