/*
 * Pairs a command name, handed to Sender, with one disk string fixed at construction.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderDisk extends Sender {
    private final String disk;
    public SenderDisk(String cmd,String disk) {
        super(cmd);
        this.disk=disk;
    }
}
