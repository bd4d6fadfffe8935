package com.lorvatix.ma_remote.tidal.presenter;

import com.lorvatix.ma_remote.tidal.domain.TidalMyArtist;

import java.util.List;

/**
 * One page of the user's favorite artists, each with the time it was added.
 */
public class TidalMyArtistResponse {

    private List<TidalMyArtist> items;
    /**
     * The count across all pages, not items.size(). Compare the number loaded with it to see
     * whether more remain.
     */
    private int totalNumberOfItems;

    public List<TidalMyArtist> getItems() {
        return items;
    }

    public int getTotalNumberOfItems() {
        return totalNumberOfItems;
    }
}
