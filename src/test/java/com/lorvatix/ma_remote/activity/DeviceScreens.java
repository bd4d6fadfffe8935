package com.lorvatix.ma_remote.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.element.controlremote.view.ColorArcProgressBar;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.socket.SocketCallback;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.utils.SPUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** What the control screens' tests share: the device stand-in's own state, touches, waits. */
final class DeviceScreens {

    /**
     * Static helpers only.
     */
    private DeviceScreens() {
    }

    /**
     * Makes the stand-in the default device, opens the command channel as the app's start does
     * and starts the heartbeat as MainActivity does.
     */
    static void connect(String sn) {
        StandInHosts.reset();
        ServerInfo server = new ServerInfo();
        server.setIp("127.0.0.1");
        server.setSn(sn);
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(server));
        Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME = "127.0.0.1";
        MadsSingleSocket.getInstance().initSocket(new SocketCallback());
        MadsHeartbeatSocket.getInstance().initSocket();
        // Only the command channel is awaited here; callers wait for the heartbeat's dacinfo
        // themselves.
        StandInHosts.waitFor("the command channel", () -> MadsSingleSocket.getInstance().isSocketConnected());
    }

    /**
     * dacinfo is cleared after both channels are closed, leaving the app offline as when the
     * heartbeat gives up.
     */
    static void disconnect() {
        MadsHeartbeatSocket.getInstance().destroyConnection("127.0.0.1");
        MadsSingleSocket.getInstance().destroyConnection("127.0.0.1");
        MainApplication.setDacinfo(null);
    }

    /** One MADS request to the stand-in; returns its reply line. */
    static JSONObject mads(String request) {
        return JSON.parseObject(StandInHosts.mads(request));
    }

    /** An HTTP GET to the stand-in's port 8899; returns the JSON it answers. */
    static JSONObject http(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8899/" + pathAndQuery).openConnection();
            // The "\A" delimiter makes next() return the whole body as one token.
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (Exception e) {
            // Any failure, an empty body or a refused connection alike, becomes one exception
            // naming the request.
            throw new IllegalStateException(pathAndQuery, e);
        }
    }

    /** A finger's tap: honours clickable, as a user's does. */
    static void tap(View view) {
        // A touch pair rather than performClick: performClick fires even on a view that is not
        // clickable, a touch pair does not, and the standby tests rely on that.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        StandInHosts.idle();
    }

    /** A finger put on the arc where it shows value (of max), then lifted. */
    static void drag(ColorArcProgressBar arc, int value, int max) {
        // The arc starts at 135° and sweeps 270° clockwise (screen y points down); 60 of 100 gives
        // 135 + 162 = 297°.
        double angle = Math.toRadians(135 + 270.0 * value / max);
        float r = arc.getWidth() * 0.45f;
        float x = (float) (arc.getWidth() / 2f + r * Math.cos(angle));
        float y = (float) (arc.getHeight() / 2f + r * Math.sin(angle));
        long t = SystemClock.uptimeMillis();
        arc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        arc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        StandInHosts.idle();
    }

    /**
     * The resource id the drawable was created from, as Robolectric's shadow records it.
     */
    static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The guide page laid over the screen, if one shows. */
    static View guide(Activity screen) {
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Matched by simple class name, so the guide's class need not be imported here.
            if (decor.getChildAt(i).getClass().getSimpleName().equals("GuideLayout")) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps through the guide's pages, checking it shows that many. */
    static void passGuide(Activity screen, int pages) {
        // Each tap must find a page, and after the last one no guide may be left.
        for (int page = 0; page < pages; page++) {
            View guide = guide(screen);
            assertNotNull("guide page " + (page + 1), guide);
            guide.performClick();
            StandInHosts.idle();
        }
        assertNull(guide(screen));
    }
}
