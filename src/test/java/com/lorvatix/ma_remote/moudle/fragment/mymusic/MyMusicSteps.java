package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.mpd.SocketMonitorTask;
import com.lorvatix.ma_remote.mpd.SocketStatsTask;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the My Music tests share: the app started on the stand-in device, lists, waits, MPD. */
final class MyMusicSteps {

    static final String EX2_SN = "VB2310000123";

    private MyMusicSteps() {
    }

    /**
     * The stand-in is the default device; the command channel is open as the app's start leaves
     * it, and MainActivity is started, which starts the heartbeat and the library sync.
     */
    static MainActivity startMain(String sn) {
        ServerInfo server = new ServerInfo();
        server.setIp("127.0.0.1");
        server.setSn(sn);
        server.setHostname("Element-X2");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(server));
        Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = "127.0.0.1";
        Constant.KEY_IS_DEFAULT_DEVICES_SN = sn;
        MadsSingleSocket.getInstance().initSocket(new SocketCallback());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Closes what MainActivity opened, so the next test's MainActivity opens them afresh. */
    static void stop() {
        SocketStatsTask.getInstance(MainApplication.INSTANCE).deleteDevicesReleaseSocket();
        SocketMonitorTask.getInstance(MainApplication.INSTANCE).deleteDevicesReleaseSocket();
        MadsHeartbeatSocket.getInstance().destroyConnection("127.0.0.1");
        MadsSingleSocket.getInstance().destroyConnection("127.0.0.1");
        MainApplication.setDacinfo(null);
    }

    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab0");
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The texts of a list's rows, one string per row. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            b.append(text(list.getChildAt(i)).trim()).append('\n');
        }
        return b.toString();
    }

    static String text(View view) {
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
    static void tapRow(RecyclerView list, String words) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(words)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + words + " in\n" + rows(list));
    }

    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper, in step with the clock, until done or 20 s pass. */
    static void waitFor(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** One MPD command on a connection of its own; returns the reply without its OK line. */
    static String mpd(String command) {
        try (Socket s = new Socket("127.0.0.1", 6600)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            in.readLine();
            PrintWriter out = new PrintWriter(s.getOutputStream(), true);
            out.print(command + "\n");
            out.flush();
            StringBuilder b = new StringBuilder();
            for (String line = in.readLine(); line != null && !line.equals("OK") && !line.startsWith("ACK"); line = in.readLine()) {
                b.append(line).append('\n');
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(command, e);
        }
    }
}
