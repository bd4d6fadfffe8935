/*
 * Holds a response with two separate integer error codes, errorcode and errcode, and a rate kept
 * as text; unset codes read as 0.
 */
package com.lorvatix.ma_remote.bean;

public class NasSpeedResponse {

    private int errorcode;
    private int errcode;
    private String rate;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
