/*
 * Carries a command name with an item string and a type string, both fixed at construction.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderVtuner extends Sender {
    private final String item;
    private final String type;
    public SenderVtuner(String cmd,String item, String type) {
        super(cmd);
        this.item=item;
        this.type=type;
    }
}
