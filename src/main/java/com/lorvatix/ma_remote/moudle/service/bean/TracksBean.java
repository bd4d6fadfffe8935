/*
 * Holds a deserialized "track" list of TrackBean entries; the setter stores and the getter returns
 * that same list reference.
 */
package com.lorvatix.ma_remote.moudle.service.bean;

import com.lorvatix.ma_remote.qobuz.domian.TrackBean;

import java.util.List;

public class TracksBean {

    private List<TrackBean> track;

    public List<TrackBean> getTrack() {
        return track;
    }

    public void setTrack(List<TrackBean> track) {
        this.track = track;
    }
}
