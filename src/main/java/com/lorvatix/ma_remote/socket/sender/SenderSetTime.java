/*
 * Sends one set_time string. Its JSON form uses hyphens where the Java field name has underscores.
 */
package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;

public class SenderSetTime extends Sender{
    private final String set_time;

    public SenderSetTime(String cmd, String set_time) {
        super(cmd);
        this.set_time = set_time;
    }

    @Override
    public String toString() {
        // The key "set_time" becomes "set-time", and any underscore inside the time string or
        // command is also turned into a hyphen.
        return GsonUtils.toJson(this).replace("_","-");
    }
}
