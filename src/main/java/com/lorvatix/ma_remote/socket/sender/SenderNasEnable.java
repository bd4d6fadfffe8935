/*
 * Pairs a command name with an alias and a value string, both set once at construction.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderNasEnable extends Sender {
    private final String alias;
    private final String value;
    public SenderNasEnable(String cmd,String alias, String value) {
        super(cmd);
        this.alias=alias;
        this.value=value;
    }
}
