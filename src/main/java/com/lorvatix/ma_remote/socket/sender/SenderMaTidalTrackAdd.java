/*
 * Wraps a command, an insert position and a list of Tidal tracks, all fixed at construction.
 */
package com.lorvatix.ma_remote.socket.sender;

import com.blankj.utilcode.util.GsonUtils;
import com.lorvatix.ma_remote.tidal.domain.PlayTrack;

import java.util.List;

public class SenderMaTidalTrackAdd extends Sender {
    private final int position;
    private final List<PlayTrack> tracks;
    public SenderMaTidalTrackAdd(String cmd, int position, List<PlayTrack> tracks) {
        super(cmd);
        this.position=position;
        this.tracks=tracks;
    }

    @Override
    public String toString() {
        // Gson writes position and each PlayTrack in the list into a single JSON string.
        return GsonUtils.toJson(this);
    }
}
