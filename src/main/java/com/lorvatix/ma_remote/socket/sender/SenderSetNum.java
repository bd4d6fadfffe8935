/*
 * Sends one set_num string, and toString outputs Gson JSON with underscores turned into hyphens.
 */
package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;

public class SenderSetNum extends Sender {
    private final String set_num;
    public SenderSetNum(String cmd, String set_num) {
        super(cmd);
        this.set_num=set_num;
    }
    @Override
    public String toString() {
        // For example, the key "set_num" becomes "set-num". Every underscore in the JSON is
        // replaced, including any inside the value or the command string.
        return GsonUtils.toJson(this).replace("_","-");
    }
}
