package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;

/**
 * A command that carries one value, sent as {"cmd":...,"set-value":...}.
 */
public class SenderSetValue extends Sender {
    private final String set_value;
    public SenderSetValue(String cmd, String set_value) {
        super(cmd);
        this.set_value = set_value;
    }
    /**
     * The key goes out as set-value, and underscores inside the value become hyphens too.
     */
    @Override
    public String toString() {
        // The replace runs over the whole JSON text, so underscores in cmd change too.
        return GsonUtils.toJson(this).replace("_","-");
    }
}
