package com.lorvatix.ma_remote.tidal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.easysocket.EasySocket;
import com.google.gson.Gson;
import com.easysocket.interfaces.conn.IConnectionManager;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.appliaction.AppPreferences;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.tidal.domain.TidalConstants;
import com.lorvatix.ma_remote.tidal.domain.TidalLoginInfo;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.robolectric.Robolectric;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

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
        StandInHosts.start();
        ServerInfo info = new ServerInfo();
        info.setIp("127.0.0.1");
        info.setSn(ex2 ? "VB2310000123" : "VA2310000123");
        info.setHostname(ex2 ? "Element-X2" : "Element-X");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(info));
        Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = "127.0.0.1";
        Constant.KEY_IS_DEFAULT_DEVICES_SN = info.getSn();
        if (ex2) {
            MadsSingleSocket.getInstance().initSocket(new SocketCallback());
            await(() -> {
                IConnectionManager c = EasySocket.getInstance().getSpecifyConnection("127.0.0.1:8890:0");
                return c != null && c.getConnectionStatus() == 2;
            });
        }
    }

    /** The test account signed in, with the stand-ins' state back at the start. */
    public static void signIn() {
        StandInHosts.resetWeb();
        AppPreferences.getInstance().setTidalLoginInfo(
                new TidalLoginInfo(USER_ID, "US", "test@example.com", "", ACCESS_TOKEN, REFRESH_TOKEN).toString());
        TidalConstants.X_USER_TIDAL_TOKEN = ACCESS_TOKEN;
        MainApplication.tidalRefreshToken = REFRESH_TOKEN;
        mads("{\"cmd\":\"ma-tidal-login\",\"access_token\":\"" + ACCESS_TOKEN + "\",\"refresh_token\":\"" + REFRESH_TOKEN
                + "\",\"user\":\"{\\\"userId\\\":" + USER_ID + ",\\\"countryCode\\\":\\\"US\\\",\\\"username\\\":\\\"test@example.com\\\"}\",\"quality\":\"0\"}");
    }

    /** Signed out on the app and the device. */
    public static void signOut() {
        AppPreferences.getInstance().setTidalLoginInfo(null);
        TidalConstants.X_USER_TIDAL_TOKEN = "";
        mads("{\"cmd\":\"ma-tidal-logout\"}");
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** One MADS request to the device stand-in; its reply line. */
    public static String mads(String request) {
        try (Socket s = new Socket("127.0.0.1", 8890)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            in.readLine();
            OutputStream out = s.getOutputStream();
            out.write((request + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            return in.readLine();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** MainActivity with the tab of the given bottom bar view shown. */
    public static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The first fragment of the given type in the activity, at any depth. */
    public static <T extends Fragment> T child(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The activity the given one started last, asserted to be of the given type, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The item view at position of a list, scrolled into view. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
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
        RecyclerView.Adapter<?> adapter = list instanceof SwipeRecyclerView ? ((SwipeRecyclerView) list).getOriginAdapter() : list.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The lines MPD answers to one command. */
    public static List<String> mpd(String command) {
        try (Socket s = new Socket("127.0.0.1", 6600)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            in.readLine();
            s.getOutputStream().write((command + "\n").getBytes(StandardCharsets.UTF_8));
            List<String> lines = new ArrayList<>();
            for (String line = in.readLine(); line != null && !line.equals("OK") && !line.startsWith("ACK"); line = in.readLine()) {
                lines.add(line);
            }
            return lines;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An item of the TIDAL stand-in as the app's API service reads it. */
    public static <T> T api(String path, Class<T> type) {
        return new Gson().fromJson(get("https://api.tidal.com/v1/" + path + "?countryCode=US"), type);
    }

    /** The TIDAL track ids in the device's MPD queue, in order. */
    public static List<String> queue() {
        List<String> ids = new ArrayList<>();
        for (String line : mpd("playlistinfo")) {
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
                return s.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
