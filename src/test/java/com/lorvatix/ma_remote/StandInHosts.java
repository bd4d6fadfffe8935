package com.lorvatix.ma_remote;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.easysocket.ConnectionHolder;
import com.easysocket.EasySocket;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.mpd.SocketMonitorTask;
import com.lorvatix.ma_remote.mpd.SocketStatsTask;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in hosts (stubs/hosts/start.sh: MPD, the device and the web services) once per
 * test JVM, and resets the web stand-ins' state between tests. Also what the tests' steps share:
 * the app's singletons put back between tests, the main looper run and waited on, plain calls to
 * the device stand-in and MPD, and the rows of a list.
 */
public final class StandInHosts {
    /**
     * Read and set only under the class lock of start(). It is set only after start.sh exits with
     * 0, so a failed start is tried again by the next test.
     */
    private static boolean started;

    private StandInHosts() {
    }

    public static synchronized void start() {
        if (started) {
            return;
        }
        // With no argument the script brings up every host; this call blocks until the script
        // exits.
        run("bash", "stubs/hosts/start.sh");
        started = true;
    }

    /** Runs the device stand-in as family EX2 or Element1 (restarting it when it is the other). */
    public static void device(String family) {
        start();
        // This always runs the script again, even right after start(); the script itself decides
        // whether the device must restart.
        run("bash", "stubs/hosts/start.sh", family);
    }

    /** Favourites, playlists and the firmware setting of the web stand-ins back to the catalogue's. */
    public static void resetWeb() {
        post("http://127.0.0.1/__stub/reset");
    }

    public static void post(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            // getResponseCode() is what sends the request. The status is never checked, so only a
            // connection failure throws.
            c.getResponseCode();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException(url, e);
        }
    }

    static void run(String... command) {
        try {
            // The script path is relative to the JVM's working directory; inheritIO puts the
            // script's output in the test log.
            Process p = new ProcessBuilder(command).directory(new File(System.getProperty("user.dir")))
                    .inheritIO().start();
            if (p.waitFor() != 0) {
                throw new IllegalStateException(String.join(" ", command) + " failed");
            }
        } catch (IOException | InterruptedException e) {
            // Both failures become unchecked, so @BeforeClass methods need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The app's singletons as a new process has them (a test JVM runs several tests): a bus of
     * its own (a delivery to the main thread still pending when a test ended would hold back every
     * later one, and screens of earlier tests would still be subscribed), utilcode's Utils handed
     * this test's application (its provider, which would do it, does not run here; the sockets read
     * the default device through it), no connection to the device or MPD, no device state, and
     * Glide let go of the application (and cache folder) of the test that first used it.
     */
    public static void reset() {
        try {
            // EventBus's static default instance. With it null, the next getDefault() builds a new
            // bus.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Utils.init(RuntimeEnvironment.getApplication());
        SocketStatsTask.getInstance(MainApplication.INSTANCE).deleteDevicesReleaseSocket();
        SocketMonitorTask.getInstance(MainApplication.INSTANCE).deleteDevicesReleaseSocket();
        MPDConnection.getInstance(MainApplication.INSTANCE).disconnectSocket();
        MadsHeartbeatSocket.getInstance().destroyConnection("127.0.0.1");
        MadsSingleSocket.getInstance().destroyConnection("127.0.0.1");
        for (int type = 0; type < 4; type++) {
            String address = "127.0.0.1:8890:" + type;
            EasySocket.getInstance().subscribeSocketAction(null, address);
            EasySocket.getInstance().disconnect(address, false);
            ConnectionHolder.getInstance().removeConnection(address);
        }
        MainApplication.dacinfo = null;
        MainApplication.ex2DacStatus = null;
        Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = "";
        Constant.KEY_IS_DEFAULT_DEVICES_SN = "";
        Glide.tearDown();
    }

    /** 127.0.0.1 as the saved default device, with that serial and name, as the app's start leaves it. */
    public static ServerInfo defaultDevice(String sn, String hostname) {
        ServerInfo info = new ServerInfo();
        info.setIp("127.0.0.1");
        info.setSn(sn);
        info.setHostname(hostname);
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(info));
        Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = "127.0.0.1";
        Constant.KEY_IS_DEFAULT_DEVICES_SN = sn;
        return info;
    }

    /** Runs the main looper, with its clock, for 100 ms. */
    public static void idle() {
        idle(100);
    }

    /** Runs the main looper, with its clock, for ms. */
    public static void idle(long ms) {
        // idleFor moves the looper's own clock forward by ms and runs what falls due in that time;
        // no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the main looper, in step with the clock, until done or 20 s pass. */
    public static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, done, 20000);
    }

    /** Runs the main looper, in step with the clock, until done or ms pass. */
    public static void waitFor(String what, BooleanSupplier done, long ms) {
        // The deadline is wall time, but each round also moves the looper clock 100 ms against a
        // 20 ms sleep. So the looper clock runs up to five times faster than real time.
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop never runs past the deadline.
                fail("timed out waiting for " + what);
            }
            idle();
            try {
                // The real sleep gives the app's socket threads time to answer between looper
                // runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The next activity the app starts, waiting up to ms with the main looper running; null when none. */
    public static Intent started(long ms) {
        long end = System.currentTimeMillis() + ms;
        // This is checked once before any wait, so with ms = 0 only an activity that has already
        // been started is returned.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent == null && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
            // Each call takes the intent off Robolectric's queue, so the next call returns the
            // activity started after it.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    /** One MADS request to the device stand-in; its reply line. */
    public static String mads(String request) {
        try (Socket socket = new Socket("127.0.0.1", 8890)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            // The first line the device sends on connect is read and dropped before the request is
            // written; the reply is the line after it.
            in.readLine();
            OutputStream out = socket.getOutputStream();
            // MADS requests end in CRLF; the MPD commands below end in LF only.
            out.write((request + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return in.readLine();
        } catch (Exception e) {
            throw new IllegalStateException(request, e);
        }
    }

    /** The lines MPD answers to one command, without its OK (or ACK) line. */
    public static List<String> mpd(String command) {
        try (Socket s = new Socket("127.0.0.1", 6600)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            // This drops MPD's "OK MPD <version>" greeting line.
            in.readLine();
            s.getOutputStream().write((command + "\n").getBytes(StandardCharsets.UTF_8));
            List<String> lines = new ArrayList<>();
            // The loop stops at OK, at an ACK error line or at end of stream. An ACK line is not
            // returned, so a failed command gives only the lines before it, often none.
            for (String line = in.readLine(); line != null && !line.equals("OK") && !line.startsWith("ACK"); line = in.readLine()) {
                lines.add(line);
            }
            return lines;
        } catch (Exception e) {
            throw new IllegalStateException(command, e);
        }
    }

    /** The first fragment of the given type in the activity, at any depth, once the main looper has run. */
    public static <T extends Fragment> T child(FragmentActivity activity, Class<T> type) {
        // Committed fragment transactions run on the main looper, so idling first lets new
        // fragments be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The search is breadth first: the shallowest match wins, and siblings are taken in
        // getFragments() order.
        List<Fragment> todo = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The item view at position of a list, scrolled into view. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition only finds rows that are laid out. A fixed 1080×1920 px
        // layout holds just the rows that fit in it.
        if (holder == null) {
            // A list not on screen (a hidden tab or page) is laid out here.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("no item at " + position, holder);
        return holder.itemView;
    }

    /** The number of items of a list's own adapter (without header and footer views). */
    public static int count(RecyclerView list) {
        // getOriginAdapter skips the wrapper that SwipeRecyclerView puts around the adapter for
        // headers and footers. A list without an adapter counts 0.
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }
}
