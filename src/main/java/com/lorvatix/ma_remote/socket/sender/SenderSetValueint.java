/*
 * Integer variant of the set-value sender, serialized to hyphenated JSON.
 */
package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;

public class SenderSetValueint extends Sender {
    private final int set_value;

    public SenderSetValueint(String cmd, int set_value) {
        super(cmd);
        this.set_value = set_value;
    }

    @Override
    public String toString() {
        // The key "set_value" becomes "set-value", and the numeric value itself is never affected.
        return GsonUtils.toJson(this).replace("_","-");
    }
}
