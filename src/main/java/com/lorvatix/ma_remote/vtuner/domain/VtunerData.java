/*
 * Holds one entry of a listing response (name, url, type, descriptive metadata and a favorite
 * flag) and picks its list row kind from the Type string. It travels between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.lorvatix.ma_remote.vtuner.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VtunerData implements MultiItemEntity, Parcelable {
    private int Id;                     // Response ID
    private String Name;                // Response Name
    private String Url;                 // Response url
    private String Type;                // Response type
    private String Message;             // Response Message
    /**
     * Row layout key for the adapter. getItemType overwrites it from Type when the type is known;
     * otherwise it keeps the value that was set, parcelled or defaulted to 0.
     */
    private int itemViewType;
    private String Description;         // Description
    private String Logo;                // Station logo url
    private String Subgenre;            // Subgenre
    private String Codec;               // Codec type
    private String Bitrate;             // Bitrate
    private String Website;             // Website
    private String Lang;                // Language
    private String Country;             // Country
    private String City;                // City
    private boolean IsFavorite;         // Favorite boolean

    /**
     * Only Type, Name and Url are set here. The other strings stay null, Id and itemViewType stay
     * 0, and IsFavorite stays false until the setters run.
     */
    public VtunerData(String type, String name, String url) {
        Type = type;
        Name = name;
        Url = url;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or reordering a field
     * must change both methods, or values land in the wrong fields.
     */
    protected VtunerData(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        Url = in.readString();
        Type = in.readString();
        Message = in.readString();
        itemViewType = in.readInt();
        Description = in.readString();
        Logo = in.readString();
        Subgenre = in.readString();
        Codec = in.readString();
        Bitrate = in.readString();
        Website = in.readString();
        Lang = in.readString();
        Country = in.readString();
        City = in.readString();
        // The favorite flag arrives as one byte, and any nonzero value reads as true.
        IsFavorite = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild an instance from a Parcel and to allocate typed arrays of
     * instances.
     */
    public static final Creator<VtunerData> CREATOR = new Creator<VtunerData>() {
        @Override
        public VtunerData createFromParcel(Parcel in) {
            return new VtunerData(in);
        }

        @Override
        public VtunerData[] newArray(int size) {
            return new VtunerData[size];
        }
    };

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getSubgenre() {
        return Subgenre;
    }

    public void setSubgenre(String subgenre) {
        Subgenre = subgenre;
    }

    public String getCodec() {
        return Codec;
    }

    public void setCodec(String codec) {
        Codec = codec;
    }

    public String getBitrate() {
        return Bitrate;
    }

    public void setBitrate(String bitrate) {
        Bitrate = bitrate;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getLang() {
        return Lang;
    }

    public void setLang(String lang) {
        Lang = lang;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    /**
     * Maps Type to a row kind and stores the result in itemViewType: "dir" or "podcast" give 0
     * (folder row), and "station" or "episode" give 1 (file row). For example, Type "episode"
     * returns 1. Matching is case-sensitive. Any other string leaves itemViewType unchanged, so a
     * freshly built entry with an unknown type returns 0.
     */
    @Override
    public int getItemType() {
        switch (Type) {
            case "dir":
            case "podcast":
                itemViewType = 0;
                break;
            case "station":
            case "episode":
                itemViewType = 1;
                break;
        }
        return itemViewType;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Url);
        dest.writeString(Type);
        dest.writeString(Message);
        // itemViewType is parcelled too, so a value set with setItemViewType on an entry with an
        // unknown Type survives the round trip.
        dest.writeInt(itemViewType);
        dest.writeString(Description);
        dest.writeString(Logo);
        dest.writeString(Subgenre);
        dest.writeString(Codec);
        dest.writeString(Bitrate);
        dest.writeString(Website);
        dest.writeString(Lang);
        dest.writeString(Country);
        dest.writeString(City);
        // Written last as 1 or 0 to mirror the final readByte in the Parcel constructor.
        dest.writeByte((byte) (IsFavorite ? 1 : 0));
    }
}
