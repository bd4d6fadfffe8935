package com.lorvatix.ma_remote.moudle.service.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a Last.fm image list; the JSON key "#text" holds the image URL, empty when there
 * is no image of that size.
 */
public class ImageBean {

    /**
     * The annotation is required because "#text" cannot be a Java field name.
     */
    @SerializedName("#text")
    private String text;

    public String get_$Text87() {
        return text;
    }
}
