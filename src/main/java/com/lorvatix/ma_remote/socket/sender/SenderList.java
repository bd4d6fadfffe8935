/*
 * Always uses the fixed command "cmdlist", so callers supply only the list string.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderList extends Sender {
    private final String list;

    public SenderList(String list) {
        super("cmdlist");
        this.list=list;
    }
}
