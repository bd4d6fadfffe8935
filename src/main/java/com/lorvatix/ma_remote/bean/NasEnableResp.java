package com.lorvatix.ma_remote.bean;

/**
 * Reply to the nas-enable command; errorcode is 0 on success.
 */
public class NasEnableResp {
    /**
     * A primitive int, so a reply without errorcode reads as 0, the same as success.
     */
    private int errorcode;

    public int getErrorcode() {
        return errorcode;
    }
}
