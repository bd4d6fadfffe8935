package com.lorvatix.ma_remote.tidal.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the device's tidal/addqueue call: whether to start playing, where to insert, and the
 * tracks. The track list starts empty and is filled through getTracks(). An unset position is null
 * and left out of the body (Gson drops nulls), which the device reads as the queue's end.
 */
public class PlayTrackRequest {

    private boolean play;
    /**
     * An Integer rather than an int, so that an unset position stays null and is left out of the
     * body.
     */
    private Integer position;
    private List<PlayTrack> tracks = new ArrayList<>();

    public PlayTrackRequest(boolean play) {
        this.play = play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }

    /**
     * Once set, the position cannot be cleared again.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Returns the live list, so tracks added to it go into the request.
     */
    public List<PlayTrack> getTracks() {
        return tracks;
    }
}
