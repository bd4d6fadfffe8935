/*
 * Holds one page of the user's favorite Qobuz artists as read from the reply: an artists object
 * with the total count and this page's items, each item with an id, a name and small and large
 * image URLs.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain;

import java.util.List;

/**
 * The reply of favorite/getUserFavorites with type artists: one page of the user's favorite
 * artists.
 */
public class UserQobuzArtistsBean {

    private ArtistsBean artists;

    public ArtistsBean getArtists() {
        return artists;
    }

    public static class ArtistsBean {

        /**
         * total counts every favorite, while items holds only this page, so total can be larger
         * than items.size().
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
         * One favorite artist.
         */
        public static class ItemsBean {

            /**
             * The artist id is kept as a String, not a number.
             */
            private String id;
            private String name;
            /**
             * The image object holds two URLs, small and large, and either may be absent from the
             * reply.
             */
            private ImageBean image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public ImageBean getImage() {
                return image;
            }

            public static class ImageBean {

                private String small;
                private String large;

                public String getSmall() {
                    return small;
                }

                public String getLarge() {
                    return large;
                }
            }
        }
    }
}
