/*
 * Holds the result of a playlist search: the query string and a page of playlists, where each item
 * carries ints, flags, text, image string lists, an owner and tags. Instances are filled through
 * setters. The outer class, the page and each item implement Parcelable, and every writeToParcel
 * writes its fields in the exact order its Parcel constructor reads them. Only some fields cross a
 * Parcel: query, the page's three ints, and each item's primitives, strings and string lists, so
 * every other reference field comes back null in an unparcelled copy.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The only declared constructor reads from a Parcel, so Java code gets instances through CREATOR
 * or that constructor.
 */
public class QobuzSearchPlaylistBean implements Parcelable {

    private String query;
    /**
     * Neither written nor read by the Parcel methods, so a copy rebuilt through CREATOR has this
     * field null.
     */
    private PlaylistsBean playlists;

    /**
     * Reads query and nothing else, matching the single write in writeToParcel; a null written by
     * writeString reads back as null.
     */
    protected QobuzSearchPlaylistBean(Parcel in) {
        query = in.readString();
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public PlaylistsBean getPlaylists() {
        return playlists;
    }

    public void setPlaylists(PlaylistsBean playlists) {
        this.playlists = playlists;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the parcel data must be written here and read in the constructor at
        // the same position.
        dest.writeString(query);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, and
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<QobuzSearchPlaylistBean> CREATOR = new Creator<QobuzSearchPlaylistBean>() {
        @Override
        public QobuzSearchPlaylistBean createFromParcel(Parcel in) {
            return new QobuzSearchPlaylistBean(in);
        }

        @Override
        public QobuzSearchPlaylistBean[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new QobuzSearchPlaylistBean[size];
        }
    };

    /**
     * Page holder; only limit, offset and total survive parcelling, so analytics and items are
     * null in a rebuilt copy.
     */
    public static class PlaylistsBean implements Parcelable {

        private int limit;
        private int offset;
        private AnalyticsBean analytics;
        private int total;
        private List<ItemsBean> items;

        /**
         * Reads limit, offset, total in the same order writeToParcel writes them; Parcel data
         * carries no field names, so reordering one side alone would put values into the wrong
         * fields.
         */
        protected PlaylistsBean(Parcel in) {
            limit = in.readInt();
            offset = in.readInt();
            total = in.readInt();
        }

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public AnalyticsBean getAnalytics() {
            return analytics;
        }

        public void setAnalytics(AnalyticsBean analytics) {
            this.analytics = analytics;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Writes exactly the three ints the constructor reads, nothing more.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(limit);
            dest.writeInt(offset);
            dest.writeInt(total);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PlaylistsBean> CREATOR = new Creator<PlaylistsBean>() {
            @Override
            public PlaylistsBean createFromParcel(Parcel in) {
                return new PlaylistsBean(in);
            }

            @Override
            public PlaylistsBean[] newArray(int size) {
                return new PlaylistsBean[size];
            }
        };

        /**
         * Plain holder, not Parcelable; it is reached only through the page's getter and setter
         * and is not carried across a Parcel.
         */
        public static class AnalyticsBean {

            private String search_external_id;

            public String getSearch_external_id() {
                return search_external_id;
            }

            public void setSearch_external_id(String search_external_id) {
                this.search_external_id = search_external_id;
            }
        }

        /**
         * One playlist entry whose parcel layout is a fixed sequence of ints, booleans stored as
         * single bytes, two strings, then six string lists; owner, tags, genres and
         * featured_artists are not written.
         */
        public static class ItemsBean implements Parcelable {

            private int tracks_count;
            private int public_at;
            private int published_from;
            private int published_to;
            private boolean is_collaborative;
            private int users_count;
            private int id;
            private int duration;
            private int updated_at;
            private boolean is_featured;
            private boolean is_public;
            private String description;
            private String name;
            private OwnerBean owner;
            private int created_at;
            private int timestamp_position;
            private boolean is_published;
            /**
             * The six string lists below are written with writeStringList and read with
             * createStringArrayList in declaration order, and a null list round-trips as null.
             */
            private List<String> images150;
            private List<String> images300;
            private List<String> image_rectangle;
            private List<String> image_rectangle_mini;
            private List<String> images;
            private List<String> stores;
            /**
             * Tags and the two wildcard lists are left out of the Parcel, so they are null in an
             * unparcelled copy.
             */
            private List<TagsBean> tags;
            /**
             * The element type is left open, so callers must cast elements themselves.
             */
            private List<?> genres;
            private List<?> featured_artists;

            /**
             * Mirrors writeToParcel field for field; each boolean is read as a byte and counts as
             * true when non-zero, matching the 1 or 0 that is written.
             */
            protected ItemsBean(Parcel in) {
                tracks_count = in.readInt();
                public_at = in.readInt();
                published_from = in.readInt();
                published_to = in.readInt();
                is_collaborative = in.readByte() != 0;
                users_count = in.readInt();
                id = in.readInt();
                duration = in.readInt();
                updated_at = in.readInt();
                is_featured = in.readByte() != 0;
                is_public = in.readByte() != 0;
                description = in.readString();
                name = in.readString();
                created_at = in.readInt();
                timestamp_position = in.readInt();
                is_published = in.readByte() != 0;
                // createStringArrayList returns a new ArrayList, or null when the writer wrote a
                // null list.
                images150 = in.createStringArrayList();
                images300 = in.createStringArrayList();
                image_rectangle = in.createStringArrayList();
                image_rectangle_mini = in.createStringArrayList();
                images = in.createStringArrayList();
                stores = in.createStringArrayList();
            }

            public int getTracks_count() {
                return tracks_count;
            }

            public void setTracks_count(int tracks_count) {
                this.tracks_count = tracks_count;
            }

            public int getPublic_at() {
                return public_at;
            }

            public void setPublic_at(int public_at) {
                this.public_at = public_at;
            }

            public int getPublished_from() {
                return published_from;
            }

            public void setPublished_from(int published_from) {
                this.published_from = published_from;
            }

            public int getPublished_to() {
                return published_to;
            }

            public void setPublished_to(int published_to) {
                this.published_to = published_to;
            }

            public boolean isIs_collaborative() {
                return is_collaborative;
            }

            public void setIs_collaborative(boolean is_collaborative) {
                this.is_collaborative = is_collaborative;
            }

            public int getUsers_count() {
                return users_count;
            }

            public void setUsers_count(int users_count) {
                this.users_count = users_count;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public int getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(int updated_at) {
                this.updated_at = updated_at;
            }

            public boolean isIs_featured() {
                return is_featured;
            }

            public void setIs_featured(boolean is_featured) {
                this.is_featured = is_featured;
            }

            public boolean isIs_public() {
                return is_public;
            }

            public void setIs_public(boolean is_public) {
                this.is_public = is_public;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public OwnerBean getOwner() {
                return owner;
            }

            public void setOwner(OwnerBean owner) {
                this.owner = owner;
            }

            public int getCreated_at() {
                return created_at;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public int getTimestamp_position() {
                return timestamp_position;
            }

            public void setTimestamp_position(int timestamp_position) {
                this.timestamp_position = timestamp_position;
            }

            public boolean isIs_published() {
                return is_published;
            }

            public void setIs_published(boolean is_published) {
                this.is_published = is_published;
            }

            public List<?> getGenres() {
                return genres;
            }

            public void setGenres(List<?> genres) {
                this.genres = genres;
            }

            public List<String> getImages150() {
                return images150;
            }

            public void setImages150(List<String> images150) {
                this.images150 = images150;
            }

            public List<String> getImages300() {
                return images300;
            }

            public void setImages300(List<String> images300) {
                this.images300 = images300;
            }

            public List<String> getImage_rectangle() {
                return image_rectangle;
            }

            public void setImage_rectangle(List<String> image_rectangle) {
                this.image_rectangle = image_rectangle;
            }

            public List<?> getFeatured_artists() {
                return featured_artists;
            }

            public void setFeatured_artists(List<?> featured_artists) {
                this.featured_artists = featured_artists;
            }

            public List<String> getImage_rectangle_mini() {
                return image_rectangle_mini;
            }

            public void setImage_rectangle_mini(List<String> image_rectangle_mini) {
                this.image_rectangle_mini = image_rectangle_mini;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public List<String> getStores() {
                return stores;
            }

            public void setStores(List<String> stores) {
                this.stores = stores;
            }



            /**
             * Plain holder, not Parcelable; it is set only through setOwner and is dropped when
             * the item is parcelled.
             */
            public static class OwnerBean {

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

            public List<TagsBean> getTags() {
                return tags;
            }

            public void setTags(List<TagsBean> tags) {
                this.tags = tags;
            }
            /**
             * Plain holder for a tag with a nested genre tag; not Parcelable and not part of the
             * item's parcel data.
             */
            public static class TagsBean {

                private String name_json;
                private String color;
                private String slug;
                private String featured_tag_id;
                private boolean is_discover;
                private GenreTagBean genre_tag;


                public GenreTagBean getGenre_tag() {
                    return genre_tag;
                }

                public void setGenre_tag(GenreTagBean genre_tag) {
                    this.genre_tag = genre_tag;
                }



                public String getFeatured_tag_id() {
                    return featured_tag_id;
                }

                public void setFeatured_tag_id(String featured_tag_id) {
                    this.featured_tag_id = featured_tag_id;
                }


                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getName_json() {
                    return name_json;
                }

                public void setName_json(String name_json) {
                    this.name_json = name_json;
                }

                public boolean isIs_discover() {
                    return is_discover;
                }

                public void setIs_discover(boolean is_discover) {
                    this.is_discover = is_discover;
                }

                public String getSlug() {
                    return slug;
                }

                public void setSlug(String slug) {
                    this.slug = slug;
                }

                /**
                 * Nested holder keeping both the genre id and its name as strings.
                 */
                public static class GenreTagBean {

                    private String genre_id;
                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getGenre_id() {
                        return genre_id;
                    }

                    public void setGenre_id(String genre_id) {
                        this.genre_id = genre_id;
                    }
                }
            }

            /**
             * Rebuilds an item by passing the Parcel to the protected constructor; newArray
             * returns a null-filled array of the requested size.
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

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * This order is the parcel format: tracks_count through is_published, then the six
             * string lists. Swapping id and duration here alone, for example, would give an
             * unparcelled item its duration as its id.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(tracks_count);
                dest.writeInt(public_at);
                dest.writeInt(published_from);
                dest.writeInt(published_to);
                // A boolean goes out as one byte, 1 for true and 0 for false, because the
                // constructor reads it back with readByte.
                dest.writeByte((byte) (is_collaborative ? 1 : 0));
                dest.writeInt(users_count);
                dest.writeInt(id);
                dest.writeInt(duration);
                dest.writeInt(updated_at);
                dest.writeByte((byte) (is_featured ? 1 : 0));
                dest.writeByte((byte) (is_public ? 1 : 0));
                dest.writeString(description);
                dest.writeString(name);
                dest.writeInt(created_at);
                dest.writeInt(timestamp_position);
                dest.writeByte((byte) (is_published ? 1 : 0));
                dest.writeStringList(images150);
                dest.writeStringList(images300);
                dest.writeStringList(image_rectangle);
                dest.writeStringList(image_rectangle_mini);
                dest.writeStringList(images);
                dest.writeStringList(stores);
            }

        }
    }
}
