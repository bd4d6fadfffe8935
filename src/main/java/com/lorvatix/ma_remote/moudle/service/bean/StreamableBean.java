/*
 * Gson data holder for a JSON object whose text content arrives under the "#text" key, kept beside
 * a fulltrack string; both use plain getters and setters.
 */
package com.lorvatix.ma_remote.moudle.service.bean;

import com.google.gson.annotations.SerializedName;

public class StreamableBean {

    @SerializedName("#text")
    private String text;
    private String fulltrack;

    public String getFulltrack() {
        return fulltrack;
    }

    public void setFulltrack(String fulltrack) {
        this.fulltrack = fulltrack;
    }

    public String get_$Text150() {
        return text;
    }

    public void set_$Text150(String text) {
        this.text = text;
    }
}
