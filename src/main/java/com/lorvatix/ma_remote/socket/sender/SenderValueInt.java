/*
 * Pairs a command name with one integer value fixed at construction.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderValueInt extends Sender {
    private final int value;
    public SenderValueInt(String cmd, int value) {
        super(cmd);
        this.value=value;
    }
}
