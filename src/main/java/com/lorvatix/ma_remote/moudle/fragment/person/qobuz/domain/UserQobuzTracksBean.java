/*
 * Holds one page of a user's tracks as a tree of plain beans: the top-level wrapper pairs a tracks
 * page with its owning user, and the page holds track items that point to album, performer and
 * composer beans. Album beans hold genre, image, label and artist beans. Values reach the beans
 * through setters and leave through getters; no method here computes or checks anything. Three
 * levels (wrapper, page, item) implement Android's Parcelable. In each of them the Parcel
 * constructor reads values in exactly the order its writeToParcel writes them. Field names keep
 * their snake_case spellings, and many count-like or number-like values are stored as String.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Root bean for one response: one TracksBean page plus the UserBean it belongs to. Both references
 * start null and are set only through the setters.
 */
public class UserQobuzTracksBean implements Parcelable {

    /**
     * Page of track entries. Set by setTracks and returned as is by getTracks, with no copy.
     */
    private TracksBean tracks;
    /**
     * Account that owns the tracks page. Stored and returned as the same reference.
     */
    private UserBean user;

    /**
     * Reads nothing from the Parcel, which matches writeToParcel writing nothing, so the two stay
     * in step. A field added to the parcel form must be read here in the same position as it is
     * written there.
     */
    protected UserQobuzTracksBean(Parcel in) {
    }

    /**
     * Android finds this public static final field by the name CREATOR when it rebuilds the object
     * from a Parcel. createFromParcel hands off to the protected constructor, and newArray returns
     * an array of the requested size whose slots are all null.
     */
    public static final Creator<UserQobuzTracksBean> CREATOR = new Creator<UserQobuzTracksBean>() {
        @Override
        public UserQobuzTracksBean createFromParcel(Parcel in) {
            return new UserQobuzTracksBean(in);
        }

        @Override
        public UserQobuzTracksBean[] newArray(int size) {
            return new UserQobuzTracksBean[size];
        }
    };

    public TracksBean getTracks() {
        return tracks;
    }

    /**
     * Keeps the caller's TracksBean reference, so later changes the caller makes to that object
     * are seen through getTracks.
     */
    public void setTracks(TracksBean tracks) {
        this.tracks = tracks;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Returns 0 because the parcel form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has no body, so nothing is written for this level.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * One page of results: offset and limit are kept as strings, total is an int, and items holds
     * the track entries.
     */
    public static class TracksBean implements Parcelable{

        private String offset;
        private String limit;
        /**
         * Primitive int, so it reads 0 until it is set or read from a Parcel.
         */
        private int total;
        /**
         * Boxed list that starts null. getItems and setItems pass this same reference in and out.
         */
        private List<ItemsBean> items;

        /**
         * A Parcel is read by position, not by key, so the order here must match writeToParcel:
         * string, string, int. Swapping any two reads would shift every later value, and a string
         * slot read as an int would give a wrong number.
         */
        protected TracksBean(Parcel in) {
            offset = in.readString();
            limit = in.readString();
            total = in.readInt();
        }

        /**
         * Parcelable factory for TracksBean, found by the name CREATOR. newArray gives null slots
         * that the framework fills one by one.
         */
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

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }

        /**
         * Returns 0 when no total was set, so a zero here does not tell "empty page" apart from
         * "never filled".
         */
        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes items
         * changes this bean's contents.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Writes in the order the Parcel constructor reads back. For example, offset "0", limit
         * "50" and total 120 go out as writeString("0"), writeString("50"), writeInt(120), and
         * come back as offset "0", limit "50", total 120.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(offset);
            dest.writeString(limit);
            dest.writeInt(total);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One track entry. It mixes strings, booleans and one double, plus references to album,
         * performer and composer beans and two fields typed Object.
         */
        public static class ItemsBean implements Parcelable {

            /**
             * Typed Object, so any value can be stored. Callers must check its runtime type before
             * casting.
             */
            private Object work;
            private String maximum_channel_count;
            private String isrc;
            private AlbumBean album;
            /**
             * Also typed Object. It is not part of the parcel form written below.
             */
            private Object version;
            private String id;
            private String maximum_bit_depth;
            private String title;
            private String duration;
            private String performers;
            /**
             * Boolean flags in this class default to false and go through a Parcel as one byte
             * each.
             */
            private boolean parental_warning;
            private PerformerBean performer;
            private String media_number;
            private boolean purchasable;
            private boolean streamable;
            private boolean previewable;
            private boolean sampleable;
            private boolean downloadable;
            private boolean displayable;
            private String purchasable_at;
            private String streamable_at;
            private boolean hires;
            private boolean hires_streamable;
            private double maximum_sampling_rate;
            private String copyright;
            private String track_number;
            private ComposerBean composer;

            protected ItemsBean(Parcel in) {
                maximum_channel_count = in.readString();
                isrc = in.readString();
                maximum_sampling_rate = in.readDouble();
                copyright = in.readString();
                track_number = in.readString();
                id = in.readString();
                maximum_bit_depth = in.readString();
                title = in.readString();
                duration = in.readString();
                performers = in.readString();
                // Each flag comes back as true for any nonzero byte. The writer only emits 1 or 0,
                // so a flag written as true (1) reads back as 1 != 0, which is true.
                parental_warning = in.readByte() != 0;
                media_number = in.readString();
                purchasable = in.readByte() != 0;
                streamable = in.readByte() != 0;
                previewable = in.readByte() != 0;
                sampleable = in.readByte() != 0;
                downloadable = in.readByte() != 0;
                displayable = in.readByte() != 0;
                purchasable_at = in.readString();
                streamable_at = in.readString();
                hires = in.readByte() != 0;
                hires_streamable = in.readByte() != 0;
                // Assigns favorited_at, which is declared further down the class. Java allows this
                // because constructors may refer to instance fields declared later, and by the
                // time any constructor runs, all of those fields already exist.
                favorited_at = in.readString();
            }

            /**
             * Parcelable factory for ItemsBean. createFromParcel runs the positional reads in the
             * Parcel constructor above.
             */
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

            public Object getWork() {
                return work;
            }

            /**
             * Returns the string as stored, or null if it was never set and not read from a
             * Parcel.
             */
            public String getFavorited_at() {
                return favorited_at;
            }

            public void setFavorited_at(String favorited_at) {
                this.favorited_at = favorited_at;
            }

            /**
             * Declared among the methods, but it is an ordinary instance field like the others. It
             * defaults to null, and it is the last value in the parcel form.
             */
            private String favorited_at;

            public void setWork(Object work) {
                this.work = work;
            }

            /**
             * Kept as a String, not a number, so callers must parse it before doing arithmetic and
             * must handle null or non-numeric text.
             */
            public String getMaximum_channel_count() {
                return maximum_channel_count;
            }

            public void setMaximum_channel_count(String maximum_channel_count) {
                this.maximum_channel_count = maximum_channel_count;
            }

            public String getIsrc() {
                return isrc;
            }

            public void setIsrc(String isrc) {
                this.isrc = isrc;
            }

            public AlbumBean getAlbum() {
                return album;
            }

            public void setAlbum(AlbumBean album) {
                this.album = album;
            }

            /**
             * Defaults to 0.0 when no value was set.
             */
            public double getMaximum_sampling_rate() {
                return maximum_sampling_rate;
            }

            public void setMaximum_sampling_rate(double maximum_sampling_rate) {
                this.maximum_sampling_rate = maximum_sampling_rate;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public String getTrack_number() {
                return track_number;
            }

            public void setTrack_number(String track_number) {
                this.track_number = track_number;
            }

            /**
             * Typed Object. Callers must check its runtime type before use.
             */
            public Object getVersion() {
                return version;
            }

            public void setVersion(Object version) {
                this.version = version;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMaximum_bit_depth() {
                return maximum_bit_depth;
            }

            public void setMaximum_bit_depth(String maximum_bit_depth) {
                this.maximum_bit_depth = maximum_bit_depth;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getPerformers() {
                return performers;
            }

            public void setPerformers(String performers) {
                this.performers = performers;
            }

            /**
             * Defaults to false, so an unset flag and a false flag look the same.
             */
            public boolean isParental_warning() {
                return parental_warning;
            }

            public void setParental_warning(boolean parental_warning) {
                this.parental_warning = parental_warning;
            }

            /**
             * Returns the shared PerformerBean reference, or null.
             */
            public PerformerBean getPerformer() {
                return performer;
            }

            public void setPerformer(PerformerBean performer) {
                this.performer = performer;
            }

            public String getMedia_number() {
                return media_number;
            }

            public void setMedia_number(String media_number) {
                this.media_number = media_number;
            }

            public boolean isPurchasable() {
                return purchasable;
            }

            public void setPurchasable(boolean purchasable) {
                this.purchasable = purchasable;
            }

            public boolean isStreamable() {
                return streamable;
            }

            public void setStreamable(boolean streamable) {
                this.streamable = streamable;
            }

            public boolean isPreviewable() {
                return previewable;
            }

            public void setPreviewable(boolean previewable) {
                this.previewable = previewable;
            }

            public boolean isSampleable() {
                return sampleable;
            }

            public void setSampleable(boolean sampleable) {
                this.sampleable = sampleable;
            }

            public boolean isDownloadable() {
                return downloadable;
            }

            public void setDownloadable(boolean downloadable) {
                this.downloadable = downloadable;
            }

            public boolean isDisplayable() {
                return displayable;
            }

            public void setDisplayable(boolean displayable) {
                this.displayable = displayable;
            }

            public String getPurchasable_at() {
                return purchasable_at;
            }

            public void setPurchasable_at(String purchasable_at) {
                this.purchasable_at = purchasable_at;
            }

            public String getStreamable_at() {
                return streamable_at;
            }

            public void setStreamable_at(String streamable_at) {
                this.streamable_at = streamable_at;
            }

            public boolean isHires() {
                return hires;
            }

            public void setHires(boolean hires) {
                this.hires = hires;
            }

            public boolean isHires_streamable() {
                return hires_streamable;
            }

            public void setHires_streamable(boolean hires_streamable) {
                this.hires_streamable = hires_streamable;
            }

            /**
             * Returns the shared ComposerBean reference, or null.
             */
            public ComposerBean getComposer() {
                return composer;
            }

            public void setComposer(ComposerBean composer) {
                this.composer = composer;
            }

            /**
             * Sends 23 values: 11 strings, 1 double and 10 single-byte flags. They must stay in
             * this order to match the Parcel constructor. A new parcel field has to be added at
             * the same position on both sides, and appending it at the end keeps every existing
             * slot where it is.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(maximum_channel_count);
                dest.writeString(isrc);
                dest.writeDouble(maximum_sampling_rate);
                dest.writeString(copyright);
                dest.writeString(track_number);
                dest.writeString(id);
                dest.writeString(maximum_bit_depth);
                dest.writeString(title);
                dest.writeString(duration);
                dest.writeString(performers);
                // Encodes the flag as byte 1 for true and 0 for false, the two values the
                // constructor's nonzero test turns back into a boolean.
                dest.writeByte((byte) (parental_warning ? 1 : 0));
                dest.writeString(media_number);
                dest.writeByte((byte) (purchasable ? 1 : 0));
                dest.writeByte((byte) (streamable ? 1 : 0));
                dest.writeByte((byte) (previewable ? 1 : 0));
                dest.writeByte((byte) (sampleable ? 1 : 0));
                dest.writeByte((byte) (downloadable ? 1 : 0));
                dest.writeByte((byte) (displayable ? 1 : 0));
                dest.writeString(purchasable_at);
                dest.writeString(streamable_at);
                dest.writeByte((byte) (hires ? 1 : 0));
                dest.writeByte((byte) (hires_streamable ? 1 : 0));
                // Written last, so it must stay the final read in the constructor.
                dest.writeString(favorited_at);
            }

            /**
             * Returns 0 because the parcel form carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Album details for a track. It is a plain bean without Parcelable. Its flags and
             * identifiers repeat many of the track-level names, but they are stored separately
             * from the track's own fields.
             */
            public static class AlbumBean {

                private GenreBean genre;
                /**
                 * Counts such as tracks_count and media_count are strings, not ints, so callers
                 * must parse them and handle null.
                 */
                private String tracks_count;
                private String maximum_channel_count;
                private String media_count;

                public GenreBean getGenre() {
                    return genre;
                }

                public void setGenre(GenreBean genre) {
                    this.genre = genre;
                }

                public String getTracks_count() {
                    return tracks_count;
                }

                public void setTracks_count(String tracks_count) {
                    this.tracks_count = tracks_count;
                }

                public String getMaximum_channel_count() {
                    return maximum_channel_count;
                }

                public void setMaximum_channel_count(String maximum_channel_count) {
                    this.maximum_channel_count = maximum_channel_count;
                }

                public String getMedia_count() {
                    return media_count;
                }

                public void setMedia_count(String media_count) {
                    this.media_count = media_count;
                }

                /**
                 * Returns null unless setImage was called, because the field is set to null where
                 * it is declared.
                 */
                public ImageBean getImage() {
                    return image;
                }

                public void setImage(ImageBean image) {
                    this.image = image;
                }

                public LabelBean getLabel() {
                    return label;
                }

                public void setLabel(LabelBean label) {
                    this.label = label;
                }

                /**
                 * Album-level sampling rate, separate from the track's own field. It defaults to
                 * 0.0.
                 */
                public double getMaximum_sampling_rate() {
                    return maximum_sampling_rate;
                }

                public void setMaximum_sampling_rate(double maximum_sampling_rate) {
                    this.maximum_sampling_rate = maximum_sampling_rate;
                }

                public String getUpc() {
                    return upc;
                }

                public void setUpc(String upc) {
                    this.upc = upc;
                }

                /**
                 * Album id as a String. qobuz_id, further down, is a second, separate identifier
                 * field.
                 */
                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getMaximum_bit_depth() {
                    return maximum_bit_depth;
                }

                public void setMaximum_bit_depth(String maximum_bit_depth) {
                    this.maximum_bit_depth = maximum_bit_depth;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getReleased_at() {
                    return released_at;
                }

                public void setReleased_at(String released_at) {
                    this.released_at = released_at;
                }

                public String getDuration() {
                    return duration;
                }

                public void setDuration(String duration) {
                    this.duration = duration;
                }

                /**
                 * Album-level flag, independent of the track's flag of the same name. It defaults
                 * to false.
                 */
                public boolean isParental_warning() {
                    return parental_warning;
                }

                public void setParental_warning(boolean parental_warning) {
                    this.parental_warning = parental_warning;
                }

                public ArtistBean getArtist() {
                    return artist;
                }

                public void setArtist(ArtistBean artist) {
                    this.artist = artist;
                }

                /**
                 * Holds its own value, apart from id, and neither field is derived from the other.
                 */
                public String getQobuz_id() {
                    return qobuz_id;
                }

                public void setQobuz_id(String qobuz_id) {
                    this.qobuz_id = qobuz_id;
                }

                /**
                 * Stored as a String, so callers must parse it before comparing numerically.
                 */
                public String getPopularity() {
                    return popularity;
                }

                public void setPopularity(String popularity) {
                    this.popularity = popularity;
                }

                public boolean isPurchasable() {
                    return purchasable;
                }

                public void setPurchasable(boolean purchasable) {
                    this.purchasable = purchasable;
                }

                public boolean isStreamable() {
                    return streamable;
                }

                public void setStreamable(boolean streamable) {
                    this.streamable = streamable;
                }

                public boolean isPreviewable() {
                    return previewable;
                }

                public void setPreviewable(boolean previewable) {
                    this.previewable = previewable;
                }

                public boolean isSampleable() {
                    return sampleable;
                }

                public void setSampleable(boolean sampleable) {
                    this.sampleable = sampleable;
                }

                public boolean isDownloadable() {
                    return downloadable;
                }

                public void setDownloadable(boolean downloadable) {
                    this.downloadable = downloadable;
                }

                public boolean isDisplayable() {
                    return displayable;
                }

                public void setDisplayable(boolean displayable) {
                    this.displayable = displayable;
                }

                public String getPurchasable_at() {
                    return purchasable_at;
                }

                public void setPurchasable_at(String purchasable_at) {
                    this.purchasable_at = purchasable_at;
                }

                public String getStreamable_at() {
                    return streamable_at;
                }

                public void setStreamable_at(String streamable_at) {
                    this.streamable_at = streamable_at;
                }

                public boolean isHires() {
                    return hires;
                }

                public void setHires(boolean hires) {
                    this.hires = hires;
                }

                public boolean isHires_streamable() {
                    return hires_streamable;
                }

                public void setHires_streamable(boolean hires_streamable) {
                    this.hires_streamable = hires_streamable;
                }

                /**
                 * Set to null where it is declared, which is the same as the default Java gives an
                 * object field.
                 */
                private ImageBean image = null;
                private LabelBean label;
                /**
                 * Declared after the accessors that use them. Declaration order does not change
                 * behaviour for instance fields read inside methods.
                 */
                private double maximum_sampling_rate;
                private String upc;
                private String id;
                private String maximum_bit_depth;
                private String title;
                private String released_at;
                private String duration;
                private boolean parental_warning;
                private ArtistBean artist;
                private String qobuz_id;
                private String popularity;
                private boolean purchasable;
                private boolean streamable;
                private boolean previewable;
                private boolean sampleable;
                private boolean downloadable;
                private boolean displayable;
                private String purchasable_at;
                private String streamable_at;
                private boolean hires;
                private boolean hires_streamable;

                /**
                 * Genre attached to an album: string id, color, name and slug, plus a path list of
                 * Integers.
                 */
                public static class GenreBean {

                    private String id;
                    private String color;
                    private String name;
                    private String slug;
                    /**
                     * Boxed Integer list, so it may hold null elements. Unboxing such an element
                     * into an int throws NullPointerException. getPath returns this same list, not
                     * a copy.
                     */
                    private List<Integer> path;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getSlug() {
                        return slug;
                    }

                    public void setSlug(String slug) {
                        this.slug = slug;
                    }

                    public List<Integer> getPath() {
                        return path;
                    }

                    public void setPath(List<Integer> path) {
                        this.path = path;
                    }
                }

                /**
                 * Three image strings, one per size name: thumbnail, small and large. Any of them
                 * may be null.
                 */
                public static class ImageBean {

                    private String thumbnail;
                    private String small;
                    private String large;

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }

                    public String getSmall() {
                        return small;
                    }

                    public void setSmall(String small) {
                        this.small = small;
                    }

                    public String getLarge() {
                        return large;
                    }

                    public void setLarge(String large) {
                        this.large = large;
                    }
                }

                /**
                 * Record label for an album. supplier_id and albums_count are kept as strings.
                 */
                public static class LabelBean {

                    private String id;
                    private String supplier_id;
                    private String albums_count;
                    private String name;
                    private String slug;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getSupplier_id() {
                        return supplier_id;
                    }

                    public void setSupplier_id(String supplier_id) {
                        this.supplier_id = supplier_id;
                    }

                    public String getAlbums_count() {
                        return albums_count;
                    }

                    public void setAlbums_count(String albums_count) {
                        this.albums_count = albums_count;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getSlug() {
                        return slug;
                    }

                    public void setSlug(String slug) {
                        this.slug = slug;
                    }
                }

                /**
                 * Artist for an album. picture and image are typed Object, so their runtime type
                 * is whatever was stored.
                 */
                public static class ArtistBean {

                    private String id;
                    private String albums_count;
                    private Object picture;
                    private Object image;
                    private String name;
                    private String slug;

                    /**
                     * Returns the stored Object as is. Callers must test its type before casting,
                     * or a ClassCastException follows.
                     */
                    public Object getPicture() {
                        return picture;
                    }

                    public void setPicture(Object picture) {
                        this.picture = picture;
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getAlbums_count() {
                        return albums_count;
                    }

                    public void setAlbums_count(String albums_count) {
                        this.albums_count = albums_count;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public Object getImage() {
                        return image;
                    }

                    public void setImage(Object image) {
                        this.image = image;
                    }

                    public String getSlug() {
                        return slug;
                    }

                    public void setSlug(String slug) {
                        this.slug = slug;
                    }
                }
            }

            /**
             * Performer for a track, given as a string id and a name. It is separate from the
             * track's performers string field.
             */
            public static class PerformerBean {

                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Composer for a track: a name and a string id. The getters being listed in a
             * different order from the fields has no effect.
             */
            public static class ComposerBean {

                private String name;
                private String id;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }

    /**
     * Owner of the tracks page, given as a string id and a login name. It is not Parcelable.
     */
    public static class UserBean {

        private String id;
        private String login;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogin() {
            return login;
        }

        public void setLogin(String login) {
            this.login = login;
        }
    }
}
