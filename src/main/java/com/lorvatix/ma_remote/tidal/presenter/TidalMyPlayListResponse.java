package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.tidal.domain.TidalMyPlayList;

import java.util.List;

/**
 * One page of the user's favorite playlists, each with the time it was added.
 */
public class TidalMyPlayListResponse {

    private List<TidalMyPlayList> items;
    /**
     * The count across all pages, not items.size(). Compare the number loaded with it to see
     * whether more remain.
     */
    private int totalNumberOfItems;

    public List<TidalMyPlayList> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
