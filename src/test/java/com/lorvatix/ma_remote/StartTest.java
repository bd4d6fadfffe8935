/*
 * Walks the app's start in Robolectric from SplashActivity, with StandInHosts set to an EX2
 * device. It covers the terms dialog and its two links, agreeing or declining, and, with a saved
 * device, the search screen, MainActivity's tabs, the play bar driven through MPD on port 6600,
 * and the path when the device is offline. Screens are chained by follow: it takes the next
 * started intent from StandInHosts.started, checks its class and hands it to open. open keeps the
 * static current controller and pauses and stops the screen before it. Dialogs are read through
 * ShadowDialog's latest dialog, searched for a shown TextView whose whole text equals a string
 * resource, and coldStart runs before each test.
 */
package com.lorvatix.ma_remote;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.StandInHosts.started;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.Utils;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.AddDeviceActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicTabFragment;
import com.lorvatix.ma_remote.moudle.fragment.nowplay.NowPlayTabActivity;
import com.lorvatix.ma_remote.moudle.fragment.radio.RadioFragment;
import com.lorvatix.ma_remote.moudle.fragment.stream.StreamTabFragment;
import com.lorvatix.ma_remote.mpd.SocketStatsTask;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSearchSocket;
import com.lorvatix.ma_remote.socket.mads.MadsSingleSocket;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.navigation.androidx.NavigationFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Collections;

/** The start: SplashActivity's terms, and where it goes with no device, a saved one, an offline one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Controller of the screen opened last; null after coldStart, so the first open of a test
     * stops nothing.
     */
    private static ActivityController<? extends Activity> current;

    @BeforeClass
    public static void hosts() {
        // Runs once for the class, so every test here talks to the same EX2 device on 127.0.0.1.
        StandInHosts.device("EX2");
    }

    /**
     * A new process: blankj's utilities follow this test's application (its merged-manifest
     * provider does that in the app), and nothing is connected to the device yet.
     */
    @Before
    public void coldStart() {
        // Rebinds the utilities to the application Robolectric builds for this test, since each
        // test gets a new one.
        Utils.init(RuntimeEnvironment.getApplication());
        current = null;
        MadsSingleSocket.getInstance().destroyConnection("127.0.0.1");
        MadsSearchSocket.getInstance().destroyConnection("127.0.0.1");
        MadsHeartbeatSocket.getInstance().destroyConnection("127.0.0.1");
        SocketStatsTask.getInstance(RuntimeEnvironment.getApplication()).deleteDevicesReleaseSocket();
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void firstLaunchShowsTheTermsThenTheDeviceSetUp() throws Exception {
        // The zh-rCN qualifiers give the dialog the Chinese text that the link assertions below
        // compare against.
        SplashActivity splash = open(SplashActivity.class, new Intent());
        // 1100 ms of looper time passes the 1 s delay after which SplashActivity shows the terms
        // dialog.
        idle(1100);
        assertNotNull(dialogText(R.string.privacyProtect_alert_title));
        TextView message = dialogText(R.string.privacyProtect_alert_message);
        Spanned text = (Spanned) message.getText();
        // getSpans returns the links in text order, so links[0] is the first link in the message
        // and links[1] the second.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("《本应用用户服务条款》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("《本应用的隐私保护政策》", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        // started(0) takes an intent already queued, without waiting, so each link must start its
        // page at once from onClick.
        links[0].onClick(message);
        assertEquals(SplashServiceTermsActivity.class.getName(), started(0).getComponent().getClassName());
        links[1].onClick(message);
        assertEquals(SplashPrivacyPolicyActivity.class.getName(), started(0).getComponent().getClassName());

        dialogText(R.string.public_agree).performClick();
        // Agreeing must start AddDeviceActivity within 1 s with the extra splash set to 1; the
        // default of -1 makes a missing extra fail.
        Intent add = started(1000);
        assertEquals(AddDeviceActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("splash", -1));
        assertTrue(splash.isFinishing());
        // The agreement is saved under KEY_IS_AGREE_TERMS; with false as the default, a key never
        // written reads as not agreed.
        assertTrue((Boolean) SPUtils.get(splash, "KEY_IS_AGREE_TERMS", false));
    }

    @Test
    @Config(qualifiers = "zh-rTW")
    public void decliningTheTermsClosesTheApp() throws Exception {
        // zh-rTW runs the same dialog in a second locale.
        SplashActivity splash = open(SplashActivity.class, new Intent());
        idle(1100);
        dialogText(R.string.public_disagree).performClick();
        assertTrue(splash.isFinishing());
        // Declining finishes the splash and starts nothing within 500 ms, and the saved flag stays
        // false.
        assertNull(started(500));
        assertFalse((Boolean) SPUtils.get(splash, "KEY_IS_AGREE_TERMS", false));
    }

    @Test
    public void aSavedDeviceOpensTheHomeScreen() throws Exception {
        StandInHosts.post("http://127.0.0.1:8899/__stub/source");
        saveDevice();
        open(SplashActivity.class, new Intent());
        // The search screen may take up to 15 s to appear and MainActivity up to 10 s more; the
        // serial read back must be the one saveDevice stored.
        follow(SplashSearchActivity.class, 15000);
        MainActivity main = follow(MainActivity.class, 10000);
        assertEquals("VB2310000123", SPUtils.getDefaultEX2(main).getSn());

        // tabs[i] and shown[i] pair by index. A click on tab i must leave exactly one visible
        // fragment, of class shown[i]; comparing with a singleton list also fails if an earlier
        // tab's fragment is still visible.
        int[] tabs = {R.id.ll_my_music, R.id.ll_stream, R.id.ll_radio, R.id.favorites};
        Class<?>[] shown = {MyMusicTabFragment.class, StreamTabFragment.class, RadioFragment.class, NavigationFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            idle(100);
            List<Class<?>> visible = new ArrayList<>();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible.add(f.getClass());
                }
            }
            assertEquals(Collections.singletonList(shown[i]), visible);
        }

        // Random, repeat and single are switched off so next and previous move in list order: from
        // position 0, Polar Dawn, next goes to Snowbound and previous comes back.
        mpd("clear", "random 0", "repeat 0", "single 0", "add LOCAL/sda1/Aurora-Lane/Northern-Lights", "play 0");
        TextView title = main.findViewById(R.id.tv_play_bar_title);
        showsWithin(title, "Polar Dawn", 10000);
        assertEquals("Aurora Lane", ((TextView) main.findViewById(R.id.tv_play_bar_artist)).getText().toString());
        main.findViewById(R.id.iv_play_bar_next).performClick();
        showsWithin(title, "Snowbound", 10000);
        main.findViewById(R.id.iv_play_bar_last).performClick();
        showsWithin(title, "Polar Dawn", 10000);
        // The play button goes by the MPD poll (every 500 ms), which must have seen the track play.
        waitFor("the poll to see it play", () -> MainApplication.getStats() != null && "play".equals(MainApplication.getStats().getState()), 10000);
        main.findViewById(R.id.iv_play_bar_play).performClick();
        // The pause is checked on MPD's own status, not on the screen.
        waitFor("MPD paused", () -> mpd("status").contains("state: pause"), 10000);
        mpd("stop");
        main.findViewById(R.id.fl_play_bar).performClick();
        // A click on the play bar must start NowPlayTabActivity within 1 s.
        assertEquals(NowPlayTabActivity.class.getName(), started(1000).getComponent().getClassName());
    }

    @Test
    public void anOnlineDeviceGivesNoOfflineAlertAndTheRadioTabListsAtOnce() throws Exception {
        // No offline stub is posted here. Waiting for dacinfo lets a heartbeat reply arrive before
        // the radio tab is opened.
        saveDevice();
        open(SplashActivity.class, new Intent());
        follow(SplashSearchActivity.class, 15000);
        MainActivity main = follow(MainActivity.class, 10000);
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null, 10000);
        main.findViewById(R.id.ll_radio).performClick();
        // The vTuner list counts as loaded once tv_countyr exists and has text; after that, the
        // latest dialog must not be the not-found alert.
        waitFor("the vTuner home list", () -> main.findViewById(R.id.tv_countyr) != null
                && ((TextView) main.findViewById(R.id.tv_countyr)).getText().length() > 0, 10000);
        assertFalse(isShown(R.string.myDevices_alert_defaultDevice_notFound));
    }

    @Test
    public void aSavedDeviceOfflineIsSearchedForAgain() throws Exception {
        saveDevice();
        // Takes the device offline for 30 s; the finally block sets it back to 0 so that a failed
        // assertion does not leave later tests with an offline device.
        StandInHosts.post("http://127.0.0.1:8899/__stub/offline?seconds=30");
        try {
            open(SplashActivity.class, new Intent());
            follow(SplashSearchActivity.class, 10000);
            // While the device is offline, the search screen must show the not-found dialog, which
            // also offers reset_config.
            waitFor("the not-found dialog", () -> isShown(R.string.no_search_devices), 10000);
            assertNotNull(dialogText(R.string.reset_config));
        } finally {
            StandInHosts.post("http://127.0.0.1:8899/__stub/offline?seconds=0");
        }
        // With the device back online, repeat_search must lead on to MainActivity within 10 s.
        dialogText(R.string.repeat_search).performClick();
        follow(MainActivity.class, 10000);
    }

    /** Sends commands to the device's MPD; returns its answer. */
    private static String mpd(String... commands) {
        // Commands are joined by newlines and end with close, so MPD closes the connection.
        // readAllBytes then returns at end of stream with every answer in one string. An
        // IOException becomes unchecked, so mpd can be called inside a waitFor condition.
        try (Socket socket = new Socket("127.0.0.1", 6600)) {
            socket.getOutputStream().write((String.join("\n", commands) + "\nclose\n").getBytes(StandardCharsets.UTF_8));
            return new String(socket.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the device set-up (AddMoreDeviceActivity) leaves saved for the stand-in device. */
    private static void saveDevice() {
        // The list and the current server are written as fastjson JSON of the same ServerInfo; the
        // serial is the one aSavedDeviceOpensTheHomeScreen reads back.
        ServerInfo device = new ServerInfo();
        device.setHostname("Element-X2");
        device.setIp("127.0.0.1");
        device.setSn("VB2310000123");
        SPUtils.put(MainApplication.INSTANCE, "SERVERINFO_lIST", JSON.toJSONString(Collections.singletonList(device)));
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(device));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A screen that is already finishing, such as the splash once it has moved on, is not
        // paused and stopped again.
        if (current != null && !current.get().isFinishing()) {
            current.pause().stop();
        }
        // setup takes the new screen to resumed and visible; idle(100) then runs what it posted
        // while starting.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        current = c;
        idle(100);
        return c.get();
    }

    private static <T extends Activity> T follow(Class<T> type, long ms) throws InterruptedException {
        // started(ms) waits up to ms for the next started intent; when nothing was started, the
        // message names the expected screen.
        Intent intent = started(ms);
        assertNotNull(type.getSimpleName() + " not started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static void showsWithin(TextView view, String text, long ms) throws InterruptedException {
        // waitFor polls the text; the assertion afterwards reports the text actually shown.
        waitFor(text, () -> view.getText().toString().equals(text), ms);
        assertEquals(text, view.getText().toString());
    }

    private static boolean isShown(int text) {
        // Only the latest dialog counts. No dialog, or a hidden one, gives false instead of
        // failing, so this works as a waitFor condition.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(text)) != null;
    }

    /** The view of the dialog shown last whose text is the string text. */
    private static TextView dialogText(int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Unlike isShown, this fails at once when no dialog shows or the text is not in it.
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        TextView view = find(dialog.getWindow().getDecorView(), RuntimeEnvironment.getApplication().getString(text));
        assertNotNull(view);
        return view;
    }

    private static TextView find(View view, String text) {
        // Searches depth first in child order, and the first shown TextView whose whole text
        // equals the string wins; a text that merely contains it does not match.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
