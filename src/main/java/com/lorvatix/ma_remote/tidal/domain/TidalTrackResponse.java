package com.lorvatix.ma_remote.tidal.domain;

import java.util.List;

/**
 * One page of tracks. totalNumberOfItems counts all matches, not just this page.
 */
public class TidalTrackResponse {

    /**
     * Gson leaves items null when the reply has no items key.
     */
    private List<TidalTrack> items;
    private int totalNumberOfItems;

    public List<TidalTrack> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
