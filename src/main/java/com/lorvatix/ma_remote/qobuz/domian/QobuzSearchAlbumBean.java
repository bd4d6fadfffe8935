/*
 * Holds the parsed album/search reply. The outer bean wraps an albums block with the total match
 * count and the current page of items; each item gives an id, title, artist name and large cover
 * URL. Every class has getters only, so its values come from parsing the reply.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import java.util.List;

/**
 * The reply of album/search: one page of matching albums.
 */
public class QobuzSearchAlbumBean {

    private AlbumsBean albums;

    public AlbumsBean getAlbums() {
        return albums;
    }

    public static class AlbumsBean {

        /**
         * This counts all matches on the server, not the size of items, so it can exceed
         * items.size() when items holds only one page.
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
         * One matching album.
         */
        public static class ItemsBean {

            /**
             * Album ids are strings here, unlike the numeric ids of artists and tracks.
             */
            private String id;
            private String title;
            private ArtistBean artist;
            private ImageBean image;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public ArtistBean getArtist() {
                return artist;
            }

            public ImageBean getImage() {
                return image;
            }

            public static class ArtistBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class ImageBean {

                private String large;

                public String getLarge() {
                    return large;
                }
            }
        }
    }
}
