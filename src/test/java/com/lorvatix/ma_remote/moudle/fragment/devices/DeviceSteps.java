package com.lorvatix.ma_remote.moudle.fragment.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.SplashActivity;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DevicesActivity;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/**
 * Steps the device tests share: the user's way from screen to screen (each activity the app starts
 * is started in turn, the one before it paused), waits that run the main looper, and plain calls to
 * the device stand-in to read back what it holds.
 */
public final class DeviceSteps {
    public static final String EX2_SN = "VB2310000123";
    public static final String ELEMENT1_SN = "VA2310000123";

    /** The activities started so far, the one on top last. */
    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Set only by launch(); null until a test has reached MainActivity.
     */
    private static MainActivity main;

    private DeviceSteps() {
    }

    /** A saved device at the stand-in's address. */
    public static ServerInfo device(String sn, String name) {
        ServerInfo s = new ServerInfo();
        s.setIp("127.0.0.1");
        s.setSn(sn);
        s.setHostname(name);
        s.setServiceName(name);
        s.setMcu_version("V12");
        return s;
    }

    /** The devices an earlier add left saved; the first is the default. */
    public static void saved(ServerInfo... devices) {
        // devices[0] becomes the default, so at least one device must be given; an empty call
        // throws ArrayIndexOutOfBoundsException.
        SPUtils.put(MainApplication.INSTANCE, "SERVERINFO_lIST", JSON.toJSONString(Arrays.asList(devices)));
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(devices[0]));
    }

    /** Starts the activity as the system would, pausing the one the user leaves. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Finished screens are cleared first, so the new activity never goes on top of one that is
        // already finishing.
        settle();
        if (!stack.isEmpty()) {
            // The screen left behind is paused and stopped, as the system does when another covers
            // it; settle() later starts and resumes it.
            stack.get(stack.size() - 1).pause().stop();
        }
        // setup() takes the activity through create, start and resume before it is pushed.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        stack.add(c);
        // Lets the work that onCreate and onResume posted run before the caller looks at the
        // screen.
        StandInHosts.idle();
        return c.get();
    }

    /**
     * The activities that finished are destroyed (a result they set goes to the one under them,
     * when that one asked for it), and the one now on top is resumed.
     */
    public static void settle() {
        boolean topGone = false;
        // Walks from the top down, so remove(i) never shifts an entry still to be visited, and the
        // one under (i - 1) is still present to receive a result.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                // Only the top one finishing brings the next one back; if a lower screen finishes,
                // the top keeps running untouched.
                topGone |= i == stack.size() - 1;
                ShadowActivity finished = shadowOf(c.get());
                // RESULT_CANCELED is also what an activity reports when it never set a result, so
                // no result is passed on. The bottom screen (i == 0) has nobody to receive one.
                if (i > 0 && finished.getResultCode() != Activity.RESULT_CANCELED) {
                    try {
                        // Throws NullPointerException when the screen under it never started this
                        // one for a result.
                        shadowOf(stack.get(i - 1).get()).receiveResult(c.get().getIntent(), finished.getResultCode(), finished.getResultIntent());
                    } catch (NullPointerException notAskedFor) {
                        // started without asking for a result
                    }
                }
                // Tears it down in the system's order: pause, stop, destroy.
                c.pause().stop().destroy();
                stack.remove(i);
            }
        }
        if (topGone && !stack.isEmpty()) {
            // It was stopped in open(), so it is started again before it is resumed.
            stack.get(stack.size() - 1).start().resume();
        }
        StandInHosts.idle();
    }

    /** The screen in front, once the finished ones are gone. */
    public static Activity top() {
        settle();
        // Throws IndexOutOfBoundsException once every screen is gone.
        return stack.get(stack.size() - 1).get();
    }

    /** The user leaves the screen in front: it finishes, and the one under it comes back. */
    public static void back() {
        stack.get(stack.size() - 1).get().finish();
        settle();
    }

    /**
     * A fresh start of the app, as a new process would have it: the activities an earlier test
     * left are dropped, and the app's singletons put back (StandInHosts.reset).
     */
    public static void reset() {
        // Drops the controllers without destroying them; the next open() then pauses nothing.
        stack.clear();
        StandInHosts.reset();
    }

    /**
     * The app's start with the saved devices: SplashActivity and whatever it starts in turn, up
     * to MainActivity.
     */
    @SuppressWarnings("unchecked")
    public static MainActivity launch() {
        Activity a = open(SplashActivity.class, new Intent());
        // At most five hops past SplashActivity, so a start that loops between screens fails here
        // rather than hanging.
        for (int i = 0; i < 5 && !(a instanceof MainActivity); i++) {
            Intent next = StandInHosts.started(20000);
            assertNotNull("the start stopped at " + a.getClass().getSimpleName(), next);
            try {
                // The intent must name its component; an implicit intent has none and throws
                // NullPointerException here.
                a = open((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("no MainActivity", a instanceof MainActivity);
        main = (MainActivity) a;
        return main;
    }

    /** The MainActivity the last start reached. */
    public static MainActivity main() {
        return main;
    }

    /**
     * From the app's start with this device saved (the stand-in running as its family and playing
     * its own library): a tab's device name, then the default device in the list, which opens its
     * settings.
     */
    public static ConfigActivity config(String family, ServerInfo device) {
        StandInHosts.device(family);
        http("POST", "__stub/source?source=");
        saved(device);
        MainActivity main = launch();
        // The devices tab is tapped only after the first heartbeat reply has set
        // MainApplication.dacinfo.
        StandInHosts.waitFor("the heartbeat's first reply", () -> MainApplication.dacinfo != null, 15000);
        main.findViewById(R.id.cl_devices).performClick();
        Activity devices = follow(DevicesActivity.class, 1000);
        // Row 0 is the default device, because saved() stores it first.
        tapRow(devices.findViewById(R.id.recyclerView), 0);
        return follow(ConfigActivity.class, 1000);
    }

    /** Starts the activity the app asked for last (within ms), checking it is of that type. */
    public static <T extends Activity> T follow(Class<T> type, long ms) {
        Intent next = StandInHosts.started(ms);
        assertNotNull("nothing started, " + type.getSimpleName() + " expected", next);
        // Compares class names, so a different screen fails with both names shown instead of
        // failing later in open().
        assertEquals(type.getName(), next.getComponent().getClassName());
        return open(type, next);
    }

    /** Taps the row of a list, as the user does. */
    public static void tapRow(RecyclerView list, int position) {
        StandInHosts.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A row that is not laid out yet has no holder; scrolling to it and idling lays it out,
        // and the lookup runs once more.
        if (holder == null) {
            list.scrollToPosition(position);
            StandInHosts.idle();
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no row " + position, holder);
        assertTrue("row " + position + " takes no tap", tap(holder.itemView));
        StandInHosts.idle();
    }

    /** Taps the view, or the first view inside it that listens for taps (a swipe row wraps it). */
    private static boolean tap(View view) {
        // Searches depth-first and stops at the first view with a listener. performClick() returns
        // true only when a listener ran.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the dialog shown last, or "" when none shows. */
    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a waitFor on its text keeps waiting.
        if (d == null || !d.isShowing()) {
            return "";
        }
        StringBuilder b = new StringBuilder();
        text(d.getWindow().getDecorView(), b);
        return b.toString();
    }

    /** Taps the button with this text in the dialog shown last. */
    public static void tapInDialog(String label) {
        // Throws NullPointerException when no dialog has been shown yet.
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", button);
        button.performClick();
        StandInHosts.idle();
    }

    private static View find(View view, String label) {
        // Whole-text match against the CharSequence, styled text included; a label that only
        // contains the text does not match.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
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

    /** The shown text under a view. */
    public static String text(View view) {
        StringBuilder b = new StringBuilder();
        text(view, b);
        return b.toString();
    }

    private static void text(View view, StringBuilder b) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Each text ends with a newline, in depth-first order, so texts from neighbouring
            // views never run together.
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text(((ViewGroup) view).getChildAt(i), b);
            }
        }
    }

    /** One HTTP call to the device stand-in (form fields as a query). */
    public static String http(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8899/" + path).openConnection();
            c.setRequestMethod(method);
            // "\\A" makes the whole body a single token; an empty body gives "".
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return s.hasNext() ? s.next() : "";
            }
        } catch (Exception e) {
            // Any failure is rethrown with the path. HttpURLConnection throws on a status of 400
            // or more, so that ends up here as well.
            throw new IllegalStateException(path, e);
        }
    }

}
