/*
 * Bundles a command name with Qobuz login data (username, password and an integer audio quality),
 * all fixed at construction.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderMaQobuzLogin extends Sender {
    private final String username;
    private final String password;
    private final int audioquality;
    public SenderMaQobuzLogin(String cmd, String username,String password, int audioquality) {
        super(cmd);
        this.username=username;
        this.password=password;
        this.audioquality = audioquality;
    }
}
