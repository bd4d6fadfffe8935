package com.lorvatix.ma_remote.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.element.controlremote.view.ColorArcProgressBar;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Ex2ControlActivityTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    @Test
    public void explore() throws Exception {
        mads("{\"cmd\":\"set-key-power\",\"set-value\":\"power-on\"}");
        mads("{\"cmd\":\"set-key-input\",\"set-value\":\"usb\"}");
        mads("{\"cmd\":\"set-key-output\",\"set-value\":\"lineout\"}");
        mads("{\"cmd\":\"set-key-vol\",\"set-num\":\"40\"}");
        ServerInfo s = new ServerInfo();
        s.setIp("127.0.0.1");
        s.setSn("VB2310000123");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(s));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> MainApplication.dacinfo != null);
        main.get().findViewById(R.id.iv_control).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        System.out.println("NEXT " + next);
        ActivityController<Ex2ControlActivity> c = Robolectric.buildActivity(Ex2ControlActivity.class, next).setup();
        idle();
        Ex2ControlActivity a = c.get();
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        System.out.println("DECOR children " + decor.getChildCount());
        ColorArcProgressBar arc = a.findViewById(R.id.seek_bar);
        System.out.println("ARC " + arc.getWidth() + "x" + arc.getHeight() + " p=" + arc.getProgress());
        drag(arc, 60);
        waitFor(() -> "60".equals(status().getString("volume")));
        waitFor(() -> "60".equals(((TextView) a.findViewById(R.id.tv_db)).getText().toString()));
        a.findViewById(R.id.iv_coaxial).performClick();
        waitFor(() -> "coa".equals(status().getString("input_channel")));
        waitFor(() -> "coa".equals(MainApplication.dacinfo.getInput_channel()));
        idle();
        System.out.println("COAX " + shadowOf(((android.widget.ImageView) a.findViewById(R.id.iv_coaxial)).getDrawable()).getCreatedFromResId() + " want " + R.drawable.ic_icon_coaxial_blue1);
    }

    static void drag(ColorArcProgressBar arc, int value) {
        double angle = Math.toRadians(135 + 270.0 * value / 100);
        float cx = arc.getWidth() / 2f;
        float cy = arc.getHeight() / 2f;
        float r = cx * 0.9f;
        float x = (float) (cx + r * Math.cos(angle));
        float y = (float) (cy + r * Math.sin(angle));
        long t = SystemClock.uptimeMillis();
        arc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        arc.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static JSONObject status() {
        return JSON.parseObject(mads("{\"cmd\":\"get-dac-status\"}")).getJSONObject("data");
    }

    static String mads(String line) {
        try (Socket socket = new Socket("127.0.0.1", 8890)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            in.readLine();
            OutputStream out = socket.getOutputStream();
            out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            String reply = in.readLine();
            in.readLine();
            return reply;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            idle();
            Thread.sleep(20);
        }
    }
}
