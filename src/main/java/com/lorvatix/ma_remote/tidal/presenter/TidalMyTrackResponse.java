package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.tidal.domain.TidalMyTrack;

import java.util.List;

/**
 * One page of favorite or playlist tracks. Each entry wraps its track in item.
 */
public class TidalMyTrackResponse {

    private List<TidalMyTrack> items;
    /**
     * The count across all pages, not items.size(). Compare the number loaded with it to see
     * whether more remain.
     */
    private int totalNumberOfItems;

    public List<TidalMyTrack> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
