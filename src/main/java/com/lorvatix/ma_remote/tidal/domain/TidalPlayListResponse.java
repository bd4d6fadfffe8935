package com.lorvatix.ma_remote.tidal.domain;

import java.util.List;

/**
 * One page of playlists. totalNumberOfItems counts all matches, not just this page.
 */
public class TidalPlayListResponse {

    /**
     * Gson leaves items null when the reply has no items key.
     */
    private List<TidalPlayList> items;
    private int totalNumberOfItems;

    public List<TidalPlayList> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
