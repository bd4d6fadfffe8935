/*
 * Drives ControlActivity and the screens it opens against StandInHosts set to an Element1 device.
 * Each test first sets the device's state over HTTP on port 8899 through preset, connects the
 * command channel and heartbeat, and waits until the heartbeat reports that state. It then touches
 * controls and polls getServerInfo for what the device received, and the views for what they show.
 * tap honours clickable, so controls a screen has disabled send nothing, which the standby test
 * relies on. MainApplication.dacinfo is static state shared across tests: disconnect clears it
 * after each test and preset waits for it to be set again.
 */
package com.lorvatix.ma_remote.activity;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.activity.DeviceScreens.drag;
import static com.lorvatix.ma_remote.activity.DeviceScreens.drawableOf;
import static com.lorvatix.ma_remote.activity.DeviceScreens.guide;
import static com.lorvatix.ma_remote.activity.DeviceScreens.http;
import static com.lorvatix.ma_remote.activity.DeviceScreens.passGuide;
import static com.lorvatix.ma_remote.activity.DeviceScreens.tap;
import static com.lorvatix.ma_remote.activity.DeviceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 10 on an Element1 device: ControlActivity over :8899/setAppCmd, setVolNum and setVolume. */
@RunWith(RobolectricTestRunner.class)
public class ControlActivityTest {

    /**
     * Element1 is set for this class only.
     */
    @BeforeClass
    public static void hosts() {
        StandInHosts.device("Element1");
    }

    @AfterClass
    public static void back() {
        // Puts back EX2, the device StartTest also asks for, so classes run after this one meet
        // it.
        StandInHosts.device("EX2");
    }

    @After
    public void disconnect() {
        // Closing both sockets and clearing dacinfo makes the next preset wait for a fresh
        // heartbeat instead of this test's last one.
        DeviceScreens.disconnect();
    }

    @Test
    public void dragsTheVolumeAndPicksAnInput() {
        preset("3", "7");
        ControlActivity screen = open();
        // The first open shows a four-page guide, which is tapped through before the controls are
        // touched.
        passGuide(screen, 4);

        // Line out with variable level: the arc's 0..255 is the device's -255..0 half-dB steps.
        drag(screen.findViewById(R.id.seek_bar), 215, 255);
        // Worked example: 215 on an arc of 255 is 215 - 255 = -40 steps sent to the device, which
        // tv_db shows as -40 / 2 = -20.0 dB.
        waitFor("the device's volume", () -> "-40".equals(info().getString("volume")));
        waitFor("the volume shown", () -> "-20.0".equals(text(screen, R.id.tv_db)));
        // The coaxial icon selects input 2 on the device.
        tap(screen.findViewById(R.id.iv_coaxial));
        waitFor("the device's input", () -> "2".equals(info().getString("chsel")));
        waitFor("the input shown", () -> drawableOf(screen.findViewById(R.id.iv_coaxial)) == R.drawable.ic_icon_coaxial_blue1);

        // A second screen shows no guide, so the guide is shown only once, and it opens with the
        // volume and input set before.
        ControlActivity again = open();
        assertNull(guide(again));
        assertEquals("-20.0", text(again, R.id.tv_db));
        assertEquals(R.drawable.ic_icon_coaxial_blue1, drawableOf(again.findViewById(R.id.iv_coaxial)));
    }

    @Test
    public void eachControlSendsItsCommandAndValue() {
        // Starts powered on and on input 2, so the first coaxial tap moves on to the second
        // coaxial, input 3.
        preset("3", "2");
        ControlActivity screen = open();
        tap(screen.findViewById(R.id.iv_coaxial));
        waitFor("second coaxial", () -> "3".equals(info().getString("chsel")));
        // The heartbeat must also report input 3 before optical is tapped.
        waitFor("the heartbeat", () -> "3".equals(MainApplication.dacinfo.getChsel()));
        tap(screen.findViewById(R.id.iv_optical));
        waitFor("first optical", () -> "4".equals(info().getString("chsel")));
        tap(screen.findViewById(R.id.iv_network));
        // The device names its own player on the network input 18.
        waitFor("network", () -> drawableOf(screen.findViewById(R.id.iv_network)) == R.drawable.ic_icon_network);
        // The outputs map as balanced 3, unbalanced 2 and line out 1.
        tap(screen.findViewById(R.id.tv_bal));
        waitFor("balanced", () -> "3".equals(info().getString("output")));
        tap(screen.findViewById(R.id.tv_unbal));
        waitFor("unbalanced", () -> "2".equals(info().getString("output")));
        tap(screen.findViewById(R.id.tv_lines));
        waitFor("line out", () -> "1".equals(info().getString("output")));
        // The first mute tap mutes the device and swaps the icon; the second tap unmutes it.
        tap(screen.findViewById(R.id.iv_voice));
        waitFor("mute", () -> "true".equals(info().getString("mute")));
        waitFor("mute shown", () -> drawableOf(screen.findViewById(R.id.iv_voice)) == R.drawable.voic_select_close);
        tap(screen.findViewById(R.id.iv_voice));
        waitFor("unmute", () -> "false".equals(info().getString("mute")));
        // One tap on add or minus moves the volume by one step: -60 to -59, then back to -60.
        tap(screen.findViewById(R.id.iv_add));
        waitFor("one step up", () -> "-59".equals(info().getString("volume")));
        tap(screen.findViewById(R.id.iv_minus));
        waitFor("one step down", () -> "-60".equals(info().getString("volume")));

        // Element1 reports filters by number; a row sends its 1-based place.
        tap(screen.findViewById(R.id.iv_filter));
        // The filter icon starts PcmActivity with the device's current filter as a string, which
        // preset set to 1.
        Intent pcm = shadowOf(screen).getNextStartedActivity();
        assertEquals(PcmActivity.class.getName(), pcm.getComponent().getClassName());
        assertEquals("1", pcm.getStringExtra("filter"));
        // The intent is only recorded by the shadow, so PcmActivity is built from it here; the row
        // at position 4 must send 4 + 1 = 5.
        PcmActivity filters = Robolectric.buildActivity(PcmActivity.class, pcm).setup().get();
        ((RecyclerView) filters.findViewById(R.id.rv_data)).findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor("PCM filter 5", () -> "5".equals(info().getString("pcm_filter")));
        // DsdActivity is opened directly with filter 1. Its first row, the current filter, shows
        // iv_right, and the row at position 2 must send 3.
        DsdActivity dsd = Robolectric.buildActivity(DsdActivity.class,
                new Intent(screen, DsdActivity.class).putExtra("filter", "1")).setup().get();
        RecyclerView rows = dsd.findViewById(R.id.rv_data);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_right).getVisibility());
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("DSD filter 3", () -> "3".equals(info().getString("dsd_filter")));
    }

    @Test
    public void inStandbyOnlyPowerActs() {
        // Starts in standby (1) on input 7.
        preset("1", "7");
        ControlActivity screen = open();
        // In standby, the coaxial tap and the drag to 100 must send nothing; the asserts after
        // power on show input still 7 and volume still -60.
        tap(screen.findViewById(R.id.iv_coaxial));
        drag(screen.findViewById(R.id.seek_bar), 100, 255);
        tap(screen.findViewById(R.id.iv_open));
        waitFor("power on", () -> "3".equals(info().getString("standby")));
        JSONObject info = info();
        assertEquals("7", info.getString("chsel"));
        assertEquals("-60", info.getString("volume"));
        // The controls become clickable only once the screen sees the device is on; before that,
        // tap leaves them inert.
        waitFor("controls on", () -> screen.findViewById(R.id.iv_coaxial).isClickable());
        tap(screen.findViewById(R.id.iv_coaxial));
        waitFor("coaxial", () -> "2".equals(info().getString("chsel")));
        // A second power tap returns the device to standby, and the controls turn unclickable
        // again, the balanced output included.
        tap(screen.findViewById(R.id.iv_open));
        waitFor("standby", () -> "1".equals(info().getString("standby")));
        waitFor("controls off", () -> !screen.findViewById(R.id.iv_coaxial).isClickable());
        assertFalse(screen.findViewById(R.id.tv_bal).isClickable());
    }

    @Test
    public void everyTabsRemoteIconOpensItUnlessTheDeviceIsOffline() {
        preset("3", "7");
        // MainActivity is built without an intent; the heartbeat must set dacinfo before the
        // remote icons are tried.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null);
        // Each of the four tabs is shown in turn, and its remote icon must start ControlActivity.
        // getNextStartedActivity takes each intent off the queue, so each check sees only that
        // click's start.
        for (int tab = 0; tab < 4; tab++) {
            remoteIcon(main, tab).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(ControlActivity.class.getName(), next.getComponent().getClassName());
        }
        // Offline as the heartbeat leaves it after its third failed reconnect: no dacinfo. The tab
        // is shown first, so that no reply still on its way sets dacinfo again.
        View icon = remoteIcon(main, 0);
        DeviceScreens.disconnect();
        icon.performClick();
        // Null means this click started nothing; the latest dialog must be showing, with the
        // not-found message as its first text.
        assertNull(shadowOf(main).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.myDevices_alert_defaultDevice_notFound),
                firstText((ViewGroup) dialog.getWindow().getDecorView()));
    }

    /**
     * Searches depth first in child order and returns the first TextView's text even when it is
     * empty or hidden; returns null when the tree has no TextView.
     */
    private static String firstText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) {
                return ((TextView) child).getText().toString();
            }
            if (child instanceof ViewGroup) {
                String text = firstText((ViewGroup) child);
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Fragments are found by the tags tab0 to tab3, in the order of the tab ids; idle lets the
     * tab's fragment transaction run first.
     */
    private static View remoteIcon(MainActivity main, int tab) {
        // A tab's fragment is there once the tab has been shown.
        main.findViewById(new int[]{R.id.ll_my_music, R.id.ll_stream, R.id.ll_radio, R.id.favorites}[tab]).performClick();
        StandInHosts.idle();
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("tab" + tab);
        return fragment.getView().findViewById(R.id.iv_control);
    }

    /** Power (3 on, 1 standby) and input as given; line out at -60, unmuted, filters 1. */
    private static void preset(String standby, String input) {
        // The device state is set before connecting. The wait then needs dacinfo to carry the
        // given standby and input, not merely to exist.
        for (String cmd : new String[]{"36&data=" + standby, "17&data=" + input, "40&data=1", "20&data=2",
                "18&data=1", "19&data=1"}) {
            http("setAppCmd?cmd=" + cmd);
        }
        http("setVolNum?data=ffc4");
        DeviceScreens.connect("VA2310000123");
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null
                && standby.equals(MainApplication.dacinfo.getStandby()) && input.equals(MainApplication.dacinfo.getChsel()));
    }

    private static ControlActivity open() {
        // Each call builds a new screen; idle runs what it posted while starting.
        ControlActivity screen = Robolectric.buildActivity(ControlActivity.class).setup().get();
        StandInHosts.idle();
        return screen;
    }

    private static JSONObject info() {
        // Reads the device's own state over HTTP, so assertions check what it received and not
        // what the app believes.
        return http("getServerInfo").getJSONObject("data");
    }
}
