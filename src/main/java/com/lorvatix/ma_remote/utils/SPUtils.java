package com.lorvatix.ma_remote.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.bean.ServerInfo;

import java.util.List;

/**
 * The app's settings in one SharedPreferences file. Values keep their type: String, Integer,
 * Boolean, Float or Long; anything else is stored as its toString().
 */
public class SPUtils {

    /**
     * Every get and put in this class uses this one file; only getSettingNote reads other files.
     */
    private static final String FILE_NAME = "ma_remote_sp";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Stored as text, so it must be read back with a String default. A Double 1.5 comes
            // back as "1.5", and a null object is saved as "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply writes to disk in the background, but a get made right after already sees the new
        // value.
        editor.apply();
    }

    /**
     * Reads key with the type of defaultObject, which is returned when the key is not set.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // If the default has a different type than the value was saved with, SharedPreferences
        // throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default of any other type, null included, returns null without reading the key.
        return null;
    }

    /**
     * The default device, kept as JSON under "KEY_CURRENT_SERVER"; null when none is chosen.
     */
    public static ServerInfo getDefaultServer(Context context) {
        // An unset key and an empty saved string both mean no default device.
        String json = (String) get(context, "KEY_CURRENT_SERVER", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, ServerInfo.class);
    }

    /**
     * The default EX2 device's dac info, kept as JSON under "KEY_CURRENT_EX2_DACINFO"; null when none.
     */
    public static EX2DacInfo getDefaultEX2(Context context) {
        String json = (String) get(context, "KEY_CURRENT_EX2_DACINFO", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, EX2DacInfo.class);
    }

    /**
     * Marks the default device online or offline in the saved device list "SERVERINFO_lIST".
     */
    public static void setDefaultOnlineStatusAddSP(Context context, List<ServerInfo> list, ServerInfo defaultServer, boolean online) {
        for (ServerInfo serverInfo : list) {
            // Devices are matched by serial; TextUtils.equals treats two null serials as equal.
            // defaultServer must not be null.
            if (TextUtils.equals(serverInfo.getSn(), defaultServer.getSn())) {
                serverInfo.setOnlineStatus(online);
            }
        }
        // The whole list is saved back, so any other changes the caller made to it are saved too.
        put(context, "SERVERINFO_lIST", JSON.toJSONString(list));
    }

    /**
     * A note kept in its own preferences file called name; null when it was never saved.
     */
    public static String getSettingNote(Context context, String name, String item) {
        // This reads the file called name, not FILE_NAME, so put never writes these notes.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(item, null);
    }
}
