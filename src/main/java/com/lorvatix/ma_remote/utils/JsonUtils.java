package com.lorvatix.ma_remote.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonUtils {

    /**
     * Parses json into the given type, e.g. a TypeToken's type for a generic list.
     */
    public static Object fromToJson(String json, Type type) {
        // A new Gson is built on every call, and the caller casts the result to the requested
        // type.
        return new Gson().fromJson(json, type);
    }
}
