package com.lorvatix.ma_remote.moudle.fragment.devices.entity;

/**
 * Device reply during Wi-Fi setup and firmware download: errcode is 0 on success, and data is the
 * amount downloaded so far, in the same unit as the package size.
 */
public class MsgEntity {
    /**
     * An errcode absent from the reply stays 0, which reads as success.
     */
    private int errcode;
    private int data;

    public int getErrcode() {
        return errcode;
    }

    public int getData() {
        return data;
    }
}
