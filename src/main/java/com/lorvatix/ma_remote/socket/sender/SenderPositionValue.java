/*
 * Carries a command name and a value string.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderPositionValue extends Sender {
    private final String position;
    private final String value;
    public SenderPositionValue(String cmd, String value) {
        super(cmd);
        // Position is always "absolute", and the constructor offers no way to change it.
        this.position="absolute";
        this.value=value;
    }
}
