package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.stream.Collectors;

/** What the My Music tests share: the app started on the stand-in device, lists, MPD. */
public final class MyMusicSteps {

    public static final String EX2_SN = "VB2310000123";
    /** A screen tall enough for every list of the small library to show all its rows. */
    public static final String TALL = "w411dp-h4000dp";
    private static ActivityController<MainActivity> main;

    private MyMusicSteps() {
    }

    /**
     * The stand-in is the default device; the command channel is open as the app's start leaves
     * it, and MainActivity is started, which starts the heartbeat and the library sync.
     */
    public static MainActivity startMain(String sn) {
        StandInHosts.reset();
        StandInHosts.defaultDevice(sn, "Element-X2");
        MadsSingleSocket.getInstance().initSocket(new SocketCallback());
        main = Robolectric.buildActivity(MainActivity.class).setup();
        return main.get();
    }

    /**
     * The user leaves the app's home screen (back): it finishes and is destroyed, with its pages.
     * The device connections stay as the app leaves them.
     */
    public static void leave() {
        main.get().finish();
        main.pause().stop().destroy();
        main = null;
    }

    /** Closes what MainActivity opened, so the next test's MainActivity opens them afresh. */
    public static void stop() {
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
        }
        StandInHosts.reset();
    }

    /** The page of that type in the My Music tab. */
    public static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        return page(main.getSupportFragmentManager().findFragmentByTag("tab0").getChildFragmentManager(), type);
    }

    /** The page of that type in a screen's pager, once the screen has built it. */
    public static <T extends Fragment> T page(FragmentActivity screen, Class<T> type) {
        StandInHosts.waitFor("the " + type.getSimpleName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        return page(screen.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T page(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of a screen or page (its R.id.recyclerView). */
    public static RecyclerView list(View root) {
        return root.findViewById(R.id.recyclerView);
    }

    /**
     * The texts of a list's rows as they are laid out, one line per row. The tests run on a tall
     * screen (TALL), so a list shows all its rows.
     */
    public static String rows(RecyclerView list) {
        StandInHosts.idle();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(text(list.getChildAt(i)).trim()).append('\n');
        }
        return b.toString();
    }

    public static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder b = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                b.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Taps the row whose text contains the given words. */
    public static void tapRow(RecyclerView list, String words) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(words)) {
                list.getChildAt(i).performClick();
                StandInHosts.idle();
                return;
            }
        }
        throw new AssertionError("no row " + words + " in\n" + rows(list));
    }

    public static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** One MADS request to the device; returns its reply. */
    public static JSONObject mads(String request) {
        return JSON.parseObject(StandInHosts.mads(request));
    }

    /** One MPD command on a connection of its own; returns the reply without its OK line. */
    public static String mpd(String command) {
        return StandInHosts.mpd(command).stream().map(line -> line + "\n").collect(Collectors.joining());
    }
}
