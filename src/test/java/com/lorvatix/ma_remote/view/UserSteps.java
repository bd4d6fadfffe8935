package com.lorvatix.ma_remote.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * What the favourites and "more" menu tests do as the user: start the home screen with the EX2
 * stand-in saved as the default device, open the screens the app starts (the one below paused),
 * go back, wait with the main looper running, and ask the real MPD what it holds.
 */
public final class UserSteps {
    public static final String SN = "VB2310000123";

    private static ActivityController<MainActivity> main;
    private static ActivityController<? extends Activity> top;

    private UserSteps() {
    }

    /**
     * The home screen of a phone whose saved default device is the EX2 stand-in, as the app's
     * start leaves it (the device's command channel open), once the device is online.
     */
    public static MainActivity home() {
        // State left by an earlier test is reset before this device is saved.
        StandInHosts.reset();
        ServerInfo s = StandInHosts.defaultDevice(SN, "Element-X2");
        // The saved device list holds just this one device, as JSON under the key the app reads.
        SPUtils.put(MainApplication.INSTANCE, "SERVERINFO_lIST", JSON.toJSONString(Collections.singletonList(s)));
        // The command channel is opened before the activity is built, as the app's start leaves
        // it.
        MadsSingleSocket.getInstance().initSocket(new SocketCallback());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // A new home starts with nothing over it, so open() must pause this home and not a stale
        // screen.
        top = null;
        // The home screen is returned only once the app holds dacinfo.
        StandInHosts.waitFor("the device online", () -> MainApplication.dacinfo != null);
        return main.get();
    }

    /** Closes the screens and what the home screen opened, so the next test opens them afresh. */
    public static void close() {
        // The screen on top is torn down before home, in the order the system would close them.
        if (top != null) {
            top.pause().stop().destroy();
            top = null;
        }
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
        StandInHosts.reset();
    }

    /** Starts the screen over the one shown, as the system does. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        (top != null ? top : main).pause().stop();
        // The screen below is paused and stopped but not destroyed, so backHome can restart it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        top = c;
        // Idling lets work the new screen posted run before the caller reads it.
        StandInHosts.idle();
        return c.get();
    }

    /** Starts the screen the app asked for last, within ms. */
    public static <T extends Activity> T follow(Class<T> type, long ms) {
        Intent next = StandInHosts.started(ms);
        // started(ms) gives null if no screen was asked for in time. The assert turns that into a
        // named failure.
        assertNotNull(type.getSimpleName() + " not started", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
        return open(type, next);
    }

    /** Leaves the screen on top and comes back to the home screen. */
    public static MainActivity backHome() {
        if (top != null) {
            top.pause().stop().destroy();
            top = null;
        }
        // Restart and then resume bring home back from its stopped state, as returning to it does.
        main.restart().resume();
        StandInHosts.idle();
        return main.get();
    }

    /** The page of that type the home screen holds, once its view is there. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        StandInHosts.waitFor(type.getSimpleName(), () -> {
            T f = find(main.getSupportFragmentManager(), type);
            return f != null && f.getView() != null;
        }, 5000);
        // The fragment is looked up again because the lambda's result cannot leave the wait.
        return find(main.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Only added fragments are searched below, because getChildFragmentManager throws on a
            // fragment that is not attached.
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The row at position, laid out. */
    public static View row(RecyclerView list, int position) {
        // The list is laid out at 1080 by 4000 px. A row beyond that height gets no holder and
        // fails the assert below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The shown text under a view, lists laid out first, one line a text. */
    public static String text(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        StringBuilder b = new StringBuilder();
        text(view, b);
        return b.toString();
    }

    private static void text(View view, StringBuilder b) {
        // Views that are not visible, and everything under them, are skipped, so only shown text
        // counts.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            b.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text(((ViewGroup) view).getChildAt(i), b);
            }
        }
    }

    /** One command to the real MPD; its reply up to OK, or the ACK line. */
    public static String mpd(String command) {
        // Each command uses a new connection, so nothing is carried between calls.
        try (Socket socket = new Socket("127.0.0.1", 6600)) {
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // The first line is MPD's greeting, read and dropped before the command is sent.
            in.readLine();
            out.print(command + "\n");
            out.flush();
            StringBuilder b = new StringBuilder();
            String line;
            // A reply ends at OK or when the connection closes. An ACK line is kept and ends the
            // read, so the caller sees the error text.
            while ((line = in.readLine()) != null && !line.equals("OK")) {
                b.append(line).append('\n');
                if (line.startsWith("ACK")) {
                    break;
                }
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(command, e);
        }
    }
}
