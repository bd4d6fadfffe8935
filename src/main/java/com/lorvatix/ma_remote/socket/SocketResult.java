package com.lorvatix.ma_remote.socket;

/**
 * One JSON reply line from the device: {"cmd":...,"errorcode":0,"data":{...}}. errorcode is
 * compared with SocketConfig.ErrorCode; data is typed by the caller's TypeToken.
 */
public class SocketResult<T> {
    /**
     * Stays 0, and data null, when the reply omits these keys.
     */
    private int errorcode;
    private T data;

    public int getErrorcode() {
        return errorcode;
    }

    public T getData() {
        return data;
    }
}
