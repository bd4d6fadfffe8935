package com.lorvatix.ma_remote.tidal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.easysocket.EasySocket;
import com.google.gson.Gson;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;

import org.robolectric.Robolectric;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The state the TIDAL screens start from: the stand-in device as the default device (its MADS
 * channel open for an EX2), and the stand-in's test account signed in on the app and the device.
 */
public final class TidalSession {
    public static final long USER_ID = 190000001L;
    public static final String ACCESS_TOKEN = "tidal-test-access-token";
    public static final String REFRESH_TOKEN = "tidal-test-refresh-token";

    private TidalSession() {
    }

    /** 127.0.0.1 as the default device, an EX2 (MADS) or an Element1 (HTTP) by its serial. */
    public static void device(boolean ex2) {
        // Serials with B as the second letter are not Element1s (see SystemUtilsTest), so "VB…"
        // selects the EX2 path over MADS and "VA…" the Element1 path over HTTP.
        StandInHosts.start();
        StandInHosts.defaultDevice(ex2 ? "VB2310000123" : "VA2310000123", ex2 ? "Element-X2" : "Element-X");
        if (ex2) {
            // Only an EX2 opens the MADS socket. An Element1 is reached over HTTP, so no
            // connection is awaited for it.
            MadsSingleSocket.getInstance().initSocket(new SocketCallback());
            StandInHosts.waitFor("the command channel", () -> {
                IConnectionManager c = EasySocket.getInstance().getSpecifyConnection("127.0.0.1:8890:0");
                return c != null && c.getConnectionStatus() == 2;
            });
        }
    }

    /** The test account signed in, with the stand-ins' state back at the start. */
    public static void signIn() {
        // The web hosts are reset before the login is stored, so no state left by an earlier test
        // carries into this one.
        StandInHosts.resetWeb();
        // The saved info, the token header and the refresh token on the app side get the same
        // tokens that are sent to the device next.
        AppPreferences.getInstance().setTidalLoginInfo(
                new TidalLoginInfo(USER_ID, "US", "test@example.com", "", ACCESS_TOKEN, REFRESH_TOKEN).toString());
        TidalConstants.X_USER_TIDAL_TOKEN = ACCESS_TOKEN;
        MainApplication.tidalRefreshToken = REFRESH_TOKEN;
        // The user field is a JSON string nested inside the command, so its quotes are escaped
        // twice. The quality starts at "0".
        StandInHosts.mads("{\"cmd\":\"ma-tidal-login\",\"access_token\":\"" + ACCESS_TOKEN + "\",\"refresh_token\":\"" + REFRESH_TOKEN
                + "\",\"user\":\"{\\\"userId\\\":" + USER_ID + ",\\\"countryCode\\\":\\\"US\\\",\\\"username\\\":\\\"test@example.com\\\"}\",\"quality\":\"0\"}");
    }

    /** Signed out on the app and the device. */
    public static void signOut() {
        AppPreferences.getInstance().setTidalLoginInfo(null);
        TidalConstants.X_USER_TIDAL_TOKEN = "";
        StandInHosts.mads("{\"cmd\":\"ma-tidal-logout\"}");
    }

    /** MainActivity with the tab of the given bottom bar view shown. */
    public static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper lets the work that the click posted run before the caller looks
        // for the tab's fragment.
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The activity the given one started last, asserted to be of the given type, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once. If nothing was started, the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** An item of the TIDAL stand-in as the app's API service reads it. */
    public static <T> T api(String path, Class<T> type) {
        // countryCode=US matches the account's country given in signIn.
        return new Gson().fromJson(get("https://api.tidal.com/v1/" + path + "?countryCode=US"), type);
    }

    /** The TIDAL track ids in the device's MPD queue, in order. */
    public static List<String> queue() {
        List<String> ids = new ArrayList<>();
        for (String line : StandInHosts.mpd("playlistinfo")) {
            // Only TIDAL stream entries count. The id is the digits after "id=", so any later
            // query parameters are dropped.
            Matcher m = Pattern.compile("^file: http://127.0.0.1:8899/tidal/track\\?id=(\\d+)").matcher(line);
            if (m.find()) {
                ids.add(m.group(1));
            }
        }
        return ids;
    }

    public static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + ACCESS_TOKEN);
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
                // With "\\A" as the delimiter, the whole body is read as one token. An empty body
                // throws, and that surfaces as IllegalStateException.
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
