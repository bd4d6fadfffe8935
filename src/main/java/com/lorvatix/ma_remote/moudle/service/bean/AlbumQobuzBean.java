/*
 * Keeps, from a Qobuz album search reply, only each album's small image URL, reached through
 * albums, then items, then image.
 */
package com.lorvatix.ma_remote.moudle.service.bean;

import java.util.List;

/**
 * Qobuz album/search reply; only each album's small image URL is read.
 */
public class AlbumQobuzBean {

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
        private Image image;

        public Image getImage() {
            return image;
        }
    }

    public static class Image {
        /**
         * small is the only image size mapped; the class has no field for any other size.
         */
        private String small;

        public String getSmall() {
            return small;
        }
    }
}
