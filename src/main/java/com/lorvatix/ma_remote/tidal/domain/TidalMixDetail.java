package com.lorvatix.ma_remote.tidal.domain;

import java.util.List;

/**
 * The tracks of a mix. Each entry wraps its track in item, as playlist entries do.
 */
public class TidalMixDetail {

    /**
     * Gson leaves items null when the reply has no items key.
     */
    private List<TidalMyTrack> items;
    private int totalNumberOfItems;

    public List<TidalMyTrack> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
