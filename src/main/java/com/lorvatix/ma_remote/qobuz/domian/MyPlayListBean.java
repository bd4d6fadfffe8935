/*
 * Holds one page of a user's playlists and lets it be passed between Android components through a
 * Parcel. MyPlayListBean wraps a UserBean and a PlaylistsBean. PlaylistsBean carries the paging
 * values offset, limit and total as strings, plus a list of ItemsBean entries, each describing one
 * playlist with an OwnerBean. Parceling is nested: the outer writeToParcel hands playlists to
 * writeParcelable, which runs PlaylistsBean.writeToParcel, which then writes each item through
 * writeTypedList and ItemsBean.writeToParcel. A Parcel is a positional stream with no field names,
 * so each protected Parcel constructor must read its fields in exactly the order its writeToParcel
 * writes them.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyPlayListBean implements Parcelable {

    private UserBean user;
    private PlaylistsBean playlists;

    /**
     * Reads playlists with PlaylistsBean's class loader so the nested Parcelable can be resolved.
     * This mirrors writeToParcel, which writes playlists with writeParcelable, and a null
     * playlists written there reads back as null here.
     */
    protected MyPlayListBean(Parcel in) {
        playlists = in.readParcelable(PlaylistsBean.class.getClassLoader());
    }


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

    /**
     * Plain holder for a user's id and login; unlike its siblings it does not implement
     * Parcelable.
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
     * One page of playlists. The paging values are kept as strings, so callers must parse them
     * before doing any arithmetic with them.
     */
    public static class PlaylistsBean implements Parcelable {

        private String offset;
        private String limit;
        private String total;
        private List<ItemsBean> items;

        /**
         * Reads the three paging strings and then the item list, in the same order writeToParcel
         * writes them.
         */
        protected PlaylistsBean(Parcel in) {
            offset = in.readString();
            limit = in.readString();
            total = in.readString();
            // Field initializers leave items null at this point. readTypedList fills a list it is
            // given rather than returning one, so an empty ArrayList has to exist first.
            if (items == null) {
                items = new ArrayList<>();
            }
            // Each element is rebuilt through ItemsBean.CREATOR, which calls the ItemsBean Parcel
            // constructor.
            in.readTypedList(items, ItemsBean.CREATOR);
        }

        /**
         * Android's Parcelable contract looks up this public static CREATOR field; readParcelable
         * in the outer constructor uses it to rebuild the page.
         */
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

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, so any change the caller makes to it also changes this
         * bean.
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

        /**
         * writeTypedList writes the element count and then each ItemsBean through its own
         * writeToParcel, which is the layout readTypedList expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(offset);
            dest.writeString(limit);
            dest.writeString(total);
            dest.writeTypedList(items);
        }

        /**
         * One playlist entry. Counts, id, duration and timestamps are held as strings, and flags
         * as booleans.
         */
        public static class ItemsBean implements Parcelable {
            /**
             * tracks_count : 5
             * published_from : null
             * published_to : null
             * is_collaborative : false
             * users_count : 1
             * id : 113405983
             * duration : 5843
             * updated_at : 2022-05-24 03:05:23
             * is_featured : false
             * is_public : false
             * description :
             * name : my fav
             * created_at : 2022-05-05 01:42:12
             * is_published : false
             * position :
             * public_at :
             * timestamp_position : 1651703711
             * genres : []
             * images150 : []
             * images300 : []
             * images : []
             * image_rectangle : []
             * featured_artists : []
             * image_rectangle_mini : []
             * stores : []
             */

            private String tracks_count;
            /**
             * Declared as Object with no fixed shape, so callers must check the runtime type
             * before using it.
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
            private OwnerBean owner;
            private String created_at;
            private boolean is_published;
            private String position;
            private String public_at;
            private String timestamp_position;
            /**
             * With a wildcard element type, entries can only be read as Object and nothing typed
             * can be added.
             */
            private List<?> genres;
            private List<String> images150;
            private List<String> images300;
            private List<String> images;
            private List<String> image_rectangle;
            private List<?> featured_artists;
            private List<String> image_rectangle_mini;
            private List<?> stores;

            /**
             * Each boolean is read from a single byte, and any nonzero byte counts as true. These
             * reads must follow writeToParcel field for field; one read out of place shifts every
             * later field onto the wrong value.
             */
            protected ItemsBean(Parcel in) {
                tracks_count = in.readString();
                is_collaborative = in.readByte() != 0;
                users_count = in.readString();
                id = in.readString();
                duration = in.readString();
                updated_at = in.readString();
                is_featured = in.readByte() != 0;
                is_public = in.readByte() != 0;
                description = in.readString();
                name = in.readString();
                created_at = in.readString();
                is_published = in.readByte() != 0;
                position = in.readString();
                public_at = in.readString();
                timestamp_position = in.readString();
                // createStringArrayList allocates a new list from the count that writeStringList
                // recorded, so the five image lists must be read in the order they were written.
                images150 = in.createStringArrayList();
                images300 = in.createStringArrayList();
                images = in.createStringArrayList();
                image_rectangle = in.createStringArrayList();
                image_rectangle_mini = in.createStringArrayList();
            }

            /**
             * Used by readTypedList in PlaylistsBean to rebuild each entry from the parcel.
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
            public int describeContents() {
                // Zero means the parceled content carries no file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(tracks_count);
                // Stores true as 1 and false as 0, to pair with the readByte() != 0 test in the
                // constructor.
                dest.writeByte((byte) (is_collaborative ? 1 : 0));
                dest.writeString(users_count);
                dest.writeString(id);
                dest.writeString(duration);
                dest.writeString(updated_at);
                dest.writeByte((byte) (is_featured ? 1 : 0));
                dest.writeByte((byte) (is_public ? 1 : 0));
                dest.writeString(description);
                dest.writeString(name);
                dest.writeString(created_at);
                dest.writeByte((byte) (is_published ? 1 : 0));
                dest.writeString(position);
                dest.writeString(public_at);
                dest.writeString(timestamp_position);
                // writeStringList writes the size and then each string. The constructor's
                // createStringArrayList calls depend on this list order.
                dest.writeStringList(images150);
                dest.writeStringList(images300);
                dest.writeStringList(images);
                dest.writeStringList(image_rectangle);
                dest.writeStringList(image_rectangle_mini);
            }

            /**
             * Holds only the owner's id and name, and is not Parcelable.
             */
            public static class OwnerBean {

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All parcel content is delegated to PlaylistsBean, and the flags are passed through
        // unchanged.
        dest.writeParcelable(playlists, flags);

    }

    /**
     * Entry point Android uses to rebuild a MyPlayListBean from a Parcel or to size an array of
     * them.
     */
    public static final Creator<MyPlayListBean> CREATOR = new Creator<MyPlayListBean>() {
        @Override
        public MyPlayListBean createFromParcel(Parcel in) {
            return new MyPlayListBean(in);
        }

        @Override
        public MyPlayListBean[] newArray(int size) {
            return new MyPlayListBean[size];
        }
    };
}
