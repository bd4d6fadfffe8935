package com.lorvatix.ma_remote.bean;

/**
 * One candidate cover in the album cover preview: the cover count, the album name and, on Ex2
 * devices, the device path of this cover.
 */
public class SelectImgBean {
    private int value;
    private String albumName;
    /**
     * Stays null unless setEx2Def is called, so readers must allow for null.
     */
    private String ex2Def;

    public void setValue(int value) {
        this.value = value;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getEx2Def() {
        return ex2Def;
    }

    public void setEx2Def(String ex2Def) {
        this.ex2Def = ex2Def;
    }
}
