package com.lorvatix.ma_remote.common.http;

/**
 * The error body TIDAL sends with a failed request, e.g.
 * {"status":401,"subStatus":11002,"userMessage":"..."}.
 */
public class TidalErrorResult {

    /**
     * A primitive int, so a body without subStatus reads as 0.
     */
    private int subStatus;
    private String userMessage;

    public int getSubStatus() {
        return subStatus;
    }

    public String getUserMessage() {
        return userMessage;
    }
}
