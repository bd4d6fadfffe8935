/*
 * Robolectric tests of the Files tab's storage list on a device set to EX2. start() clears
 * leftover shares and the MPD queue, starts MainActivity, waits for the heartbeat and for the
 * disk's MUSIC row, and keeps the list in files. Each test then drives that list, the
 * StorageDetailActivity screens it opens, and the per-row menu that more() and popup() reach by
 * tapping a row's "more" icon. Results are checked on screen and through mads and mpd calls.
 * stop() removes any share left under the "records" alias.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.list;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.mads;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.mpd;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.next;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.open;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.page;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.rows;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.tapRow;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.view.FilePopupViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 18: the device's USB disk and NAS shares, from the Files tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = MyMusicSteps.TALL)
public class StoragePathFragmentTest {

    /**
     * The activity and storage list that start() sets up anew for each test; more() and popup()
     * read both.
     */
    private MainActivity main;
    private RecyclerView files;

    /**
     * Chooses the device once for the class, before any test's start() runs.
     */
    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @Before
    public void start() {
        // The same post runs again in stop(), after the eject test has unmounted the disk, so each
        // start() can wait for the MUSIC row.
        StandInHosts.post("http://127.0.0.1:8899/__stub/usb");
        // Removes shares under both aliases the tests create, so a share left by an earlier run
        // cannot add rows to the exact list checked in the first test.
        mads("{\"cmd\":\"nas-del\",\"alias\":\"share\"}");
        mads("{\"cmd\":\"nas-del\",\"alias\":\"records\"}");
        // Empties MPD's queue, so the count of queued files checked in the first test holds only
        // what the tap added.
        mpd("clear");
        main = startMain(EX2_SN);
        // The storage page is looked up only once MainApplication.dacinfo has been filled.
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null);
        // files is the RecyclerView inside the StoragePathFragment page of main.
        files = list(page(main, StoragePathFragment.class).getView());
        waitFor("the USB disk", () -> rows(files).contains("MUSIC"));
    }

    @After
    public void stop() {
        MyMusicSteps.stop();
        StandInHosts.post("http://127.0.0.1:8899/__stub/usb");
        // Only the records alias is removed here; the share the second test adds through the form
        // is deleted by that test itself.
        mads("{\"cmd\":\"nas-del\",\"alias\":\"records\"}");
    }

    @Test
    public void theUsbDiskIsBrowsedAndAFilePlaysWithTheRestOfItsFolder() {
        // The exact string pins the rows and their order: the USB header, the MUSIC disk, the NAS
        // header and the add row, then the trailing empty text rows() reports.
        assertEquals("USB storage\nMUSIC\nNAS\nAdd NAS\n\n", rows(files));
        tapRow(files, "MUSIC");
        // next(main) is the intent main started for the tapped row, and open builds the
        // StorageDetailActivity from it; each deeper screen is reached the same way from the
        // screen before.
        StorageDetailActivity disk = open(StorageDetailActivity.class, next(main));
        RecyclerView folders = list(disk.findViewById(android.R.id.content));
        // Compares the whole text, not a contains check, so an extra folder on the disk fails the
        // wait.
        waitFor("the disk's folders", () -> rows(folders).equals("Aurora-Lane\nThe-Quiet-Foxes\n\n"));
        assertEquals("USB storage", title(disk));
        // The section header shows the disk's device name rather than its label.
        assertEquals("sda1", shown(disk, R.id.section_header_text));

        tapRow(folders, "The-Quiet-Foxes");
        StorageDetailActivity artist = open(StorageDetailActivity.class, next(disk));
        RecyclerView albums = list(artist.findViewById(android.R.id.content));
        waitFor("the artist's folder", () -> rows(albums).contains("Paper-Moons"));
        assertEquals("The-Quiet-Foxes", title(artist));
        tapRow(albums, "Paper-Moons");
        StorageDetailActivity album = open(StorageDetailActivity.class, next(artist));
        RecyclerView tracks = list(album.findViewById(android.R.id.content));
        waitFor("the album's files", () -> rows(tracks).contains("Velvet Hour"));
        // The wait above only proves the album's file rows are loaded; a different file is the one
        // tapped.
        tapRow(tracks, "Slow Parade");
        waitFor("the file playing", () -> mpd("currentsong").contains("Title: Slow Parade"));
        // Splitting on "file: " yields one more piece than there are entries: "file: a\nfile: b"
        // splits into "", "a\n" and "b", so 3 - 1 = 2, the tapped file plus the other file of its
        // folder.
        assertEquals(2, mpd("playlistinfo").split("file: ").length - 1);
    }

    @Test
    public void aNasShareIsAddedStoppedStartedMeasuredAndDeletedAndTheUsbDiskEjected() {
        // Next to a share the device has: each change to the other one still shows in the list.
        mads("{\"cmd\":\"nas-add\",\"alias\":\"records\",\"address\":\"10.0.0.9\",\"path\":\"records\",\"options\":\"0\"}");
        // The records share is made first, so later checks find the form's share at index 1 of
        // nas().
        waitFor("the first share listed", () -> rows(files).contains("10.0.0.9/records"));
        tapRow(files, "Add NAS");
        AddNasActivity add = open(AddNasActivity.class, next(main));
        ((EditText) add.findViewById(R.id.et_nas_address)).setText("192.168.1.20");
        ((EditText) add.findViewById(R.id.et_nas_path)).setText("music/share");
        ((EditText) add.findViewById(R.id.et_nas_user)).setText("guest");
        ((EditText) add.findViewById(R.id.et_nas_password)).setText("secret");
        add.findViewById(R.id.bt_nas_save).performClick();
        // The add screen finishing is taken as the save being done; the list is then polled for
        // the new row.
        waitFor("the share added", add::isFinishing);
        waitFor("the share listed", () -> rows(files).contains("192.168.1.20/music/share"));
        tapRow(files, "192.168.1.20/music/share");
        StorageDetailActivity share = open(StorageDetailActivity.class, next(main));
        RecyclerView shared = list(share.findViewById(android.R.id.content));
        waitFor("the share's folders", () -> rows(shared).contains("Mira-Okafor"));
        assertEquals("NAS", title(share));
        assertEquals("NAS/192.168.1.20/music/share", shown(share, R.id.section_header_text));

        // Each popup() call taps "more" again and opens a fresh menu, so the menu reflects the
        // share's state at that moment; the polls below reopen it until the on or off row shows.
        popup(files, "192.168.1.20").findViewById(R.id.ll_nas_stop).performClick();
        // Index 0 is the share made by nas-add at the start of this test; index 1 is the one added
        // through the form.
        waitFor("the share stopped", () -> !nas().getJSONObject(1).getBooleanValue("mounted"));
        waitFor("the share shown stopped", () -> shows(popup(files, "192.168.1.20"), R.id.ll_memory_nasinfo_off));
        popup(files, "192.168.1.20").findViewById(R.id.ll_nas_set_on).performClick();
        waitFor("the share started", () -> nas().getJSONObject(1).getBooleanValue("mounted"));
        waitFor("the share shown started", () -> shows(popup(files, "192.168.1.20"), R.id.ll_memory_nasinfo_on));

        // An edit keeps the password that the form is not given again.
        popup(files, "192.168.1.20").findViewById(R.id.ll_nas_edit).performClick();
        AddNasActivity edit = open(AddNasActivity.class, next(main));
        ((EditText) edit.findViewById(R.id.et_nas_user)).setText("family");
        edit.findViewById(R.id.bt_nas_save).performClick();
        // Only the user field is changed; the wait ends once nas() reports the new username.
        waitFor("the share edited", () -> "family".equals(nas().getJSONObject(1).getString("username")));
        assertEquals("secret", nas().getJSONObject(1).getString("password"));

        popup(files, "192.168.1.20").findViewById(R.id.ll_nas_test_read).performClick();
        NasSpeedTestActivity speed = open(NasSpeedTestActivity.class, next(main));
        speed.findViewById(R.id.bt_start_test).performClick();
        waitFor("the speed measured", () -> "Good".equals(((TextView) speed.findViewById(R.id.tv_speed)).getText().toString()));

        popup(files, "192.168.1.20").findViewById(R.id.ll_nas_delete).performClick();
        // Both must hold: nas() keeps only the share made at the start, and no row still names the
        // deleted share's address.
        waitFor("the share deleted", () -> nas().size() == 1 && !rows(files).contains("192.168.1.20"));
        assertTrue(rows(files).contains("10.0.0.9/records"));

        // MUSIC's ll_delete_memory row ejects the disk; the result is read from the first disk
        // entry of the storage-info reply.
        popup(files, "MUSIC").findViewById(R.id.ll_delete_memory).performClick();
        waitFor("the disk ejected", () -> !mads("{\"cmd\":\"storage-info\"}").getJSONArray("data").getJSONObject(0).getBooleanValue("mounted"));
        // Each poll taps the MUSIC row again, and the wait ends once a tap starts no activity,
        // which is how an ejected disk shows in the list.
        waitFor("the disk shown ejected", () -> {
            tapRow(files, "MUSIC");
            return next(main) == null;
        });
    }

    @Test
    public void aNasSpeedTestShowsItsResultAndCanBeRunAgain() {
        mads("{\"cmd\":\"nas-add\",\"alias\":\"records\",\"address\":\"10.0.0.9\",\"path\":\"records\",\"options\":\"0\"}");
        popup(files, "10.0.0.9/records").findViewById(R.id.ll_nas_test_read).performClick();
        NasSpeedTestActivity speed = open(NasSpeedTestActivity.class, next(main));
        speed.findViewById(R.id.bt_start_test).performClick();
        waitFor("the speed measured", () -> "Good".equals(shown(speed, R.id.tv_speed)));
        assertTrue(shows(speed, R.id.ll_speed_result));
        assertTrue("the retest button", shows(speed, R.id.bt_test));
        speed.findViewById(R.id.bt_test).performClick();
        assertFalse(shows(speed, R.id.bt_test));
        waitFor("the speed measured again", () -> shows(speed, R.id.bt_test) && "Good".equals(shown(speed, R.id.tv_speed)));
    }

    @Test
    public void aNasDeletedJustBeforeLeavingTheAppLeavesItRunning() {
        mads("{\"cmd\":\"nas-add\",\"alias\":\"records\",\"address\":\"10.0.0.9\",\"path\":\"records\",\"options\":\"0\"}");
        popup(files, "10.0.0.9/records").findViewById(R.id.ll_nas_delete).performClick();
        // The app is left right after the delete is tapped, before the device has answered.
        MyMusicSteps.leave();
        waitFor("the share deleted", () -> nas().isEmpty());
        // After the delete shows on the device, the test holds for 3 seconds of uptime, so work
        // still queued by the delete gets time to run after the app was left.
        long later = SystemClock.uptimeMillis() + 3000;
        waitFor("3 s to pass", () -> SystemClock.uptimeMillis() >= later);
    }

    @Test
    public void aRowsMenuRecreatedAsOnARotationStillShowsAndCloses() {
        // The intent comes from tapping MUSIC's more icon; recreate() after setup() tears the menu
        // down and builds it again, as a rotation would.
        ActivityController<FilePopupViewActivity> menu =
                Robolectric.buildActivity(FilePopupViewActivity.class, more(files, "MUSIC")).setup().recreate();
        assertEquals("MUSIC", shown(menu.get(), R.id.tv_memory_name));
        assertTrue(shows(menu.get(), R.id.ll_memory_diskinfo));
        menu.get().findViewById(R.id.iv_close).performClick();
        assertTrue(menu.get().isFinishing());
    }

    /**
     * The data array of the nas-list reply: one JSON object per share, in the order the device
     * returns them.
     */
    private static JSONArray nas() {
        return mads("{\"cmd\":\"nas-list\"}").getJSONArray("data");
    }

    /** The "more" menu of the row, once the row shows. */
    private Activity popup(RecyclerView list, String row) {
        return open(FilePopupViewActivity.class, more(list, row));
    }

    /** Taps "more" on the row, once the row shows; the menu it starts. */
    private Intent more(RecyclerView list, String row) {
        // Every laid-out child whose text contains row gets its more icon clicked, so a row name
        // that is part of another row's text taps both rows.
        waitFor("the row " + row, () -> rows(list).contains(row));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).contains(row)) {
                list.getChildAt(i).findViewById(R.id.iv_more).performClick();
            }
        }
        // next(main) is the last intent main started, that is, the menu this tap opened.
        return next(main);
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE read as not shown.
     */
    private static boolean shows(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String title(Activity screen) {
        return shown(screen, R.id.tv_title);
    }

    private static String shown(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
