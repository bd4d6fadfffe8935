package com.lorvatix.ma_remote.qobuz.domian;

/**
 * The reply of favorite/status. The JSON value is a boolean; it is kept as its text, "true" or
 * "false".
 */
public class QobuzStatus {

    /**
     * Compare as text, for example "true".equals(status); it is never a Boolean here.
     */
    private String status;

    public String getStatus() {
        return status;
    }
}
