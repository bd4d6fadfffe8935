/*
 * Holds the Qobuz genre list reply as genres, then items, with each item giving a genre's id and
 * display name.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import java.util.List;

/**
 * The reply of genre/list: every Qobuz genre with its id.
 */
public class GenresTypeBean {

    private GenresBean genres;

    public GenresBean getGenres() {
        return genres;
    }

    public static class GenresBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {

            /**
             * The genre id is kept as a String rather than a number.
             */
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
