/*
 * Holds the parsed track/search reply: a tracks block with the total match count and one page of
 * items. Each track carries its numeric id, title, duration, an explicit-content flag, the
 * performer's name and its album. The album's string id, title, and small and large cover URLs sit
 * one level deeper. Getters only, so every value comes from parsing the reply.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import java.util.List;

/**
 * The reply of track/search: one page of matching tracks.
 */
public class QobuzSearchTrackBean {

    private TracksBean tracks;

    public TracksBean getTracks() {
        return tracks;
    }

    public static class TracksBean {

        /**
         * This is the number of matches on the server. items is one page of them, so the two can
         * differ.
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
         * One matching track.
         */
        public static class ItemsBean {

            private long id;
            private String title;
            private int duration;
            /**
             * It is read through isParental_warning(), the boolean getter form, which keeps the
             * reply's key name.
             */
            private boolean parental_warning;
            private PerformerBean performer;
            private AlbumBean album;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getDuration() {
                return duration;
            }

            public boolean isParental_warning() {
                return parental_warning;
            }

            public PerformerBean getPerformer() {
                return performer;
            }

            public AlbumBean getAlbum() {
                return album;
            }

            public static class PerformerBean {

                private String name;

                public String getName() {
                    return name;
                }
            }

            public static class AlbumBean {

                /**
                 * The album id is a string, while the track's own id is a long.
                 */
                private String id;
                private String title;
                private ImageBean image;

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public ImageBean getImage() {
                    return image;
                }

                public static class ImageBean {

                    /**
                     * These are two sizes of the same album cover. A caller chooses small for list
                     * rows or large where more space is available.
                     */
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
}
