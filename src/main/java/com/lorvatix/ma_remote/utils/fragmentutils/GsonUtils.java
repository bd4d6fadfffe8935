/*
 * Converts channel lists to and from JSON with one shared Gson. The TypeToken keeps the element
 * type, so entries come back as Channel objects.
 */
package com.lorvatix.ma_remote.utils.fragmentutils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static String fromChannelList(List<Channel> list) {
        return gson.toJson(list);
    }

    public static List<Channel> toChannelList(String json) {
        return gson.fromJson(json, new TypeToken<List<Channel>>() {
        }.getType());
    }
}
