package com.lorvatix.ma_remote.utils.fragmentutils;

import java.io.Serializable;

/**
 * One library dimension tab (genre, composer, ...), named by its display title.
 */
public class Channel implements Serializable {

    /**
     * The only field, so a tab's saved JSON is just {"channelName": …}.
     */
    private String channelName;

    public Channel(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }
}
