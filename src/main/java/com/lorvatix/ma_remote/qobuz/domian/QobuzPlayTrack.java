/*
 * A mutable holder for one track, filled through setters and read back through getters. All seven
 * fields are Strings, duration included, and none is checked or converted by this class.
 */
package com.lorvatix.ma_remote.qobuz.domian;

/**
 * One track as the device's Qobuz queue takes it. Every value travels as text, and the field names
 * are the JSON keys.
 */
public class QobuzPlayTrack {

    /**
     * id is text, so any numeric id from the service has to be turned into a String before it is
     * stored.
     */
    private String id;
    private String title;
    private String artist;
    private String album;
    /**
     * Duration is stored as text, so callers must parse it before doing any arithmetic on it.
     */
    private String duration;
    private String cover;
    private String audioquality;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setAudioquality(String audioquality) {
        this.audioquality = audioquality;
    }
}
