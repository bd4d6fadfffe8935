/*
 * Holds a response's integer error code and success string; presenters use it for write calls, and
 * GetServerInfoResponse extends it.
 */
package com.lorvatix.ma_remote.common.presenter;

public class CommonResponse {
    private int errcode;
    private String success;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
