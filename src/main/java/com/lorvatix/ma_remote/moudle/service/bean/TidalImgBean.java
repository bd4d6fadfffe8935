package com.lorvatix.ma_remote.moudle.service.bean;

import java.util.List;

/**
 * TIDAL search reply for type ARTISTS; picture is the artist's image id, null when TIDAL has no
 * picture.
 */
public class TidalImgBean {

    /**
     * Nothing here sets a field, so artists and items stay null unless the reply fills them. Check
     * both before reading picture.
     */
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
        private String picture;

        public String getPicture() {
            return picture;
        }
    }
}
