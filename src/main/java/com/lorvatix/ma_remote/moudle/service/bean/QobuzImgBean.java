/*
 * Keeps, from a Qobuz artist search reply, only each artist's extra-large image URL, reached
 * through artists, then items, then image.
 */
package com.lorvatix.ma_remote.moudle.service.bean;

import java.util.List;

/**
 * Qobuz artist/search reply; only each artist's extra-large image URL is read.
 */
public class QobuzImgBean {

    private ArtistsBean artists;

    public ArtistsBean getArtists() {
        return artists;
    }

    public static class ArtistsBean {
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
         * extralarge is the only image size mapped; the class has no field for any other size.
         */
        private String extralarge;

        public String getExtralarge() {
            return extralarge;
        }
    }
}
