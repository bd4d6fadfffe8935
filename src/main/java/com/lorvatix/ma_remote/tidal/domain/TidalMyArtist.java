/*
 * Plain holder that pairs a TidalArtist with a created string, exposed through getters and
 * setters.
 */
package com.lorvatix.ma_remote.tidal.domain;

public class TidalMyArtist {

    private String created;
    private TidalArtist item;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public TidalArtist getItem() {
        return item;
    }

    public void setItem(TidalArtist item) {
        this.item = item;
    }
}
