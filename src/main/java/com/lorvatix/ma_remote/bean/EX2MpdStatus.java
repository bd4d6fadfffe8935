/*
 * Carries one player-status snapshot as a serializable bean whose getters and setters read and
 * write their private field directly. Every value except the song position is a String, so times,
 * counts and flags such as elapsed, duration, playlistlength or random arrive and leave as text.
 * No method parses, trims or validates them, and none keeps two fields consistent.
 */
package com.lorvatix.ma_remote.bean;

import java.io.Serializable;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has every field null,
 * including song.
 */
public class EX2MpdStatus implements Serializable {

    private String error;
    private String audio;
    private String bitrate;
    private String consume;
    private String cover;
    private String cover_update;
    /**
     * duration, elapsed and time are three separate Strings and nothing here derives one from
     * another, so a caller computing progress, such as elapsed "30.5" over duration "200.0", must
     * parse both itself and handle null or non-numeric text.
     */
    private String duration;
    private String elapsed;
    private String mixrampdb;
    private String partition;
    private String playlist;
    /**
     * playlistlength is text, so comparing it with the Integer song needs a parse first; for
     * example, song 2 cannot be checked against "3" until that String is converted.
     */
    private String playlistlength;
    private String random;
    private String repeat;
    private String repeattidal;
    private String shuffletidal;
    private String single;
    /**
     * Boxed Integer rather than int, so it is null when no value was set; assigning getSong() to
     * an int or doing arithmetic on it unboxes the value and throws NullPointerException in that
     * case.
     */
    private Integer song;
    private String songid;
    private String state;
    private String time;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getBitrate() {
        return bitrate;
    }

    public void setBitrate(String bitrate) {
        this.bitrate = bitrate;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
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

    public String getElapsed() {
        return elapsed;
    }

    public void setElapsed(String elapsed) {
        this.elapsed = elapsed;
    }

    public String getMixrampdb() {
        return mixrampdb;
    }

    public void setMixrampdb(String mixrampdb) {
        this.mixrampdb = mixrampdb;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getPlaylist() {
        return playlist;
    }

    public void setPlaylist(String playlist) {
        this.playlist = playlist;
    }

    public String getPlaylistlength() {
        return playlistlength;
    }

    public void setPlaylistlength(String playlistlength) {
        this.playlistlength = playlistlength;
    }

    public String getRandom() {
        return random;
    }

    public void setRandom(String random) {
        this.random = random;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getRepeattidal() {
        return repeattidal;
    }

    public void setRepeattidal(String repeattidal) {
        this.repeattidal = repeattidal;
    }

    public String getShuffletidal() {
        return shuffletidal;
    }

    public void setShuffletidal(String shuffletidal) {
        this.shuffletidal = shuffletidal;
    }



    public String getSingle() {
        return single;
    }

    public void setSingle(String single) {
        this.single = single;
    }

    public Integer getSong() {
        return song;
    }

    public void setSong(Integer song) {
        this.song = song;
    }

    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
