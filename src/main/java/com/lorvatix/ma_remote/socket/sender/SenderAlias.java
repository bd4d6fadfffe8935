/*
 * Carries a command name, passed to the Sender constructor, together with one alias string.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderAlias extends Sender {
    private final String alias;
    public SenderAlias(String cmd,String alias) {
        super(cmd);
        this.alias=alias;
    }
}
