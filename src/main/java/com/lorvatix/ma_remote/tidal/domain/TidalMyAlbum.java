/*
 * Plain holder that pairs a TidalAlbum with a created string, exposed through getters and setters.
 */
package com.lorvatix.ma_remote.tidal.domain;

public class TidalMyAlbum {

    private String created;
    private TidalAlbum item;

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public TidalAlbum getItem() {
        return item;
    }

    public void setItem(TidalAlbum item) {
        this.item = item;
    }

}
