/*
 * Holds one page of album results read from JSON, with nested types for each album's genre,
 * per-region genre records, cover image, label, artist, and a page of tracks. Gson fills fields
 * whose names match the JSON keys, and @SerializedName binds region keys such as "US-en" that
 * cannot be Java names. Album, image, artist, track page, track and performer types also implement
 * Android's Parcelable. Each writeToParcel and its matching Parcel constructor must move the same
 * values in the same order. Fields outside those two methods, such as genre, label, store data and
 * the Object-typed ones, come back null after a Parcel round trip.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps one page of album results: offset and limit stay as the text Gson read, total is an int,
 * and items holds the album entries. The wrapper itself is not Parcelable; only its ItemsBean
 * elements can be written to a Parcel, so passing a whole page through a Parcel means carrying the
 * list and the three paging values separately.
 */
public class AlbumsBean {

    /**
     * Kept as a String, so a JSON number such as 0 arrives as "0" and must be parsed before
     * arithmetic; a key absent from the JSON leaves it null, as it does for limit.
     */
    private String offset;
    private String limit;
    /**
     * Unlike offset and limit this is an int: an absent key leaves 0, and Gson cannot read a
     * non-numeric value into it and throws instead. TracksBean keeps its own total as a String, so
     * comparing the two counts means converting one side first.
     */
    private int total;
    /**
     * Null when the JSON has no items key and empty for an empty array, so loops over getItems()
     * need a null check before iterating.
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
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this bean.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Stores the given reference as it is; no copy is made and null is accepted without complaint.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One album entry, filled by Gson and also Parcelable. Only part of it travels through a
     * Parcel: fourteen strings, one double, nine booleans, plus image and artist as nested
     * Parcelables, 26 values in all. genre, store_related, label, purchasable_at and articles are
     * neither written nor read, so an ItemsBean rebuilt by CREATOR has them null even when the
     * source instance had them set.
     */
    public static class ItemsBean implements Parcelable {
        /**
         * Android finds this field by its exact name and modifiers when unparcelling an ItemsBean,
         * for example through readParcelable or createTypedArrayList; renaming it or making it
         * non-static stops those reads from finding a creator.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                // Delegates to the protected constructor, which consumes exactly the sequence of
                // values writeToParcel produced for one album.
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                // Allocates an array whose slots all start null; Android's typed-array reads fill
                // it afterwards.
                return new ItemsBean[size];
            }
        };

        /**
         * Text even when the JSON sends a number, since Gson reads 12 into "12". It is the first
         * value written, so it must also be the first one the Parcel constructor reads.
         */
        private String tracks_count;
        /**
         * Read from JSON only; both Parcel methods skip it, so it is null on an unparcelled copy.
         */
        private GenreBean genre;
        private String maximum_channel_count;
        /**
         * Per-region genre data, not Parcelable and left out of writeToParcel, so it is null after
         * a Parcel round trip.
         */
        private StoreRelatedBean store_related;
        /**
         * Parcelled as a nested Parcelable in the third slot; it may be null when the JSON has no
         * image key, and writeParcelable records that as a null marker that reads back as null.
         */
        private ImageBean image;
        private String media_count;
        /**
         * LabelBean does not implement Parcelable, so this field cannot go through writeParcelable
         * and is absent from the Parcel data.
         */
        private LabelBean label;
        /**
         * The one audio figure held as a double, so a JSON value of 44.1 keeps its fraction;
         * maximum_bit_depth and maximum_channel_count are Strings. It is parcelled with
         * writeDouble in the fifth slot.
         */
        private double maximum_sampling_rate;
        private String upc;
        /**
         * id and qobuz_id are separate Strings that travel through the Parcel independently, id in
         * the seventh slot and qobuz_id in the fourteenth.
         */
        private String id;
        private String maximum_bit_depth;
        private String title;
        /**
         * Kept as the raw JSON text; no date parsing happens here, so any format check is left to
         * the code that reads it.
         */
        private String released_at;
        private String duration;
        /**
         * Like every boolean in this class it is false when the JSON omits the key, and it is
         * parcelled as a single byte.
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
         * Declared as Object, so Gson stores whatever JSON shape appears: null, a String, a
         * Double, a List or a Map. It is not parcelled.
         */
        private Object purchasable_at;
        /**
         * Unlike purchasable_at this is a String and is parcelled, as the twenty-second value
         * between the displayable and hires bytes.
         */
        private String streamable_at;
        private boolean hires;
        private boolean hires_streamable;
        private String slug;
        private String url;
        /**
         * The element type is unknown, so Gson fills it with generic values such as maps or
         * strings; it is left out of the Parcel entirely.
         */
        private List<?> articles;

        /**
         * Rebuilds an album by reading values in the same order writeToParcel wrote them. A Parcel
         * stores no field names, so order is the only link: if one side swapped upc and id, each
         * would come back holding the other's text, and a type mismatch would shift every later
         * read. Fields not read here keep their defaults, null for references.
         */
        protected ItemsBean(Parcel in) {
            tracks_count = in.readString();
            maximum_channel_count = in.readString();
            // readParcelable reads the class name that writeParcelable stored and finds
            // ImageBean's CREATOR through the given class loader; a null image that was written
            // comes back as null.
            image = in.readParcelable(ImageBean.class.getClassLoader());
            media_count = in.readString();
            // readDouble must stay opposite writeDouble; reading any other width here would
            // misalign all remaining reads.
            maximum_sampling_rate = in.readDouble();
            upc = in.readString();
            id = in.readString();
            maximum_bit_depth = in.readString();
            title = in.readString();
            released_at = in.readString();
            duration = in.readString();
            // writeToParcel stores 1 for true and 0 for false, so comparing with 0 turns 1 back
            // into true and 0 into false; any other non-zero byte would also read as true.
            parental_warning = in.readByte() != 0;
            // Same nested-Parcelable pattern as image, using ArtistBean's class loader; a null
            // artist is restored as null.
            artist = in.readParcelable(ArtistBean.class.getClassLoader());
            qobuz_id = in.readString();
            popularity = in.readString();
            // Six byte flags follow in the order purchasable, streamable, previewable, sampleable,
            // downloadable, displayable; writeToParcel uses the same sequence, and reordering only
            // one side would swap their meanings.
            purchasable = in.readByte() != 0;
            streamable = in.readByte() != 0;
            previewable = in.readByte() != 0;
            sampleable = in.readByte() != 0;
            downloadable = in.readByte() != 0;
            displayable = in.readByte() != 0;
            // streamable_at sits between the displayable and hires bytes in both methods, so
            // moving it in one method alone would feed a string read into byte slots.
            streamable_at = in.readString();
            hires = in.readByte() != 0;
            hires_streamable = in.readByte() != 0;
            slug = in.readString();
            // url is the last value in both methods; a new parcelled field has to go at the same
            // position in this constructor and in writeToParcel.
            url = in.readString();
        }

        public String getTracks_count() {
            return tracks_count;
        }

        public void setTracks_count(String tracks_count) {
            this.tracks_count = tracks_count;
        }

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

        public LabelBean getLabel() {
            return label;
        }

        public void setLabel(LabelBean label) {
            this.label = label;
        }

        /**
         * Returns 0.0 both when the JSON omits the value and when it sends 0, so the two cases
         * cannot be told apart here.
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
         * Returns false both for an explicit false and for a key absent from the JSON.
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
         * The caller must check the runtime type before casting, since Gson chooses it from the
         * JSON shape; on an instance built from a Parcel it is always null.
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
         * The returned list holds untyped elements; casting them needs knowledge of the JSON, and
         * it is null after unparcelling.
         */
        public List<?> getArticles() {
            return articles;
        }

        public void setArticles(List<?> articles) {
            this.articles = articles;
        }

        /**
         * Zero means the parcelled data holds no file descriptors; the nested image and artist
         * write only strings, so none appear there either.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the 26 parcelled values in the fixed order the Parcel constructor mirrors. The
         * flags argument is not forwarded: the nested image and artist are written with flags 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tracks_count);
            dest.writeString(maximum_channel_count);
            // writeParcelable puts the class name before the image's own strings, which is what
            // lets readParcelable pick ImageBean's CREATOR later.
            dest.writeParcelable(image, 0);
            dest.writeString(media_count);
            dest.writeDouble(maximum_sampling_rate);
            dest.writeString(upc);
            dest.writeString(id);
            dest.writeString(maximum_bit_depth);
            dest.writeString(title);
            dest.writeString(released_at);
            dest.writeString(duration);
            // Booleans become single bytes, true as 1 and false as 0; the constructor converts
            // them back with a != 0 test.
            dest.writeByte((byte) (parental_warning ? 1 : 0));
            dest.writeParcelable(artist, 0);
            dest.writeString(qobuz_id);
            dest.writeString(popularity);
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
            dest.writeString(url);
        }

        /**
         * Album-level genre with id, slug, color, name and a path of integers kept in JSON order.
         * It is not Parcelable, which matches its absence from ItemsBean's Parcel data.
         */
        public static class GenreBean {

            private String id;
            private String slug;
            private String color;
            private String name;
            /**
             * Null when absent from the JSON; otherwise it holds boxed Integers, so unboxing an
             * element Gson read as null would throw.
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

        public static class StoreRelatedBean {

            /**
             * Without this annotation Gson would match the key "USen", which the JSON does not
             * use, and the field would stay null.
             */
            @SerializedName("US-en")
            private USenBean USen;
            @SerializedName("DE-de")
            private DEdeBean DEde;
            @SerializedName("CH-fr")
            private CHfrBean CHfr;
            @SerializedName("CH-de")
            private CHdeBean CHde;
            @SerializedName("PT-en")
            private PTenBean PTen;
            @SerializedName("FR-fr")
            private FRfrBean FRfr;
            @SerializedName("LU-de")
            private LUdeBean LUde;
            @SerializedName("BE-nl")
            private BEnlBean BEnl;
            @SerializedName("NL-nl")
            private NLnlBean NLnl;
            @SerializedName("IE-en")
            private IEenBean IEen;
            @SerializedName("GB-en")
            private GBenBean GBen;
            @SerializedName("PL-pl")
            private PLplBean PLpl;
            @SerializedName("LU-fr")
            private LUfrBean LUfr;
            @SerializedName("BE-fr")
            private BEfrBean BEfr;
            @SerializedName("IT-it")
            private ITitBean ITit;
            @SerializedName("AT-de")
            private ATdeBean ATde;
            @SerializedName("ES-es")
            private ESesBean ESes;

            /**
             * Null when the response has no "US-en" object, so a chain such as
             * getUSen().getGenre() needs a null check first; the same holds for every regional
             * getter below.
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
             * Layout shared by all seventeen regional classes: one genre object plus genres_list
             * and genres_slugs_list. The classes have no common supertype, so code that reads any
             * region has to handle each type on its own.
             */
            public static class USenBean {

                /**
                 * Its type, GenreBeanX, has only name and path, unlike the album-level GenreBean
                 * with id, slug and color.
                 */
                private GenreBeanX genre;
                /**
                 * Null if the key is absent and empty if the array is empty; the same two cases
                 * apply to genres_slugs_list.
                 */
                private List<String> genres_list;
                /**
                 * A list separate from genres_list; nothing here checks that the two have the same
                 * length or order.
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
                 * Holds only name and path. Every regional genre class has these same two fields,
                 * yet the types are distinct and cannot be assigned to one another.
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
             * Bound to the "DE-de" key; same layout as USenBean but with its own genre type,
             * GenreBeanXX.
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

                /**
                 * A GenreBeanX value cannot be stored here even with equal contents; copying
                 * between regions needs a field-by-field transfer of name and path.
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
             * Record for the "CH-fr" key; CHdeBean covers "CH-de", and each of the two is filled
             * only from its own key.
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
             * Record for the "CH-de" key; its genre and lists are read independently of CHfrBean,
             * so neither region's values feed the other.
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
             * Record for the "PT-en" key, read the same way as the others: an absent key leaves
             * this object null rather than empty.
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
             * Record for the "FR-fr" key; its genre class, GenreBeanXXXXXX, holds only name and
             * path.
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
             * Record for the "LU-de" key; the "LU-fr" key maps to LUfrBean instead.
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
             * Record for the "BE-nl" key; BEfrBean holds the "BE-fr" data separately.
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
             * Record for the "NL-nl" key, with the same genre and two list fields as every other
             * region.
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
             * Record for the "IE-en" key; like the others, it is filled only when that key is
             * present in the store object.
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
             * Record for the "GB-en" key; like every regional class it is reached only through
             * StoreRelatedBean, which ItemsBean does not parcel.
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
             * Record for the "PL-pl" key; its genre path is a list of Integers, as in every
             * regional genre class.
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
             * Record for the "LU-fr" key, independent of LUdeBean for "LU-de".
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
             * Record for the "BE-fr" key, independent of BEnlBean for "BE-nl".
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
             * Record for the "IT-it" key, with genre, genres_list and genres_slugs_list as in the
             * other regions.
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

            /**
             * Record for the "AT-de" key; as with "DE-de" and the other German keys, it is a
             * separate class with its own genre type.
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
             * Record for the "ES-es" key, the last of the seventeen regions StoreRelatedBean maps.
             */
            public static class ESesBean {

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
         * Cover image links. small, large and thumbnail are parcelled in that order; back is an
         * Object and is not parcelled, so it is null after a Parcel round trip.
         */
        public static class ImageBean implements Parcelable {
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
             * Read as JSON text and parcelled first; it may be null, which writeString and
             * readString carry through.
             */
            private String small;
            /**
             * Typed Object, so Gson stores any JSON shape here, such as null, a String or a Map;
             * it is skipped by both Parcel methods.
             */
            private Object back;
            private String large;
            private String thumbnail;

            /**
             * Reads small, large, thumbnail in exactly the order writeToParcel writes them; back
             * keeps its null default.
             */
            protected ImageBean(Parcel in) {
                small = in.readString();
                large = in.readString();
                thumbnail = in.readString();
            }

            public String getSmall() {
                return small;
            }

            public void setSmall(String small) {
                this.small = small;
            }

            /**
             * Always null on an instance built from a Parcel, since back is neither written nor
             * read.
             */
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
             * Zero because only strings are written; no file descriptors are involved.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Three strings in the same order the constructor reads them; adding back would
             * require a matching write and read at the same position in both methods.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(small);
                dest.writeString(large);
                dest.writeString(thumbnail);
            }
        }

        /**
         * Record label data, read from JSON only. It is not Parcelable, which is why ItemsBean
         * leaves its label out of the Parcel.
         */
        public static class LabelBean {

            private String id;
            private String slug;
            /**
             * Kept as a String alongside id; albums_count is also text, so counting with it needs
             * parsing first.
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

        /**
         * Album artist, Parcelable through four strings: id, slug, albums_count and name, in
         * declaration order with picture and image skipped. Those two Object fields are null after
         * unparcelling.
         */
        public static class ArtistBean implements Parcelable {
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

            private String id;
            private String slug;
            private String albums_count;
            /**
             * Object-typed like image below, so Gson may store a String, a Map or null here
             * depending on the JSON.
             */
            private Object picture;
            private Object image;
            private String name;

            /**
             * Reads the four strings in the order writeToParcel writes them: id, slug,
             * albums_count, name.
             */
            protected ArtistBean(Parcel in) {
                id = in.readString();
                slug = in.readString();
                albums_count = in.readString();
                name = in.readString();
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns whatever JSON shape Gson stored; on an unparcelled copy it is always null.
             */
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
             * Writes id, slug, albums_count and name, the exact sequence the Parcel constructor
             * reads; picture and image are not written.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(slug);
                dest.writeString(albums_count);
                dest.writeString(name);
            }
        }

        /**
         * A page of tracks with the same offset, limit and total trio as AlbumsBean, but with
         * total as a String. Unlike AlbumsBean it is Parcelable, writing its three strings and
         * then the item list as a typed list of TrackItemsBean.
         */
        public static class TracksBean implements  Parcelable {

            private String offset;
            private String limit;
            /**
             * A String here, unlike AlbumsBean.total, so Gson reads a JSON number 12 as "12"
             * rather than failing on text.
             */
            private String total;
            /**
             * Parcelled through writeTypedList and rebuilt with TrackItemsBean.CREATOR, so each
             * element passes through its own writeToParcel and constructor.
             */
            private List<TrackItemsBean> items;

            /**
             * Reads offset, limit and total, then the list, matching the write order in
             * writeToParcel.
             */
            protected TracksBean(Parcel in) {
                offset = in.readString();
                limit = in.readString();
                total = in.readString();
                // createTypedArrayList reads the size written by writeTypedList and builds each
                // element through TrackItemsBean.CREATOR; a list written as null, recorded as size
                // -1, comes back null.
                items = in.createTypedArrayList(TrackItemsBean.CREATOR);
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

            /**
             * Text, so arithmetic needs parsing first: Integer.parseInt("12") gives 12, while a
             * null or non-numeric value makes parseInt throw NumberFormatException.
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

            /**
             * One track, filled by Gson and Parcelable through 22 values: ten leading strings plus
             * the double, nine booleans, performer, media_number and streamable_at. version,
             * composer, purchasable_at and work are neither written nor read, so they are null
             * after unparcelling.
             */
            public static class TrackItemsBean implements Parcelable {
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

                private String maximum_channel_count;
                private String isrc;
                /**
                 * A double like the album-level rate, parcelled with writeDouble as the third
                 * value.
                 */
                private double maximum_sampling_rate;
                private String copyright;
                /**
                 * Track number kept as text, so sorting these strings directly would place "10"
                 * before "2"; parse them to sort numerically.
                 */
                private String track_number;
                /**
                 * Object-typed; Gson stores whatever JSON shape appears, and the Parcel methods
                 * skip it.
                 */
                private Object version;
                private String id;
                /**
                 * ComposerBeanX is not Parcelable, so the composer is absent from the Parcel and
                 * null on an unparcelled track.
                 */
                private ComposerBeanX composer;
                private String maximum_bit_depth;
                private String title;
                private String duration;
                /**
                 * A single String, separate from the performer object below; both are parcelled,
                 * this one as the tenth value.
                 */
                private String performers;
                private boolean parental_warning;
                /**
                 * Parcelled as a nested Parcelable right after the parental_warning byte; a null
                 * performer reads back as null.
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
                 * Object-typed and not parcelled, so getWork returns null on any instance built
                 * from a Parcel.
                 */
                private Object work;

                /**
                 * Reads the 22 values in the order writeToParcel writes them; a mismatch in one
                 * place would shift every read after it.
                 */
                protected TrackItemsBean(Parcel in) {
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
                    parental_warning = in.readByte() != 0;
                    // Uses PerformerBean's class loader so readParcelable can locate
                    // PerformerBean's CREATOR from the class name written earlier.
                    performer = in.readParcelable(PerformerBean.class.getClassLoader());
                    media_number = in.readString();
                    // Six flag bytes follow in the order purchasable, streamable, previewable,
                    // sampleable, downloadable, displayable, the same as in writeToParcel.
                    purchasable = in.readByte() != 0;
                    streamable = in.readByte() != 0;
                    previewable = in.readByte() != 0;
                    sampleable = in.readByte() != 0;
                    downloadable = in.readByte() != 0;
                    displayable = in.readByte() != 0;
                    streamable_at = in.readString();
                    hires = in.readByte() != 0;
                    hires_streamable = in.readByte() != 0;
                }

                /**
                 * Whatever JSON shape Gson stored; always null after unparcelling because work is
                 * not part of the Parcel data.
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
                 * Set only by Gson or by setComposer; a track rebuilt from a Parcel returns null
                 * here.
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

                /**
                 * Zero because the track writes only strings, a double, bytes and a performer made
                 * of strings.
                 */
                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the 22 values in the order the Parcel constructor reads them. The flags
                 * argument is not forwarded; the nested performer is written with flags 0.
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
                    // writeParcelable stores PerformerBean's class name before its id and name,
                    // which readParcelable relies on to choose the creator.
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
                    dest.writeByte((byte) (hires_streamable ? 1 : 0));
                }

                /**
                 * Composer id and name, read from JSON only; it is not Parcelable, so
                 * TrackItemsBean does not parcel it.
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
                 * Performer id and name, parcelled as two strings in declaration order.
                 */
                public static class PerformerBean implements Parcelable {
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

                    private String id;
                    private String name;

                    /**
                     * Reads id and then name, matching writeToParcel; swapping one side would
                     * exchange the two values.
                     */
                    protected PerformerBean(Parcel in) {
                        id = in.readString();
                        name = in.readString();
                    }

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
                     * Writes id then name; both may be null, which writeString and readString
                     * carry through.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(id);
                        dest.writeString(name);
                    }
                }
            }

            /**
             * Zero because only strings and nested Parcelables made of strings are written.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes offset, limit and total as strings, then the item list, in the order the
             * Parcel constructor reads them.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(offset);
                dest.writeString(limit);
                dest.writeString(total);
                // writeTypedList writes the list size followed by each element through its own
                // writeToParcel; a null list is written as size -1.
                dest.writeTypedList(items);
            }

            /**
             * Declared after the methods, which is fine because Android looks up CREATOR by name;
             * it must remain public, static, final and named CREATOR for TracksBean to be
             * unparcelled.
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
        }
    }
}
