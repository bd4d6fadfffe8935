/*
 * Holds one NAS share from the device: its name, address, path, filesystem type, login, mount and
 * connection flags, and status text. It can be passed between Android components as a Parcelable.
 * The class has no setters, so values arrive only by reflection or through the Parcel constructor.
 * CREATOR calls that constructor, which must read the fields in exactly the order writeToParcel
 * wrote them.
 */
package com.lorvatix.ma_remote.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One NAS share of the "nas_status" list in an Element1 getinfo reply, read by Gson.
 */
public class MpdNasStatus implements Parcelable {

    private String name;
    private String ip;
    private String path;
    private String fstype;
    private String username;
    private String password;
    private Boolean mounted;
    private Boolean connected;
    private String status;

    public String getName() {
        return name;
    }

    public String getIp() {
        return ip;
    }

    public String getPath() {
        return path;
    }

    public String getFstype() {
        return fstype;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public Boolean getMounted() {
        return mounted;
    }

    public Boolean getConnected() {
        return connected;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The read order must match writeToParcel.
     */
    protected MpdNasStatus(Parcel in) {
        name = in.readString();
        ip = in.readString();
        path = in.readString();
        fstype = in.readString();
        username = in.readString();
        password = in.readString();
        // The Boolean fields use readValue and writeValue rather than a primitive boolean. That
        // lets a null mounted or connected survive the round trip: writeValue stores a type tag,
        // and a null comes back as null.
        mounted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        connected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        status = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds instances. createFromParcel
     * hands the parcel to the protected constructor.
     */
    public static final Creator<MpdNasStatus> CREATOR = new Creator<MpdNasStatus>() {
        @Override
        public MpdNasStatus createFromParcel(Parcel in) {
            return new MpdNasStatus(in);
        }

        @Override
        public MpdNasStatus[] newArray(int size) {
            return new MpdNasStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence fixes the parcel layout. Swapping two writes without swapping the matching
        // reads would shift values, for example putting ip into name.
        dest.writeString(name);
        dest.writeString(ip);
        dest.writeString(path);
        dest.writeString(fstype);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeValue(mounted);
        dest.writeValue(connected);
        dest.writeString(status);
    }
}
