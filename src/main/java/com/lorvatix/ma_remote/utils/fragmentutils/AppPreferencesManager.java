/*
 * Stores the two channel lists in the SharedPreferences file channel_preferences, each as a JSON
 * string under its own key. One instance serves the whole process, made from the application
 * context on the first getInstance call, so the Context given later is ignored. Getters return an
 * empty string when nothing is stored.
 */
package com.lorvatix.ma_remote.utils.fragmentutils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen and the left-out library dimension tabs as JSON channel lists.
 */
public class AppPreferencesManager {

    private static final String FILE_NAME = "channel_preferences";
    private static final String KEY_SELECTED_CHANNEL = "selected_channel";
    private static final String KEY_UNSELECTED_CHANNEL = "unselected_channel";

    private static AppPreferencesManager instance;

    private final SharedPreferences preferences;

    private AppPreferencesManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads arriving at first use cannot each create an instance.
     */
    public static synchronized AppPreferencesManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferencesManager(context);
        }
        return instance;
    }

    public String getSelectedChannelData() {
        return preferences.getString(KEY_SELECTED_CHANNEL, "");
    }

    public void setSelectedChannelData(String data) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putString(KEY_SELECTED_CHANNEL, data).apply();
    }

    public String getUnSelectedChannelData() {
        return preferences.getString(KEY_UNSELECTED_CHANNEL, "");
    }
}
