package com.lorvatix.ma_remote.bean;

import java.util.List;

/**
 * Reply to the cover-playlist command: an error code, 0 on success, and the device paths of the
 * playlist's cover images. Parsed by both Gson and fastjson, so the fields have setters.
 */
public class CoverPlaylist {
    /**
     * Spelled errorcode here but errcode in AlumsBean; each name must match its own reply key for
     * both parsers.
     */
    private int errorcode;
    private List<String> covers;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public List<String> getCovers() {
        return covers;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }
}
