/*
 * Models a paged JSON album listing in a shape Gson can fill, and lets album, artist, image, track
 * and performer objects travel between Android components as Parcelables. NewReleasesBean holds
 * one AlbumsBean, which holds paging values and a list of ItemsBean albums; each album nests
 * image, artist, label, genre and per-region store data. Only some nested types implement
 * Parcelable. Each writeToParcel writes a chosen subset of fields in a fixed order, and its Parcel
 * constructor reads them back in that same order. Any field outside that subset comes back null
 * after a Parcel round trip.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the parsed reply: one holder whose albums field matches the top-level "albums" object of
 * the JSON. It has no logic of its own and is not Parcelable, so code that moves data between
 * components has to send the ItemsBean entries rather than this wrapper.
 */
public class NewReleasesBean {


    /**
     * Stays null until Gson or setAlbums fills it. If the JSON has no "albums" key, Gson leaves
     * the field untouched, so a caller must check for null before calling getAlbums().getItems().
     */
    private AlbumsBean albums;

    public AlbumsBean getAlbums() {
        return albums;
    }

    public void setAlbums(AlbumsBean albums) {
        this.albums = albums;
    }


    /**
     * One page of albums. offset and limit describe the requested window, total counts all
     * matching albums, and items holds the albums on this page. Nothing here checks that
     * items.size() fits within limit, or that offset plus that size stays at or below total; every
     * value is stored exactly as parsed.
     */
    public static class AlbumsBean {
        /**
         * offset and limit are strings while total is an int, so any arithmetic on them needs a
         * parse first, such as Integer.parseInt. That parse throws NumberFormatException for null
         * or non-numeric text.
         */
        private String offset;
        private String limit;
        /**
         * Primitive int, so a missing "total" key leaves it at 0 rather than null, and a zero here
         * cannot be told apart from an explicit zero in the JSON.
         */
        private int total;
        /**
         * Albums of this page in JSON order. The list is null when the key is missing and empty
         * when the JSON array is empty, so callers should handle both before iterating.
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
         * Returns the stored list itself, so changes a caller makes to it also show up in this
         * AlbumsBean.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One album entry. Gson can fill every field, but the Parcelable side carries only the
         * strings, the flags, the sampling rate, the image and the artist. store_related, label,
         * genre, articles and purchasable_at are neither written nor read, so a copy rebuilt from
         * a Parcel has them null even when the source object had them set.
         */
        public  static class ItemsBean implements Parcelable {

            /**
             * Counts and measures such as channel count, media count, bit depth, duration,
             * popularity and tracks_count are kept as strings. They pass through the Parcel with
             * writeString, and any comparison or arithmetic on them needs parsing first.
             */
            private String maximum_channel_count;
            /**
             * Per-region genre data keyed by hyphenated JSON keys. It is not Parcelable, and
             * writeToParcel skips it.
             */
            private StoreRelatedBean store_related;
            /**
             * Sent with writeParcelable, which records the class name before the fields. A null
             * image is written as a null marker and read back as null.
             */
            private ImageBean image;
            private String media_count;
            /**
             * Label data exists only on an object built by Gson or by the setters, because
             * LabelBean is not Parcelable and this field is never parcelled.
             */
            private LabelBean label;
            /**
             * The only double in the album. It is written and read between media_count and upc,
             * and moving it on one side only would misalign every value read after it.
             */
            private double maximum_sampling_rate;
            private String upc;
            private String id;
            private String maximum_bit_depth;
            private String title;
            private String released_at;
            private String duration;
            /**
             * Album flags are primitive booleans, so a JSON entry that omits one leaves it false.
             * Each flag goes through the Parcel as one byte: 1 for true and 0 for false.
             */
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
            /**
             * Typed as Object, so Gson builds whatever generic value the JSON holds. Callers must
             * check its runtime type before casting, and the value is lost on a Parcel round trip.
             */
            private Object purchasable_at;
            private String streamable_at;
            private boolean hires;
            private boolean hires_streamable;
            private String slug;
            private String url;
            /**
             * The element type is the wildcard List<?>, so nothing can be added through this
             * reference without an unchecked cast. The list is left out of the Parcel.
             */
            private List<?> articles;
            private String tracks_count;
            /**
             * Genre of the album. GenreBean is not Parcelable, so this field is null on any copy
             * built from a Parcel.
             */
            private GenreBean genre;

            /**
             * No-argument constructor, used when the object is built by reflection, as Gson does,
             * or built by hand and then filled through the setters. Every field starts as null,
             * false or 0.0.
             */
            public ItemsBean() {

            }

            /**
             * Rebuilds an album from a Parcel written by writeToParcel. A Parcel is a flat stream
             * with no field names, so the reads must follow the exact write order and types.
             * Reading one value too few or too many shifts every later value onto the wrong field,
             * or makes a later read fail.
             */
            public ItemsBean(Parcel source) {
                // tracks_count is read first because writeToParcel writes it first, even though it
                // is the second-to-last field declared.
                tracks_count = source.readString();
                maximum_channel_count = source.readString();
                // readParcelable reads the class name stored by writeParcelable and uses
                // ImageBean's class loader to find ImageBean.CREATOR. The cast matches the field
                // type, and null comes back when a null image was written.
                image = (ImageBean) source.readParcelable(ImageBean.class.getClassLoader());
                media_count = source.readString();
                maximum_sampling_rate = source.readDouble();
                upc = source.readString();
                id = source.readString();
                maximum_bit_depth = source.readString();
                title = source.readString();
                released_at = source.readString();
                duration = source.readString();
                // Each byte becomes a boolean by comparing it with zero. A written 1 gives true
                // and a written 0 gives false; any other nonzero byte would also read as true.
                parental_warning = source.readByte() != 0;
                // Same pattern as the image, resolved through ArtistBean.CREATOR. Only the
                // artist's id, slug, albums_count and name survive this step, because those are
                // the only fields ArtistBean writes.
                artist = (ArtistBean) source.readParcelable(ArtistBean.class.getClassLoader());
                qobuz_id = source.readString();
                popularity = source.readString();
                purchasable = source.readByte() != 0;
                streamable = source.readByte() != 0;
                previewable = source.readByte() != 0;
                sampleable = source.readByte() != 0;
                downloadable = source.readByte() != 0;
                displayable = source.readByte() != 0;
                // streamable_at sits between the displayable flag and the hires flag, the same
                // place it has in writeToParcel.
                streamable_at = source.readString();
                hires = source.readByte() != 0;
                hires_streamable = source.readByte() != 0;
                slug = source.readString();
                // url is the last value written, so after this read the Parcel position is just
                // past this album's data. Any later reader of the same Parcel starts from here.
                url = source.readString();
                ClassLoader cl = getClass().getClassLoader();

                ClassLoader streamClassLoader = Thread.currentThread().getContextClassLoader();

                ImageBean.class.getClassLoader();
            }

            /**
             * Android looks up this public static field named CREATOR by reflection when it reads
             * an ItemsBean with readParcelable or as a typed list. Its name and modifiers must
             * stay as they are.
             */
            public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
                @Override
                public ItemsBean createFromParcel(Parcel source) {
                    return new ItemsBean(source);
                }

                @Override
                public ItemsBean[] newArray(int size) {
                    // Allocates an array of null slots for the Parcel to fill. size is the element
                    // count that was read from the Parcel.
                    return new ItemsBean[size];
                }
            };

            /**
             * Returned as text, for example "12", so a numeric comparison needs parsing first. The
             * value is null when the JSON omitted it.
             */
            public String getTracks_count() {
                return tracks_count;
            }

            public void setTracks_count(String tracks_count) {
                this.tracks_count = tracks_count;
            }

            /**
             * Null when the JSON lacked a genre, and always null on a copy built through the
             * Parcel constructor, which never assigns it.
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
             * Null when the JSON lacked store_related, and always null on a Parcel-built copy.
             * Callers that read a region getter must check this object first.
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
             * Like genre and store_related, label is never assigned by the Parcel constructor, so
             * code that receives an album through an Intent or Bundle sees null here.
             */
            public LabelBean getLabel() {
                return label;
            }

            public void setLabel(LabelBean label) {
                this.label = label;
            }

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
             * Returns whatever value was stored, with no narrowing. A caller needs an instanceof
             * check before any cast.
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

            public List<?> getArticles() {
                return articles;
            }

            public void setArticles(List<?> articles) {
                this.articles = articles;
            }

            /**
             * Returns 0 because no file descriptors are written. Every Parcelable class in this
             * file returns 0 here.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the parcelled subset in this order: tracks_count, maximum_channel_count,
             * image, media_count, maximum_sampling_rate, upc through duration, parental_warning,
             * artist, qobuz_id, popularity, six store flags, streamable_at, two hi-res flags, then
             * slug and url. The incoming flags are not used, and 0 is passed to the nested writes.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(tracks_count);
                dest.writeString(maximum_channel_count);
                // Passes 0 rather than the incoming flags, so ImageBean.writeToParcel always sees
                // flags of 0.
                dest.writeParcelable(image, 0);
                dest.writeString(media_count);
                dest.writeDouble(maximum_sampling_rate);
                dest.writeString(upc);
                dest.writeString(id);
                dest.writeString(maximum_bit_depth);
                dest.writeString(title);
                dest.writeString(released_at);
                dest.writeString(duration);
                // true is stored as (byte) 1 and false as (byte) 0; the constructor turns them
                // back with != 0.
                dest.writeByte((byte) (parental_warning ? 1 : 0));
                dest.writeParcelable(artist, 0);
                dest.writeString(qobuz_id);
                dest.writeString(popularity);
                // The six store flags are written in declaration order and read back in the same
                // order. Adding a flag means adding one write here and one read at the matching
                // point in the constructor.
                dest.writeByte((byte) (purchasable ? 1 : 0));
                dest.writeByte((byte) (streamable ? 1 : 0));
                dest.writeByte((byte) (previewable ? 1 : 0));
                dest.writeByte((byte) (sampleable ? 1 : 0));
                dest.writeByte((byte) (downloadable ? 1 : 0));
                dest.writeByte((byte) (displayable ? 1 : 0));
                // streamable_at is written as a string. purchasable_at, which is declared beside
                // it, is not written at all.
                dest.writeString(streamable_at);
                dest.writeByte((byte) (hires ? 1 : 0));
                dest.writeByte((byte) (hires_streamable ? 1 : 0));
                dest.writeString(slug);
                // Last write. A new field appended here must also be read last in the Parcel
                // constructor, or every read after the mismatch goes wrong.
                dest.writeString(url);
            }

            /**
             * Paged list of tracks with the same offset, limit and total fields as AlbumsBean,
             * except that total is a string here. It is Parcelable and sends its items as a typed
             * list, each element using TrackItemsBean's own writeToParcel. Its only constructor
             * takes a Parcel.
             */
            public static class TracksBean implements Parcelable {

                private String offset;
                private String limit;
                private String total;
                private List<TrackItemsBean> items;

                /**
                 * Reads offset, limit and total as strings, then the item list, in the same order
                 * writeToParcel uses.
                 */
                protected TracksBean(Parcel in) {
                    offset = in.readString();
                    limit = in.readString();
                    total = in.readString();
                    // createTypedArrayList reads the element count and builds each element through
                    // TrackItemsBean.CREATOR. A list written as null comes back as null, and an
                    // empty list comes back as an empty ArrayList.
                    items = in.createTypedArrayList(TrackItemsBean.CREATOR);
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
                 * Unlike AlbumsBean.total, this total is a String, so code shared between the two
                 * paging types must convert one or the other.
                 */
                public String getTotal() {
                    return total;
                }

                public void setTotal(String total) {
                    this.total = total;
                }

                public List<TrackItemsBean> getItems() {
                    return items;
                }

                public void setItems(List<TrackItemsBean> items) {
                    this.items = items;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the three paging strings and then the typed item list. The constructor
                 * above reads them back in this order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(offset);
                    dest.writeString(limit);
                    dest.writeString(total);
                    // writeTypedList writes the list size and then each element's fields, without
                    // per-element class names. The reader therefore has to supply the element
                    // type, which createTypedArrayList does through the CREATOR.
                    dest.writeTypedList(items);
                }

                /**
                 * One track. Gson can fill every field, but the Parcel carries only the strings,
                 * the sampling rate, the flags and the performer. composer, version,
                 * purchasable_at and work are never written, so they are null on a Parcel-built
                 * copy. Unlike ItemsBean, it has no no-argument constructor, only the protected
                 * Parcel constructor.
                 */
                public static class TrackItemsBean implements Parcelable {

                    private String maximum_channel_count;
                    private String isrc;
                    private double maximum_sampling_rate;
                    private String copyright;
                    private String track_number;
                    /**
                     * Untyped, like work and purchasable_at. Gson builds a generic value here, and
                     * callers must check its type before use.
                     */
                    private Object version;
                    private String id;
                    /**
                     * ComposerBeanX is not Parcelable, and this field is left out of the Parcel.
                     */
                    private ComposerBeanX composer;
                    private String maximum_bit_depth;
                    private String title;
                    private String duration;
                    /**
                     * performers is a single string, separate from the structured performer object
                     * below. Both come straight from the JSON, and nothing here keeps them
                     * consistent with each other.
                     */
                    private String performers;
                    private boolean parental_warning;
                    /**
                     * The one nested object that a track parcels. It is written with
                     * writeParcelable, so a null performer reads back as null.
                     */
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
                     * Untyped and never parcelled. Only its getter and setter touch it.
                     */
                    private Object work;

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

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the parcelled subset in a fixed order, with track_number and id
                     * before bit depth and title, and with performer between the parental_warning
                     * byte and media_number. The protected constructor below must read in this
                     * same order.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.maximum_channel_count);
                        dest.writeString(this.isrc);
                        // The sampling rate is the only double and the third value in the stream.
                        // The constructor reads it with readDouble at the same point.
                        dest.writeDouble(this.maximum_sampling_rate);
                        dest.writeString(this.copyright);
                        dest.writeString(this.track_number);
                        dest.writeString(this.id);
                        dest.writeString(this.maximum_bit_depth);
                        dest.writeString(this.title);
                        dest.writeString(this.duration);
                        dest.writeString(this.performers);
                        dest.writeByte((byte) (this.parental_warning ? 1 : 0));
                        // Passes flags of 0 for the nested performer. writeParcelable also records
                        // PerformerBean's class name so the reader can find its CREATOR.
                        dest.writeParcelable(this.performer, 0);
                        dest.writeString(this.media_number);
                        dest.writeByte((byte) (this.purchasable ? 1 : 0));
                        dest.writeByte((byte) (this.streamable ? 1 : 0));
                        dest.writeByte((byte) (this.previewable ? 1 : 0));
                        dest.writeByte((byte) (this.sampleable ? 1 : 0));
                        dest.writeByte((byte) (this.downloadable ? 1 : 0));
                        dest.writeByte((byte) (this.displayable ? 1 : 0));
                        // streamable_at is written between displayable and hires, the same layout
                        // ItemsBean uses for these fields.
                        dest.writeString(this.streamable_at);
                        dest.writeByte((byte) (this.hires ? 1 : 0));
                        dest.writeByte((byte) (this.hires_streamable ? 1 : 0));
                    }

                    /**
                     * Reads values in the order writeToParcel wrote them. It is declared after
                     * writeToParcel but must be kept in step with it, field for field. Fields that
                     * are never written stay null here.
                     */
                    protected TrackItemsBean(Parcel in) {
                        this.maximum_channel_count = in.readString();
                        this.isrc = in.readString();
                        this.maximum_sampling_rate = in.readDouble();
                        this.copyright = in.readString();
                        this.track_number = in.readString();
                        this.id = in.readString();
                        this.maximum_bit_depth = in.readString();
                        this.title = in.readString();
                        this.duration = in.readString();
                        this.performers = in.readString();
                        this.parental_warning = in.readByte() != 0;
                        // readParcelable is generic, so its result is assigned without a cast.
                        // PerformerBean's class loader resolves the class name that
                        // writeParcelable stored.
                        this.performer = in.readParcelable(PerformerBean.class.getClassLoader());
                        this.media_number = in.readString();
                        this.purchasable = in.readByte() != 0;
                        this.streamable = in.readByte() != 0;
                        this.previewable = in.readByte() != 0;
                        this.sampleable = in.readByte() != 0;
                        this.downloadable = in.readByte() != 0;
                        this.displayable = in.readByte() != 0;
                        this.streamable_at = in.readString();
                        this.hires = in.readByte() != 0;
                        // Last read. It matches the last write, hires_streamable, and leaves the
                        // Parcel just past this track.
                        this.hires_streamable = in.readByte() != 0;
                        getClass().getClassLoader();
                        Thread.currentThread().getContextClassLoader();
                        PerformerBean.class.getClassLoader();
                    }

                    /**
                     * TracksBean's createTypedArrayList and any readParcelable of a track go
                     * through this field, so it must stay public, static and named CREATOR.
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

                    /**
                     * Performer of a track: an id and a name, both strings, sent through a Parcel
                     * in that order.
                     */
                    public static class PerformerBean implements Parcelable {

                        private String id;
                        private String name;

                        /**
                         * Reads id and then name, the same order writeToParcel uses. Swapping
                         * either side alone would swap the two values on every round trip.
                         */
                        protected PerformerBean(Parcel in) {
                            id = in.readString();
                            name = in.readString();
                        }

                        // This creator builds this class's performer type.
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
                         * Writes id before name; the constructor above relies on this order.
                         */
                        @Override
                        public void writeToParcel(Parcel dest, int flags) {
                            dest.writeString(id);
                            dest.writeString(name);
                        }
                    }

                    /**
                     * Composer id and name, filled by Gson or the setters. It is not Parcelable,
                     * so a track's composer does not survive a Parcel round trip.
                     */
                    public static class ComposerBeanX {

                        private String name;
                        private String id;

                        public String getName() {
                            return name;
                        }

                        public void setName(String name) {
                            this.name = name;
                        }

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }
                    }
                }
            }

            /**
             * Artist of an album. Four strings go through the Parcel: id, slug, albums_count and
             * name. picture and image are untyped values from the JSON and are dropped when the
             * artist is parcelled.
             */
            public static class ArtistBean implements Parcelable {

                private Object picture;
                private String id;
                /**
                 * Object, not ImageBean, so this holds whatever Gson builds for the JSON value.
                 * Code expecting ImageBean's getters cannot use it directly.
                 */
                private Object image;
                private String slug;
                private String albums_count;
                private String name;

                /**
                 * Reads the four strings in writeToParcel's order; picture and image stay null.
                 */
                protected ArtistBean(Parcel in) {
                    id = in.readString();
                    slug = in.readString();
                    albums_count = in.readString();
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

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The order is id, slug, albums_count, name, and it must stay identical to the
                 * constructor's reads.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(slug);
                    dest.writeString(albums_count);
                    dest.writeString(name);
                }
            }

            public static class StoreRelatedBean {

                /**
                 * Gson reads the JSON key "ES-es" into ESes. Renaming the Java field keeps the
                 * mapping, because the annotation fixes the key, but editing the annotation text
                 * changes which key is read.
                 */
                @SerializedName("ES-es")
                private ESesBean ESes;
                @SerializedName("PT-en")
                private PTenBean PTen;
                @SerializedName("CH-de")
                private CHdeBean CHde;
                @SerializedName("BE-fr")
                private BEfrBean BEfr;
                @SerializedName("FR-fr")
                private FRfrBean FRfr;
                @SerializedName("AT-de")
                private ATdeBean ATde;
                @SerializedName("CH-fr")
                private CHfrBean CHfr;
                @SerializedName("GB-en")
                private GBenBean GBen;
                @SerializedName("US-en")
                private USenBean USen;
                @SerializedName("LU-fr")
                private LUfrBean LUfr;
                @SerializedName("PL-pl")
                private PLplBean PLpl;
                @SerializedName("DE-de")
                private DEdeBean DEde;
                @SerializedName("BE-nl")
                private BEnlBean BEnl;
                @SerializedName("LU-de")
                private LUdeBean LUde;
                @SerializedName("IE-en")
                private IEenBean IEen;
                @SerializedName("NL-nl")
                private NLnlBean NLnl;
                @SerializedName("IT-it")
                private ITitBean ITit;

                /**
                 * The getters and setters are ordered differently from the field declarations.
                 * Gson maps by field, so their order has no effect. Each getter returns null for a
                 * region that was missing from the JSON.
                 */
                public USenBean getUSen() {
                    return USen;
                }

                public void setUSen(USenBean USen) {
                    this.USen = USen;
                }

                public DEdeBean getDEde() {
                    return DEde;
                }

                public void setDEde(DEdeBean DEde) {
                    this.DEde = DEde;
                }

                public CHfrBean getCHfr() {
                    return CHfr;
                }

                public void setCHfr(CHfrBean CHfr) {
                    this.CHfr = CHfr;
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


                public BEnlBean getBEnl() {
                    return BEnl;
                }

                public void setBEnl(BEnlBean BEnl) {
                    this.BEnl = BEnl;
                }


                public NLnlBean getNLnl() {
                    return NLnl;
                }

                public void setNLnl(NLnlBean NLnl) {
                    this.NLnl = NLnl;
                }


                public IEenBean getIEen() {
                    return IEen;
                }

                public void setIEen(IEenBean IEen) {
                    this.IEen = IEen;
                }

                public GBenBean getGBen() {
                    return GBen;
                }

                public void setGBen(GBenBean GBen) {
                    this.GBen = GBen;
                }


                public PLplBean getPLpl() {
                    return PLpl;
                }

                public void setPLpl(PLplBean PLpl) {
                    this.PLpl = PLpl;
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


                public ITitBean getITit() {
                    return ITit;
                }

                public void setITit(ITitBean ITit) {
                    this.ITit = ITit;
                }


                public ATdeBean getATde() {
                    return ATde;
                }

                public void setATde(ATdeBean ATde) {
                    this.ATde = ATde;
                }


                public ESesBean getESes() {
                    return ESes;
                }

                public void setESes(ESesBean ESes) {
                    this.ESes = ESes;
                }

               

                /**
                 * Region entry for the "ES-es" key. genres_list and genres_slugs_list are filled
                 * independently from the JSON, and nothing here checks that their sizes or orders
                 * match.
                 */
                public static class ESesBean {

                    /**
                     * Each region has its own nested genre class, here GenreBeanXXXXXXXXXXXXXXXXX.
                     * They all hold the same two fields, yet they are distinct types, so code
                     * handling several regions cannot store their genres in one typed variable.
                     */
                    private GenreBeanXXXXXXXXXXXXXXXXX genre;
                    private List<String> genres_list;
                    private List<String> genres_slugs_list;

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
                     * A genre name and an integer path, taken as given from the JSON array. path
                     * is null when the key is missing, and nothing here checks it for order or
                     * duplicates.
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


                /**
                 * Region entry read from the "US-en" key, with the same three fields as the other
                 * region classes and GenreBeanX as its genre type.
                 */
                public static class USenBean {

                    private GenreBeanX genre;
                    private List<String> genres_list;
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
                     * A name plus an integer path, the same shape as every other region's genre
                     * class. An empty JSON array gives an empty list; a missing key gives null.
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
                 * Region entry behind the "PT-en" key, using GenreBeanXXXXX for its genre. The
                 * getters return the stored lists themselves, so callers that change them change
                 * this object.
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
                 * Region entry for "CH-de", with GenreBeanXXXX as its genre type. Any of its three
                 * fields can be null independently when the JSON omits that key inside the region
                 * object.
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
                 * Region entry for "BE-fr", whose genre class is GenreBeanXXXXXXXXXXXXXX.
                 * setGenres_list and setGenres_slugs_list store the list references as passed,
                 * null included.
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
                 * Region entry for "FR-fr", with GenreBeanXXXXXX as its genre type. Its shape
                 * matches the other region classes field for field, so the same JSON object would
                 * parse into any of them.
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
                 * Region entry for "AT-de", using GenreBeanXXXXXXXXXXXXXXXX. The genre can be
                 * present while the two string lists are null, or the reverse, depending on the
                 * JSON.
                 */
                public static class ATdeBean {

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
                 * Region entry for "CH-fr", with GenreBeanXXX as its genre class. It is a separate
                 * type from the "CH-de" entry even though the two hold the same fields.
                 */
                public static class CHfrBean {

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
                 * Region entry for "GB-en", using GenreBeanXXXXXXXXXXX. A duplicate string in
                 * genres_list is kept as it is; nothing here deduplicates.
                 */
                public static class GBenBean {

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
                 * Region entry for "LU-fr", whose genre type is GenreBeanXXXXXXXXXXXXX. Like every
                 * region class, it is not Parcelable and exists only on the object Gson built.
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
                 * Region entry for "PL-pl", with GenreBeanXXXXXXXXXXXX as its genre. Its getters
                 * do no defaulting, so an absent list is reported as null rather than an empty
                 * list.
                 */
                public static class PLplBean {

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
                 * Region entry for "DE-de", using GenreBeanXX. Reading it requires a non-null
                 * store_related on the album, which a Parcel-built album never has.
                 */
                public static class DEdeBean {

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
                 * Region entry for "BE-nl", with GenreBeanXXXXXXXX as its genre type. It is kept
                 * apart from the "BE-fr" entry, so each key has its own object.
                 */
                public static class BEnlBean {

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
                 * Region entry for "LU-de", using GenreBeanXXXXXXX. The slug list holds strings
                 * exactly as sent, with no normalisation of case or spacing.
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
                 * Region entry for "IE-en", with GenreBeanXXXXXXXXXX as its genre class. A genre
                 * path element that is JSON null becomes a null Integer, and unboxing it to int
                 * throws NullPointerException.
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
                 * Region entry for "NL-nl", using GenreBeanXXXXXXXXX. The two string lists and the
                 * genre object are set and read independently, with no cross-checks.
                 */
                public static class NLnlBean {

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
                 * Region entry for "IT-it", the last of the seventeen, using
                 * GenreBeanXXXXXXXXXXXXXXX. Like the rest, it stays null when the JSON has no such
                 * key.
                 */
                public static class ITitBean {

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


            }

            /**
             * Album cover image: the strings small, large and thumbnail, plus an untyped back
             * value. Only the three strings go through the Parcel, in the order small, large,
             * thumbnail, so back stays null on a rebuilt copy.
             */
            public static class ImageBean implements Parcelable {

                private String small;
                /**
                 * Untyped, holding whatever Gson builds for the JSON value. It is not written to a
                 * Parcel.
                 */
                private Object back;
                private String large;
                private String thumbnail;

                /**
                 * Reads small, large and thumbnail in the order writeToParcel wrote them.
                 * ItemsBean reaches this constructor through readParcelable and ImageBean.CREATOR.
                 */
                protected ImageBean(Parcel in) {
                    small = in.readString();
                    large = in.readString();
                    thumbnail = in.readString();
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

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * The order small, large, thumbnail must match the constructor, and back is left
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
             * Album genre, with id, slug, color and name as strings and an integer path. It is not
             * Parcelable, so it exists only on albums built by Gson or the setters.
             */
            public static class GenreBean {

                private String id;
                private String slug;
                private String color;
                private String name;
                /**
                 * Boxed Integer elements. A null inside the JSON array becomes a null element, and
                 * unboxing that element to int throws NullPointerException.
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

            /**
             * Record label of an album: five strings taken from the JSON, including albums_count
             * as text. It is not Parcelable, so ItemsBean never writes it to a Parcel.
             */
            public static  class LabelBean {

                private String id;
                private String slug;
                /**
                 * supplier_id is stored as a separate string from id, and nothing here relates the
                 * two or checks either for null.
                 */
                private String supplier_id;
                private String albums_count;
                private String name;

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
        }
    }

}
