package com.lorvatix.ma_remote.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A storage entry: a USB disk or memory card from the "diskinfo" list of an Element1 getinfo reply
 * (read by Gson; dev is the device node such as /dev/sda1, disk the library path), a folder inside
 * one, or a NAS share made from an MpdNasStatus (disk "NAS/name", label "ip/path").
 */
public class DiskInfo implements Parcelable {

    private String dev;
    private String disk;
    private String fstype;
    private String size;
    private String used;
    private String avail;
    private String label;
    private String uuid;
    /**
     * Boolean, not boolean, so an unknown state (null) differs from false; the three-argument
     * constructor leaves it null.
     */
    private Boolean mounted;
    private Boolean connected;
    private String status;
    /**
     * username and password are set only through the full constructor and stay null for local
     * disks.
     */
    private String username;
    private String password;

    /**
     * For entries where only the node, path and label are known; every other field stays null.
     */
    public DiskInfo(String dev, String disk, String label) {
        this.dev = dev;
        this.disk = disk;
        this.label = label;
    }

    public DiskInfo(String dev, String disk, String fstype, String size, String used, String avail, String label,
                    String uuid, Boolean mounted, Boolean connected, String status, String username, String password) {
        this.dev = dev;
        this.disk = disk;
        this.fstype = fstype;
        this.size = size;
        this.used = used;
        this.avail = avail;
        this.label = label;
        this.uuid = uuid;
        this.mounted = mounted;
        this.connected = connected;
        this.status = status;
        this.username = username;
        this.password = password;
    }

    public String getDev() {
        return dev;
    }

    public String getDisk() {
        return disk;
    }

    public String getLabel() {
        return label;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Null for entries whose source gives no mounted state.
     */
    public Boolean getMounted() {
        return mounted;
    }

    /**
     * The read order must match writeToParcel.
     */
    protected DiskInfo(Parcel in) {
        dev = in.readString();
        disk = in.readString();
        fstype = in.readString();
        size = in.readString();
        used = in.readString();
        avail = in.readString();
        label = in.readString();
        uuid = in.readString();
        // readValue and writeValue carry the Booleans, so null stays null instead of becoming
        // false.
        mounted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        connected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        status = in.readString();
        username = in.readString();
        password = in.readString();
    }

    public static final Creator<DiskInfo> CREATOR = new Creator<DiskInfo>() {
        @Override
        public DiskInfo createFromParcel(Parcel in) {
            return new DiskInfo(in);
        }

        @Override
        public DiskInfo[] newArray(int size) {
            return new DiskInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match DiskInfo(Parcel); a new field goes at the same place in both, or
        // every later field shifts.
        dest.writeString(dev);
        dest.writeString(disk);
        dest.writeString(fstype);
        dest.writeString(size);
        dest.writeString(used);
        dest.writeString(avail);
        dest.writeString(label);
        dest.writeString(uuid);
        dest.writeValue(mounted);
        dest.writeValue(connected);
        dest.writeString(status);
        dest.writeString(username);
        dest.writeString(password);
    }
}
