/*
 * Holds one Spotify playback reading with every value as text, a getter and setter for each field,
 * and no parsing or checks. This differs from MadsSpotifyBean, which keeps duration, position,
 * repeat and shuffle as ints. A missing key leaves its field null.
 */
package com.lorvatix.ma_remote.bean;

/**
 * The "data" of an EX2 spotify-status reply. status is "playing" or "paused"; duration and
 * position are milliseconds as text; repeat is "0", "1" or "2", shuffle "0" or "1".
 */
public class EX2SpotifyStatus {

    private String status;
    private String title;
    private String artist;
    private String cover;
    private String cover_update;
    private String duration;
    /**
     * Milliseconds as text, so "61500" must be parsed and divided by 1000 to give 61.5 seconds,
     * shown as 1:01.
     */
    private String position;
    private String rate;
    /**
     * Text, so compare it as a string, such as "2".equals(repeat), or parse it, and allow for null
     * when the key is missing.
     */
    private String repeat;
    private String shuffle;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_update() {
        return cover_update;
    }

    public void setCover_update(String cover_update) {
        this.cover_update = cover_update;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getShuffle() {
        return shuffle;
    }

    public void setShuffle(String shuffle) {
        this.shuffle = shuffle;
    }
}
