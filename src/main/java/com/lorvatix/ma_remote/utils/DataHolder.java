package com.lorvatix.ma_remote.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands objects that are too large or not parcelable to the next screen by key, instead of
 * putting them in an Intent.
 */
public class DataHolder {

    /**
     * A single process-wide instance, so the sending and the receiving screens see the same map.
     */
    private static final DataHolder INSTANCE = new DataHolder();

    private final Map<String, Object> data = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public void setData(String key, Object value) {
        // Nothing here removes entries, and setting a key again replaces its value.
        data.put(key, value);
    }

    public Object getData(String key) {
        return data.get(key);
    }
}
