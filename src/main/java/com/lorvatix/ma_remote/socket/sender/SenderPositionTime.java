/*
 * Carries a command name and a time string.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderPositionTime extends Sender {
    private final String position;
    private final String time;
    public SenderPositionTime(String cmd, String time) {
        super(cmd);
        // Position is hard-wired to "absolute", so callers cannot set any other position value.
        this.position="absolute";
        this.time = time;
    }
}
