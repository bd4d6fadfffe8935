/*
 * Holds an artist record with its album and track listings as a tree of plain field holders,
 * shaped for Gson, which by default matches JSON keys to these exact field names and uses
 * SerializedName where a key is not a legal Java name. Several nested types also implement Android
 * Parcelable so an instance can travel in a Bundle or Intent. Each writeToParcel writes a fixed
 * subset of fields in a fixed order, the matching protected Parcel constructor reads them back in
 * that same order, and each CREATOR is what the platform looks up to rebuild the type. Fields
 * outside those subsets are never written, so they come back null, zero or false after a round
 * trip. The types share no state: a parent only holds references to its children, and getters and
 * setters pass those references through without copying.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. Its only constructor reads from a Parcel and is protected, so code outside the
 * package and its subclasses gets instances through CREATOR or through reflective JSON binding.
 * With its default setup, Gson allocates a class with no no-argument constructor without running
 * any constructor, so every field keeps its Java default (0, false, null) until a matching JSON
 * key sets it. After a parcel round trip, biography, albums, tracks, information,
 * similar_artist_ids and picture are null, because writeToParcel never writes them.
 */
public class QobuzArtistAlbumBean implements Parcelable{

    /**
     * Numeric artist key. It stays 0 when the JSON has no id key, so a stored 0 cannot be told
     * apart from an absent value.
     */
    private int id;
    /**
     * This count and the next two are stored independently. Nothing here checks one against
     * another or sums them; for example, a primary-artist count larger than albums_count is kept
     * as given.
     */
    private int albums_as_primary_composer_count;
    private int albums_count;
    private int albums_as_primary_artist_count;
    /**
     * May be null when the key is absent. Parcel.readString returns null for a null written by
     * writeString, so a null name survives a round trip as null.
     */
    private String name;
    /**
     * Nested image set. It is the one child of the artist that writeToParcel carries across, as a
     * nested parcelable.
     */
    private ImageBean image;
    private String slug;
    /**
     * BiographyBean is not Parcelable, so this reference exists only on instances built from JSON
     * or filled through setBiography.
     */
    private BiographyBean biography;
    /**
     * Album listing with its counters. AlbumsBean is Parcelable, but the outer writeToParcel does
     * not write it, so the reference is dropped on a round trip.
     */
    private AlbumsBean albums;
    /**
     * Track listing with its counters. Like albums, it is not part of the outer parcel.
     */
    private TracksBean tracks;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: a String, a Double for any
     * number, a Boolean, a List, a map for an object, or null.
     */
    private Object information;
    /**
     * Gson binds a JSON array here to a new ArrayList of Integer. A JSON null element becomes a
     * null Integer, which throws NullPointerException if a caller unboxes it to int.
     */
    private List<Integer> similar_artist_ids;
    /**
     * Bound the same untyped way as information, so callers must check the runtime type before
     * casting.
     */
    private Object picture;

    // Only the scalar fields and the image travel through the parcel.
    protected QobuzArtistAlbumBean(Parcel in) {
        // Reads must follow writeToParcel exactly: four ints (id, then the three counts), then
        // name, image and slug. Parcel values carry no field names. Reading out of order either
        // assigns values to the wrong fields without error or fails when a string is read where a
        // parcelable header is expected.
        id = in.readInt();
        albums_as_primary_composer_count = in.readInt();
        albums_count = in.readInt();
        albums_as_primary_artist_count = in.readInt();
        name = in.readString();
        // readParcelable first reads the class name that writeParcelable recorded, then finds that
        // class's CREATOR through the given class loader. A null image written on the other side
        // comes back as null, so the image stays optional after a round trip.
        image = in.readParcelable(ImageBean.class.getClassLoader());
        // Slug is the last value read. A field added to the parcel has to be added at the same
        // position both here and in writeToParcel.
        slug = in.readString();
    }

    /**
     * Android finds this field by reflection, by the exact name CREATOR and as public static, when
     * it unparcels this class, for example through readParcelable or a Bundle. Renaming it or
     * dropping static breaks unparcelling at runtime, not at compile time.
     */
    public static final Creator<QobuzArtistAlbumBean> CREATOR = new Creator<QobuzArtistAlbumBean>() {
        @Override
        public QobuzArtistAlbumBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, so the read order is kept in one place.
            return new QobuzArtistAlbumBean(in);
        }

        @Override
        public QobuzArtistAlbumBean[] newArray(int size) {
            // Returns an array of nulls of the requested length. The platform fills it when it
            // rebuilds a typed array from a parcel.
            return new QobuzArtistAlbumBean[size];
        }
    };

    /**
     * Returns the untyped value exactly as bound, with no conversion. A caller expecting a String
     * has to test instanceof first, because a JSON number arrives as Double.
     */
    public Object getPicture() {
        return picture;
    }

    public void setPicture(Object picture) {
        this.picture = picture;
    }

    /**
     * The id survives parcelling because it is the first int written and read.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Plain accessor. The value is parcelled, so it is the same before and after a round trip.
     */
    public int getAlbums_as_primary_composer_count() {
        return albums_as_primary_composer_count;
    }

    public void setAlbums_as_primary_composer_count(int albums_as_primary_composer_count) {
        this.albums_as_primary_composer_count = albums_as_primary_composer_count;
    }

    public int getAlbums_count() {
        return albums_count;
    }

    public void setAlbums_count(int albums_count) {
        this.albums_count = albums_count;
    }

    public int getAlbums_as_primary_artist_count() {
        return albums_as_primary_artist_count;
    }

    public void setAlbums_as_primary_artist_count(int albums_as_primary_artist_count) {
        this.albums_as_primary_artist_count = albums_as_primary_artist_count;
    }

    /**
     * May return null, both when the JSON lacked a name and after a null name was parcelled.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the same ImageBean reference the bean holds, so a change made through it is seen by
     * everyone holding this artist.
     */
    public ImageBean getImage() {
        return image;
    }

    public void setImage(ImageBean image) {
        this.image = image;
    }

    /**
     * Slug is parcelled last and, like name, may be null.
     */
    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    /**
     * Null on any instance rebuilt from a parcel, since the biography is never written.
     */
    public BiographyBean getBiography() {
        return biography;
    }

    public void setBiography(BiographyBean biography) {
        this.biography = biography;
    }

    /**
     * Returns the live AlbumsBean reference, or null after unparcelling or when the JSON had no
     * albums key.
     */
    public AlbumsBean getAlbums() {
        return albums;
    }

    public void setAlbums(AlbumsBean albums) {
        this.albums = albums;
    }

    /**
     * Null after unparcelling, for the same reason as getAlbums.
     */
    public TracksBean getTracks() {
        return tracks;
    }

    public void setTracks(TracksBean tracks) {
        this.tracks = tracks;
    }

    /**
     * Untyped value as bound by Gson. It is null after a round trip because it is not written.
     */
    public Object getInformation() {
        return information;
    }

    public void setInformation(Object information) {
        this.information = information;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing ids through it changes
     * this bean. It is null after unparcelling or when the key is absent.
     */
    public List<Integer> getSimilar_artist_ids() {
        return similar_artist_ids;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through this bean.
     */
    public void setSimilar_artist_ids(List<Integer> similar_artist_ids) {
        this.similar_artist_ids = similar_artist_ids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(albums_as_primary_composer_count);
        dest.writeInt(albums_count);
        dest.writeInt(albums_as_primary_artist_count);
        dest.writeString(name);
        // writeParcelable records the concrete class name ahead of the ImageBean fields, which is
        // why the reading side passes a class loader that can resolve ImageBean.
        dest.writeParcelable(image, flags);
        dest.writeString(slug);
    }

    /**
     * Five size-named strings for one image. All five are parcelled, so a round trip keeps every
     * field of this type.
     */
    public static class ImageBean implements Parcelable {

        private String small;
        private String medium;
        private String large;
        private String extralarge;
        private String mega;

        /**
         * Reads small, medium, large, extralarge and mega in write order. Because all five are
         * strings, a mismatched order would not throw; it would swap values. For example,
         * exchanging the first two reads would give small the medium value and medium the small
         * value.
         */
        protected ImageBean(Parcel in) {
            small = in.readString();
            medium = in.readString();
            large = in.readString();
            extralarge = in.readString();
            mega = in.readString();
        }

        /**
         * The outer constructor's readParcelable depends on this CREATOR to rebuild the image.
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

        /**
         * Null when the key was missing from the JSON or a null was parcelled. The same holds for
         * the other four size getters.
         */
        public String getSmall() {
            return small;
        }

        public void setSmall(String small) {
            this.small = small;
        }

        public String getMedium() {
            return medium;
        }

        public void setMedium(String medium) {
            this.medium = medium;
        }

        public String getLarge() {
            return large;
        }

        public void setLarge(String large) {
            this.large = large;
        }

        /**
         * Note the lowercase name extralarge: Gson's default matching is case-sensitive, so only a
         * JSON key spelled exactly extralarge fills it.
         */
        public String getExtralarge() {
            return extralarge;
        }

        public void setExtralarge(String extralarge) {
            this.extralarge = extralarge;
        }

        public String getMega() {
            return mega;
        }

        public void setMega(String mega) {
            this.mega = mega;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(small);
            dest.writeString(medium);
            dest.writeString(large);
            dest.writeString(extralarge);
            dest.writeString(mega);
        }
    }

    /**
     * Biography fields, bound from JSON only. This type is not Parcelable, so instances never
     * cross a parcel, and the artist's reference to one is dropped on a round trip.
     */
    public static class BiographyBean {

        /**
         * summary, content, source and language are plain strings. There is no length limit or
         * format check here, and any of them may be null.
         */
        private String summary;
        private String content;
        private String source;
        private String language;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }
    }

    /**
     * Album listing: three counters plus the entries. Parcelling carries only offset, limit and
     * total, so an unparcelled AlbumsBean has its counters but a null items list.
     */
    public static class AlbumsBean implements Parcelable {

        /**
         * The three counters are stored as delivered. This class does no arithmetic on them and
         * does not compare them with items.size().
         */
        private int offset;
        private int limit;
        private int total;
        /**
         * Album entries, bound by Gson as an ArrayList of ItemsBean. Each JSON object is mapped
         * field by field onto an ItemsBean without its Parcel constructor running.
         */
        private List<ItemsBean> items;

        /**
         * Reads offset, limit and total in the order writeToParcel writes them. items is never
         * read, so it stays null.
         */
        protected AlbumsBean(Parcel in) {
            offset = in.readInt();
            limit = in.readInt();
            total = in.readInt();
        }

        /**
         * Lets an AlbumsBean be unparcelled on its own, for example when placed directly in a
         * Bundle, even though the artist's parcel does not include it.
         */
        public static final Creator<AlbumsBean> CREATOR = new Creator<AlbumsBean>() {
            @Override
            public AlbumsBean createFromParcel(Parcel in) {
                return new AlbumsBean(in);
            }

            @Override
            public AlbumsBean[] newArray(int size) {
                return new AlbumsBean[size];
            }
        };

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself. It is null after unparcelling or when the key is absent,
         * so a caller iterating over it must null-check first.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Stores the reference as given; no copy and no check on the counters.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(offset);
            dest.writeInt(limit);
            dest.writeInt(total);
        }

        /**
         * One album entry. Parcelling carries 25 values: counts, rate, string ids, title, flags,
         * and the image and artist as nested parcelables. genre, store_related, label,
         * article_ids, purchasable_at and articles are not written and come back null after a
         * round trip.
         */
        public static class ItemsBean implements Parcelable {

            private int tracks_count;
            /**
             * GenreBean is not Parcelable and is not written, so it is dropped on a parcel round
             * trip.
             */
            private GenreBean genre;
            private int maximum_channel_count;
            /**
             * Per-region genre data keyed by hyphenated JSON names; see StoreRelatedBean.
             */
            private StoreRelatedBean store_related;
            private int media_count;
            private ImageBeanX image;
            private LabelBean label;
            /**
             * Written with writeDouble, so a fractional value keeps full double precision across
             * the parcel.
             */
            private double maximum_sampling_rate;
            private String upc;
            private String url;
            /**
             * A String-typed id, separate from the int qobuz_id below. Both are parcelled, at
             * different positions.
             */
            private String id;
            private int maximum_bit_depth;
            private int duration;
            /**
             * Bound as int. Gson throws a JsonSyntaxException when the JSON number has a
             * fractional part or does not fit in an int.
             */
            private int released_at;
            private String title;
            private boolean parental_warning;
            private ArticleIdsBean article_ids;
            private ArtistBean artist;
            private int qobuz_id;
            private int popularity;
            private boolean purchasable;
            private boolean streamable;
            private boolean previewable;
            private boolean sampleable;
            private boolean downloadable;
            private boolean displayable;
            /**
             * Untyped like the artist's picture, and not parcelled.
             */
            private Object purchasable_at;
            private int streamable_at;
            private boolean hires;
            private boolean hires_streamable;
            /**
             * Wildcard list. With no declared element type, Gson fills it with plain Object
             * elements (maps, strings, Doubles or Booleans). It is not parcelled.
             */
            private List<?> articles;

            /**
             * Reads the 25 values in the order of writeToParcel below, which differs from the
             * field declaration order; for instance, image is read third, before media_count. When
             * a field is added or moved, this constructor and writeToParcel have to change
             * together.
             */
            protected ItemsBean(Parcel in) {
                tracks_count = in.readInt();
                maximum_channel_count = in.readInt();
                // A null image, written as a null parcelable, comes back here as null.
                image = in.readParcelable(ImageBeanX.class.getClassLoader());
                media_count = in.readInt();
                // maximum_sampling_rate is the only double, read at the fifth position. Reading it
                // with readInt instead would shift every later value.
                maximum_sampling_rate = in.readDouble();
                upc = in.readString();
                url = in.readString();
                id = in.readString();
                maximum_bit_depth = in.readInt();
                title = in.readString();
                released_at = in.readInt();
                duration = in.readInt();
                // Booleans travel as bytes. true is written as 1, and 1 != 0 gives true; false is
                // written as 0 and reads back as false.
                parental_warning = in.readByte() != 0;
                artist = in.readParcelable(ImageBeanX.class.getClassLoader());
                qobuz_id = in.readInt();
                popularity = in.readInt();
                // Six flags follow in a fixed order: purchasable, streamable, previewable,
                // sampleable, downloadable, displayable. Swapping two of these reads would
                // exchange their values without any error.
                purchasable = in.readByte() != 0;
                streamable = in.readByte() != 0;
                previewable = in.readByte() != 0;
                sampleable = in.readByte() != 0;
                downloadable = in.readByte() != 0;
                displayable = in.readByte() != 0;
                // streamable_at is the last int, placed between the six flags and the two hires
                // flags.
                streamable_at = in.readInt();
                hires = in.readByte() != 0;
                hires_streamable = in.readByte() != 0;
                getClass().getClassLoader();
                Thread.currentThread().getContextClassLoader();
                ImageBeanX.class.getClassLoader();
            }

            /**
             * Lets a single entry be rebuilt from a parcel, as readParcelable or a typed-list read
             * would need.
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

            public int getTracks_count() {
                return tracks_count;
            }

            public void setTracks_count(int tracks_count) {
                this.tracks_count = tracks_count;
            }

            /**
             * Null after unparcelling, because genre is not written.
             */
            public GenreBean getGenre() {
                return genre;
            }

            public void setGenre(GenreBean genre) {
                this.genre = genre;
            }

            public int getMaximum_channel_count() {
                return maximum_channel_count;
            }

            public void setMaximum_channel_count(int maximum_channel_count) {
                this.maximum_channel_count = maximum_channel_count;
            }

            /**
             * Null after unparcelling. The regional data exists only on instances bound from JSON
             * or set directly.
             */
            public StoreRelatedBean getStore_related() {
                return store_related;
            }

            public void setStore_related(StoreRelatedBean store_related) {
                this.store_related = store_related;
            }

            public int getMedia_count() {
                return media_count;
            }

            public void setMedia_count(int media_count) {
                this.media_count = media_count;
            }

            /**
             * Returns the held ImageBeanX, or null if the JSON had no image or a null was
             * parcelled.
             */
            public ImageBeanX getImage() {
                return image;
            }

            public void setImage(ImageBeanX image) {
                this.image = image;
            }

            public LabelBean getLabel() {
                return label;
            }

            public void setLabel(LabelBean label) {
                this.label = label;
            }

            /**
             * Returned as a double, exactly as bound or parcelled; no rounding is applied here.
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

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * String id. It is distinct from getQobuz_id, which returns the int form stored
             * separately.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getMaximum_bit_depth() {
                return maximum_bit_depth;
            }

            public void setMaximum_bit_depth(int maximum_bit_depth) {
                this.maximum_bit_depth = maximum_bit_depth;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getReleased_at() {
                return released_at;
            }

            public void setReleased_at(int released_at) {
                this.released_at = released_at;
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

            public ArticleIdsBean getArticle_ids() {
                return article_ids;
            }

            public void setArticle_ids(ArticleIdsBean article_ids) {
                this.article_ids = article_ids;
            }

            /**
             * The nested artist survives parcelling with only its id, slug, albums_count and name.
             */
            public ArtistBean getArtist() {
                return artist;
            }

            public void setArtist(ArtistBean artist) {
                this.artist = artist;
            }

            public int getQobuz_id() {
                return qobuz_id;
            }

            public void setQobuz_id(int qobuz_id) {
                this.qobuz_id = qobuz_id;
            }

            public int getPopularity() {
                return popularity;
            }

            public void setPopularity(int popularity) {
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
             * Returns the untyped value as bound. A JSON number arrives as Double and a JSON null
             * as null; after unparcelling it is always null.
             */
            public Object getPurchasable_at() {
                return purchasable_at;
            }

            public void setPurchasable_at(Object purchasable_at) {
                this.purchasable_at = purchasable_at;
            }

            public int getStreamable_at() {
                return streamable_at;
            }

            public void setStreamable_at(int streamable_at) {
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
             * Returns the list as bound, with element types unknown at compile time, or null when
             * absent or after unparcelling.
             */
            public List<?> getArticles() {
                return articles;
            }

            public void setArticles(List<?> articles) {
                this.articles = articles;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(tracks_count);
                dest.writeInt(maximum_channel_count);
                dest.writeParcelable(image, 0);
                dest.writeInt(media_count);
                dest.writeDouble(maximum_sampling_rate);
                dest.writeString(upc);
                dest.writeString(url);
                dest.writeString(id);
                dest.writeInt(maximum_bit_depth);
                dest.writeString(title);
                dest.writeInt(released_at);
                dest.writeInt(duration);
                // Encodes the boolean as one byte, 1 or 0, matching the != 0 test on the read
                // side.
                dest.writeByte((byte) (parental_warning ? 1 : 0));
                // The artist sits at position 14, after parental_warning and before qobuz_id,
                // matching the read at the same position.
                dest.writeParcelable(artist, 0);
                dest.writeInt(qobuz_id);
                dest.writeInt(popularity);
                dest.writeByte((byte) (purchasable ? 1 : 0));
                dest.writeByte((byte) (streamable ? 1 : 0));
                dest.writeByte((byte) (previewable ? 1 : 0));
                dest.writeByte((byte) (sampleable ? 1 : 0));
                dest.writeByte((byte) (downloadable ? 1 : 0));
                dest.writeByte((byte) (displayable ? 1 : 0));
                // One int between the availability flags and the hires flags, as in the
                // constructor.
                dest.writeInt(streamable_at);
                dest.writeByte((byte) (hires ? 1 : 0));
                dest.writeByte((byte) (hires_streamable ? 1 : 0));
            }

            /**
             * Genre holder for an album entry. It is bound from JSON only and is not Parcelable.
             */
            public static class GenreBean {

                private int id;
                private String slug;
                private String color;
                private String name;
                /**
                 * path holds Integer values in the order of the JSON array. This class neither
                 * interprets nor sorts them.
                 */
                private List<Integer> path;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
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
             * Artist summary inside an album entry. Parcelling carries id, slug, albums_count and
             * name in that order, which differs from the declaration order. picture and image are
             * untyped and not written.
             */
            public static class ArtistBean implements Parcelable {

                private Object picture;
                private int id;
                private Object image;
                private int albums_count;
                private String slug;
                private String name;

                /**
                 * Reads int, string, int, string. Moving slug after albums_count on only one side
                 * would misread the data, because a string would be read where an int was written.
                 */
                protected ArtistBean(Parcel in) {
                    id = in.readInt();
                    slug = in.readString();
                    albums_count = in.readInt();
                    name = in.readString();
                }

                /**
                 * Used when an album entry's constructor rebuilds its nested artist.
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

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Untyped value, null after unparcelling since it is not written.
                 */
                public Object getPicture() {
                    return picture;
                }

                public void setPicture(Object picture) {
                    this.picture = picture;
                }

                /**
                 * Also untyped and not parcelled. Callers must check its runtime type, since Gson
                 * may have bound a map, string or other shape.
                 */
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

                public int getAlbums_count() {
                    return albums_count;
                }

                public void setAlbums_count(int albums_count) {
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

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(slug);
                    dest.writeInt(albums_count);
                    dest.writeString(name);
                }
            }

            /**
             * Image set of an album entry. small, large and thumbnail are parcelled in that order;
             * back is untyped and not written, so it is null after a round trip.
             */
            public static class ImageBeanX implements Parcelable {

                private String small;
                private String large;
                private String thumbnail;
                /**
                 * Untyped. Gson leaves it null when the JSON value is null or the key is missing.
                 */
                private Object back;

                /**
                 * Reads the three strings in write order. As with ImageBean, a wrong order would
                 * swap values rather than throw.
                 */
                protected ImageBeanX(Parcel in) {
                    small = in.readString();
                    large = in.readString();
                    thumbnail = in.readString();
                }

                public static final Creator<ImageBeanX> CREATOR = new Creator<ImageBeanX>() {
                    @Override
                    public ImageBeanX createFromParcel(Parcel in) {
                        return new ImageBeanX(in);
                    }

                    @Override
                    public ImageBeanX[] newArray(int size) {
                        return new ImageBeanX[size];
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

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes the three strings in the same order the constructor reads them; back
                    // is skipped.
                    dest.writeString(small);
                    dest.writeString(large);
                    dest.writeString(thumbnail);
                }
            }

            /**
             * Label data for an album entry. It is bound from JSON only and is not Parcelable, so
             * it is dropped on a parcel round trip.
             */
            public static class LabelBean {

                private int id;
                private String slug;
                /**
                 * supplier_id and albums_count are plain ints that stay 0 when their keys are
                 * absent.
                 */
                private int supplier_id;
                private int albums_count;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getSlug() {
                    return slug;
                }

                public void setSlug(String slug) {
                    this.slug = slug;
                }

                public int getSupplier_id() {
                    return supplier_id;
                }

                public void setSupplier_id(int supplier_id) {
                    this.supplier_id = supplier_id;
                }

                public int getAlbums_count() {
                    return albums_count;
                }

                public void setAlbums_count(int albums_count) {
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
             * Three int fields whose uppercase names Gson matches case-sensitively against the
             * JSON keys, so a key that differs only in case leaves its field at 0.
             */
            public static class ArticleIdsBean {

                private int SMR;
                private int LLS;
                private int SHP;

                public int getSMR() {
                    return SMR;
                }

                public void setSMR(int SMR) {
                    this.SMR = SMR;
                }

                public int getLLS() {
                    return LLS;
                }

                public void setLLS(int LLS) {
                    this.LLS = LLS;
                }

                public int getSHP() {
                    return SHP;
                }

                public void setSHP(int SHP) {
                    this.SHP = SHP;
                }
            }

            /**
             * Per-region genre data. Each JSON key here contains a hyphen, which no Java
             * identifier can hold, so each field carries a SerializedName with the exact key.
             * Fifteen keys are declared; Gson skips any other key in the object and leaves any
             * missing one null. Each key has its own nested type with the same three fields, and
             * each of those has its own genre type with a name and a path.
             */
            public static class StoreRelatedBean {
                /**
                 * Binds the JSON key AT-de to ATde. A change to the string leaves the match broken
                 * without any error, and the field then stays null.
                 */
                @SerializedName("AT-de")
                private ATdeBean ATde;
                @SerializedName("BE-fr")
                private BEfrBean BEfr;
                @SerializedName("BE-nl")
                private BEnlBean BEnl;
                @SerializedName("CH-de")
                private CHdeBean CHde;
                @SerializedName("CH-fr")
                private CHfrBean CHfr;
                @SerializedName("DE-de")
                private DEdeBean DEde;
                @SerializedName("ES-es")
                private ESesBean ESes;
                @SerializedName("FR-fr")
                private FRfrBean FRfr;
                /**
                 * As with the other entries, the Java field name matters only to code; Gson
                 * matches on the annotation value.
                 */
                @SerializedName("GB-en")
                private GBenBean GBen;
                @SerializedName("IE-en")
                private IEenBean IEen;
                @SerializedName("IT-it")
                private ITitBean ITit;
                @SerializedName("LU-de")
                private LUdeBean LUde;
                @SerializedName("LU-fr")
                private LUfrBean LUfr;
                @SerializedName("NL-nl")
                private NLnlBean NLnl;
                /**
                 * The last declared key. The getters below come in a different order from these
                 * fields, which has no effect on binding.
                 */
                @SerializedName("US-en")
                private USenBean USen;

                /**
                 * Returns the holder bound from the US-en key, or null when that key was absent.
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

                public ITitBean getITit() {
                    return ITit;
                }

                public void setITit(ITitBean ITit) {
                    this.ITit = ITit;
                }

                /**
                 * Returns null when the JSON had no AT-de key.
                 */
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
                 * Holder for the ES-es key: a genre object and two string lists. Its genre type is
                 * a separate class from every other region's even though the fields match, so one
                 * region's genre cannot be assigned to another region's field without copying name
                 * and path.
                 */
                public static class ESesBean {
                    private GenreBeanXXXXXXXXXXXXXXX genre;
                    /**
                     * genres_list and genres_slugs_list are bound independently. Nothing here
                     * requires them to have equal length or matching positions.
                     */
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
                     * Genre for this region: a name and an Integer path, both bound straight from
                     * JSON.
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
                 * Holder for the AT-de key, with the same three fields as ESesBean.
                 */
                public static class ATdeBean {
                    private GenreBeanXXXXXXXXXXXXXX genre;
                    /**
                     * Gson builds each string list as an ArrayList; a JSON null element is stored
                     * as a null String.
                     */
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
                     * A separate genre type for AT-de, with the same two fields.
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
                 * Holder for the IT-it key: the same layout, with its own genre type.
                 */
                public static class ITitBean {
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
                     * Genre for IT-it. The path list is kept in JSON order without interpretation.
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
                 * Holder for the BE-fr key, with the same shape as the other regional holders.
                 */
                public static class BEfrBean {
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
                     * Genre for BE-fr. name and path are null when the genre object or its keys
                     * are absent.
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
                 * Holder for the LU-fr key, with the same three fields.
                 */
                public static class LUfrBean {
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
                     * Genre for LU-fr, a separate type with name and path.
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
                 * Holder for the GB-en key, with the same three fields.
                 */
                public static class GBenBean {
                    private GenreBeanXXXXXXXXXX genre;
                    /**
                     * Like the other regions, both lists are null rather than empty when their
                     * keys are missing.
                     */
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
                     * Genre for GB-en, with name and an Integer path.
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
                 * Holder for the IE-en key, with the same layout.
                 */
                public static class IEenBean {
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
                     * Genre for IE-en, a separate type with identical fields.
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
                 * Holder for the BE-nl key, with the same layout.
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

                    /**
                     * Genre for BE-nl, with name and path bound from JSON.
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
                 * Holder for the NL-nl key, with the same layout.
                 */
                public static class NLnlBean {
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
                     * Genre for NL-nl, a separate type with identical fields.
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
                 * Holder for the LU-de key, with the same layout.
                 */
                public static class LUdeBean {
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
                     * Genre for LU-de, with name and path.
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
                 * Holder for the FR-fr key, with the same layout.
                 */
                public static class FRfrBean {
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
                     * Genre for FR-fr, a separate type with identical fields.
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
                 * Holder for the CH-de key, with the same layout.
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
                     * Genre for CH-de, with name and path.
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
                 * Holder for the DE-de key, with the same layout.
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
                     * Genre for DE-de, a separate type with identical fields.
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
                 * Holder for the CH-fr key, with the same layout.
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
                     * Genre for CH-fr, with name and path.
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
                 * Holder for the US-en key, with the same layout.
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
                     * Genre for US-en, a separate type with identical fields.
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
            }
        }
    }

    /**
     * Track listing: three counters plus the entries. As in AlbumsBean, only offset, limit and
     * total are parcelled, so items is null after unparcelling.
     */
    public static class TracksBean implements Parcelable {

        private int offset;
        private int limit;
        private int total;
        /**
         * Track entries, bound by Gson into an ArrayList of ItemsBeanX.
         */
        private List<ItemsBeanX> items;

        /**
         * Reads the three ints in write order; items stays null.
         */
        protected TracksBean(Parcel in) {
            offset = in.readInt();
            limit = in.readInt();
            total = in.readInt();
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

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, or null after unparcelling or when the key is absent.
         */
        public List<ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(offset);
            dest.writeInt(limit);
            dest.writeInt(total);
        }

        /**
         * One track entry. Parcelling carries 23 values, including the nested album and performer.
         * work, version, composer, article_ids and purchasable_at are not written and come back
         * null.
         */
        public static class ItemsBeanX implements Parcelable {

            /**
             * Untyped and not parcelled.
             */
            private Object work;
            private int maximum_channel_count;
            private String isrc;
            /**
             * The track's album, a Parcelable AlbumBean written inside this entry's own parcel.
             */
            private AlbumBean album;
            private Object version;
            private String copyright;
            private int track_number;
            private int id;
            private int maximum_bit_depth;
            private ComposerBean composer;
            /**
             * performers is a single String, not a list; any splitting is left to callers.
             */
            private String performers;
            /**
             * A String here, while album durations are int. Gson accepts a JSON number for a
             * String field and stores its text, so 245 becomes "245".
             */
            private String duration;
            private String title;
            private boolean parental_warning;
            private ArticleIdsBeanX article_ids;
            private PerformerBean performer;
            private int media_number;
            private double maximum_sampling_rate;
            private boolean purchasable;
            private boolean streamable;
            private boolean previewable;
            private boolean sampleable;
            private boolean downloadable;
            private boolean displayable;
            private Object purchasable_at;
            private int streamable_at;
            private boolean hires;
            private boolean hires_streamable;

            protected ItemsBeanX(Parcel in) {
                maximum_channel_count = in.readInt();
                isrc = in.readString();
                copyright = in.readString();
                // readParcelable resolves AlbumBean through the given class loader, then calls its
                // CREATOR. A null album comes back as null.
                album = in.readParcelable(AlbumBean.class.getClassLoader());
                maximum_sampling_rate = in.readDouble();
                track_number = in.readInt();
                id = in.readInt();
                maximum_bit_depth = in.readInt();
                performers = in.readString();
                // duration is read as a string, matching writeString on the writing side.
                duration = in.readString();
                title = in.readString();
                parental_warning = in.readByte() != 0;
                // The performer is the second nested parcelable, read right after
                // parental_warning.
                performer = in.readParcelable(PerformerBean.class.getClassLoader());
                media_number = in.readInt();
                purchasable = in.readByte() != 0;
                streamable = in.readByte() != 0;
                previewable = in.readByte() != 0;
                sampleable = in.readByte() != 0;
                downloadable = in.readByte() != 0;
                displayable = in.readByte() != 0;
                // streamable_at is the only int among the trailing flags, as in the other entry
                // types.
                streamable_at = in.readInt();
                hires = in.readByte() != 0;
                hires_streamable = in.readByte() != 0;
            }

            /**
             * Lets track entries be rebuilt from a parcel, one by one or as a typed array through
             * newArray.
             */
            public static final Creator<ItemsBeanX> CREATOR = new Creator<ItemsBeanX>() {
                @Override
                public ItemsBeanX createFromParcel(Parcel in) {
                    return new ItemsBeanX(in);
                }

                @Override
                public ItemsBeanX[] newArray(int size) {
                    return new ItemsBeanX[size];
                }
            };

            public Object getWork() {
                return work;
            }

            public void setWork(Object work) {
                this.work = work;
            }

            public int getMaximum_channel_count() {
                return maximum_channel_count;
            }

            public void setMaximum_channel_count(int maximum_channel_count) {
                this.maximum_channel_count = maximum_channel_count;
            }

            public String getIsrc() {
                return isrc;
            }

            public void setIsrc(String isrc) {
                this.isrc = isrc;
            }

            /**
             * Returns the nested album. After unparcelling, it holds only AlbumBean's parcelled
             * fields.
             */
            public AlbumBean getAlbum() {
                return album;
            }

            public void setAlbum(AlbumBean album) {
                this.album = album;
            }

            public String getCopyright() {
                return copyright;
            }

            public void setCopyright(String copyright) {
                this.copyright = copyright;
            }

            public double getMaximum_sampling_rate() {
                return maximum_sampling_rate;
            }

            public void setMaximum_sampling_rate(double maximum_sampling_rate) {
                this.maximum_sampling_rate = maximum_sampling_rate;
            }

            public int getTrack_number() {
                return track_number;
            }

            public void setTrack_number(int track_number) {
                this.track_number = track_number;
            }

            public Object getVersion() {
                return version;
            }

            public void setVersion(Object version) {
                this.version = version;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMaximum_bit_depth() {
                return maximum_bit_depth;
            }

            public void setMaximum_bit_depth(int maximum_bit_depth) {
                this.maximum_bit_depth = maximum_bit_depth;
            }

            /**
             * Null after unparcelling, because ComposerBean is bound from JSON only.
             */
            public ComposerBean getComposer() {
                return composer;
            }

            public void setComposer(ComposerBean composer) {
                this.composer = composer;
            }

            public String getPerformers() {
                return performers;
            }

            public void setPerformers(String performers) {
                this.performers = performers;
            }

            /**
             * Returns the string form. Callers must parse it before doing arithmetic, and it may
             * be null.
             */
            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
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

            public ArticleIdsBeanX getArticle_ids() {
                return article_ids;
            }

            public void setArticle_ids(ArticleIdsBeanX article_ids) {
                this.article_ids = article_ids;
            }

            /**
             * Survives parcelling with both its id and name.
             */
            public PerformerBean getPerformer() {
                return performer;
            }

            public void setPerformer(PerformerBean performer) {
                this.performer = performer;
            }

            public int getMedia_number() {
                return media_number;
            }

            public void setMedia_number(int media_number) {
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

            public int getStreamable_at() {
                return streamable_at;
            }

            public void setStreamable_at(int streamable_at) {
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

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(maximum_channel_count);
                dest.writeString(isrc);
                dest.writeString(copyright);
                // The album is written inline with its class name, so a track's parcel grows by
                // the album's 22 values plus that name.
                dest.writeParcelable(album, flags);
                dest.writeDouble(maximum_sampling_rate);
                dest.writeInt(track_number);
                dest.writeInt(id);
                dest.writeInt(maximum_bit_depth);
                dest.writeString(performers);
                dest.writeString(duration);
                dest.writeString(title);
                dest.writeByte((byte) (parental_warning ? 1 : 0));
                dest.writeParcelable(performer, flags);
                dest.writeInt(media_number);
                dest.writeByte((byte) (purchasable ? 1 : 0));
                dest.writeByte((byte) (streamable ? 1 : 0));
                dest.writeByte((byte) (previewable ? 1 : 0));
                dest.writeByte((byte) (sampleable ? 1 : 0));
                dest.writeByte((byte) (downloadable ? 1 : 0));
                dest.writeByte((byte) (displayable ? 1 : 0));
                dest.writeInt(streamable_at);
                dest.writeByte((byte) (hires ? 1 : 0));
                dest.writeByte((byte) (hires_streamable ? 1 : 0));
            }

            /**
             * Composer id and name. It is bound from JSON only and is not Parcelable.
             */
            public static class ComposerBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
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
             * Album summary inside a track. Parcelling carries 22 values; genre, image, label,
             * artist and purchasable_at are bound from JSON only and come back null. Its nested
             * types are separate classes from an album entry's, so an ItemsBean's children cannot
             * be assigned here without copying.
             */
            public static class AlbumBean implements Parcelable {

                private int tracks_count;
                /**
                 * Same fields as GenreBean, but a different type.
                 */
                private GenreBeanXXXXXXXXXXXXXXXX genre;
                private int maximum_channel_count;
                private int media_count;
                /**
                 * ImageBeanXX is not Parcelable and is not written, unlike the ImageBeanX used by
                 * album entries.
                 */
                private ImageBeanXX image;
                private LabelBeanX label;
                private double maximum_sampling_rate;
                private String upc;
                /**
                 * String id; qobuz_id below is a separate int.
                 */
                private String id;
                private int maximum_bit_depth;
                private int duration;
                private int released_at;
                private String title;
                private boolean parental_warning;
                private ArtistBeanX artist;
                private int qobuz_id;
                private int popularity;
                private boolean purchasable;
                private boolean streamable;
                private boolean previewable;
                private boolean sampleable;
                private boolean downloadable;
                private boolean displayable;
                private Object purchasable_at;
                private int streamable_at;
                private boolean hires;
                private boolean hires_streamable;

                /**
                 * Reads the 22 values in writeToParcel's order. Unlike ItemsBean, no nested
                 * parcelable sits among them, so the sequence holds only ints, one double, strings
                 * and bytes.
                 */
                protected AlbumBean(Parcel in) {
                    tracks_count = in.readInt();
                    maximum_channel_count = in.readInt();
                    media_count = in.readInt();
                    maximum_sampling_rate = in.readDouble();
                    upc = in.readString();
                    id = in.readString();
                    maximum_bit_depth = in.readInt();
                    duration = in.readInt();
                    released_at = in.readInt();
                    title = in.readString();
                    // Boolean byte read: 1 gives true and 0 gives false.
                    parental_warning = in.readByte() != 0;
                    qobuz_id = in.readInt();
                    popularity = in.readInt();
                    purchasable = in.readByte() != 0;
                    streamable = in.readByte() != 0;
                    previewable = in.readByte() != 0;
                    sampleable = in.readByte() != 0;
                    downloadable = in.readByte() != 0;
                    displayable = in.readByte() != 0;
                    streamable_at = in.readInt();
                    hires = in.readByte() != 0;
                    hires_streamable = in.readByte() != 0;
                }

                /**
                 * Used by ItemsBeanX's constructor through readParcelable.
                 */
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

                public int getTracks_count() {
                    return tracks_count;
                }

                public void setTracks_count(int tracks_count) {
                    this.tracks_count = tracks_count;
                }

                public int getMaximum_channel_count() {
                    return maximum_channel_count;
                }

                public void setMaximum_channel_count(int maximum_channel_count) {
                    this.maximum_channel_count = maximum_channel_count;
                }

                public int getMedia_count() {
                    return media_count;
                }

                public void setMedia_count(int media_count) {
                    this.media_count = media_count;
                }

                /**
                 * Null after unparcelling, because the label is not written.
                 */
                public LabelBeanX getLabel() {
                    return label;
                }

                /**
                 * Null after unparcelling; the genre is bound from JSON only.
                 */
                public GenreBeanXXXXXXXXXXXXXXXX getGenre() {
                    return genre;
                }

                public void setGenre(GenreBeanXXXXXXXXXXXXXXXX genre) {
                    this.genre = genre;
                }

                /**
                 * Returns the JSON-only image; null after a round trip.
                 */
                public ImageBeanXX getImage() {
                    return image;
                }

                public void setImage(ImageBeanXX image) {
                    this.image = image;
                }

                public void setLabel(LabelBeanX label) {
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

                public int getMaximum_bit_depth() {
                    return maximum_bit_depth;
                }

                public void setMaximum_bit_depth(int maximum_bit_depth) {
                    this.maximum_bit_depth = maximum_bit_depth;
                }

                public int getDuration() {
                    return duration;
                }

                public void setDuration(int duration) {
                    this.duration = duration;
                }

                public int getReleased_at() {
                    return released_at;
                }

                public void setReleased_at(int released_at) {
                    this.released_at = released_at;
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

                /**
                 * Null after unparcelling, because ArtistBeanX is not Parcelable.
                 */
                public ArtistBeanX getArtist() {
                    return artist;
                }

                public void setArtist(ArtistBeanX artist) {
                    this.artist = artist;
                }

                public int getQobuz_id() {
                    return qobuz_id;
                }

                public void setQobuz_id(int qobuz_id) {
                    this.qobuz_id = qobuz_id;
                }

                public int getPopularity() {
                    return popularity;
                }

                public void setPopularity(int popularity) {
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

                public Object getPurchasable_at() {
                    return purchasable_at;
                }

                public void setPurchasable_at(Object purchasable_at) {
                    this.purchasable_at = purchasable_at;
                }

                public int getStreamable_at() {
                    return streamable_at;
                }

                public void setStreamable_at(int streamable_at) {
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

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(tracks_count);
                    dest.writeInt(maximum_channel_count);
                    dest.writeInt(media_count);
                    dest.writeDouble(maximum_sampling_rate);
                    dest.writeString(upc);
                    dest.writeString(id);
                    dest.writeInt(maximum_bit_depth);
                    dest.writeInt(duration);
                    dest.writeInt(released_at);
                    dest.writeString(title);
                    dest.writeByte((byte) (parental_warning ? 1 : 0));
                    dest.writeInt(qobuz_id);
                    dest.writeInt(popularity);
                    dest.writeByte((byte) (purchasable ? 1 : 0));
                    dest.writeByte((byte) (streamable ? 1 : 0));
                    dest.writeByte((byte) (previewable ? 1 : 0));
                    dest.writeByte((byte) (sampleable ? 1 : 0));
                    dest.writeByte((byte) (downloadable ? 1 : 0));
                    dest.writeByte((byte) (displayable ? 1 : 0));
                    dest.writeInt(streamable_at);
                    dest.writeByte((byte) (hires ? 1 : 0));
                    dest.writeByte((byte) (hires_streamable ? 1 : 0));
                }

                /**
                 * Same fields as ArtistBean but not Parcelable, so the album's artist is dropped
                 * on a parcel round trip.
                 */
                public static class ArtistBeanX {

                    private Object picture;
                    private int id;
                    private Object image;
                    private int albums_count;
                    private String slug;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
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

                    public int getAlbums_count() {
                        return albums_count;
                    }

                    public void setAlbums_count(int albums_count) {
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
                 * Genre of the track's album: id, slug, color, name and an Integer path, bound
                 * from JSON only.
                 */
                public static class GenreBeanXXXXXXXXXXXXXXXX {

                    private int id;
                    private String slug;
                    private String color;
                    private String name;
                    private List<Integer> path;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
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
                 * Same fields as LabelBean, as a separate type bound from JSON only.
                 */
                public static class LabelBeanX {

                    private int id;
                    private String slug;
                    private int supplier_id;
                    private int albums_count;
                    private String name;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getSlug() {
                        return slug;
                    }

                    public void setSlug(String slug) {
                        this.slug = slug;
                    }

                    public int getSupplier_id() {
                        return supplier_id;
                    }

                    public void setSupplier_id(int supplier_id) {
                        this.supplier_id = supplier_id;
                    }

                    public int getAlbums_count() {
                        return albums_count;
                    }

                    public void setAlbums_count(int albums_count) {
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
                 * Three image strings with the same names as in ImageBeanX, in a type bound from
                 * JSON only.
                 */
                public static class ImageBeanXX {

                    private String small;
                    private String large;
                    private String thumbnail;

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

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }
                }
            }

            /**
             * Performer id and name. Both are parcelled, so a round trip keeps every field.
             */
            public static class PerformerBean implements Parcelable {

                private int id;
                private String name;

                /**
                 * Reads id, then name, the order writeToParcel uses. For example, id 7 and name
                 * "B" are written as 7, "B" and read back as the same pair.
                 */
                protected PerformerBean(Parcel in) {
                    id = in.readInt();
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

                public int getId() {
                    return id;
                }

                public void setId(int id) {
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

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(id);
                    dest.writeString(name);
                }
            }

            /**
             * Has two of the three int fields that ArticleIdsBean has. Gson skips any JSON key
             * here that matches no field.
             */
            public static class ArticleIdsBeanX {

                private int SMR;
                private int LLS;

                public int getSMR() {
                    return SMR;
                }

                public void setSMR(int SMR) {
                    this.SMR = SMR;
                }

                public int getLLS() {
                    return LLS;
                }

                public void setLLS(int LLS) {
                    this.LLS = LLS;
                }
            }
        }
    }

}
