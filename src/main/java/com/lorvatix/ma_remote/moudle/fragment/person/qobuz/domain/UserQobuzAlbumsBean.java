/*
 * Models one JSON response listing a user's albums: the user's id and login, and a page of albums
 * with a total count, a limit, an offset and the album items. The classes are shaped for Gson.
 * Field names are the JSON keys, and @SerializedName supplies the store keys such as "US-en",
 * which cannot be Java identifiers. The album item, its image and artist, and the track classes
 * also implement Parcelable so they can be packed into an Android Parcel and rebuilt. Each
 * constructor that takes a Parcel must read its values in exactly the order its writeToParcel
 * wrote them. Any field that neither side touches comes back as null, false or zero after a round
 * trip.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvatix.ma_remote.qobuz.domian.NewReleasesBean;

import java.util.List;

/**
 * Root of the response. Gson sets user from the "user" key and albums from the "albums" key; a key
 * that is absent leaves its field null, so callers must check getAlbums() before reaching into
 * getItems(). This class is not Parcelable, so only the album items below can cross a Parcel on
 * their own.
 */
public class UserQobuzAlbumsBean {

    /**
     * Identity of the account that owns the albums. It stays null unless the JSON carries a "user"
     * object.
     */
    private UserBean user;

    /**
     * Returns the page object exactly as Gson built it, or null before parsing or when the
     * response has no "albums" key.
     */
    public AlbumsBean getAlbums() {
        return albums;
    }

    public void setAlbums(AlbumsBean albums) {
        this.albums = albums;
    }

    /**
     * Declared after its accessors. Gson matches by field name through reflection, so where a
     * field sits in the class has no effect on parsing.
     */
    private AlbumsBean albums;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }


    /**
     * Account identity with two string fields. A numeric JSON id is still accepted, because Gson's
     * String handling returns a number's literal text; for example, 123 becomes "123".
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

    /**
     * One page of the user's albums. total is an int, so a missing key leaves it at 0. limit and
     * offset are Strings that hold the literal text of the JSON value; for example, a limit of 50
     * reads back as "50". They must be parsed before any arithmetic such as working out the next
     * page's offset.
     */
    public static class AlbumsBean {

        /**
         * The only numeric paging field. Gson also accepts a quoted number here, such as "120"
         * giving 120, but fails the whole parse on text that is not an int.
         */
        private int total;
        /**
         * Kept as text. A JSON 25 arrives as "25", and the field stays null when the key is
         * absent.
         */
        private String limit;
        private String offset;
        /**
         * Album entries of this page, in JSON array order. The field is null when the key is
         * absent and an empty list when the JSON array is empty, so callers must handle both
         * cases.
         */
        private List<ItemsBean> items;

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

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Hands out the stored list itself rather than a copy, so adding or removing through the
         * result changes this page.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the given reference as is. Later changes the caller makes to that list show
         * through getItems().
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One album entry. Gson fills it from JSON, and Parcelable lets it travel inside a Parcel
         * between components. Only a subset of its fields is written to the Parcel, so an item
         * rebuilt through CREATOR lacks genre, store_related, label, purchasable_at and articles.
         */
        public static class ItemsBean implements Parcelable{

            /**
             * Counts here and in media_count, maximum_channel_count and maximum_bit_depth are
             * Strings holding the JSON number's text; for example, 12 tracks reads as "12".
             */
            private String tracks_count;
            private String maximum_channel_count;
            private String media_count;
            /**
             * The only floating-point field of the item. It is 0.0 when the key is absent and
             * travels through the Parcel as a full 8-byte double, so no precision is lost.
             */
            private double maximum_sampling_rate;
            private String upc;
            private String id;
            private String maximum_bit_depth;
            private String title;
            private String released_at;
            private String duration;
            /**
             * The first of several flags that JSON supplies as true or false. In the Parcel, each
             * one is stored as a single byte, 1 or 0.
             */
            private boolean parental_warning;
            private String qobuz_id;
            private String popularity;
            private boolean purchasable;
            private boolean streamable;
            private boolean previewable;
            private boolean sampleable;
            private boolean downloadable;
            private boolean displayable;
            private String streamable_at;
            private boolean hires;
            private boolean hires_streamable;
            /**
             * Cover art. It is Parcelable, so it is packed with the item in a nested
             * writeParcelable call and is null when the key is absent.
             */
            private ImageBean image;
            /**
             * The JSON-only nested objects start here. genre, store_related and label have no
             * Parcel code, so they do not survive a round trip.
             */
            private GenreBean genre;
            private StoreRelatedBean store_related;
            private LabelBean label;
            /**
             * Parcelable like image, and written into the same Parcel with the item.
             */
            private ArtistBean artist;
            /**
             * Declared as Object, so Gson stores whatever the JSON holds: null, a String, a Double
             * for any number, a Boolean, a List or a Map.
             */
            private Object purchasable_at;
            private String slug;
            private String url;
            /**
             * Wildcard element type, so Gson builds each element as a plain Object (a Map for a
             * JSON object, a Double for a number). Callers must cast before use.
             */
            private List<?> articles;

            /**
             * Declaring the Parcel constructor removes Java's implicit no-argument constructor.
             * This explicit one lets `new ItemsBean()` compile and gives Gson a constructor to
             * call.
             */
            public ItemsBean() {}

            /**
             * Rebuilds an item from the 26 values writeToParcel wrote: 16 strings, one double, 7
             * flag bytes and two nested parcelables. Parcel data carries no field names, so a read
             * out of step with the writes shifts every later value into the wrong field.
             */
            public ItemsBean(Parcel in) {
                tracks_count = in.readString();
                maximum_channel_count = in.readString();
                // Reads the class name that writeParcelable recorded, finds that class's CREATOR
                // through ImageBean's class loader and builds the image. It returns null when a
                // null image was written. The cast holds only while the written object is an
                // ImageBean.
                image = (ImageBean) in.readParcelable(ImageBean.class.getClassLoader());
                media_count = in.readString();
                // Must stay a readDouble, matching the writeDouble at the same position; reading
                // it as a string would take the wrong bytes and misalign everything after it.
                maximum_sampling_rate = in.readDouble();
                upc = in.readString();
                id = in.readString();
                maximum_bit_depth = in.readString();
                title = in.readString();
                released_at = in.readString();
                duration = in.readString();
                // Turns the stored byte back into a boolean: 1 gives true and 0 gives false. Any
                // nonzero byte would also give true.
                parental_warning = in.readByte() != 0;
                // Same mechanism as the image read, here rebuilding the artist through the CREATOR
                // that the recorded class name points to.
                artist = (ArtistBean) in.readParcelable(ArtistBean.class.getClassLoader());
                qobuz_id = in.readString();
                popularity = in.readString();
                // Six flags follow in a fixed order, from purchasable to displayable. Swapping two
                // of them on only one side would silently exchange their values.
                purchasable = in.readByte() != 0;
                streamable = in.readByte() != 0;
                previewable = in.readByte() != 0;
                sampleable = in.readByte() != 0;
                downloadable = in.readByte() != 0;
                displayable = in.readByte() != 0;
                streamable_at = in.readString();
                hires = in.readByte() != 0;
                hires_streamable = in.readByte() != 0;
                // slug and url are the last two values. Anything added to the Parcel later must be
                // appended after them on both the read and the write side.
                slug = in.readString();
                url = in.readString();
                getClass().getClassLoader();
                Thread.currentThread().getContextClassLoader();
                NewReleasesBean.AlbumsBean.ItemsBean.ImageBean.class.getClassLoader();
            }

            /**
             * Android looks up a field named exactly CREATOR, which must be public static final,
             * whenever it rebuilds an ItemsBean from a Parcel. Renaming or removing it breaks that
             * lookup at run time.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel in) {
                    // Delegates to the Parcel constructor, which reads from the Parcel's current
                    // position, so every value has to be consumed in writing order.
                    return new ItemsBean(in);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    // Gives Android a typed array for unpacking arrays of items. The array holds
                    // nulls until filled.
                    return new ItemsBean[size];
                }
            };

            /**
             * Returns the count as text, or null when absent; parse it before comparing or adding.
             */
            public String getTracks_count() {
                return tracks_count;
            }

            public void setTracks_count(String tracks_count) {
                this.tracks_count = tracks_count;
            }

            /**
             * genre comes only from JSON. On an item rebuilt from a Parcel, this getter returns
             * null even if the original had a genre.
             */
            public GenreBean getGenre() {
                return genre;
            }

            public void setGenre(GenreBean genre) {
                this.genre = genre;
            }

            public String getMaximum_channel_count() {
                return maximum_channel_count;
            }

            public void setMaximum_channel_count(String maximum_channel_count) {
                this.maximum_channel_count = maximum_channel_count;
            }

            /**
             * Like genre, store_related is never written to a Parcel, so only Gson-built items
             * have it.
             */
            public StoreRelatedBean getStore_related() {
                return store_related;
            }

            public void setStore_related(StoreRelatedBean store_related) {
                this.store_related = store_related;
            }

            public ImageBean getImage() {
                return image;
            }

            public void setImage(ImageBean image) {
                this.image = image;
            }

            public String getMedia_count() {
                return media_count;
            }

            public void setMedia_count(String media_count) {
                this.media_count = media_count;
            }

            /**
             * The label is also JSON-only and returns null after a Parcel round trip.
             */
            public LabelBean getLabel() {
                return label;
            }

            public void setLabel(LabelBean label) {
                this.label = label;
            }

            /**
             * Returns 0.0 when the JSON had no value, so callers must read zero as "unknown"
             * rather than as a real rate.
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
             * Returns false both when the JSON said false and when the key was missing; the field
             * cannot tell those two cases apart.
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

            public String getQobuz_id() {
                return qobuz_id;
            }

            public void setQobuz_id(String qobuz_id) {
                this.qobuz_id = qobuz_id;
            }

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

            /**
             * Returns the raw Gson value, which may be any of the Object forms noted on the field,
             * and null after a Parcel round trip.
             */
            public Object getPurchasable_at() {
                return purchasable_at;
            }

            public void setPurchasable_at(Object purchasable_at) {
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

            public String getSlug() {
                return slug;
            }

            public void setSlug(String slug) {
                this.slug = slug;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Returns the stored list itself, with Gson-built elements, or null when absent or
             * after a Parcel round trip.
             */
            public List<?> getArticles() {
                return articles;
            }

            public void setArticles(List<?> articles) {
                this.articles = articles;
            }

            /**
             * Writes 26 values in the exact order the Parcel constructor reads them. The flags
             * argument is not used, and nested objects are written with 0 as their own flags.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(tracks_count);
                dest.writeString(maximum_channel_count);
                // Writes the image's class name followed by the image's own fields, or a null
                // marker when image is null. The reading side uses that name to pick the CREATOR.
                dest.writeParcelable(image, 0);
                dest.writeString(media_count);
                // Eight bytes for the sampling rate, placed between media_count and upc to match
                // the read order.
                dest.writeDouble(maximum_sampling_rate);
                dest.writeString(upc);
                dest.writeString(id);
                dest.writeString(maximum_bit_depth);
                dest.writeString(title);
                dest.writeString(released_at);
                dest.writeString(duration);
                // Encodes the flag as one byte: true writes 1 and false writes 0. The constructor
                // turns any nonzero byte back into true.
                dest.writeByte((byte) (parental_warning ? 1 : 0));
                // Writes the artist with its class name so the reader's readParcelable can find
                // its CREATOR; a null artist writes only a null marker.
                dest.writeParcelable(artist, 0);
                dest.writeString(qobuz_id);
                dest.writeString(popularity);
                // These six flag bytes must keep the same order as the six readByte calls in the
                // constructor.
                dest.writeByte((byte) (purchasable ? 1 : 0));
                dest.writeByte((byte) (streamable ? 1 : 0));
                dest.writeByte((byte) (previewable ? 1 : 0));
                dest.writeByte((byte) (sampleable ? 1 : 0));
                dest.writeByte((byte) (downloadable ? 1 : 0));
                dest.writeByte((byte) (displayable ? 1 : 0));
                dest.writeString(streamable_at);
                dest.writeByte((byte) (hires ? 1 : 0));
                dest.writeByte((byte) (hires_streamable ? 1 : 0));
                dest.writeString(slug);
                // The final value written. genre, store_related, label, purchasable_at and
                // articles are deliberately left out, so they come back null after unpacking.
                dest.writeString(url);
            }

            /**
             * Returns 0 because no field holds a file descriptor, which is the only case the
             * CONTENTS_FILE_DESCRIPTOR bit reports.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * A page of tracks with text paging fields and a list. Its items are typed as the
             * track class nested in NewReleasesBean, not the TrackItemsBean declared inside this
             * class, so that other class decides both the JSON shape and the Parcel layout of each
             * element.
             */
            public static class TracksBean implements Parcelable{

                private String offset;
                private String limit;
                private String total;
                /**
                 * Element type comes from NewReleasesBean. Gson builds each element from that
                 * class's fields.
                 */
                private List<NewReleasesBean.AlbumsBean.ItemsBean.TracksBean.TrackItemsBean> items;

                /**
                 * Reads the three paging strings and then the list, in the order writeToParcel
                 * wrote them. Because the constructor is protected, code outside the package
                 * builds instances only through CREATOR.
                 */
                protected TracksBean(Parcel in) {
                    offset = in.readString();
                    limit = in.readString();
                    total = in.readString();
                    // Reads the element count and then builds each element with the
                    // NewReleasesBean track CREATOR. A count of -1, which writeTypedList writes
                    // for a null list, gives null instead of an empty list.
                    items = in.createTypedArrayList(NewReleasesBean.AlbumsBean.ItemsBean.TracksBean.TrackItemsBean.CREATOR);
                }

                /**
                 * Public static final CREATOR that Android reads when unpacking a TracksBean by
                 * name.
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

                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                /**
                 * Returns the live list, or null when the JSON lacked the key or a null list was
                 * packed.
                 */
                public List<NewReleasesBean.AlbumsBean.ItemsBean.TracksBean.TrackItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<NewReleasesBean.AlbumsBean.ItemsBean.TracksBean.TrackItemsBean> items) {
                    this.items = items;
                }

                /**
                 * Writes offset, limit and total, then the list. The constructor must read them
                 * back in this order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(offset);
                    dest.writeString(limit);
                    dest.writeString(total);
                    // Writes the size and then each element's own writeToParcel without a class
                    // name. That is why the reader must name the matching CREATOR itself, and both
                    // sides must use the same element type.
                    dest.writeTypedList(items);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * One track. Gson fills all of its fields from JSON, but only 22 of them cross a
                 * Parcel; composer, purchasable_at, version and work are JSON-only.
                 */
                public static class TrackItemsBean implements Parcelable{

                    /**
                     * ComposerBeanX has no Parcel code, so composer is left out of writeToParcel
                     * and is null after unpacking.
                     */
                    private ComposerBeanX composer;
                    /**
                     * These three Object fields take any JSON value as Gson's natural type, with
                     * numbers arriving as Double, and none of them is packed.
                     */
                    private Object purchasable_at;
                    private Object version;
                    private Object work;
                    private String maximum_channel_count;
                    private String isrc;
                    private double maximum_sampling_rate;
                    private String copyright;
                    /**
                     * Track and media numbers are text; a JSON 3 arrives as "3" and must be parsed
                     * before sorting numerically, since "10" sorts before "3" as text.
                     */
                    private String track_number;
                    private String id;
                    private String maximum_bit_depth;
                    private String title;
                    private String duration;
                    /**
                     * A plain string, separate from the structured performer object below. Both
                     * are written to the Parcel.
                     */
                    private String performers;
                    private boolean parental_warning;
                    /**
                     * The structured performer with an id and a name. It is Parcelable, so it is
                     * packed in a nested writeParcelable call.
                     */
                    private PerformerBean performer;
                    private String media_number;
                    private boolean purchasable;
                    private boolean streamable;
                    private boolean previewable;
                    private boolean sampleable;
                    private boolean downloadable;
                    private boolean displayable;
                    private String streamable_at;
                    private boolean hires;
                    private boolean hires_streamable;

                    /**
                     * Reads the 22 packed values in the order writeToParcel wrote them: strings,
                     * one double, 7 flag bytes and one nested performer. Adding a field means
                     * adding it at the same position on both sides.
                     */
                    protected TrackItemsBean(Parcel in) {
                        maximum_channel_count = in.readString();
                        isrc = in.readString();
                        // Double read that pairs with writeDouble; it sits third, after isrc.
                        maximum_sampling_rate = in.readDouble();
                        copyright = in.readString();
                        track_number = in.readString();
                        id = in.readString();
                        maximum_bit_depth = in.readString();
                        title = in.readString();
                        duration = in.readString();
                        performers = in.readString();
                        // Byte-to-boolean flag: 1 gives true and 0 gives false.
                        parental_warning = in.readByte() != 0;
                        // Here PerformerBean resolves to the class nested in TrackItemsBean. Its
                        // class loader lets readParcelable find the CREATOR of the class name
                        // recorded at write time, and the result is null if a null performer was
                        // written.
                        performer = (PerformerBean) in.readParcelable(PerformerBean.class.getClassLoader());
                        media_number = in.readString();
                        // Six flags in the same fixed order as their writeByte calls.
                        purchasable = in.readByte() != 0;
                        streamable = in.readByte() != 0;
                        previewable = in.readByte() != 0;
                        sampleable = in.readByte() != 0;
                        downloadable = in.readByte() != 0;
                        displayable = in.readByte() != 0;
                        streamable_at = in.readString();
                        hires = in.readByte() != 0;
                        hires_streamable = in.readByte() != 0;
                        getClass().getClassLoader();
                        Thread.currentThread().getContextClassLoader();
                        NewReleasesBean.AlbumsBean.ItemsBean.TracksBean.TrackItemsBean.PerformerBean.class
                                .getClassLoader();
                    }

                    /**
                     * CREATOR that Android uses to rebuild this track when its class is named in a
                     * Parcel.
                     */
                    public static final Creator<TrackItemsBean> CREATOR = new Creator<TrackItemsBean>() {
                        @Override
                        public TrackItemsBean createFromParcel(Parcel in) {
                            return new TrackItemsBean(in);
                        }

                        @Override
                        public TrackItemsBean[] newArray(int size) {
                            return new TrackItemsBean[size];
                        }
                    };

                    public Object getWork() {
                        return work;
                    }

                    public void setWork(Object work) {
                        this.work = work;
                    }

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

                    public ComposerBeanX getComposer() {
                        return composer;
                    }

                    public void setComposer(ComposerBeanX composer) {
                        this.composer = composer;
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

                    public boolean isParental_warning() {
                        return parental_warning;
                    }

                    public void setParental_warning(boolean parental_warning) {
                        this.parental_warning = parental_warning;
                    }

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

                    /**
                     * Raw Gson value of any JSON type. It is not packed, so it is null after a
                     * Parcel round trip.
                     */
                    public Object getPurchasable_at() {
                        return purchasable_at;
                    }

                    public void setPurchasable_at(Object purchasable_at) {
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
                     * Writes the 22 values the constructor reads, in the same order. flags is not
                     * used.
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
                        dest.writeByte((byte) (parental_warning ? 1 : 0));
                        // Writes the performer's class name and then its id and name, or a null
                        // marker when there is no performer.
                        dest.writeParcelable(performer, 0);
                        dest.writeString(media_number);
                        dest.writeByte((byte) (purchasable ? 1 : 0));
                        dest.writeByte((byte) (streamable ? 1 : 0));
                        dest.writeByte((byte) (previewable ? 1 : 0));
                        dest.writeByte((byte) (sampleable ? 1 : 0));
                        dest.writeByte((byte) (downloadable ? 1 : 0));
                        dest.writeByte((byte) (displayable ? 1 : 0));
                        dest.writeString(streamable_at);
                        dest.writeByte((byte) (hires ? 1 : 0));
                        // The last value written. composer, purchasable_at, version and work are
                        // not written.
                        dest.writeByte((byte) (hires_streamable ? 1 : 0));
                    }

                    /**
                     * Returns 0 because none of the packed values is a file descriptor.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Performer with a string id and name. Both are packed, id first and then
                     * name, and the constructor reads them back in that order.
                     */
                    public static class PerformerBean implements Parcelable{

                        private String id;
                        private String name;

                        /**
                         * Reads id and then name. Swapping them on one side only would exchange
                         * the two values.
                         */
                        protected PerformerBean(Parcel in) {
                            id = in.readString();
                            name = in.readString();
                        }

                        /**
                         * Public static final CREATOR used by readParcelable when the recorded
                         * class name is this PerformerBean.
                         */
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

                        /**
                         * Writes id before name to match the constructor. A null string is written
                         * as a null marker and read back as null.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(id);
                            dest.writeString(name);
                        }

                        @Override
                        public int describeContents() {
                            return 0;
                        }
                    }

                    /**
                     * JSON-only composer with a string id and name. It does not implement
                     * Parcelable, which is why the enclosing track never packs it.
                     */
                    public static class ComposerBeanX {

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
                }
            }

            /**
             * Cover image links as three strings plus an untyped back value. The Parcel order is
             * small, large, thumbnail, which differs from the declaration order; that is harmless
             * as long as the read and write sides stay identical.
             */
            public static class ImageBean implements Parcelable{

                private String small;
                private String thumbnail;
                private String large;
                /**
                 * Any JSON value, as Gson's natural type. It is not packed, so it is null after a
                 * Parcel round trip.
                 */
                private Object back;

                /**
                 * Reads small, then large, then thumbnail. This follows writeToParcel, not the
                 * field declaration order.
                 */
                protected ImageBean(Parcel in) {
                    small = in.readString();
                    large = in.readString();
                    thumbnail = in.readString();
                }

                /**
                 * Found by name when the album item calls readParcelable for its image.
                 */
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

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }

                public Object getBack() {
                    return back;
                }

                public void setBack(Object back) {
                    this.back = back;
                }

                public String getLarge() {
                    return large;
                }

                public void setLarge(String large) {
                    this.large = large;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                /**
                 * Returns 0 because the image holds no file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes three strings in the same order the constructor reads them; back is left
                 * out.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(small);
                    dest.writeString(large);
                    dest.writeString(thumbnail);
                }
            }

            /**
             * Main genre of an album, with string id, name, slug and color plus a path of integer
             * ids. It is filled only by Gson and not packed into a Parcel.
             */
            public static class GenreBean {

                private String id;
                private String name;
                private String slug;
                private String color;
                /**
                 * Each JSON element must be a whole number within int range; a value such as 1.5
                 * makes Gson fail the entire parse rather than skip the element.
                 */
                private List<Integer> path;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSlug() {
                    return slug;
                }

                public void setSlug(String slug) {
                    this.slug = slug;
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

                public List<Integer> getPath() {
                    return path;
                }

                public void setPath(List<Integer> path) {
                    this.path = path;
                }
            }

            // Per-store genre data, keyed by "COUNTRY-language" store codes
            public static class StoreRelatedBean {
                /**
                 * Each annotation binds a JSON key that is not a legal Java name to a field. The
                 * 17 listed keys are the only stores read: Gson skips other keys in the object,
                 * and a listed key that is absent leaves its field null.
                 */
                @SerializedName("BE-nl")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEnlBean BEnl;
                /**
                 * Read from the "US-en" key into the NewReleasesBean variant of USenBean.
                 */
                @SerializedName("US-en")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.USenBean USen;
                @SerializedName("DE-de")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.DEdeBean DEde;
                @SerializedName("CH-fr")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHfrBean CHfr;
                @SerializedName("CH-de")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHdeBean CHde;
                @SerializedName("PT-en")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PTenBean PTen;
                /**
                 * Read from the "FR-fr" key. As with every store, the field is null unless the
                 * response carries that key.
                 */
                @SerializedName("FR-fr")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.FRfrBean FRfr;
                @SerializedName("LU-de")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUdeBean LUde;
                @SerializedName("NL-nl")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.NLnlBean NLnl;
                @SerializedName("IE-en")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.IEenBean IEen;
                /**
                 * The "GB-en" entry, typed as the NewReleasesBean variant like all the store
                 * fields in this class.
                 */
                @SerializedName("GB-en")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.GBenBean GBen;
                @SerializedName("PL-pl")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PLplBean PLpl;
                @SerializedName("LU-fr")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUfrBean LUfr;
                @SerializedName("BE-fr")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEfrBean BEfr;
                @SerializedName("IT-it")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ITitBean ITit;
                @SerializedName("AT-de")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ATdeBean ATde;
                /**
                 * The last of the 17 store fields. A new store needs its own annotated field here,
                 * or Gson drops that key.
                 */
                @SerializedName("ES-es")
                private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ESesBean ESes;

                /**
                 * Accessor pairs follow in a different order from the fields. That ordering does
                 * not matter to Gson, which sets fields directly and never calls these methods.
                 */
                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ATdeBean getATde() {
                    return ATde;
                }

                /**
                 * Stores the reference as given; neither these setters nor Gson check that the
                 * value belongs to the matching store key.
                 */
                public void setATde(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ATdeBean ATde) {
                    this.ATde = ATde;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ESesBean getESes() {
                    return ESes;
                }

                public void setESes(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ESesBean ESes) {
                    this.ESes = ESes;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ITitBean getITit() {
                    return ITit;
                }

                public void setITit(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ITitBean ITit) {
                    this.ITit = ITit;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEfrBean getBEfr() {
                    return BEfr;
                }

                public void setBEfr(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEfrBean BEfr) {
                    this.BEfr = BEfr;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUfrBean getLUfr() {
                    return LUfr;
                }

                public void setLUfr(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUfrBean LUfr) {
                    this.LUfr = LUfr;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PLplBean getPLpl() {
                    return PLpl;
                }

                public void setPLpl(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PLplBean PLpl) {
                    this.PLpl = PLpl;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.GBenBean getGBen() {
                    return GBen;
                }

                public void setGBen(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.GBenBean GBen) {
                    this.GBen = GBen;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.IEenBean getIEen() {
                    return IEen;
                }

                public void setIEen(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.IEenBean IEen) {
                    this.IEen = IEen;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.NLnlBean getNLnl() {
                    return NLnl;
                }

                public void setNLnl(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.NLnlBean NLnl) {
                    this.NLnl = NLnl;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEnlBean getBEnl() {
                    return BEnl;
                }

                public void setBEnl(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEnlBean BEnl) {
                    this.BEnl = BEnl;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUdeBean getLUde() {
                    return LUde;
                }

                public void setLUde(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUdeBean LUde) {
                    this.LUde = LUde;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.FRfrBean getFRfr() {
                    return FRfr;
                }

                public void setFRfr(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.FRfrBean FRfr) {
                    this.FRfr = FRfr;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PTenBean getPTen() {
                    return PTen;
                }

                public void setPTen(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PTenBean PTen) {
                    this.PTen = PTen;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHdeBean getCHde() {
                    return CHde;
                }

                public void setCHde(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHdeBean CHde) {
                    this.CHde = CHde;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHfrBean getCHfr() {
                    return CHfr;
                }

                public void setCHfr(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHfrBean CHfr) {
                    this.CHfr = CHfr;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.DEdeBean getDEde() {
                    return DEde;
                }

                public void setDEde(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.DEdeBean DEde) {
                    this.DEde = DEde;
                }

                public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.USenBean getUSen() {
                    return USen;
                }

                public void setUSen(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.USenBean USen) {
                    this.USen = USen;
                }

                /**
                 * Shape for one store entry: a genre object with a name and an integer path, plus
                 * string lists of genre slugs and genre names. Each of the 17 store classes below
                 * has these same three fields.
                 */
                public static class BEnlBean {

                    /**
                     * Typed with the NewReleasesBean variant, so Gson builds that class here.
                     * Editing the GenreBeanXXXXXXXX nested below does not change what this field
                     * holds.
                     */
                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEnlBean.GenreBeanXXXXXXXX genre;
                    /**
                     * Genre slugs as strings; the field is null when the key is absent and an
                     * empty list when the JSON array is empty.
                     */
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEnlBean.GenreBeanXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEnlBean.GenreBeanXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    /**
                     * Returns the live list held by this bean, not a copy.
                     */
                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Genre with a name and a path of integers. The same two fields repeat in
                     * every GenreBean variant in this file.
                     */
                    public static class GenreBeanXXXXXXXX {

                        private String name;
                        /**
                         * Whole-number elements only; a fractional or out-of-range element fails
                         * the whole parse.
                         */
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Store-entry shape with the same three fields as BEnlBean. Its genre field is
                 * typed with NewReleasesBean's USenBean.GenreBeanX.
                 */
                public static class USenBean {

                    /**
                     * Gson builds the NewReleasesBean class named here, not the nested GenreBeanX
                     * below.
                     */
                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.USenBean.GenreBeanX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.USenBean.GenreBeanX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.USenBean.GenreBeanX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name plus integer path, matching the other GenreBean variants.
                     */
                    public static class GenreBeanX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same three-field store shape as the other store classes. Its genre type comes
                 * from NewReleasesBean's DEdeBean.
                 */
                public static class DEdeBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.DEdeBean.GenreBeanXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.DEdeBean.GenreBeanXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.DEdeBean.GenreBeanXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path with no other logic; it is not Parcelable.
                     */
                    public static class GenreBeanXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's CHfrBean.GenreBeanXXX.
                 */
                public static class CHfrBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHfrBean.GenreBeanXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHfrBean.GenreBeanXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHfrBean.GenreBeanXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path, like the sibling variants.
                     */
                    public static class GenreBeanXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's CHdeBean.GenreBeanXXXX.
                 */
                public static class CHdeBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHdeBean.GenreBeanXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHdeBean.GenreBeanXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.CHdeBean.GenreBeanXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path, like the other GenreBean variants.
                     */
                    public static class GenreBeanXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's PTenBean.GenreBeanXXXXX.
                 */
                public static class PTenBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PTenBean.GenreBeanXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PTenBean.GenreBeanXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PTenBean.GenreBeanXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's FRfrBean.GenreBeanXXXXXX.
                 */
                public static class FRfrBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.FRfrBean.GenreBeanXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.FRfrBean.GenreBeanXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.FRfrBean.GenreBeanXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's LUdeBean.GenreBeanXXXXXXX.
                 */
                public static class LUdeBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUdeBean.GenreBeanXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUdeBean.GenreBeanXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUdeBean.GenreBeanXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * NLnlBean.GenreBeanXXXXXXXXX.
                 */
                public static class NLnlBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.NLnlBean.GenreBeanXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.NLnlBean.GenreBeanXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.NLnlBean.GenreBeanXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * IEenBean.GenreBeanXXXXXXXXXX.
                 */
                public static class IEenBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.IEenBean.GenreBeanXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.IEenBean.GenreBeanXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.IEenBean.GenreBeanXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * GBenBean.GenreBeanXXXXXXXXXXX.
                 */
                public static class GBenBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.GBenBean.GenreBeanXXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.GBenBean.GenreBeanXXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.GBenBean.GenreBeanXXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * PLplBean.GenreBeanXXXXXXXXXXXX.
                 */
                public static class PLplBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PLplBean.GenreBeanXXXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PLplBean.GenreBeanXXXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.PLplBean.GenreBeanXXXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * LUfrBean.GenreBeanXXXXXXXXXXXXX.
                 */
                public static class LUfrBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUfrBean.GenreBeanXXXXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUfrBean.GenreBeanXXXXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.LUfrBean.GenreBeanXXXXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * BEfrBean.GenreBeanXXXXXXXXXXXXXX.
                 */
                public static class BEfrBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEfrBean.GenreBeanXXXXXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEfrBean.GenreBeanXXXXXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.BEfrBean.GenreBeanXXXXXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * ITitBean.GenreBeanXXXXXXXXXXXXXXX.
                 */
                public static class ITitBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ITitBean.GenreBeanXXXXXXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ITitBean.GenreBeanXXXXXXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ITitBean.GenreBeanXXXXXXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * Same store shape; the genre type is NewReleasesBean's
                 * ATdeBean.GenreBeanXXXXXXXXXXXXXXXX.
                 */
                public static class ATdeBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ATdeBean.GenreBeanXXXXXXXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ATdeBean.GenreBeanXXXXXXXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ATdeBean.GenreBeanXXXXXXXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }

                /**
                 * The last store shape; the genre type is NewReleasesBean's
                 * ESesBean.GenreBeanXXXXXXXXXXXXXXXXX.
                 */
                public static class ESesBean {

                    private NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ESesBean.GenreBeanXXXXXXXXXXXXXXXXX genre;
                    private List<String> genres_slugs_list;
                    private List<String> genres_list;

                    public NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ESesBean.GenreBeanXXXXXXXXXXXXXXXXX getGenre() {
                        return genre;
                    }

                    public void setGenre(NewReleasesBean.AlbumsBean.ItemsBean.StoreRelatedBean.ESesBean.GenreBeanXXXXXXXXXXXXXXXXX genre) {
                        this.genre = genre;
                    }

                    public List<String> getGenres_slugs_list() {
                        return genres_slugs_list;
                    }

                    public void setGenres_slugs_list(List<String> genres_slugs_list) {
                        this.genres_slugs_list = genres_slugs_list;
                    }

                    public List<String> getGenres_list() {
                        return genres_list;
                    }

                    public void setGenres_list(List<String> genres_list) {
                        this.genres_list = genres_list;
                    }

                    /**
                     * Name and integer path.
                     */
                    public static class GenreBeanXXXXXXXXXXXXXXXXX {

                        private String name;
                        private List<Integer> path;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public List<Integer> getPath() {
                            return path;
                        }

                        public void setPath(List<Integer> path) {
                            this.path = path;
                        }
                    }
                }
            }

            /**
             * Record label with string id, name, supplier_id, slug and albums_count. It is
             * JSON-only, so an album item rebuilt from a Parcel has no label.
             */
            public static class LabelBean {

                private String id;
                private String name;
                private String supplier_id;
                private String slug;
                /**
                 * Count kept as text; a JSON 40 reads as "40".
                 */
                private String albums_count;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSlug() {
                    return slug;
                }

                public void setSlug(String slug) {
                    this.slug = slug;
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
            }

            /**
             * Album artist. Four strings are packed, in the order id, slug, albums_count, name;
             * picture and image are untyped JSON values that are never packed.
             */
            public static class ArtistBean implements Parcelable{

                private String id;
                /**
                 * Holds any JSON value as Gson's natural type, and image below does the same. Both
                 * are null after a Parcel round trip.
                 */
                private Object picture;
                private Object image;
                private String slug;
                private String albums_count;
                private String name;

                /**
                 * Reads the four packed strings in writing order. Reordering one side without the
                 * other would, for example, place the slug in id.
                 */
                protected ArtistBean(Parcel in) {
                    id = in.readString();
                    slug = in.readString();
                    albums_count = in.readString();
                    name = in.readString();
                }

                /**
                 * Public static final CREATOR that the album item's readParcelable reaches through
                 * the recorded class name.
                 */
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

                public void setId(String id) {
                    this.id = id;
                }

                public Object getPicture() {
                    return picture;
                }

                public void setPicture(Object picture) {
                    this.picture = picture;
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

                /**
                 * Returns 0 because the artist packs no file descriptor.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes id, slug, albums_count and name to match the constructor, leaving picture
                 * and image out. A null string round-trips as null.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(slug);
                    dest.writeString(albums_count);
                    dest.writeString(name);
                }
            }
        }
    }
}
