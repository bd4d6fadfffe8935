/*
 * Holds a command, a type and one nested Item describing an entry with identifiers, name,
 * description, logo, genre, codec, bitrate, location, favorite URL, token and a favorite flag.
 * Everything is stored as given except the favorite flag, whose getter turns a missing value into
 * false.
 */
package com.lorvatix.ma_remote.bean;

public class VtunerInfo {

    private String cmd;
    /**
     * item is null until setItem is called, so getItem().getName() and similar calls need a null
     * check first.
     */
    private Item item;
    private String type;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Item is an inner, non-static class, so each instance belongs to an enclosing VtunerInfo and
     * must be created as outer.new Item() from outside this class.
     */
    public class Item {
        /**
         * Url and FavoriteUrl are separate fields; setting one never changes the other.
         */
        private String Url;

        private String FavoriteUrl;
        private String Token;

        private String Id;
        private String Name;
        private String Description;
        private String Logo;
        private String Subgenre;
        private String Codec;
        /**
         * Bitrate is text, so a value like "128" must be parsed before any numeric comparison.
         */
        private String Bitrate;
        private String Website;
        private String Lang;
        private String Country;
        private String City;

        /**
         * This Type belongs to the Item and is independent of the outer class's type field.
         */
        private String Type;

        /**
         * IsFavorite is a boxed Boolean, so it can hold null as well as true or false; it is null
         * until set.
         */
        private Boolean IsFavorite;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String description) {
            Description = description;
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

        /**
         * Returns a primitive; a stored Boolean that is null reads as false.
         */
        public boolean getIsFavorite() {
            return Boolean.TRUE.equals(IsFavorite);
        }

        /**
         * Takes a primitive and autoboxes it, so once called the field can never go back to null
         * through this setter.
         */
        public void setIsFavorite(boolean favorite) {
            IsFavorite = favorite;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String url) {
            Url = url;
        }

        public String getFavoriteUrl() {
            return FavoriteUrl;
        }

        public void setFavoriteUrl(String favoriteUrl) {
            FavoriteUrl = favoriteUrl;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }
    }
}
