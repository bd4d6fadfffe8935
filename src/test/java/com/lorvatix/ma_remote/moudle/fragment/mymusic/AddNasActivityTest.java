/*
 * Robolectric tests of the NAS form reached from the My Music storage page, checked against the
 * share list the device reports through mads commands. Each test starts the main screen for EX2_SN
 * and waits for MainApplication.dacinfo. It then taps the "Add NAS" row and opens AddNasActivity
 * from the intent the main screen started. Tests fill the address and path fields and press save.
 * Refusals are read from the dialog that is showing, and success from the form finishing. After
 * each test, the aliases the tests can leave on the device are deleted.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.list;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.mads;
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

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** What the NAS form turns down: an empty address, a share the device has under that name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = MyMusicSteps.TALL)
public class AddNasActivityTest {

    /**
     * Runs once before the first test, so every test in the class shares what StandInHosts.device
     * sets up.
     */
    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void stop() {
        // Deletes both aliases these tests can leave behind: the seeded "music" share and the one
        // the root-path test names after its address.
        mads("{\"cmd\":\"nas-del\",\"alias\":\"music\"}");
        mads("{\"cmd\":\"nas-del\",\"alias\":\"192.168.1.31\"}");
        MyMusicSteps.stop();
    }

    @Test
    public void anEmptyAddressOrAShareAlreadyThereIsSaidAndNothingIsAdded() {
        // Seeds a share whose address differs from the one typed later, so the later refusal
        // cannot come from a matching address.
        mads("{\"cmd\":\"nas-add\",\"alias\":\"music\",\"address\":\"10.0.0.9\",\"path\":\"music\",\"fstype\":\"cifs\",\"options\":\"0\"}");
        MainActivity main = startMain(EX2_SN);
        // The storage page is only read once the heartbeat has filled MainApplication.dacinfo.
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null);
        RecyclerView files = list(page(main, StoragePathFragment.class).getView());
        waitFor("the files", () -> rows(files).contains("Add NAS"));
        tapRow(files, "Add NAS");
        // The intent is kept so the form can be opened twice, each time with empty fields.
        Intent form = next(main);

        AddNasActivity add = open(AddNasActivity.class, form);
        ((EditText) add.findViewById(R.id.et_nas_path)).setText("media/music");
        add.findViewById(R.id.bt_nas_save).performClick();
        // The empty-address message is expected after only idle(), with no wait for the device.
        idle();
        assertTrue(shownDialog().contains("Enter the NAS address."));
        assertFalse(add.isFinishing());

        // A fresh form, so this second try fills both fields itself.
        add = open(AddNasActivity.class, form);
        ((EditText) add.findViewById(R.id.et_nas_address)).setText("192.168.1.30");
        ((EditText) add.findViewById(R.id.et_nas_path)).setText("media/music");
        add.findViewById(R.id.bt_nas_save).performClick();
        // This refusal arrives with the device's answer, so the test waits for it instead of
        // asserting after idle().
        waitFor("the device's answer", () -> shownDialog().contains("This NAS share has already been added."));
        assertFalse(add.isFinishing());
        // Exactly one share remains, the seeded one at its own address, so the refused save added
        // nothing.
        JSONArray shares = mads("{\"cmd\":\"nas-list\"}").getJSONArray("data");
        assertEquals(1, shares.size());
        assertEquals("10.0.0.9", shares.getJSONObject(0).getString("ip"));
    }

    /** A share at the root of its host, a path of only "/", is added under the host's address. */
    @Test
    public void aShareAtItsHostsRootIsNamedAfterTheAddress() {
        MainActivity main = startMain(EX2_SN);
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null);
        RecyclerView files = list(page(main, StoragePathFragment.class).getView());
        waitFor("the files", () -> rows(files).contains("Add NAS"));
        tapRow(files, "Add NAS");
        AddNasActivity add = open(AddNasActivity.class, next(main));
        ((EditText) add.findViewById(R.id.et_nas_address)).setText("192.168.1.31");
        ((EditText) add.findViewById(R.id.et_nas_path)).setText("/");
        add.findViewById(R.id.bt_nas_save).performClick();
        // The form finishing is the sign the device accepted the share.
        waitFor("the device's answer", add::isFinishing);
        // With a path of only "/", the share's name is expected to be the typed address.
        assertEquals("192.168.1.31", mads("{\"cmd\":\"nas-list\"}").getJSONArray("data").getJSONObject(0).getString("name"));
    }

    private static String shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns "" when no dialog is up or the latest one is closed, so the contains checks fail
        // plainly instead of throwing.
        return dialog == null || !dialog.isShowing() ? "" : text(dialog.getWindow().getDecorView());
    }
}
