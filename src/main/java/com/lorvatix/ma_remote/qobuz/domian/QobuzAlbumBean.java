/*
 * Holds one album record as a set of plain fields shaped for Gson: the top-level class carries the
 * flat album values, and static nested classes hold the genre, label, artist, image and per-store
 * genre objects it points to. Gson fills fields by reflection, matching each JSON key to a field
 * spelled the same way, so the underscore names are the wire names and renaming one without adding
 * a @SerializedName cuts it off from its key. No method does more than read or replace a single
 * field; there is no validation, copying or shared state, and any key missing from the JSON leaves
 * null, false or 0.0 in place.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree: every nested bean is reached through one of its fields, so each link can be
 * null when its key is missing, and a chain like getGenre().getName() needs a null check at every
 * step.
 */
public class QobuzAlbumBean {

    /**
     * Kept as text even when the JSON sends a number, because Gson's String reader turns a JSON
     * number 12 into "12"; callers parse it themselves, and Integer.parseInt would throw on a
     * value sent as 12.0, which arrives as "12.0".
     */
    private String tracks_count;
    /**
     * Full genre object; null when the key is absent or holds JSON null.
     */
    private GenreBean genre;
    /**
     * Same text rule as tracks_count: a numeric JSON value lands here as its digits in a String.
     */
    private String maximum_channel_count;
    /**
     * Per-store genre data; the JSON keys for it carry hyphens, which StoreRelatedBean maps
     * through annotations.
     */
    private StoreRelatedBean store_related;
    /**
     * Cover image links; null if the JSON has no image object.
     */
    private ImageBean image;
    /**
     * Another count kept as a String, parsed by whoever reads it.
     */
    private String media_count;
    /**
     * Label object, or null when absent.
     */
    private LabelBean label;
    /**
     * The only top-level number field, and a primitive: Gson leaves 0.0 both when the key is
     * absent and when the JSON value is null, so 0.0 cannot tell "not sent" from a real zero. A
     * JSON 44.1 is stored as 44.1 with no unit conversion.
     */
    private double maximum_sampling_rate;
    /**
     * Held as a String, so a text value such as "0123" keeps its leading zero, which a numeric
     * type would drop.
     */
    private String upc;
    private String id;
    /**
     * Text, not a number, like the other counts above; any comparison with a numeric depth needs
     * parsing first.
     */
    private String maximum_bit_depth;
    private String title;
    /**
     * Stored exactly as received; no date parsing happens here, so its format or unit is whatever
     * the JSON holds, and a numeric value arrives as its digits in text.
     */
    private String released_at;
    /**
     * Raw text of the duration value; arithmetic on it needs a parse first.
     */
    private String duration;
    /**
     * Primitive flag: an absent key reads as false, the same as an explicit false.
     */
    private boolean parental_warning;
    /**
     * Artist object, or null when the JSON has none.
     */
    private ArtistBean artist;
    private String qobuz_id;
    /**
     * Kept as text like the counts; no numeric range is checked.
     */
    private String popularity;
    /**
     * These six flags, and the two hires flags further down, are primitives, so any key missing
     * from the JSON reads as false; false therefore covers both an explicit "no" and "not sent".
     */
    private boolean purchasable;
    private boolean streamable;
    private boolean previewable;
    private boolean sampleable;
    private boolean downloadable;
    private boolean displayable;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value itself: null stays null, a
     * string becomes a String, a number such as 1500000000 becomes the Double 1.5E9, and an object
     * becomes a map. Callers need an instanceof check before casting.
     */
    private Object purchasable_at;
    /**
     * Unlike purchasable_at this one is a String, so a JSON number here is kept as its text.
     */
    private String streamable_at;
    /**
     * Defaults to false when the key is missing, like the other boolean flags.
     */
    private boolean hires;
    private boolean hires_streamable;
    /**
     * Plain text from the JSON; nothing here builds or checks it against title.
     */
    private String slug;
    private String url;
    /**
     * The element type is unknown, so Gson fills it with generic values (maps, Strings, Doubles)
     * and never with a bean class from this file; an empty JSON array gives an empty list, a
     * missing key gives null.
     */
    private List<?> articles;

    /**
     * Every accessor in this class and its nested classes reads or replaces one field with no
     * checks: a setter accepts null and a getter returns it unchanged.
     */
    public String getTracks_count() {
        return tracks_count;
    }

    /**
     * Takes any String, including null or non-numeric text; nothing here validates it as a count.
     */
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
     * Returns 0.0 when the key was absent, as noted on the field.
     */
    public double getMaximum_sampling_rate() {
        return maximum_sampling_rate;
    }

    /**
     * Accepts any double, negative or NaN included; no range is enforced.
     */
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
     * Reads false for an absent key as well as an explicit false.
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
     * Declared as Object; see the field for the runtime types it may hold.
     */
    public Object getPurchasable_at() {
        return purchasable_at;
    }

    /**
     * Any object is accepted, so a value set here need not match any type Gson would have
     * produced.
     */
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
     * Returns the held list itself, not a copy, so edits made by the caller change this bean.
     */
    public List<?> getArticles() {
        return articles;
    }

    /**
     * Stores the caller's list by reference; later changes to that list show through getArticles.
     */
    public void setArticles(List<?> articles) {
        this.articles = articles;
    }

    /**
     * Top-level genre object; it has more keys than the per-store genre classes further down,
     * which keep only name and path.
     */
    public static class GenreBean {
        private String id;
        private String slug;
        /**
         * Plain text from the JSON; no format is checked.
         */
        private String color;
        private String name;
        /**
         * Each element must be a whole JSON number: a value such as 1.5 makes Gson's integer read
         * fail, and the whole parse throws rather than skipping that element.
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

        /**
         * Hands back the same list instance that Gson built, not a copy.
         */
        public List<Integer> getPath() {
            return path;
        }

        public void setPath(List<Integer> path) {
            this.path = path;
        }
    }

    /**
     * Holds seventeen store entries, one per hyphenated JSON key. Each nested store class has the
     * same three fields and differs only in its name and the name of its genre class, so a change
     * to the JSON shape needs the same edit in all seventeen.
     */
    public static class StoreRelatedBean {
        @SerializedName("AT-de")
        private ATdeBean ATde;
        /**
         * Only the annotation string must match the JSON key, and the match is case-sensitive; the
         * field name itself is free.
         */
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
        /**
         * Same pattern: the annotation supplies the key, the field name drops the hyphen.
         */
        @SerializedName("FR-fr")
        private FRfrBean FRfr;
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
        @SerializedName("PL-pl")
        private PLplBean PLpl;
        @SerializedName("PT-en")
        private PTenBean PTen;
        /**
         * Keys in the JSON with no matching field here are skipped by Gson without error, so a
         * store code not in this list is simply lost.
         */
        @SerializedName("US-en")
        private USenBean USen;

        /**
         * Accessors follow a different order from the field declarations; order plays no part in
         * Gson mapping, which goes by name.
         */
        public USenBean getUSen() {
            return USen;
        }

        public void setUSen(USenBean USen) {
            this.USen = USen;
        }

        /**
         * Returns null when the JSON had no "DE-de" entry, so check before reaching into
         * getGenre().
         */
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
         * Bound to the "ES-es" key; its genre field uses GenreBeanXXXXXXXXXXXXXXXXX, the variant
         * with seventeen X's.
         */
        public static class ESesBean {
            /**
             * Null when this store entry has no "genre" key.
             */
            private GenreBeanXXXXXXXXXXXXXXXXX genre;
            /**
             * Nothing here ties this list to genres_list: no check on equal length or matching
             * order.
             */
            private List<String> genres_slugs_list;
            /**
             * Plain strings from the JSON; an empty array gives an empty list and a missing key
             * gives null.
             */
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
             * Keeps only name and path, unlike the top-level GenreBean; path follows the same
             * whole-number rule as GenreBean.path.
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
         * Read from "AT-de"; same three fields as every store class, paired with
         * GenreBeanXXXXXXXXXXXXXXXX.
         */
        public static class ATdeBean {
            /**
             * Null unless the "AT-de" entry carries a genre object.
             */
            private GenreBeanXXXXXXXXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
             * Two fields only; a JSON genre with extra keys loses them here, since Gson skips
             * unknown keys.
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
         * Mapped from "IT-it", with GenreBeanXXXXXXXXXXXXXXX as its genre type.
         */
        public static class ITitBean {
            private GenreBeanXXXXXXXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
             * Same shape as the other GenreBean variants; path must hold whole numbers.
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
         * Mapped from "BE-fr"; its genre class is GenreBeanXXXXXXXXXXXXXX.
         */
        public static class BEfrBean {
            private GenreBeanXXXXXXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "LU-fr"; pairs with GenreBeanXXXXXXXXXXXXX.
         */
        public static class LUfrBean {
            private GenreBeanXXXXXXXXXXXXX genre;
            /**
             * Each accessor on these lists returns or stores the list reference as is, with no
             * copy.
             */
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "PL-pl"; genre type GenreBeanXXXXXXXXXXXX.
         */
        public static class PLplBean {
            private GenreBeanXXXXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "GB-en"; genre type GenreBeanXXXXXXXXXXX.
         */
        public static class GBenBean {
            private GenreBeanXXXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "IE-en"; genre type GenreBeanXXXXXXXXXX.
         */
        public static class IEenBean {
            private GenreBeanXXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "NL-nl"; genre type GenreBeanXXXXXXXXX.
         */
        public static class NLnlBean {
            private GenreBeanXXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "BE-nl"; genre type GenreBeanXXXXXXXX. Shares the BE prefix with BEfrBean,
         * but the two entries are filled independently.
         */
        public static class BEnlBean {
            private GenreBeanXXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "LU-de"; genre type GenreBeanXXXXXXX, independent of the LU-fr entry.
         */
        public static class LUdeBean {
            private GenreBeanXXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "FR-fr"; genre type GenreBeanXXXXXX.
         */
        public static class FRfrBean {
            private GenreBeanXXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "PT-en"; genre type GenreBeanXXXXX.
         */
        public static class PTenBean {
            private GenreBeanXXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "CH-de"; genre type GenreBeanXXXX, independent of the CH-fr entry.
         */
        public static class CHdeBean {
            private GenreBeanXXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "CH-fr"; genre type GenreBeanXXX.
         */
        public static class CHfrBean {
            private GenreBeanXXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "DE-de"; genre type GenreBeanXX.
         */
        public static class DEdeBean {
            private GenreBeanXX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
         * Mapped from "US-en"; genre type GenreBeanX, the variant with a single X.
         */
        public static class USenBean {
            private GenreBeanX genre;
            private List<String> genres_slugs_list;
            private List<String> genres_list;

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
             * Like its sixteen siblings, holds only name and path; a caller handling several
             * stores must treat each variant as a separate type even though the fields match.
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

    /**
     * Image links for the album; null as a whole when the JSON has no image object.
     */
    public static class ImageBean {
        /**
         * Typed Object, so it may hold null, a String or a map depending on the JSON; only the
         * three size fields below are plain Strings.
         */
        private Object back;
        private String thumbnail;
        private String large;
        private String small;

        /**
         * Accessors are in a different order from the fields; this has no effect on mapping.
         */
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
    }

    /**
     * Label object; all five fields are Strings, numbers included.
     */
    public static class LabelBean {
        private String id;
        private String slug;
        /**
         * Kept as text; a numeric JSON value arrives as its digits.
         */
        private String supplier_id;
        /**
         * A count stored as a String, so callers parse it and must allow for null when the key is
         * missing.
         */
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
     * Artist object; two of its fields are untyped, unlike the top-level image field.
     */
    public static class ArtistBean {
        private String id;
        /**
         * Typed Object, so a JSON string stays a String and a JSON object becomes a map; callers
         * check the type before use.
         */
        private Object picture;
        /**
         * Typed Object, not ImageBean, so a JSON object here becomes a generic map and the
         * ImageBean getters do not apply to it.
         */
        private Object image;
        private String slug;
        /**
         * Text count, parsed by the caller; null when absent.
         */
        private String albums_count;
        private String name;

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

        /**
         * Returns null when the artist JSON has no name key.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
