/*
 * Integer variant of the set-time sender, serialized to hyphenated JSON.
 */
package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;

public class SenderSetTimeint extends Sender {
    private final int set_time;

    public SenderSetTimeint(String cmd, int set_time) {
        super(cmd);
        this.set_time = set_time;
    }

    @Override
    public String toString() {
        // An int value never contains underscores, so only field names and string fields such as
        // the command are changed.
        return GsonUtils.toJson(this).replace("_","-");
    }
}
