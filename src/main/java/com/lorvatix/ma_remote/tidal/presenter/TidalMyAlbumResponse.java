package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.tidal.domain.TidalMyAlbum;

import java.util.List;

/**
 * One page of the user's favorite albums, each with the time it was added.
 */
public class TidalMyAlbumResponse {

    private List<TidalMyAlbum> items;
    /**
     * The count across all pages, not items.size(). Compare the number loaded with it to see
     * whether more remain.
     */
    private int totalNumberOfItems;

    public List<TidalMyAlbum> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
