/*
 * Holds a track's file, title and album as strings, all set through the single constructor and
 * changeable afterwards through setters with no checks.
 */
package com.lorvatix.ma_remote.bean;

public class TrackDetail {
    private String file;
    private String Title;
    private String Album;

    public TrackDetail(String file, String title, String album) {
        this.file = file;
        Title = title;
        Album = album;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getAlbum() {
        return Album;
    }

    public void setAlbum(String album) {
        Album = album;
    }

}
