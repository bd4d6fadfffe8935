/*
 * Pairs a command name, given to Sender, with a single name string.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderName extends Sender {
    private final String name;
    public SenderName(String cmd, String name) {
        super(cmd);
        this.name=name;
    }
}
