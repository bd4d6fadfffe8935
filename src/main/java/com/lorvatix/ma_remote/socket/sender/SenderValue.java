/*
 * Pairs a command name with one string value fixed at construction.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderValue extends Sender{
    private final String value;

    public SenderValue(String cmd, String value) {
        super(cmd);
        this.value = value;
    }
}
