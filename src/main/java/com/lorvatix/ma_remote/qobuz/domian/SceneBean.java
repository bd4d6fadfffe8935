/*
 * Holds the parsed playlist/getFeatured reply: a playlists block with the total count and one page
 * of playlists. Each playlist has an id, a name, a list of rectangle image URLs and its tags. The
 * playlist and tag beans also implement Parcelable, so a playlist can travel inside a Bundle or
 * Intent and be rebuilt on the other side. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order.
 */
package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The reply of playlist/getFeatured: one page of featured playlists.
 */
public class SceneBean {

    private PlaylistsBean playlists;

    public PlaylistsBean getPlaylists() {
        return playlists;
    }

    public static class PlaylistsBean {

        /**
         * This is the number of featured playlists on the server; items holds only the current
         * page.
         */
        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One featured playlist.
         */
        public static class ItemsBean implements Parcelable {

            private String id;
            private String name;
            private List<String> image_rectangle;
            private List<TagsBean> tags;

            /**
             * Reads the fields in the order writeToParcel wrote them: id, name, the image list,
             * then the tag list. Changing one side without mirroring it on the other shifts values
             * into the wrong fields.
             */
            protected ItemsBean(Parcel in) {
                id = in.readString();
                name = in.readString();
                image_rectangle = in.createStringArrayList();
                // Tags are rebuilt through TagsBean.CREATOR, to match the writeTypedList call in
                // writeToParcel.
                tags = in.createTypedArrayList(TagsBean.CREATOR);
            }

            /**
             * Android uses this to rebuild beans from a Parcel, so the field must be public static
             * and named CREATOR.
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

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<String> getImage_rectangle() {
                return image_rectangle;
            }

            public List<TagsBean> getTags() {
                return tags;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written into the parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(name);
                dest.writeStringList(image_rectangle);
                // writeTypedList writes each tag through the tag's own writeToParcel, so only
                // name_json travels for each tag.
                dest.writeTypedList(tags);
            }

            /**
             * A tag of the playlist; name_json holds its name per language as a JSON object.
             */
            public static class TagsBean implements Parcelable {

                private String name_json;

                protected TagsBean(Parcel in) {
                    name_json = in.readString();
                }

                /**
                 * Pairs with the TagsBean Parcel constructor; createTypedArrayList in ItemsBean
                 * calls it once for each written tag.
                 */
                public static final Creator<TagsBean> CREATOR = new Creator<TagsBean>() {
                    @Override
                    public TagsBean createFromParcel(Parcel in) {
                        return new TagsBean(in);
                    }

                    @Override
                    public TagsBean[] newArray(int size) {
                        return new TagsBean[size];
                    }
                };

                public String getName_json() {
                    return name_json;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name_json);
                }
            }
        }
    }
}
