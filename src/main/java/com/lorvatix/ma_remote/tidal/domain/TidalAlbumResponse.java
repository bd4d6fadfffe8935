package com.lorvatix.ma_remote.tidal.domain;

import java.util.List;

/**
 * One page of albums. totalNumberOfItems counts all matches, not just this page.
 */
public class TidalAlbumResponse {

    /**
     * Gson leaves items null when the reply has no items key.
     */
    private List<TidalAlbum> items;
    private int totalNumberOfItems;

    public List<TidalAlbum> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
