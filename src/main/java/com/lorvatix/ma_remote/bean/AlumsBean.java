package com.lorvatix.ma_remote.bean;

import java.util.List;

/**
 * Reply of :8899/getCover: errcode 0 and the cover files found in the track's folder.
 */
public class AlumsBean {

    /**
     * 0 on success; only then does cover list the files.
     */
    private int errcode;
    private List<String> cover;

    public int getErrcode() {
        return errcode;
    }

    public List<String> getCover() {
        return cover;
    }
}
