package com.lorvatix.ma_remote.bean;

/**
 * Album and title of a track, written by fastjson to the track's cover text file and read back
 * from it.
 */
public class TrackLoadImgBean {

    /**
     * fastjson writes and reads the file through these getters and setters, so renaming them
     * changes the stored keys.
     */
    private String album;
    private String track;

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getTrack() {
        return track;
    }

    public void setTrack(String track) {
        this.track = track;
    }
}
