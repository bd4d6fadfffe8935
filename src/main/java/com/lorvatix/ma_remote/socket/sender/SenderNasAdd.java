/*
 * Gathers the data for adding a network share entry: a command name plus alias, address, path,
 * filesystem type, username, password and options. Each value is stored exactly as given, with no
 * checks or defaults.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderNasAdd extends Sender {
    private final String alias;
    private final String address;
    private final String path;
    private final String fstype;
    private final String username;
    private final String password;
    private final String options;
    public SenderNasAdd(String cmd, String alias,String address, String path,String fstype,String username,String password,String options) {
        super(cmd);
        this.alias=alias;
        this.address=address;
        this.path=path;
        this.fstype=fstype;
        this.username=username;
        this.password=password;
        this.options=options;
    }
}
