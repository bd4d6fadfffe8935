/*
 * Robolectric tests of NowPlayTabActivity. Before each test, EventBus's default instance is
 * dropped, the device is set, and MPD plays the artist folder from its first track with random,
 * repeat, single and consume off. openFromPlayBar stores the device as the default server, starts
 * MainActivity, waits for the play bar title, taps the bar and builds the now-playing screen from
 * the intent that tap started. Every controller is kept in opened and shut down after the test.
 * State is checked through mpd(), which speaks MPD's text protocol on a new socket per call, and
 * through mads for the other sources.
 */
package com.lorvatix.ma_remote.moudle.fragment.nowplay;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.StandInHosts.mads;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DevicesActivity;
import com.lorvatix.ma_remote.socket.mads.MadsHeartbeatSocket;
import com.yanzhenjie.recyclerview.SwipeMenuView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Now playing and the play queue, opened from MainActivity's play bar against the device stand-in
 * and the real MPD, which plays the six 30-second tracks of Aurora Lane at the start of each test.
 */
@RunWith(RobolectricTestRunner.class)
public class NowPlayTabActivityTest {

    /**
     * The folder albumPlaying() adds to MPD's queue; the six tracks the tests count come from it.
     */
    private static final String ARTIST = "LOCAL/sda1/Aurora-Lane";

    /**
     * Each controller openFromPlayBar builds, in building order; closeScreens shuts them all down,
     * so no screen outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    @Before
    public void albumPlaying() throws Exception {
        // utilcode's Utils keeps the first test's Application, where the sockets read the device;
        // EventBus is static too, and a delivery to the main thread still pending when an earlier
        // test ended would hold back every later one: each test gets a bus of its own.
        Utils.init(RuntimeEnvironment.getApplication());
        // Setting the static field to null makes the next EventBus.getDefault() build a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        StandInHosts.device("EX2");
        // The same post runs after each test, so the source that
        // theControlsDriveTheSourceThatPlays sets does not carry into the next test.
        StandInHosts.post("http://127.0.0.1:8899/__stub/source?source=");
        // With random, single and consume off, queue positions stay fixed and play in order, which
        // the song + 1, song 4, five-left and position-2 checks rely on; with consume on, played
        // tracks would leave the queue.
        mpd("clear", "random 0", "repeat 0", "single 0", "consume 0", "add \"" + ARTIST + "\"", "play 0");
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Shuts each screen down in lifecycle order.
            controller.pause().stop().destroy();
        }
        StandInHosts.post("http://127.0.0.1:8899/__stub/source?source=");
        StandInHosts.device("EX2");
    }

    @Test
    public void aLocalTrackWithACachedCoverShowsItBehindTheScreen() throws Exception {
        File covers = new File(MainApplication.INSTANCE.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Constant.AlbumDir_Q);
        covers.mkdirs();
        // The file is named after MPD's current title with a .jpg name, though it holds PNG data,
        // inside the pictures folder under Constant.AlbumDir_Q.
        try (FileOutputStream out = new FileOutputStream(new File(covers, mpd("currentsong").get("Title") + ".jpg"))) {
            // A 24 by 16 image: the width of 24 tells this cached file apart from any other cover
            // in the check below.
            Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The device is switched only after the file is written and before the screen opens.
        StandInHosts.device("Element1");
        Activity now = openFromPlayBar("VA2310000123", null);
        ImageView backdrop = now.findViewById(R.id.iv_blur);
        // Passes only when the backdrop is a LayerDrawable whose first layer is a bitmap 24 pixels
        // wide, that is, the cached file.
        waitFor("the cached cover", () -> backdrop.getDrawable() instanceof LayerDrawable
                && ((BitmapDrawable) ((LayerDrawable) backdrop.getDrawable()).getDrawable(0)).getBitmap().getWidth() == 24);
    }

    @Test
    public void playPauseAndNextOnTheNowPlayingScreenReachMpd() throws Exception {
        Activity now = openFromPlayBar("VB2310000123", null);
        waitFor("the track and artist", () -> text(now, R.id.now_playing_track_name).equals(mpd("currentsong").get("Title"))
                && text(now, R.id.now_playing_artist).equals("Aurora Lane"));
        String elapsed = text(now, R.id.now_playing_elapsedTime);
        // A changed elapsed text shows the screen keeps updating the position rather than showing
        // it once.
        waitFor("the elapsed time to move", () -> !text(now, R.id.now_playing_elapsedTime).equals(elapsed));

        tap(now.findViewById(R.id.now_playing_Play));
        waitFor("MPD paused", () -> mpd("status").get("state").equals("pause"));
        // Read after the pause, so if song 0 is playing, the wait below looks for song 1.
        int song = Integer.parseInt(mpd("status").get("song"));
        tap(now.findViewById(R.id.now_playing_next));
        waitFor("the next song", () -> mpd("status").get("song").equals(String.valueOf(song + 1)));
        waitFor("the next title", () -> text(now, R.id.now_playing_track_name).equals(mpd("currentsong").get("Title")));
    }

    @Test
    public void aTappedQueueTrackPlaysAndADeletedOneLeavesMpdsQueue() throws Exception {
        Activity now = openFromPlayBar("VB2310000123", null);
        SwipeRecyclerView queue = openQueue(now);
        waitFor("the queue", () -> queue.getAdapter().getItemCount() == 6);

        // The row's content view sits as child 0 of the swipe layout's content; tapping the fifth
        // row makes MPD report song 4, since positions count from 0.
        tap(((ViewGroup) queue.getChildAt(4).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_content)).getChildAt(0));
        waitFor("song 4", () -> mpd("status").get("song").equals("4"));

        // Opens the first row's right swipe menu; the 500 ms idle lets it open fully before its
        // first item is tapped and the delete dialog is confirmed.
        queue.smoothOpenRightMenu(0);
        idle(500);
        tap(((SwipeMenuView) queue.getChildAt(0).findViewById(com.yanzhenjie.recyclerview.x.R.id.swipe_right)).getChildAt(0));
        tap(dialogButton(now.getString(R.string.public_alert_delete)));
        waitFor("5 in the queue", () -> mpd("status").get("playlistlength").equals("5"));
        // With the first track gone, the old second track sits at position 0.
        assertEquals("Thaw", mpd("playlistinfo 0").get("Title"));
    }

    @Test
    public void aQueueTrackDraggedAcrossASongChangeMovesWhereItWasDropped() throws Exception {
        Activity now = openFromPlayBar("VB2310000123", null);
        SwipeRecyclerView queue = openQueue(now);
        waitFor("the queue", () -> queue.getAdapter().getItemCount() == 6);
        String dragged = mpd("playlistinfo 0").get("Title");
        View row = queue.getChildAt(0);
        // The touch starts at the centre of the first row.
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // 2.2 row pitches: with rows 100 px apart, the finger ends 220 px lower, past the second
        // row and into the third, so the drop lands at position 2.
        float down = 2.2f * (queue.getChildAt(1).getTop() - row.getTop());
        long t = SystemClock.uptimeMillis();
        queue.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding still for a second turns the press into a drag before any move is sent.
        idle(1000);
        // Twenty moves, each a twentieth of the distance and 50 ms apart, so the list sees a
        // gradual drag.
        for (int i = 1; i <= 20; i++) {
            queue.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + down * i / 20, 0));
            idle(50);
        }
        // The playing track ends while the finger still holds the row two places down.
        mpd("next");
        waitFor("the next title", () -> text(now, R.id.now_playing_track_name).equals(mpd("currentsong").get("Title")));
        // The finger lifts at the full distance, only after the song change has reached the
        // screen.
        queue.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + down, 0));
        waitFor("the track two places down", () -> dragged.equals(mpd("playlistinfo 2").get("Title")));
    }

    @Test
    public void aClearedQueueShowsTheEmptyView() throws Exception {
        Activity now = openFromPlayBar("VB2310000123", null);
        SwipeRecyclerView queue = openQueue(now);
        waitFor("the queue", () -> queue.getAdapter().getItemCount() == 6);

        tap(now.findViewById(R.id.ib_playlist_more));
        idle(500);
        // The queue's sheet shows only its own rows.
        assertEquals(View.GONE, now.findViewById(R.id.ll_add_playlist).getVisibility());
        assertEquals(View.GONE, now.findViewById(R.id.ll_track_list_more).getVisibility());
        tap(now.findViewById(R.id.ll_delete_playlist));
        waitFor("an empty queue", () -> mpd("status").get("playlistlength").equals("0"));
        // The empty view must show. The track count and more button are INVISIBLE, hidden but
        // keeping their space, rather than GONE.
        waitFor("the empty view", () -> now.findViewById(R.id.ll_playlist_empty).isShown());
        assertEquals(0, queue.getChildCount());
        assertEquals(View.INVISIBLE, now.findViewById(R.id.tv_track_number).getVisibility());
        assertEquals(View.INVISIBLE, now.findViewById(R.id.ib_playlist_more).getVisibility());
    }

    /** With another app playing through the device, the controls go to that source, not to MPD. */
    @Test
    public void theControlsDriveTheSourceThatPlays() throws Exception {
        // The stub's source parameters name the playing app and its track; the play bar must show
        // that title instead of MPD's.
        StandInHosts.post("http://127.0.0.1:8899/__stub/source?source=roon&title=Slow%20Tide&artist=The%20Quiet%20Foxes");
        Activity ex2 = openFromPlayBar("VB2310000123", "Slow Tide");
        waitFor("Slow Tide", () -> text(ex2, R.id.now_playing_track_name).equals("Slow Tide"));
        tap(ex2.findViewById(R.id.now_playing_Play));
        waitFor("Roon paused", () -> mads("{\"cmd\":\"roon-status\"}").contains("\"state\": \"paused\""));
        // MPD keeps playing, so the tap reached only the other source.
        assertEquals("play", mpd("status").get("state"));

        // The second half repeats the check with another device and another source.
        StandInHosts.device("Element1");
        StandInHosts.post("http://127.0.0.1:8899/__stub/source?source=spotify&title=Harbour%20Lights&artist=Mira%20Okafor");
        Activity element1 = openFromPlayBar("VA2310000123", "Harbour Lights");
        waitFor("Harbour Lights", () -> text(element1, R.id.now_playing_track_name).equals("Harbour Lights"));
        tap(element1.findViewById(R.id.now_playing_Play));
        waitFor("Spotify paused", () -> mads("{\"cmd\":\"spotify-status\"}").contains("\"status\": \"paused\""));
        assertEquals("play", mpd("status").get("state"));
    }

    /**
     * Picks the device as the devices screen does, starts MainActivity and, once its play bar shows
     * the title (null: MPD's current song), taps the play bar.
     */
    private Activity openFromPlayBar(String sn, String title) throws Exception {
        // An earlier test's heartbeat, whose device the preferences no longer name.
        MadsHeartbeatSocket.getInstance().destroyConnection("127.0.0.1");
        // Stored as the default server, as the devices screen would store it, so MainActivity
        // connects to this serial number.
        ServerInfo server = new ServerInfo();
        server.setIp("127.0.0.1");
        server.setSn(sn);
        DevicesActivity.setDefaultServer(MainApplication.INSTANCE, server);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // A null title means whatever MPD currently plays, read again on each poll.
        waitFor("the play bar title", () -> text(main.get(), R.id.tv_play_bar_title).equals(title != null ? title : mpd("currentsong").get("Title")));
        tap(main.get().findViewById(R.id.fl_play_bar));
        // The now-playing screen is built from the intent the play-bar tap started, not from a
        // fresh one.
        ActivityController<NowPlayTabActivity> now = Robolectric.buildActivity(NowPlayTabActivity.class,
                shadowOf(main.get()).getNextStartedActivity());
        // MainActivity is paused and stopped before the new screen is set up, as when one activity
        // opens another.
        main.pause().stop();
        now.setup();
        opened.add(now);
        // A short idle lets the new screen's first updates run before the test reads it.
        idle(200);
        return now.get();
    }

    private static SwipeRecyclerView openQueue(Activity now) throws Exception {
        TabLayout tabs = now.findViewById(R.id.tab_layout);
        // Tab 1 is the queue; the 500 ms idle lets its list load.
        tap(tabs.getTabAt(1).view);
        idle(500);
        return now.findViewById(R.id.swipe_recycler);
    }

    private static View dialogButton(String label) {
        // Searches only the most recent dialog, and exactly one view in it must carry the label.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        return found.get(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A user's tap: only a clickable view answers it. */
    private static void tap(View view) {
        // performClick fires the listener even on a hidden or non-clickable view, so this
        // assertion makes such a tap fail, as it would for a user.
        assertTrue(view.isShown() && view.isClickable());
        view.performClick();
    }

    /** Sends MPD commands; returns the fields of the last reply. */
    private static Map<String, String> mpd(String... commands) {
        Map<String, String> fields = new HashMap<>();
        // A new connection per call, on MPD's default port on the local host.
        try (Socket socket = new Socket("127.0.0.1", 6600)) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
            // Skips the greeting line MPD sends at the start of every connection.
            in.readLine();
            for (String command : commands) {
                out.println(command);
                // Cleared per command, so only the last command's reply is returned.
                fields.clear();
                // Reads each reply up to its closing OK; an ACK line means MPD refused the
                // command, and it becomes an exception naming that command.
                for (String line = in.readLine(); !line.equals("OK"); line = in.readLine()) {
                    if (line.startsWith("ACK")) {
                        throw new IllegalStateException(command + ": " + line);
                    }
                    // Splits at the first ": ", so "Title: Thaw" gives Title=Thaw. A repeated key
                    // keeps its last value, so a reply about several songs keeps only the last
                    // song's fields; the tests therefore query single positions.
                    fields.put(line.substring(0, line.indexOf(": ")), line.substring(line.indexOf(": ") + 2));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return fields;
    }
}
