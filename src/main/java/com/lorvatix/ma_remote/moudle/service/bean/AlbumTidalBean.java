package com.lorvatix.ma_remote.moudle.service.bean;

import java.util.List;

/**
 * TIDAL search reply for type ALBUMS; cover is the album's image id, which becomes a path of the
 * image URL.
 */
public class AlbumTidalBean {

    /**
     * Nothing here sets a field, so albums, items and cover stay null unless the reply fills them.
     * Check each level first.
     */
    private AlbumsBean albums;

    public AlbumsBean getAlbums() {
        return albums;
    }

    public static class AlbumsBean {
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }
    }

    public static class ItemsBean {
        private String cover;

        public String getCover() {
            return cover;
        }
    }
}
