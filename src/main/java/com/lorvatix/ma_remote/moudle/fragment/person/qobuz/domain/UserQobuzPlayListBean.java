/*
 * Holds one page of a user's Qobuz playlists as parsed data: an account id and login paired with a
 * page of playlist entries. The page keeps its paging fields and the list of entries that the
 * playlist adapter binds row by row. Each entry carries its metadata, an owner, and several lists
 * of image URLs in different sizes. The page, entry and owner types implement Parcelable so they
 * can travel in a Bundle or Intent. Each one reads fields in its Parcel constructor in exactly the
 * order its writeToParcel writes them, so the two methods must change together.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserQobuzPlayListBean implements Parcelable {

    private UserBean user;
    private PlaylistsBean playlists;

    protected UserQobuzPlayListBean(Parcel in) {
    }

    /**
     * Android finds this static field by name when it rebuilds the object from a Parcel. newArray
     * only allocates an array of nulls.
     */
    public static final Creator<UserQobuzPlayListBean> CREATOR = new Creator<UserQobuzPlayListBean>() {
        @Override
        public UserQobuzPlayListBean createFromParcel(Parcel in) {
            return new UserQobuzPlayListBean(in);
        }

        @Override
        public UserQobuzPlayListBean[] newArray(int size) {
            return new UserQobuzPlayListBean[size];
        }
    };

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public PlaylistsBean getPlaylists() {
        return playlists;
    }

    public void setPlaylists(PlaylistsBean playlists) {
        this.playlists = playlists;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Plain holder for the account id and login. It does not implement Parcelable.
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
     * One page of playlists. offset and limit are kept as strings while total is an int, so any
     * arithmetic on the first two needs parsing first.
     */
    public static class PlaylistsBean implements Parcelable {
        private String offset;
        private String limit;
        private int total;
        private List<ItemsBean> items;

        /**
         * Fields are read as offset, limit, total, items, the same order writeToParcel uses.
         * Reading one out of place would shift every later value.
         */
        protected PlaylistsBean(Parcel in) {
            offset = in.readString();
            limit = in.readString();
            total = in.readInt();
            // Each entry is rebuilt through ItemsBean.CREATOR. A list that was written as null
            // reads back as null, not as an empty list.
            items = in.createTypedArrayList(ItemsBean.CREATOR);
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
         * Returns the stored list itself, so changes a caller makes to it show up in this page.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(offset);
            dest.writeString(limit);
            dest.writeInt(total);
            // Each entry's writeToParcel is called in list order. A null list is written as a
            // marker that the constructor turns back into null.
            dest.writeTypedList(items);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One playlist entry. Counts, duration, timestamps and positions are kept as strings. The
         * playlist adapter parses tracks_count with Integer.parseInt and reads name, owner and
         * images150.
         */
        public static class ItemsBean implements Parcelable {
            /**
             * Numeric text such as "12". The adapter fails to bind the row if this cannot be
             * parsed as an int.
             */
            private String tracks_count;
            /**
             * Typed as Object. This field and published_to are neither written to nor read from a
             * Parcel.
             */
            private Object published_from;
            private Object published_to;
            private boolean is_collaborative;
            private String users_count;
            private String id;
            private String duration;
            private String updated_at;
            private boolean is_featured;
            private boolean is_public;
            private String description;
            private String name;
            /**
             * Whose playlist this is. The adapter compares its name with the stored login to
             * choose the badge.
             */
            private OwnerBean owner;
            private String created_at;
            private boolean is_published;
            private String position;
            private String public_at;
            private String timestamp_position;
            /**
             * The element type is left open. genres, featured_artists and stores are not
             * parcelled, so a copy rebuilt from a Parcel has them null.
             */
            private List<?> genres;
            /**
             * Image URL lists, one per size. The adapter shows only the first entry of images150
             * and falls back to a default drawable when the list is null or empty.
             */
            private List<String> images150;
            private List<String> images300;
            private List<String> images;
            private List<String> image_rectangle;
            private List<?> featured_artists;
            private List<String> image_rectangle_mini;
            private List<?> stores;

            /**
             * Read order mirrors writeToParcel field by field: strings and single-byte booleans
             * interleaved as declared, then the owner as a nested Parcelable, then the five string
             * lists last.
             */
            protected ItemsBean(Parcel in) {
                tracks_count = in.readString();
                // Booleans travel as one byte each. Any non-zero byte reads back as true.
                is_collaborative = in.readByte() != 0;
                users_count = in.readString();
                id = in.readString();
                duration = in.readString();
                updated_at = in.readString();
                is_featured = in.readByte() != 0;
                is_public = in.readByte() != 0;
                description = in.readString();
                name = in.readString();
                // The class loader lets readParcelable find OwnerBean's CREATOR. An owner written
                // as null reads back as null.
                owner = in.readParcelable(OwnerBean.class.getClassLoader());
                created_at = in.readString();
                is_published = in.readByte() != 0;
                position = in.readString();
                public_at = in.readString();
                timestamp_position = in.readString();
                // createStringArrayList returns null for a list written as null, so a null list
                // and an empty list stay distinct after a round trip.
                images150 = in.createStringArrayList();
                images300 = in.createStringArrayList();
                images = in.createStringArrayList();
                image_rectangle = in.createStringArrayList();
                image_rectangle_mini = in.createStringArrayList();
            }

            /**
             * Used by createTypedArrayList in the page type to rebuild each entry.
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
             * Returns the raw text. No parsing or defaulting happens here.
             */
            public String getTracks_count() {
                return tracks_count;
            }

            public void setTracks_count(String tracks_count) {
                this.tracks_count = tracks_count;
            }

            public Object getPublished_from() {
                return published_from;
            }

            public void setPublished_from(Object published_from) {
                this.published_from = published_from;
            }

            public Object getPublished_to() {
                return published_to;
            }

            public void setPublished_to(Object published_to) {
                this.published_to = published_to;
            }

            public boolean isIs_collaborative() {
                return is_collaborative;
            }

            public void setIs_collaborative(boolean is_collaborative) {
                this.is_collaborative = is_collaborative;
            }

            public String getUsers_count() {
                return users_count;
            }

            public void setUsers_count(String users_count) {
                this.users_count = users_count;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getUpdated_at() {
                return updated_at;
            }

            public void setUpdated_at(String updated_at) {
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

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public boolean isIs_published() {
                return is_published;
            }

            public void setIs_published(boolean is_published) {
                this.is_published = is_published;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getPublic_at() {
                return public_at;
            }

            public void setPublic_at(String public_at) {
                this.public_at = public_at;
            }

            public String getTimestamp_position() {
                return timestamp_position;
            }

            public void setTimestamp_position(String timestamp_position) {
                this.timestamp_position = timestamp_position;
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

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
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

            public List<?> getStores() {
                return stores;
            }

            public void setStores(List<?> stores) {
                this.stores = stores;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order must stay identical to the read order in the Parcel constructor.
                // Inserting or dropping a field here without the same change there corrupts every
                // later value.
                dest.writeString(tracks_count);
                // true becomes 1 and false becomes 0, matching the non-zero check on read.
                dest.writeByte((byte) (is_collaborative ? 1 : 0));
                dest.writeString(users_count);
                dest.writeString(id);
                dest.writeString(duration);
                dest.writeString(updated_at);
                dest.writeByte((byte) (is_featured ? 1 : 0));
                dest.writeByte((byte) (is_public ? 1 : 0));
                dest.writeString(description);
                dest.writeString(name);
                // flags are passed through to the owner's own writeToParcel. A null owner is
                // written as a null marker and reads back as null.
                dest.writeParcelable(owner, flags);
                dest.writeString(created_at);
                dest.writeByte((byte) (is_published ? 1 : 0));
                dest.writeString(position);
                dest.writeString(public_at);
                dest.writeString(timestamp_position);
                // Each list is written as its size followed by its strings. A null list is
                // recorded as -1 and comes back as null.
                dest.writeStringList(images150);
                dest.writeStringList(images300);
                dest.writeStringList(images);
                dest.writeStringList(image_rectangle);
                dest.writeStringList(image_rectangle_mini);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Owner reference carried by each entry, holding an id and a name. The name is what
             * the adapter matches against the stored login.
             */
            public static class OwnerBean implements Parcelable {
                private String id;
                private String name;

                /**
                 * Reads id then name, the same order writeToParcel uses.
                 */
                protected OwnerBean(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                }

                /**
                 * Looked up by the class loader passed in ItemsBean's Parcel constructor.
                 */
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
                public void writeToParcel(Parcel dest, int flags) {
                    // The id goes first and the name second. Swapping these lines without swapping
                    // the reads would exchange the two values.
                    dest.writeString(id);
                    dest.writeString(name);
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }
        }
    }
}
