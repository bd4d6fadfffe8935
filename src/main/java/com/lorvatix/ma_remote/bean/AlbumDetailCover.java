package com.lorvatix.ma_remote.bean;

/**
 * One entry of the device's cover-all reply for an album track; def is the path of the track's
 * default cover on the device, empty when it has none.
 */
public class AlbumDetailCover {
    /**
     * Filled only by the JSON parser; the class has no setter.
     */
    private String def;

    public String getDef() {
        return def;
    }
}
