/*
 * Wraps one row of a multi-type list. Each constructor fills one payload: a title with a state,
 * disk information, or NAS status. The row's view type is fixed at construction in the final
 * itemType and is reported through getItemType. The object also parcels itself and nests its two
 * payload objects as Parcelables, so DiskInfo and MpdNasStatus must be Parcelable as well.
 */
package com.lorvatix.ma_remote.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lorvatix.ma_remote.moudle.fragment.BaseFragment;

public class FileMultipleBean extends BaseFragment implements MultiItemEntity, Parcelable {

    private String title;
    private DiskInfo diskInfos;
    private MpdNasStatus nasInfos;
    /**
     * Final, so every constructor, including the Parcel one, must assign it.
     */
    private final int itemType;
    /**
     * Set only by the title constructor, so rows built from DiskInfo or MpdNasStatus keep the
     * default value 0.
     */
    private int state;

    public FileMultipleBean(String title, int itemType, int state) {
        this.title = title;
        this.itemType = itemType;
        this.state = state;
    }

    public FileMultipleBean(DiskInfo diskInfos, int itemType) {
        this.diskInfos = diskInfos;
        this.itemType = itemType;
    }

    public FileMultipleBean(MpdNasStatus nasInfos, int itemType) {
        this.nasInfos = nasInfos;
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DiskInfo getDiskInfos() {
        return diskInfos;
    }

    public void setDiskInfos(DiskInfo diskInfos) {
        this.diskInfos = diskInfos;
    }

    public MpdNasStatus getNasInfos() {
        return nasInfos;
    }

    public void setNasInfos(MpdNasStatus nasInfos) {
        this.nasInfos = nasInfos;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    protected FileMultipleBean(Parcel in) {
        title = in.readString();
        // A payload that was left unset was written as null by writeParcelable and comes back as
        // null. Passing each type's class loader lets the reader find that type's CREATOR.
        diskInfos = in.readParcelable(DiskInfo.class.getClassLoader());
        nasInfos = in.readParcelable(MpdNasStatus.class.getClassLoader());
        itemType = in.readInt();
        state = in.readInt();
    }

    public static final Creator<FileMultipleBean> CREATOR = new Creator<FileMultipleBean>() {
        @Override
        public FileMultipleBean createFromParcel(Parcel in) {
            return new FileMultipleBean(in);
        }

        @Override
        public FileMultipleBean[] newArray(int size) {
            return new FileMultipleBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: title, diskInfos,
        // nasInfos, itemType, state.
        dest.writeString(title);
        dest.writeParcelable(diskInfos, flags);
        dest.writeParcelable(nasInfos, flags);
        dest.writeInt(itemType);
        dest.writeInt(state);
    }
}
