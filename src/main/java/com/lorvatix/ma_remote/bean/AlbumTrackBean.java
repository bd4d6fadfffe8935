package com.lorvatix.ma_remote.bean;

/**
 * A track's folder (with its trailing "/") and album, used to ask the device for the album cover.
 */
public class AlbumTrackBean {

    private String album;
    /**
     * Holds the track's folder ending in "/", not a file path, whatever the name says.
     */
    private String trackFile;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getTrackFile() {
        return trackFile;
    }

    public void setTrackFile(String trackFile) {
        this.trackFile = trackFile;
    }
}
