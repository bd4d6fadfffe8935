/*
 * Sends a value and a channel string under hyphenated JSON keys.
 */
package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;

public class SenderSetValueCh extends Sender {
    private final String set_value;
    private final String set_ch;
    public SenderSetValueCh(String cmd, String set_value, String set_ch) {
        super(cmd);
        this.set_value = set_value;
        this.set_ch = set_ch;
    }

    @Override
    public String toString() {
        // Both keys change, with set_value becoming set-value and set_ch becoming set-ch.
        // Underscores inside either string value are replaced as well.
        return GsonUtils.toJson(this).replace("_","-");
    }
}
