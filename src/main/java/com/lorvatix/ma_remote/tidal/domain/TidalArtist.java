package com.lorvatix.ma_remote.tidal.domain;

/**
 * An artist as the Tidal API returns it. picture is an image id that TidalImagePresenter turns
 * into a URL.
 */
public class TidalArtist {

    /**
     * Gson fills these from the JSON keys of the same names. There are no setters.
     */
    private long id;
    private String name;
    private String picture;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }
}
