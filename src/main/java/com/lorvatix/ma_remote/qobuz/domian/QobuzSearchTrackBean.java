package com.lorvatix.ma_remote.qobuz.domian;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The reply of track/search: one page of matching tracks.
 */
public class QobuzSearchTrackBean {

    private TracksBean tracks;

    public TracksBean getTracks() {
        return tracks;
    }

    public static class TracksBean {

        private int total;
        private List<ItemsBean> items;

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * One matching track.
         */
        public static class ItemsBean implements Parcelable {

            private String id;
            private String title;
            private String duration;
            private boolean parental_warning;
            private PerformerBean performer;
            private AlbumBean album;

            protected ItemsBean(Parcel in) {
                id = in.readString();
                title = in.readString();
                duration = in.readString();
                parental_warning = in.readByte() != 0;
                performer = in.readParcelable(PerformerBean.class.getClassLoader());
                album = in.readParcelable(AlbumBean.class.getClassLoader());
            }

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

            public String getTitle() {
                return title;
            }

            public String getDuration() {
                return duration;
            }

            public boolean isParental_warning() {
                return parental_warning;
            }

            public PerformerBean getPerformer() {
                return performer;
            }

            public AlbumBean getAlbum() {
                return album;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(title);
                dest.writeString(duration);
                dest.writeByte((byte) (parental_warning ? 1 : 0));
                dest.writeParcelable(performer, flags);
                dest.writeParcelable(album, flags);
            }

            public static class PerformerBean implements Parcelable {

                private String name;

                protected PerformerBean(Parcel in) {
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

                public String getName() {
                    return name;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(name);
                }
            }

            public static class AlbumBean implements Parcelable {

                private String id;
                private String title;
                private ImageBean image;

                protected AlbumBean(Parcel in) {
                    id = in.readString();
                    title = in.readString();
                    image = in.readParcelable(ImageBean.class.getClassLoader());
                }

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

                public String getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public ImageBean getImage() {
                    return image;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(title);
                    dest.writeParcelable(image, flags);
                }

                public static class ImageBean implements Parcelable {

                    private String small;
                    private String large;

                    protected ImageBean(Parcel in) {
                        small = in.readString();
                        large = in.readString();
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

                    public String getLarge() {
                        return large;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(small);
                        dest.writeString(large);
                    }
                }
            }
        }
    }
}
