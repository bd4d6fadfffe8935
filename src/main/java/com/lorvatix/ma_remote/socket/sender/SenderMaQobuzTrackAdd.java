/*
 * Builds a Qobuz track-add request step by step. The constructor takes only the command, and
 * setters fill in credentials, quality, position, the play flag and the track list. toString then
 * serializes the object to JSON with Gson, so setters must run first for their values to appear.
 */
package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;
import com.lorvatix.ma_remote.qobuz.domian.QobuzPlayTrack;

import java.util.List;

public class SenderMaQobuzTrackAdd extends Sender {
    private String username;
    private String password;
    private String audioquality;
    /**
     * If never set, position stays 0 and play stays false, and both still go into the JSON with
     * those defaults.
     */
    private int position;

    private boolean play;
    /**
     * Stays null until setTracks is called, and the stored list is the caller's own reference.
     */
    private List<QobuzPlayTrack> tracks;
    public SenderMaQobuzTrackAdd(String cmd) {
        super(cmd);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAudioquality(String audioquality) {
        this.audioquality = audioquality;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    public void setTracks(List<QobuzPlayTrack> tracks) {
        this.tracks = tracks;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
