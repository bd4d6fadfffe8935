/*
 * Holds a Qobuz playlist reply: header fields, owner, genres, image lists and one page of tracks.
 * Every nested class that can hang off it implements Parcelable, so the whole tree can be put into
 * an Intent or Bundle and rebuilt. Each class pairs a Parcel constructor with writeToParcel, and
 * the two must read and write the same fields in the same order. Each class also exposes a CREATOR
 * that builds it from a Parcel.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The reply of playlist/get: a playlist's header and one page of its tracks.
 */
public class QobuzPlaylistBean implements Parcelable {

    private String id;
    private String name;
    /**
     * tracks_count is kept as a String, not a number, and parcelled as a String.
     */
    private String tracks_count;
    /**
     * A boolean is parcelled as a byte, 1 or 0, because it is read back with readByte.
     */
    private boolean is_featured;
    private OwnerBean owner;
    /**
     * The three image lists are plain String lists; a null list is written as a null marker and
     * reads back as null.
     */
    private List<String> image_rectangle;
    private List<String> images150;
    private List<String> images300;
    private List<GenresBean> genres;
    private TracksBean tracks;

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to or moved in
     * only one of the two shifts every later read and scrambles the object.
     */
    protected QobuzPlaylistBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        tracks_count = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        is_featured = in.readByte() != 0;
        // The class loader lets the parcel instantiate OwnerBean by the class name stored with it;
        // a null owner comes back as null.
        owner = in.readParcelable(OwnerBean.class.getClassLoader());
        // Returns null when writeStringList was given null, so a missing list stays missing
        // instead of becoming empty.
        image_rectangle = in.createStringArrayList();
        images150 = in.createStringArrayList();
        images300 = in.createStringArrayList();
        // createTypedArrayList uses GenresBean.CREATOR directly and expects no class names in the
        // parcel, so the matching write must be writeTypedList.
        genres = in.createTypedArrayList(GenresBean.CREATOR);
        tracks = in.readParcelable(TracksBean.class.getClassLoader());
    }

    /**
     * Android finds CREATOR by reflection when unparcelling, so it must stay public, static and
     * named exactly CREATOR.
     */
    public static final Creator<QobuzPlaylistBean> CREATOR = new Creator<QobuzPlaylistBean>() {
        @Override
        public QobuzPlaylistBean createFromParcel(Parcel in) {
            return new QobuzPlaylistBean(in);
        }

        @Override
        public QobuzPlaylistBean[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as the Parcelable contract
            // asks.
            return new QobuzPlaylistBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTracks_count() {
        return tracks_count;
    }

    public boolean isIs_featured() {
        return is_featured;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public List<String> getImage_rectangle() {
        return image_rectangle;
    }

    public List<String> getImages150() {
        return images150;
    }

    public List<String> getImages300() {
        return images300;
    }

    public List<GenresBean> getGenres() {
        return genres;
    }

    public TracksBean getTracks() {
        return tracks;
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order here defines the read order of the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(tracks_count);
        dest.writeByte((byte) (is_featured ? 1 : 0));
        // writeParcelable stores the class name, then lets the owner write itself, passing flags
        // down.
        dest.writeParcelable(owner, flags);
        dest.writeStringList(image_rectangle);
        dest.writeStringList(images150);
        dest.writeStringList(images300);
        // Writes the list length and each element without class names, the format
        // createTypedArrayList reads.
        dest.writeTypedList(genres);
        dest.writeParcelable(tracks, flags);
    }

    /**
     * Carries only the owner's name through the parcel.
     */
    public static class OwnerBean implements Parcelable {

        private String name;

        /**
         * The constructor is protected, so new OwnerBean objects come from CREATOR or from
         * subclasses, not from other code in the package.
         */
        protected OwnerBean(Parcel in) {
            name = in.readString();
        }

        public static final Creator<OwnerBean> CREATOR = new Creator<OwnerBean>() {
            @Override
            public OwnerBean createFromParcel(Parcel in) {
                return new OwnerBean(in);
            }

            @Override
            public OwnerBean[] newArray(int size) {
                return new OwnerBean[size];
            }
        };

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }

    /**
     * Carries only a genre's name; the bean's genres list holds these.
     */
    public static class GenresBean implements Parcelable {

        private String name;

        protected GenresBean(Parcel in) {
            name = in.readString();
        }

        public static final Creator<GenresBean> CREATOR = new Creator<GenresBean>() {
            @Override
            public GenresBean createFromParcel(Parcel in) {
                return new GenresBean(in);
            }

            @Override
            public GenresBean[] newArray(int size) {
                return new GenresBean[size];
            }
        };

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }

    /**
     * One page of the playlist's tracks.
     */
    public static class TracksBean implements Parcelable {

        private List<ItemsBean> items;

        /**
         * Reads the page's items with ItemsBean.CREATOR; a null list written by writeTypedList
         * comes back as null.
         */
        protected TracksBean(Parcel in) {
            items = in.createTypedArrayList(ItemsBean.CREATOR);
        }

        public static final Creator<TracksBean> CREATOR = new Creator<TracksBean>() {
            @Override
            public TracksBean createFromParcel(Parcel in) {
                return new TracksBean(in);
            }

            @Override
            public TracksBean[] newArray(int size) {
                return new TracksBean[size];
            }
        };

        public List<ItemsBean> getItems() {
            return items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the list; the page holds no other state.
            dest.writeTypedList(items);
        }

        /**
         * One track of the playlist; track/get returns the same shape.
         */
        public static class ItemsBean implements Parcelable {

            private String id;
            private String title;
            /**
             * duration is text, as in the rest of this bean.
             */
            private String duration;
            /**
             * Names this entry within the playlist; removing a track from a playlist takes this id,
             * not the track id.
             */
            private String playlist_track_id;
            /**
             * displayable and streamable are written as two consecutive bytes in this order, so
             * swapping their lines in only one of the two methods would swap their values.
             */
            private boolean displayable;
            private boolean streamable;
            private PerformerBean performer;
            private AlbumBean album;

            /**
             * Same order as writeToParcel: four Strings, two flag bytes, then performer and album
             * as nested parcelables.
             */
            protected ItemsBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                duration = in.readString();
                playlist_track_id = in.readString();
                displayable = in.readByte() != 0;
                streamable = in.readByte() != 0;
                // Each nested object is written with its class name, so its own class loader is
                // needed here; a null performer or album reads back as null.
                performer = in.readParcelable(PerformerBean.class.getClassLoader());
                album = in.readParcelable(AlbumBean.class.getClassLoader());
            }

            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    return new ItemsBean[size];
                }
            };

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDuration() {
                return duration;
            }

            public String getPlaylist_track_id() {
                return playlist_track_id;
            }

            public boolean isDisplayable() {
                return displayable;
            }

            public boolean isStreamable() {
                return streamable;
            }

            public PerformerBean getPerformer() {
                return performer;
            }

            public AlbumBean getAlbum() {
                return album;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(duration);
                dest.writeString(playlist_track_id);
                dest.writeByte((byte) (displayable ? 1 : 0));
                dest.writeByte((byte) (streamable ? 1 : 0));
                dest.writeParcelable(performer, flags);
                dest.writeParcelable(album, flags);
            }

            /**
             * Carries only the performer's name.
             */
            public static class PerformerBean implements Parcelable {

                private String name;

                protected PerformerBean(Parcel in) {
                    name = in.readString();
                }

                public static final Creator<PerformerBean> CREATOR = new Creator<PerformerBean>() {
                    @Override
                    public PerformerBean createFromParcel(Parcel in) {
                        return new PerformerBean(in);
                    }

                    @Override
                    public PerformerBean[] newArray(int size) {
                        return new PerformerBean[size];
                    }
                };

                public String getName() {
                    return name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                }
            }

            /**
             * Parcels the album's id and title, then its image and artist, each through
             * writeParcelable.
             */
            public static class AlbumBean implements Parcelable {

                private String id;
                private String title;
                private ImageBean image;
                private ArtistBean artist;

                protected AlbumBean(Parcel in) {
                    id = in.readString();
                    title = in.readString();
                    // Same rule as for the track: a nested object needs its class loader, and null
                    // survives the round trip.
                    image = in.readParcelable(ImageBean.class.getClassLoader());
                    artist = in.readParcelable(ArtistBean.class.getClassLoader());
                }

                public static final Creator<AlbumBean> CREATOR = new Creator<AlbumBean>() {
                    @Override
                    public AlbumBean createFromParcel(Parcel in) {
                        return new AlbumBean(in);
                    }

                    @Override
                    public AlbumBean[] newArray(int size) {
                        return new AlbumBean[size];
                    }
                };

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public ImageBean getImage() {
                    return image;
                }

                public ArtistBean getArtist() {
                    return artist;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(title);
                    dest.writeParcelable(image, flags);
                    dest.writeParcelable(artist, flags);
                }

                /**
                 * Only the large image URL is kept. This class is nested in AlbumBean and has its
                 * own CREATOR, separate from the other image classes in the program.
                 */
                public static class ImageBean implements Parcelable {

                    private String large;

                    protected ImageBean(Parcel in) {
                        large = in.readString();
                    }

                    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
                        @Override
                        public ImageBean createFromParcel(Parcel in) {
                            return new ImageBean(in);
                        }

                        @Override
                        public ImageBean[] newArray(int size) {
                            return new ImageBean[size];
                        }
                    };

                    public String getLarge() {
                        return large;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(large);
                    }
                }

                /**
                 * Carries the album artist's id and name, two Strings, read back in the order they
                 * are written.
                 */
                public static class ArtistBean implements Parcelable {

                    private String id;
                    private String name;

                    protected ArtistBean(Parcel in) {
                        id = in.readString();
                        name = in.readString();
                    }

                    public static final Creator<ArtistBean> CREATOR = new Creator<ArtistBean>() {
                        @Override
                        public ArtistBean createFromParcel(Parcel in) {
                            return new ArtistBean(in);
                        }

                        @Override
                        public ArtistBean[] newArray(int size) {
                            return new ArtistBean[size];
                        }
                    };

                    public String getId() {
                        return id;
                    }

                    public String getName() {
                        return name;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        // id is written before name, matching the read order in the Parcel
                        // constructor.
                        dest.writeString(id);
                        dest.writeString(name);
                    }
                }
            }
        }
    }

    /**
     * The playlist's subscribers.
     */
    public static class Subscribers {

        /**
         * Declares no fields, so an instance carries no data.
         */
        public static class ItemsBean {
        }
    }
}
