package com.lorvatix.ma_remote.tidal.domain;

import java.util.List;

/**
 * One page of artists. totalNumberOfItems counts all matches, not just this page.
 */
public class TidalArtistResponse {

    /**
     * Gson leaves items null when the reply has no items key.
     */
    private List<TidalArtist> items;
    private int totalNumberOfItems;

    public List<TidalArtist> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
