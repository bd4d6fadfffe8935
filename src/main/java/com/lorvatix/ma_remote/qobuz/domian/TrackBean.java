/*
 * Holds one catalogue record decoded from JSON, with its nested artist, image, label, genre,
 * composer, per-region genre data and a page of track items. The core of the record can also
 * travel between Android components as a Parcel. Field names follow the JSON keys, and
 * SerializedName is used only where a key contains a hyphen. TrackBean, TracksBean, ItemsBean,
 * PerformerBean, ArtistBean and ImageBean implement Parcelable: each writeToParcel and its
 * matching Parcel constructor walk the same fields in the same order, and nested Parcelables are
 * rebuilt through their CREATOR. The other nested classes carry JSON data only, so TrackBean
 * fields holding them, and its Object and List<?> fields, are null after a parcel round trip.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level record: 46 fields that are filled from JSON, of which 40 are written to and read back
 * from a Parcel. The rest stay JSON-only and come back as null.
 */
public class TrackBean implements Parcelable {
    /**
     * Numeric-looking values such as tracks_count, popularity, media_count and duration are held
     * as String. Gson reads a JSON number into a String field as its text, so callers must parse
     * these before doing arithmetic and must handle null when the key was absent.
     */
    private String tracks_count;
    /**
     * Not part of the parcel: after createFromParcel this is null even if the source object had a
     * genre.
     */
    private GenreBean genre;
    private String product_sales_factors_weekly;
    private String id;
    /**
     * Like genre, composer and label are JSON-only, so they are lost when the object is passed
     * through a Parcel.
     */
    private ComposerBean composer;
    private String title;
    /**
     * Each boolean field is false when its JSON key is missing. In the parcel it takes one byte, 1
     * for true and 0 for false.
     */
    private boolean parental_warning;
    private String description;
    private String release_date_original;
    private String catchline;
    private String created_at;
    /**
     * Parcelled through writeParcelable, so it survives a round trip, but only with the four
     * fields ArtistBean itself writes.
     */
    private ArtistBean artist;
    private String product_sales_factors_monthly;
    private String popularity;
    private String maximum_channel_count;
    /**
     * Holds per-region genre data under hyphenated JSON keys. It is not written to the parcel.
     */
    private StoreRelatedBean store_related;
    /**
     * Parcelled, but only thumbnail, small and large survive; back is dropped by ImageBean's own
     * parcel code.
     */
    private ImageBean image;
    private String media_count;
    private String product_type;
    private LabelBean label;
    private String copyright;
    private double maximum_sampling_rate;
    private String product_url;
    private String upc;
    private String url;
    private String maximum_bit_depth;
    private String duration;
    private String released_at;
    private String maximum_technical_specifications;
    private String slug;
    private String relative_url;
    private String qobuz_id;
    private String product_sales_factors_yearly;
    private boolean purchasable;
    private boolean streamable;
    private boolean previewable;
    private boolean sampleable;
    private boolean downloadable;
    private boolean displayable;
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives in its generic form: null,
     * String, Double, Boolean, List or Map. Callers must check its runtime type. It is not
     * parcelled.
     */
    private Object purchasable_at;
    private String streamable_at;
    private boolean hires;
    private boolean hires_streamable;
    /**
     * The page of track items for this record. It is parcelled with writeParcelable, so null stays
     * null after a round trip.
     */
    private TracksBean tracks;
    /**
     * Written with writeStringList and rebuilt by createStringArrayList as a new ArrayList. A null
     * list is written as a -1 count and read back as null.
     */
    private List<String> genres_list;
    /**
     * Wildcard list of Gson's generic values. It is not written to the parcel, so it is null after
     * createFromParcel.
     */
    private List<?> articles;

    /**
     * Leaves every field at null, false or 0.0. Gson uses a no-argument constructor when one
     * exists, and code can also build a record by hand and fill it with setters.
     */
    public TrackBean() {
    }

    protected TrackBean(Parcel in) {
        tracks_count = in.readString();
        product_sales_factors_weekly = in.readString();
        id = in.readString();
        title = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written by writeToParcel.
        parental_warning = in.readByte() != 0;
        description = in.readString();
        release_date_original = in.readString();
        catchline = in.readString();
        created_at = in.readString();
        // readParcelable reads the class name written by writeParcelable and resolves it with
        // ArtistBean's class loader. It then calls that class's CREATOR, and a null written on the
        // other side gives null here.
        artist = in.readParcelable(ArtistBean.class.getClassLoader());
        product_sales_factors_monthly = in.readString();
        popularity = in.readString();
        maximum_channel_count = in.readString();
        // Same mechanism as for artist; the resolved class must expose a public static CREATOR
        // field, which ImageBean does.
        image = in.readParcelable(ImageBean.class.getClassLoader());
        media_count = in.readString();
        product_type = in.readString();
        copyright = in.readString();
        maximum_sampling_rate = in.readDouble();
        product_url = in.readString();
        upc = in.readString();
        url = in.readString();
        maximum_bit_depth = in.readString();
        duration = in.readString();
        released_at = in.readString();
        maximum_technical_specifications = in.readString();
        slug = in.readString();
        relative_url = in.readString();
        qobuz_id = in.readString();
        product_sales_factors_yearly = in.readString();
        // The six availability flags are read in the order purchasable, streamable, previewable,
        // sampleable, downloadable, displayable. writeToParcel writes them in the same order.
        purchasable = in.readByte() != 0;
        streamable = in.readByte() != 0;
        previewable = in.readByte() != 0;
        sampleable = in.readByte() != 0;
        downloadable = in.readByte() != 0;
        displayable = in.readByte() != 0;
        streamable_at = in.readString();
        hires = in.readByte() != 0;
        hires_streamable = in.readByte() != 0;
        // Restored through TracksBean.CREATOR, which in turn rebuilds every ItemsBean in the page.
        tracks = in.readParcelable(TracksBean.class.getClassLoader());
        // Last value in the stream. Any new parcelled field should be appended after this read and
        // after writeStringList in writeToParcel, both in the same order.
        genres_list = in.createStringArrayList();
    }

    /**
     * These accessors hand out and store references as given: lists and nested beans are shared
     * with the caller, not copied.
     */
    public String getRelease_date_original() {
        return release_date_original;
    }

    public void setRelease_date_original(String release_date_original) {
        this.release_date_original = release_date_original;
    }

    public String getTracks_count() {
        return tracks_count;
    }

    public void setTracks_count(String tracks_count) {
        this.tracks_count = tracks_count;
    }

    /**
     * Returns null when the JSON had no genre object, and on any instance built from a Parcel.
     */
    public GenreBean getGenre() {
        return genre;
    }

    public void setGenre(GenreBean genre) {
        this.genre = genre;
    }

    public String getProduct_sales_factors_weekly() {
        return product_sales_factors_weekly;
    }

    public void setProduct_sales_factors_weekly(String product_sales_factors_weekly) {
        this.product_sales_factors_weekly = product_sales_factors_weekly;
    }

    /**
     * The identifier is kept as a String whether the JSON gave a number or text. Compare ids with
     * equals, not ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ComposerBean getComposer() {
        return composer;
    }

    public void setComposer(ComposerBean composer) {
        this.composer = composer;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isParental_warning() {
        return parental_warning;
    }

    public void setParental_warning(boolean parental_warning) {
        this.parental_warning = parental_warning;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCatchline() {
        return catchline;
    }

    public void setCatchline(String catchline) {
        this.catchline = catchline;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * May be null. On a parcel-built instance it carries only id, albums_count, name and slug,
     * because ArtistBean's picture and image are not parcelled.
     */
    public ArtistBean getArtist() {
        return artist;
    }

    public void setArtist(ArtistBean artist) {
        this.artist = artist;
    }

    public String getProduct_sales_factors_monthly() {
        return product_sales_factors_monthly;
    }

    public void setProduct_sales_factors_monthly(String product_sales_factors_monthly) {
        this.product_sales_factors_monthly = product_sales_factors_monthly;
    }

    public String getPopularity() {
        return popularity;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public String getMaximum_channel_count() {
        return maximum_channel_count;
    }

    public void setMaximum_channel_count(String maximum_channel_count) {
        this.maximum_channel_count = maximum_channel_count;
    }

    /**
     * Returns null on instances rebuilt from a Parcel, since store_related is not in the parcel
     * stream.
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

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public LabelBean getLabel() {
        return label;
    }

    public void setLabel(LabelBean label) {
        this.label = label;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * Returns 0.0 when the value was never set or the JSON key was missing.
     */
    public double getMaximum_sampling_rate() {
        return maximum_sampling_rate;
    }

    public void setMaximum_sampling_rate(double maximum_sampling_rate) {
        this.maximum_sampling_rate = maximum_sampling_rate;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public String getUpc() {
        return upc;
    }

    public void setUpc(String upc) {
        this.upc = upc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMaximum_bit_depth() {
        return maximum_bit_depth;
    }

    public void setMaximum_bit_depth(String maximum_bit_depth) {
        this.maximum_bit_depth = maximum_bit_depth;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getReleased_at() {
        return released_at;
    }

    public void setReleased_at(String released_at) {
        this.released_at = released_at;
    }

    public String getMaximum_technical_specifications() {
        return maximum_technical_specifications;
    }

    public void setMaximum_technical_specifications(String maximum_technical_specifications) {
        this.maximum_technical_specifications = maximum_technical_specifications;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getRelative_url() {
        return relative_url;
    }

    public void setRelative_url(String relative_url) {
        this.relative_url = relative_url;
    }

    public String getQobuz_id() {
        return qobuz_id;
    }

    public void setQobuz_id(String qobuz_id) {
        this.qobuz_id = qobuz_id;
    }

    public String getProduct_sales_factors_yearly() {
        return product_sales_factors_yearly;
    }

    public void setProduct_sales_factors_yearly(String product_sales_factors_yearly) {
        this.product_sales_factors_yearly = product_sales_factors_yearly;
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
     * Returns a raw Object in Gson's generic shape. Use instanceof before casting.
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
     * Null when the JSON had no tracks object. Reaching an item needs null checks on both this and
     * getItems(), although a parcel-built TracksBean never has a null items list.
     */
    public TracksBean getTracks() {
        return tracks;
    }

    public void setTracks(TracksBean tracks) {
        this.tracks = tracks;
    }

    /**
     * The list returned is the stored list itself, so changes through it alter this record.
     */
    public List<String> getGenres_list() {
        return genres_list;
    }

    public void setGenres_list(List<String> genres_list) {
        this.genres_list = genres_list;
    }

    /**
     * Elements are Gson's generic values, so their type is known only at runtime.
     */
    public List<?> getArticles() {
        return articles;
    }

    public void setArticles(List<?> articles) {
        this.articles = articles;
    }

    /**
     * Returns 0 because no field holds a file descriptor. Android reads this bitmask to see
     * whether the contents include CONTENTS_FILE_DESCRIPTOR.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 40 values: 26 strings, 9 boolean bytes, one double, three nested Parcelables (artist,
     * image, tracks) and one string list. The Parcel constructor must read the same 40 in the same
     * order. The flags argument is not forwarded; the nested writes pass 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tracks_count);
        parcel.writeString(product_sales_factors_weekly);
        parcel.writeString(id);
        parcel.writeString(title);
        // Each boolean becomes one byte, 1 or 0, and the constructor turns it back with != 0.
        parcel.writeByte((byte) (parental_warning ? 1 : 0));
        parcel.writeString(description);
        parcel.writeString(release_date_original);
        parcel.writeString(catchline);
        parcel.writeString(created_at);
        // writeParcelable writes the class name before the object, which lets readParcelable
        // locate ArtistBean's CREATOR. A null artist writes only a null marker.
        parcel.writeParcelable(artist, 0);
        parcel.writeString(product_sales_factors_monthly);
        parcel.writeString(popularity);
        parcel.writeString(maximum_channel_count);
        parcel.writeParcelable(image, 0);
        parcel.writeString(media_count);
        parcel.writeString(product_type);
        parcel.writeString(copyright);
        // Eight-byte double slot; its partner read is readDouble on the constructor side.
        parcel.writeDouble(maximum_sampling_rate);
        parcel.writeString(product_url);
        parcel.writeString(upc);
        parcel.writeString(url);
        parcel.writeString(maximum_bit_depth);
        parcel.writeString(duration);
        parcel.writeString(released_at);
        parcel.writeString(maximum_technical_specifications);
        parcel.writeString(slug);
        parcel.writeString(relative_url);
        parcel.writeString(qobuz_id);
        parcel.writeString(product_sales_factors_yearly);
        parcel.writeByte((byte) (purchasable ? 1 : 0));
        parcel.writeByte((byte) (streamable ? 1 : 0));
        parcel.writeByte((byte) (previewable ? 1 : 0));
        parcel.writeByte((byte) (sampleable ? 1 : 0));
        parcel.writeByte((byte) (downloadable ? 1 : 0));
        parcel.writeByte((byte) (displayable ? 1 : 0));
        parcel.writeString(streamable_at);
        parcel.writeByte((byte) (hires ? 1 : 0));
        parcel.writeByte((byte) (hires_streamable ? 1 : 0));
        // Writes TracksBean through its own writeToParcel, which writes its item list after
        // offset, limit and total.
        parcel.writeParcelable(tracks, 0);
        // writeStringList stores the count followed by each string. A null list is written as
        // count -1.
        parcel.writeStringList(genres_list);
    }

    /**
     * Android looks up this public static final field by name to create TrackBean objects from a
     * Parcel. newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<TrackBean> CREATOR = new Creator<TrackBean>() {
        @Override
        public TrackBean createFromParcel(Parcel in) {
            return new TrackBean(in);
        }

        @Override
        public TrackBean[] newArray(int size) {
            return new TrackBean[size];
        }
    };

    /**
     * One page of track items as received from JSON: offset, limit and total as strings, plus the
     * items list. Its parcel form is three strings followed by a typed list.
     */
    public static class TracksBean implements Parcelable {
        private String offset;
        private String limit;
        private String total;
        private List<ItemsBean> items;

        /**
         * items has no initializer, so it is null at this point and a new empty ArrayList is
         * created first. readTypedList needs a non-null list to fill. It reads the element count
         * and appends that many ItemsBean objects built by ItemsBean.CREATOR.
         */
        protected TracksBean(Parcel in) {
            offset = in.readString();
            limit = in.readString();
            total = in.readString();
            if (items == null) {
                items = new ArrayList<>();
            }
            // readTypedList uses ItemsBean.CREATOR directly instead of a class name written in the
            // stream. writeToParcel must therefore use writeTypedList so both sides agree on the
            // layout.
            in.readTypedList(items, ItemsBean.CREATOR);
        }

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
         * Returns the live list. After a parcel round trip it is an ArrayList, possibly empty,
         * never null.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(offset);
            parcel.writeString(limit);
            parcel.writeString(total);
            // writeTypedList writes the count, then each element through ItemsBean.writeToParcel,
            // with no class name per element.
            parcel.writeTypedList(items);
        }

        /**
         * Used by readParcelable in TrackBean's Parcel constructor to rebuild the page.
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

        /**
         * One track entry inside a page. It carries the same availability flags and audio-format
         * fields as TrackBean, plus isrc, track_number, media_number, performer and cover. 23 of
         * its values are parcelled; version, work, composer and purchasable_at are not.
         */
        public static class ItemsBean implements Parcelable {
            private String maximum_channel_count;
            private String isrc;
            /**
             * Like TrackBean's field of the same name, this is the only double in the class; 0.0
             * when absent.
             */
            private double maximum_sampling_rate;
            private String copyright;
            private String track_number;
            /**
             * version and work are typed as Object and hold Gson's generic values. Neither is
             * written to the parcel, so both are null on parcel-built items.
             */
            private Object version;
            private Object work;
            private String id;
            /**
             * ComposerBeanX does not implement Parcelable, and this field is skipped by
             * writeToParcel, so it is null after a round trip.
             */
            private ComposerBeanX composer;
            private String maximum_bit_depth;
            private String title;
            private String duration;
            /**
             * performers is a single string taken from JSON, separate from the performer object
             * below. Both are parcelled, performers as a string and performer through
             * writeParcelable.
             */
            private String performers;
            private boolean parental_warning;
            private PerformerBean performer;
            private String media_number;
            private boolean purchasable;
            private boolean streamable;
            private boolean previewable;
            private boolean sampleable;
            private boolean downloadable;
            private boolean displayable;
            private Object purchasable_at;
            private String streamable_at;
            private boolean hires;
            private boolean hires_streamable;
            /**
             * Last value in the item's parcel stream.
             */
            private String cover;

            /**
             * Leaves every field at its default so Gson or calling code can fill the item.
             */
            public ItemsBean() {
            }

            /**
             * Public because ItemsBean.CREATOR builds items from it during readTypedList. It reads
             * the 23 parcelled values in writeToParcel's order, with the double third and
             * performer twelfth.
             */
            public ItemsBean(Parcel in) {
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
                // Byte back to boolean: any non-zero value is true.
                parental_warning = in.readByte() != 0;
                // A null performer written by writeParcelable comes back as null here; a present
                // one is rebuilt by PerformerBean.CREATOR as id and name.
                performer = in.readParcelable(PerformerBean.class.getClassLoader());
                media_number = in.readString();
                // The six availability flags follow media_number in the same order as
                // writeToParcel writes them.
                purchasable = in.readByte() != 0;
                streamable = in.readByte() != 0;
                previewable = in.readByte() != 0;
                sampleable = in.readByte() != 0;
                downloadable = in.readByte() != 0;
                displayable = in.readByte() != 0;
                streamable_at = in.readString();
                hires = in.readByte() != 0;
                hires_streamable = in.readByte() != 0;
                cover = in.readString();
            }

            /**
             * Returns whatever Gson produced for work; on parcel-built items it is null.
             */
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

            /**
             * Null on parcel-built items, since composer is not in the stream.
             */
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

            /**
             * May be null both from JSON and from a parcel.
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

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            /**
             * Returns 0: no file descriptors are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(maximum_channel_count);
                parcel.writeString(isrc);
                parcel.writeDouble(maximum_sampling_rate);
                parcel.writeString(copyright);
                parcel.writeString(track_number);
                parcel.writeString(id);
                parcel.writeString(maximum_bit_depth);
                parcel.writeString(title);
                parcel.writeString(duration);
                parcel.writeString(performers);
                parcel.writeByte((byte) (parental_warning ? 1 : 0));
                // Flag 0 is passed; the performer's class name precedes its two strings so
                // readParcelable can find PerformerBean.CREATOR.
                parcel.writeParcelable(performer, 0);
                parcel.writeString(media_number);
                parcel.writeByte((byte) (purchasable ? 1 : 0));
                parcel.writeByte((byte) (streamable ? 1 : 0));
                parcel.writeByte((byte) (previewable ? 1 : 0));
                parcel.writeByte((byte) (sampleable ? 1 : 0));
                parcel.writeByte((byte) (downloadable ? 1 : 0));
                parcel.writeByte((byte) (displayable ? 1 : 0));
                parcel.writeString(streamable_at);
                parcel.writeByte((byte) (hires ? 1 : 0));
                parcel.writeByte((byte) (hires_streamable ? 1 : 0));
                parcel.writeString(cover);
            }

            /**
             * Passed to readTypedList by TracksBean. Without it the list of items could not be
             * rebuilt.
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

            /**
             * Composer of a single item (id and name), filled from JSON only; it has no parcel
             * support.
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

            /**
             * Performer of a single item. Its parcel form is exactly two strings, id then name.
             */
            public static class PerformerBean implements Parcelable {
                private String id;
                private String name;

                /**
                 * Reads id before name, matching writeToParcel; this is the only constructor, so
                 * the class is built either from a Parcel or by Gson without a declared
                 * no-argument constructor.
                 */
                public PerformerBean(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                }

                /**
                 * Found by name when ItemsBean's constructor calls readParcelable for performer.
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

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Two strings, in the same order the constructor reads them.
                 */
                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeString(id);
                    parcel.writeString(name);
                }
            }
        }
    }

    /**
     * Artist of the record. picture and image are typed as Object and are not parcelled, so only
     * id, albums_count, name and slug survive a round trip.
     */
    public static class ArtistBean implements Parcelable {
        private Object picture;
        private String id;
        private String albums_count;
        private String name;
        private Object image;
        private String slug;

        /**
         * Reads the four parcelled strings in writeToParcel's order; picture and image stay null.
         */
        protected ArtistBean(Parcel in) {
            id = in.readString();
            albums_count = in.readString();
            name = in.readString();
            slug = in.readString();
        }

        /**
         * Located through the class name that TrackBean's writeParcelable writes for artist.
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, albums_count, name and slug, the same four values the constructor reads.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(id);
            parcel.writeString(albums_count);
            parcel.writeString(name);
            parcel.writeString(slug);
        }
    }

    /**
     * Label data taken from JSON only. TrackBean does not parcel it, so it is null on parcel-built
     * records.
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
     * Main genre of the record. path is a list of integers read from a JSON array; Gson uses the
     * declared List<Integer> type to produce Integer elements. JSON-only, not parcelled.
     */
    public static class GenreBean {
        private String id;
        private String color;
        private String name;
        private String slug;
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
     * Composer of the record, with the same shape as ArtistBean but without parcel support;
     * picture and image hold Gson's generic values.
     */
    public static class ComposerBean {
        private String albums_count;
        private Object picture;
        private String id;
        private String name;
        private Object image;
        private String slug;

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

    /**
     * Image data whose parcel form is three strings. back is typed as Object and is not parcelled.
     */
    public static class ImageBean implements Parcelable {
        private String thumbnail;
        private Object back;
        private String small;
        private String large;

        /**
         * Reads thumbnail, small and large in that order; back is left null.
         */
        public ImageBean(Parcel in) {
            thumbnail = in.readString();
            small = in.readString();
            large = in.readString();
        }

        /**
         * Found by readParcelable in TrackBean's Parcel constructor through the class name written
         * for image.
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

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public Object getBack() {
            return back;
        }

        public void setBack(Object back) {
            this.back = back;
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

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the same three strings the constructor reads, in the same order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(thumbnail);
            parcel.writeString(small);
            parcel.writeString(large);
        }
    }

    /**
     * Seventeen optional region entries, each bound to one hyphenated JSON key. A key that is
     * absent leaves its field null, and keys not listed here are ignored by Gson when reading. The
     * region types share one shape, a genre with name and path plus genres_list and
     * genres_slugs_list, but they are distinct classes, so shared logic must handle each type
     * separately.
     */
    public static class StoreRelatedBean {
        /**
         * SerializedName binds the key US-en to this field, since a hyphen cannot appear in a Java
         * identifier. Every other region field below uses the same pattern with its own key.
         */
        @SerializedName("US-en")
            private USenBean USen;
        @SerializedName("CH-fr")
        private CHfrBean CHfr;
        @SerializedName("DE-de")
        private DEdeBean DEde;
        @SerializedName("CH-de")
        private CHdeBean CHde;
        @SerializedName("PT-en")
        private PTenBean PTen;
        @SerializedName("FR-fr")
        private FRfrBean FRfr;
        @SerializedName("LU-de")
        private LUdeBean LUde;
        @SerializedName("NL-nl")
        private NLnlBean NLnl;
        @SerializedName("BE-nl")
        private BEnlBean BEnl;
        @SerializedName("IE-en")
        private IEenBean IEen;
        @SerializedName("PL-pl")
        private PLplBean PLpl;
        @SerializedName("GB-en")
        private GBenBean GBen;
        @SerializedName("LU-fr")
        private LUfrBean LUfr;
        @SerializedName("BE-fr")
        private BEfrBean BEfr;
        @SerializedName("AT-de")
        private ATdeBean ATde;
        @SerializedName("IT-it")
        private ITitBean ITit;
        @SerializedName("ES-es")
        private ESesBean ESes;

        /**
         * Each getter returns null when its region key was absent from the JSON.
         */
        public USenBean getUSen() {
            return USen;
        }

        public void setUSen(USenBean USen) {
            this.USen = USen;
        }

        public CHfrBean getCHfr() {
            return CHfr;
        }

        public void setCHfr(CHfrBean CHfr) {
            this.CHfr = CHfr;
        }

        public DEdeBean getDEde() {
            return DEde;
        }

        public void setDEde(DEdeBean DEde) {
            this.DEde = DEde;
        }

        public CHdeBean getCHde() {
            return CHde;
        }

        public void setCHde(CHdeBean CHde) {
            this.CHde = CHde;
        }

        public PTenBean getPTen() {
            return PTen;
        }

        public void setPTen(PTenBean PTen) {
            this.PTen = PTen;
        }

        public FRfrBean getFRfr() {
            return FRfr;
        }

        public void setFRfr(FRfrBean FRfr) {
            this.FRfr = FRfr;
        }

        public LUdeBean getLUde() {
            return LUde;
        }

        public void setLUde(LUdeBean LUde) {
            this.LUde = LUde;
        }

        public NLnlBean getNLnl() {
            return NLnl;
        }

        public void setNLnl(NLnlBean NLnl) {
            this.NLnl = NLnl;
        }

        public BEnlBean getBEnl() {
            return BEnl;
        }

        public void setBEnl(BEnlBean BEnl) {
            this.BEnl = BEnl;
        }

        public IEenBean getIEen() {
            return IEen;
        }

        public void setIEen(IEenBean IEen) {
            this.IEen = IEen;
        }

        public PLplBean getPLpl() {
            return PLpl;
        }

        public void setPLpl(PLplBean PLpl) {
            this.PLpl = PLpl;
        }

        public GBenBean getGBen() {
            return GBen;
        }

        public void setGBen(GBenBean GBen) {
            this.GBen = GBen;
        }

        public LUfrBean getLUfr() {
            return LUfr;
        }

        public void setLUfr(LUfrBean LUfr) {
            this.LUfr = LUfr;
        }

        public BEfrBean getBEfr() {
            return BEfr;
        }

        public void setBEfr(BEfrBean BEfr) {
            this.BEfr = BEfr;
        }

        public ATdeBean getATde() {
            return ATde;
        }

        public void setATde(ATdeBean ATde) {
            this.ATde = ATde;
        }

        public ITitBean getITit() {
            return ITit;
        }

        public void setITit(ITitBean ITit) {
            this.ITit = ITit;
        }

        public ESesBean getESes() {
            return ESes;
        }

        public void setESes(ESesBean ESes) {
            this.ESes = ESes;
        }

        /**
         * Genre data for the US-en key: a single genre object plus two parallel string lists.
         */
        public static class USenBean {
            private GenreBeanX genre;
            private List<String> genres_list;
            /**
             * genres_slugs_list comes from its own JSON key; nothing in this class keeps it the
             * same length as genres_list.
             */
            private List<String> genres_slugs_list;

            public GenreBeanX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanX genre) {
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
             * Genre entry for this region: name plus an integer path list, mirroring GenreBean
             * without id, color or slug.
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
         * Same shape as USenBean, bound to the CH-fr key.
         */
        public static class CHfrBean {
            private GenreBeanXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXX genre) {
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
             * Its own genre type with name and path; not assignable to the other region genre
             * classes.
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
         * Genre data for the DE-de key.
         */
        public static class DEdeBean {
            private GenreBeanXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXX genre) {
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
             * name and integer path for this region's genre.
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
         * Genre data for the CH-de key.
         */
        public static class CHdeBean {
            private GenreBeanXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXX genre) {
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
             * Genre entry for CH-de: name and path only.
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
         * Genre data for the PT-en key.
         */
        public static class PTenBean {
            private GenreBeanXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXX genre) {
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
             * name and path for PT-en's genre.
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
         * Genre data for the FR-fr key.
         */
        public static class FRfrBean {
            private GenreBeanXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXX genre) {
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
             * Genre entry for FR-fr.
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
         * Genre data for the LU-de key.
         */
        public static class LUdeBean {
            private GenreBeanXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXX genre) {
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
             * Genre entry for LU-de.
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
         * Genre data for the NL-nl key.
         */
        public static class NLnlBean {
            private GenreBeanXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXX genre) {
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
             * Genre entry for NL-nl.
             */
            public static class GenreBeanXXXXXXXX {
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
         * Genre data for the BE-nl key.
         */
        public static class BEnlBean {
            private GenreBeanXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXX genre) {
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
             * Genre entry for BE-nl.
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
         * Genre data for the IE-en key.
         */
        public static class IEenBean {
            private GenreBeanXXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXX genre) {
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
             * Genre entry for IE-en.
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
         * Genre data for the PL-pl key.
         */
        public static class PLplBean {
            private GenreBeanXXXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXXX genre) {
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
             * Genre entry for PL-pl.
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
         * Genre data for the GB-en key.
         */
        public static class GBenBean {
            private GenreBeanXXXXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXXXX genre) {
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
             * Genre entry for GB-en.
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
         * Genre data for the LU-fr key.
         */
        public static class LUfrBean {
            private GenreBeanXXXXXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXXXXX genre) {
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
             * Genre entry for LU-fr.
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
         * Genre data for the BE-fr key.
         */
        public static class BEfrBean {
            private GenreBeanXXXXXXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXXXXXX genre) {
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
             * Genre entry for BE-fr.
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
         * Genre data for the AT-de key.
         */
        public static class ATdeBean {
            private GenreBeanXXXXXXXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXXXXXXX genre) {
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
             * Genre entry for AT-de.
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
         * Genre data for the IT-it key.
         */
        public static class ITitBean {
            private GenreBeanXXXXXXXXXXXXXXXX genre;
            private List<String> genres_list;
            private List<String> genres_slugs_list;

            public GenreBeanXXXXXXXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXXXXXXXX genre) {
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
             * Genre entry for IT-it.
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
         * Genre data for the ES-es key. Its fields are declared in a different order from the
         * other regions, which has no effect because Gson matches JSON keys by name.
         */
        public static class ESesBean {
            private GenreBeanXXXXXXXXXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

            public GenreBeanXXXXXXXXXXXXXXXXX getGenre() {
                return genre;
            }

            public void setGenre(GenreBeanXXXXXXXXXXXXXXXXX genre) {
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
             * Genre entry for ES-es: name and integer path, filled from JSON only.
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
}
