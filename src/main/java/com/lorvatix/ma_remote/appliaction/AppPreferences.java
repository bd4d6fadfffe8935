/*
 * Wraps one private SharedPreferences file of streaming-service settings behind a single lazily
 * created instance. Setters store the given string with apply(), which updates memory at once and
 * writes to disk in the background. The login getters parse the stored JSON with Gson into
 * TidalLoginInfo or QobuzLoginUser. The quality getters fall back to HI_RES and HIRES192 when
 * nothing has been stored.
 */
package com.lorvatix.ma_remote.appliaction;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.qobuz.domian.QobuzLoginUser;
import com.lorvatix.ma_remote.qobuz.domian.QobuzQuality;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.tidal.domain.TidalQuality;

/**
 * Streaming-service settings: the TIDAL and Qobuz logins (kept as the JSON the callers pass in;
 * null or "" signs out), the audio quality of each service and the ETag of the last TIDAL
 * playlist response.
 */
public class AppPreferences {

    private static final String FILE_NAME = "app_preferences";
    private static final String KEY_TIDAL_LOGIN_INFO = "tidal_login_info";
    private static final String KEY_QOBUZ_LOGIN_INFO = "qobuz_login_info";
    private static final String KEY_TIDAL_AUDIO_QUALITY = "tidal_audio_quality";
    private static final String KEY_QOBUZ_AUDIO_QUALITY = "qobuz_audio_quality";
    private static final String KEY_ETAG = "tidal_etag";

    /**
     * Built on first use from MainApplication.INSTANCE, so that application object must be set
     * before getInstance is first called.
     */
    private static AppPreferences instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private AppPreferences(Context context) {
        // MODE_PRIVATE limits the file to this app's own user id.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two threads calling at once cannot create two instances.
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences(MainApplication.INSTANCE);
        }
        return instance;
    }

    public TidalLoginInfo getTidalLoginInfo() {
        String json = preferences.getString(KEY_TIDAL_LOGIN_INFO, null);
        // A missing key and a stored "" both yield null; malformed stored JSON makes fromJson
        // throw instead of returning null.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, TidalLoginInfo.class);
    }

    public void setTidalLoginInfo(String json) {
        // The string is stored without checking that it parses, and putString with null removes
        // the key.
        preferences.edit().putString(KEY_TIDAL_LOGIN_INFO, json).apply();
    }

    public QobuzLoginUser getQobuzLoginInfo() {
        String json = preferences.getString(KEY_QOBUZ_LOGIN_INFO, null);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, QobuzLoginUser.class);
    }

    public void setQobuzLoginInfo(String json) {
        preferences.edit().putString(KEY_QOBUZ_LOGIN_INFO, json).apply();
    }

    /**
     * A TidalQuality value; HI_RES until one is chosen.
     */
    public String getAudioquality() {
        // Returns whatever string was stored last, even if it is not one of TidalQuality's values.
        return preferences.getString(KEY_TIDAL_AUDIO_QUALITY, TidalQuality.HI_RES.getValue());
    }

    public void setAudioquality(String audioquality) {
        preferences.edit().putString(KEY_TIDAL_AUDIO_QUALITY, audioquality).apply();
    }

    /**
     * A QobuzQuality format code; HIRES192 ("27") until one is chosen.
     */
    public String getQobuzAudioQuality() {
        return preferences.getString(KEY_QOBUZ_AUDIO_QUALITY, QobuzQuality.HIRES192.getValue());
    }

    public void setQobuzAudioQuality(String audioQuality) {
        preferences.edit().putString(KEY_QOBUZ_AUDIO_QUALITY, audioQuality).apply();
    }

    public String getETag() {
        // Null until a tag has been stored, or after setETag(null) removes it.
        return preferences.getString(KEY_ETAG, null);
    }

    public void setETag(String eTag) {
        preferences.edit().putString(KEY_ETAG, eTag).apply();
    }
}
