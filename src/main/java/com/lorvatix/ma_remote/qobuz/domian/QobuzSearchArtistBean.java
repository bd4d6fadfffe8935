/*
 * Holds the parsed artist/search reply: an artists block with the total match count and one page
 * of items. Each item gives a numeric id, a name and a picture URL. Getters only, so the values
 * come from parsing.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import java.util.List;

/**
 * The reply of artist/search: one page of matching artists.
 */
public class QobuzSearchArtistBean {

    private ArtistsBean artists;

    public ArtistsBean getArtists() {
        return artists;
    }

    public static class ArtistsBean {

        /**
         * This counts all matches on the server, while items carries only the current page, so
         * total may exceed its size.
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One matching artist. picture is an image URL.
         */
        public static class ItemsBean {

            private long id;
            private String name;
            private String picture;

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPicture() {
                return picture;
            }
        }
    }
}
