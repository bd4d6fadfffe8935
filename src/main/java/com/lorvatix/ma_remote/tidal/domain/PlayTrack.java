package com.lorvatix.ma_remote.tidal.domain;

/**
 * One track as the device's Tidal queue takes it. Every value travels as text, and the field
 * names are the JSON keys.
 */
public class PlayTrack {

    private String id;
    private String title;
    private String artist;
    private String album;
    private String duration;
    private String audioquality;
    private String cover;
    private String streamReady;

    /**
     * Copies id, title, artist name, album title, duration and quality from the track. The cover
     * URL and the stream flag are set by the caller.
     */
    public PlayTrack(TidalTrack track) {
        // Id and duration are turned into text because the queue takes every value as a string.
        this.id = String.valueOf(track.getId());
        this.title = track.getTitle();
        // The track must have an artist and an album, or this throws.
        this.artist = track.getArtist().getName();
        this.album = track.getAlbum().getTitle();
        this.duration = String.valueOf(track.getDuration());
        this.audioquality = track.getAudioQuality();
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setStreamReady(String streamReady) {
        this.streamReady = streamReady;
    }
}
