/*
 * Drives the default device's settings screen under Robolectric for the EX2 and Element1 families.
 * Each test opens ConfigActivity through DeviceSteps, taps one row, follows the activity that tap
 * starts, and checks both the screen and what the device itself now reports through mads or http.
 * Tests that change the device put it back, either at their end or in a finally block: its name,
 * firmware version, failing install, time offline or the default locale. In the firmware tests,
 * the device's own version is set with http on the "__stub/firmware" path, and the version the
 * check finds is set with StandInHosts.post.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices;

import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.ELEMENT1_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.device;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.dialogText;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.follow;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.http;
import static com.lorvatix.ma_remote.StandInHosts.mads;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.text;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.DownloadHdDoneActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.GetVersionActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.UpdateHdDoneActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.UpdateHdFailActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.activity.UpdateHdNoSearchActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Locale;

/** Jobs 5, 6, 8 and 9: the default device's settings screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class ConfigActivityTest {
    /**
     * The app's MainActivity, taken by config() once the settings screen is open; tabName() reads
     * it, so it needs config() to have run first.
     */
    private MainActivity main;

    /**
     * Starts the hosts once for the whole class, not per test.
     */
    @BeforeClass
    public static void hosts() {
        StandInHosts.start();
    }

    /**
     * After the class, the hosts go back to the EX2 device, and the version the firmware check
     * finds is posted again.
     */
    @AfterClass
    public static void backToEx2() {
        StandInHosts.device("EX2");
        StandInHosts.post("http://127.0.0.1/__stub/firmware?version=");
    }

    @Before
    public void fresh() {
        // Each test starts from the state DeviceSteps.reset leaves.
        DeviceSteps.reset();
    }

    /**
     * Opens the family's settings screen for the given device, then keeps MainActivity so the tab
     * bar's name can be read later.
     */
    private ConfigActivity config(String family, ServerInfo device) throws InterruptedException {
        ConfigActivity config = DeviceSteps.config(family, device);
        main = DeviceSteps.main();
        return config;
    }

    private String tabName() {
        return ((TextView) main.findViewById(R.id.devices_name)).getText().toString();
    }

    @Test
    public void ex2RenameShowsOnTheTabBars() throws Exception {
        // Sets a known name first, so the rename starts from "Element X2" whatever an earlier test
        // left.
        mads("{\"cmd\":\"set-hw-service-name\",\"set-value\":\"Element X2\"}");
        ConfigActivity config = config("EX2", device(EX2_SN, "Element X2"));
        config.findViewById(R.id.rl_name).performClick();
        Activity name = follow(SettingNameActivity.class, 1000);
        EditText field = name.findViewById(R.id.edittext);
        field.setText("Lounge");
        name.findViewById(R.id.bt_reset_name).performClick();
        // The name screen finishes once the device has answered the rename; up to 5 seconds.
        waitFor("the device's answer", name::isFinishing, 5000);
        // The device itself must now hold the new name, not only the screen.
        assertTrue(mads("{\"cmd\":\"get-dac-status\"}").contains("\"servicename\": \"Lounge\""));
        DeviceSteps.settle();
        // The tab bar only changes after the app has settled and picked the name up again, so this
        // polls for up to 10 seconds.
        waitFor("the new name on the tab bar", () -> tabName().equals("Lounge"), 10000);
        config.findViewById(R.id.iv_back).performClick();
        waitFor("the new name in the devices list", () -> text(DeviceSteps.top().findViewById(R.id.recyclerView)).contains("Lounge"), 5000);
        // Puts the EX2's name back for the tests that follow.
        mads("{\"cmd\":\"set-hw-service-name\",\"set-value\":\"Element X2\"}");
    }

    @Test
    public void element1RenameShowsOnTheTabBars() throws Exception {
        StandInHosts.device("Element1");
        // Element1 is renamed through its HTTP API instead of MADS; "Den" is the known starting
        // name.
        http("GET", "setHostname?name=Den");
        ConfigActivity config = config("Element1", device(ELEMENT1_SN, "Den"));
        config.findViewById(R.id.rl_name).performClick();
        Activity name = follow(SettingNameActivity.class, 1000);
        EditText field = name.findViewById(R.id.edittext);
        // The name field opens already filled with the device's current name.
        assertEquals("Den", field.getText().toString());
        field.setText("Study");
        name.findViewById(R.id.bt_reset_name).performClick();
        DeviceSteps.settle();
        waitFor("the device takes it", () -> http("GET", "getServerInfo").contains("\"hostname\": \"Study\""), 5000);
        // The app's held device info (MainApplication.dacinfo) only changes on a later heartbeat,
        // so the tab bar is checked only after this.
        waitFor("the heartbeat has it", () -> "Study".equals(MainApplication.dacinfo.getHostname()), 10000);
        config.findViewById(R.id.iv_back).performClick();
        DeviceSteps.settle();
        waitFor("the new name on the tab bar", () -> tabName().equals("Study"), 10000);
        waitFor("the new name in the devices list", () -> text(DeviceSteps.top().findViewById(R.id.recyclerView)).contains("Study"), 5000);
        // Restores the Element1's name for later tests.
        http("GET", "setHostname?name=Den");
    }

    @Test
    public void ex2DeviceInformation() throws Exception {
        ConfigActivity config = config("EX2", device(EX2_SN, "Element X2"));
        config.findViewById(R.id.rl_about).performClick();
        Activity about = follow(SettingAboutActivity.class, 1000);
        // The model line shows the model's text, which differs in case from the device's own name
        // "Element X2".
        assertEquals("element X2", ((TextView) about.findViewById(R.id.activity_model)).getText().toString());
        assertEquals(EX2_SN, ((TextView) about.findViewById(R.id.serial_num)).getText().toString());
        assertEquals("127.0.0.1", ((TextView) about.findViewById(R.id.cable_ip)).getText().toString());
        assertEquals("02:00:00:00:01:23", ((TextView) about.findViewById(R.id.mac_cable)).getText().toString());
    }

    /** EX2: the device updates its music database while its information shows; the counts say so. */
    @Test
    public void ex2DeviceInformationWhileTheLibraryUpdates() throws Exception {
        ConfigActivity config = config("EX2", device(EX2_SN, "Element X2"));
        config.findViewById(R.id.rl_about).performClick();
        Activity about = follow(SettingAboutActivity.class, 1000);
        TextView albums = about.findViewById(R.id.my_music_albums_number);
        // The album count's text starts with this string while the device's library is updating.
        String updating = about.getString(R.string.setting_MpdUpdating_itme1);
        // A folder of files MPD takes a while to read (and does not add), so the update lasts.
        File scans = new File(System.getenv().getOrDefault("MA_HOSTS_DIR", "/tmp/ma-remote-hosts"), "music/Scans");
        // 2000 files of 4096 zero bytes each go into the music folder under MA_HOSTS_DIR, or under
        // the default path when that variable is unset.
        scans.mkdirs();
        try {
            for (int i = 0; i < 2000; i++) {
                Files.write(new File(scans, i + ".mp3").toPath(), new byte[4096]);
            }
            // Starts MPD's library update; the information screen is open while it runs.
            StandInHosts.mpd("update");
            waitFor("the album count updating", () -> albums.getText().toString().startsWith(updating), 10000);
        } finally {
            // The finally block removes the files and runs a second update. It then waits up to 20
            // seconds until MPD's status has no updating_db line, so later tests find the library
            // idle.
            for (File f : scans.listFiles()) {
                f.delete();
            }
            scans.delete();
            StandInHosts.mpd("update");
            waitFor("the update's end", () -> StandInHosts.mpd("status").stream().noneMatch(l -> l.startsWith("updating_db")), 20000);
        }
    }

    @Test
    public void element1DeviceInformation() throws Exception {
        ConfigActivity config = config("Element1", device(ELEMENT1_SN, "Den"));
        config.findViewById(R.id.rl_about).performClick();
        Activity about = follow(SettingAboutActivity.class, 1000);
        // The serial number is filled in from the getServerInfo answer; the model and MAC lines
        // are checked only once it has arrived.
        waitFor("getServerInfo's answer", () -> ELEMENT1_SN.equals(((TextView) about.findViewById(R.id.serial_num)).getText().toString()), 5000);
        assertEquals("element X", ((TextView) about.findViewById(R.id.activity_model)).getText().toString());
        assertEquals("02:00:00:00:01:23", ((TextView) about.findViewById(R.id.mac_cable)).getText().toString());
    }

    /**
     * The manual is fetched when the settings open and shown by the PDF viewer (whose native
     * renderer does not load here: the screen opens with the file and stays blank); the release
     * notes are the vendor's changelog from the installed version on.
     */
    @Test
    public void manualAndReleaseNotes() throws Exception {
        ConfigActivity config = config("EX2", device(EX2_SN, "Element X2"));
        // The manual is saved under the app's external Pictures folder, in the Constant.PDF
        // subfolder, as direction.pdf.
        File pdf = new File(config.getExternalFilesDir(Environment.DIRECTORY_PICTURES), Constant.PDF + "/direction.pdf");
        waitFor("the manual's download", () -> pdf.length() > 0, 10000);
        // ISO-8859-1 maps each byte to one char, so the file's first four bytes are compared as
        // the text "%PDF".
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));
        config.findViewById(R.id.rl_manual).performClick();
        Activity manual = follow(DirectionActivity.class, 1000);
        // After the main looper has run, the manual's screen must still be open and not finishing.
        StandInHosts.idle();
        assertFalse(manual.isFinishing());

        // The manual is closed by hand and the app settled before the release-notes row is tapped
        // on the settings screen.
        manual.finish();
        DeviceSteps.settle();
        config.findViewById(R.id.rl_version_content).performClick();
        Activity notes = follow(VersionInfoActivity.class, 1000);
        TextView log = notes.findViewById(R.id.tv_version_info);
        waitFor("the changelog", () -> log.getText().length() > 0, 5000);
        // The changelog's text is also the failure message, so a failing run shows what was shown.
        assertTrue(log.getText().toString(), log.getText().toString().contains("1.0.3"));
    }

    /** Element1: up to date, then a newer version is downloaded and installed. */
    @Test
    public void firmwareCheckAndUpdate() throws Exception {
        // The device starts at 1.2.0 with installs that succeed, and the check finds no newer
        // version, so the first tap only reports "up to date".
        http("POST", "__stub/firmware?version=1.2.0&fails=0");
        StandInHosts.post("http://127.0.0.1/__stub/firmware?version=");
        ConfigActivity config = config("Element1", device(ELEMENT1_SN, "Den"));
        config.findViewById(R.id.rl_check_version).performClick();
        waitFor("up to date", () -> dialogText().contains(config.getString(R.string.new_update)), 10000);

        // From here the check finds 1.3.0, and checkAndDownload walks through the offer and the
        // download.
        StandInHosts.post("http://127.0.0.1/__stub/firmware?version=1.3.0");
        Activity download = checkAndDownload(config);
        download.findViewById(R.id.btn_next).performClick();
        // Installing can take up to 15 seconds before the done screen opens.
        Activity done = follow(UpdateHdDoneActivity.class, 15000);
        assertTrue(text(done.getWindow().getDecorView()).contains("1.3.0"));
        // The device itself now reports 1.3.0; the next line puts it back to 1.2.0.
        assertTrue(http("GET", "getServerInfo").contains("\"fw_version\": \"1.3.0\""));
        http("POST", "__stub/firmware?version=1.2.0");
    }

    /** The device drops off the network: checking for an update then does nothing, and the screen stays. */
    @Test
    public void versionCheckWhileTheDeviceIsOffline() throws Exception {
        ConfigActivity config = config("Element1", device(ELEMENT1_SN, "Den"));
        // The device stops answering for 12 seconds; the app drops its held device info (dacinfo
        // becomes null) once the heartbeat misses it.
        http("POST", "__stub/offline?seconds=12");
        waitFor("the device offline", () -> MainApplication.dacinfo == null, 20000);
        config.findViewById(R.id.rl_check_version).performClick();
        // After 3 seconds of the main looper running, no "checking" dialog may show, and the
        // settings screen must still be open.
        StandInHosts.idle(3000);
        assertFalse(dialogText().contains(config.getString(R.string.checking_des)));
        assertFalse(config.isFinishing());
        // Brings the device back online straight away, instead of waiting out the 12 seconds.
        http("POST", "__stub/offline?seconds=0");
    }

    /** Element1: the device reports that installing failed. */
    @Test
    public void failedUpdateIsTold() throws Exception {
        // The failing install is a setting of the Element1 device, whatever an earlier test ran.
        StandInHosts.device("Element1");
        // fails=1 makes the device's install fail; after the fail screen, the device still reports
        // 1.2.0.
        http("POST", "__stub/firmware?version=1.2.0&fails=1");
        StandInHosts.post("http://127.0.0.1/__stub/firmware?version=1.3.0");
        ConfigActivity config = config("Element1", device(ELEMENT1_SN, "Den"));
        Activity download = checkAndDownload(config);
        download.findViewById(R.id.btn_next).performClick();
        follow(UpdateHdFailActivity.class, 10000);
        assertTrue(http("GET", "getServerInfo").contains("\"fw_version\": \"1.2.0\""));
        // Turns failing installs off again for the tests that follow.
        http("POST", "__stub/firmware?version=1.2.0&fails=0");
    }

    /** Element1, on a phone whose language writes decimals with a comma: the install's progress counts up. */
    @Test
    public void updateWithACommaLocale() throws Exception {
        // Locale.GERMANY writes decimals with a comma; the earlier default is kept so the finally
        // block can restore it.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            http("POST", "__stub/firmware?version=1.2.0&fails=0");
            // time=3 gives the install a duration, so progress values are reported while it runs.
            StandInHosts.post("http://127.0.0.1/__stub/firmware?version=1.3.0&time=3");
            ConfigActivity config = config("Element1", device(ELEMENT1_SN, "Den"));
            checkAndDownload(config).findViewById(R.id.btn_next).performClick();
            follow(UpdateHdDoneActivity.class, 15000);
        } finally {
            Locale.setDefault(before);
            http("POST", "__stub/firmware?version=1.2.0");
        }
    }

    /**
     * Element1: the device is still restarting at the install's last check; the search of the
     * phone's subnet finds it again, with the new version.
     */
    @Test
    public void deviceFoundAgainAfterItsRestart() throws Exception {
        StandInHosts.device("Element1");
        // Puts the device on the cable connection before the install.
        http("POST", "__stub/cable");
        // restart=4 keeps the device restarting after the install, so the install's last check
        // cannot reach it and the no-search screen opens.
        http("POST", "__stub/firmware?version=1.2.0&fails=0&restart=4");
        StandInHosts.post("http://127.0.0.1/__stub/firmware?version=1.3.0&time=3");
        ConfigActivity config = config("Element1", device(ELEMENT1_SN, "Den"));
        Activity download = checkAndDownload(config);
        download.findViewById(R.id.btn_next).performClick();
        Activity lost = follow(UpdateHdNoSearchActivity.class, 10000);
        // While the device restarts, http throws IllegalStateException; that counts as "not back
        // yet", and polling goes on for up to 10 seconds.
        waitFor("the device back", () -> {
            try {
                return http("GET", "getServerInfo").contains("\"fw_version\": \"1.3.0\"");
            } catch (IllegalStateException restarting) {
                return false;
            }
        }, 10000);
        // The last check runs on each of the last two ticks; the second start is not followed.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        WifiInfo phone = ShadowWifiInfo.newInstance();
        shadowOf(phone).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) lost.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(phone);
        lost.findViewById(R.id.btn_next).performClick();
        follow(DownloadHdDoneActivity.class, 15000);
        // Sets the device's version back to 1.2.0.
        http("POST", "__stub/firmware?version=1.2.0");
    }

    /** The check finds 1.3.0; the device downloads it. */
    private static Activity checkAndDownload(ConfigActivity config) throws InterruptedException {
        config.findViewById(R.id.rl_check_version).performClick();
        Activity offer = follow(GetVersionActivity.class, 10000);
        assertTrue(((TextView) offer.findViewById(R.id.tv_info)).getText().toString().contains("1.3.0"));
        offer.findViewById(R.id.btn_next).performClick();
        return follow(DownloadHdDoneActivity.class, 15000);
    }
}
