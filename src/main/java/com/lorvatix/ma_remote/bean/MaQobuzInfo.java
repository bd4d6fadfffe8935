package com.lorvatix.ma_remote.bean;

/**
 * Qobuz account stored on the device, the data of the ma-qobuz-info reply. audioquality is the
 * quality setting as the device keeps it.
 */
public class MaQobuzInfo {
    /**
     * Gson fills these fields by name from the reply's keys; there are no setters.
     */
    private String username;
    private String password;
    private String audioquality;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getAudioquality() {
        return audioquality;
    }
}
