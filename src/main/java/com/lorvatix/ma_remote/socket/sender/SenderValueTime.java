/*
 * Carries a command name with a value string and a time string, both set once.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderValueTime extends Sender {
    private final String value;
    private final String time;

    public SenderValueTime(String cmd, String value,String time) {
        super(cmd);
        this.value=value;
        this.time=time;
    }
}
