/*
 * Holds a command name with Tidal login data: an access token, a refresh token and the user.
 */
package com.lorvatix.ma_remote.socket.sender;

public class SenderMaTidalLogin extends Sender {
    private final String access_token;
    private final String refresh_token;
    private final String user;
    private final String quality;
    public SenderMaTidalLogin(String cmd, String access_token,String refresh_token, String user) {
        super(cmd);
        this.access_token=access_token;
        this.refresh_token=refresh_token;
        this.user = user;
        // Quality is not a constructor parameter, so every instance carries "0".
        this.quality="0";
    }
}
