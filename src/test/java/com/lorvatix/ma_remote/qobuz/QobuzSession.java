package com.lorvatix.ma_remote.qobuz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easysocket.EasySocket;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The state the Qobuz screens start from: the stand-in device as the default device (its MADS
 * channel open, as SplashActivity leaves it, for an EX2), and the stand-in's test account signed
 * in on the app and the device, as the login form leaves them.
 */
public final class QobuzSession {
    public static final String USER = "test@example.com";
    public static final String PASSWORD = "test-password";
    public static final String TOKEN = "qobuz-test-user-auth-token";
    public static final String API = "https://www.qobuz.com/api.json/0.2/";

    /** The activities the test started, closed by close(). */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    private QobuzSession() {
    }

    /** 127.0.0.1 as the default device, an EX2 (MADS) or an Element1 (HTTP) by its serial. */
    public static void device(boolean ex2) {
        StandInHosts.start();
        // The two serials and names mark the default device as an EX2 or an Element1.
        StandInHosts.defaultDevice(ex2 ? "VB2310000123" : "VA2310000123", ex2 ? "Element-X2" : "Element-X");
        MadsSingleSocket.getInstance().initSocket(new SocketCallback());
        StandInHosts.waitFor("the command channel", () -> {
            IConnectionManager c = EasySocket.getInstance().getSpecifyConnection("127.0.0.1:8890:0");
            // Null until the socket layer has made the connection.
            return c != null && c.getConnectionStatus() == 2;
        });
    }

    /** The test account signed in on the app and the device, the web stand-in at its start. */
    public static void signIn() {
        StandInHosts.resetWeb();
        AppPreferences.getInstance().setQobuzLoginInfo(post(API + "user/login", "app_id=1&username=" + USER + "&password=" + PASSWORD));
        // Token, password and name are kept in preferences as well, matching what the login form
        // leaves.
        SPUtils.put(MainApplication.INSTANCE, "QOBUZ_USER_TOKEN", TOKEN);
        SPUtils.put(MainApplication.INSTANCE, "QOBUZ_USER_PASSWORD", PASSWORD);
        SPUtils.put(MainApplication.INSTANCE, "QOBUZ_USER_NAME", USER);
        MainApplication.setQobuz_user_auth_token(TOKEN);
        // The device is signed in too, over MADS, with the same account.
        StandInHosts.mads("{\"cmd\":\"ma-qobuz-login\",\"username\":\"" + USER + "\",\"password\":\"" + PASSWORD + "\",\"audioquality\":27}");
    }

    /** Signed out on the app and the device. */
    public static void signOut() {
        // Setting "" leaves getQobuzLoginInfo() null, as the tests check.
        AppPreferences.getInstance().setQobuzLoginInfo("");
        MainApplication.setQobuz_user_auth_token(null);
        StandInHosts.mads("{\"cmd\":\"ma-qobuz-logout\"}");
    }

    /** MainActivity with the tab of the given bottom bar view shown. */
    public static MainActivity main(int tab) {
        // Registered by start(), so close() destroys it.
        MainActivity main = start(Robolectric.buildActivity(MainActivity.class));
        main.findViewById(tab).performClick();
        // Runs the work the tab switch posted before the caller looks at the tab.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The activity the given one started last, asserted to be of the given type, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity is handed
        // out once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(type, intent));
    }

    /** The activity the given one started last, whatever its type, created and shown. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            // The class is loaded by the name in the intent; a name with no class fails the test.
            return start(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Creates and shows the activity; close() destroys it. */
    public static <T extends Activity> T start(ActivityController<T> controller) {
        // Recorded, then taken through create, start and resume by setup().
        started.add(controller);
        return controller.setup().get();
    }

    /**
     * Destroys the activities the test started, newest first, so that their screens leave the
     * EventBus (a static) before the next test.
     */
    public static void close() {
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).pause().stop().destroy();
        }
        started.clear();
        // Runs what the teardown posted to the main looper before the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view the user can see (performClick alone would click a hidden one too). */
    public static void tap(View view) {
        assertTrue("not shown", view.isShown());
        view.performClick();
    }

    /** Drags a list's refresh layout up past its threshold, as a user asks for more. */
    public static void pullUp(RecyclerView list) {
        // The refresh layout is taken to be the list's direct parent.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y=600, moved to y=100: a 500 px drag up within 100 ms.
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The shown texts of a view tree, joined by " | ". */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A hidden view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; each text is followed by " | ", e.g. "OK | Cancel | ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of the dialog shown last, or "" when none is showing. */
    public static String dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // No dialog, or one already dismissed, gives "".
        return d == null || !d.isShowing() ? "" : text(d.getWindow().getDecorView());
    }

    /** Clicks the view showing text in the dialog shown last. */
    public static void clickInDialog(String label) {
        // Searches the dialog's whole view tree depth first and clicks the first visible exact
        // match.
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no " + label, found);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String label) {
        // contentEquals matches the whole text exactly, styled or not.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A GET of the stand-ins' (Qobuz calls carry the test account's token). */
    public static String get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // An error answer's body is read too, so a status of 400 or more returns its text
            // instead of throwing.
            try (Scanner s = new Scanner(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8")) {
                // With "\\A" as delimiter the whole stream is one token; an empty body throws,
                // wrapped below.
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The test account's Qobuz data behind endpoint (e.g. "favorite/getUserFavorites?type=albums"). */
    public static String qobuz(String endpoint) {
        // Adds app id and token with "&" or "?", e.g. "favorite/getUserFavorites?type=albums" gets
        // "&app_id=1&user_auth_token=…".
        return get(API + endpoint + (endpoint.contains("?") ? "&" : "?") + "app_id=1&user_auth_token=" + TOKEN);
    }

    static String post(String url, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // Only a success body is read: an error status makes getInputStream throw, which fails
            // as IllegalStateException.
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
