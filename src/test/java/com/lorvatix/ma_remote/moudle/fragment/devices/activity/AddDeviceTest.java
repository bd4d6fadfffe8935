/*
 * Walks the ways of adding a device through the app's real activities, driven by DeviceSteps,
 * against the devices StandInHosts serves. The ways are a typed IP, a scanned code, the wired
 * guide ending in an mDNS search, and the Wi-Fi hotspot guide. Each path picks the model or opens
 * the right screen, then follows every activity the app starts in turn. The end is checked on the
 * saved default server, the default hostname or the text on screen. The remaining tests cover the
 * forced firmware update for an old EX2 and the notices shown for bad input and an empty search.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.dialogText;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.follow;
import static com.lorvatix.ma_remote.StandInHosts.started;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.open;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.tapRow;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.text;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNsdManager;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Job 2: adding a device, from the screen the app opens when none is saved. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceTest {

    @BeforeClass
    public static void hosts() throws Exception {
        // The hosts are started once for the class, so a test that changes their state must put it
        // back itself.
        StandInHosts.start();
    }

    /**
     * Animation frames move the clock only as the test idles it (Robolectric lets each frame move
     * it): the search's looping animation would otherwise run out its search time within one idle
     * whenever its animation loads early, which it does once an earlier test has played one.
     */
    @Before
    public void fresh() {
        DeviceSteps.reset();
        // Paused frames keep the search's looping animation from advancing the clock, as the
        // Javadoc above explains.
        ShadowChoreographer.setPaused(true);
    }

    @AfterClass
    public static void backToEx2() {
        // Leaves the hosts on the EX2 family for the test classes that run after this one.
        StandInHosts.device("EX2");
    }

    /** The first screen with the model at that row picked (0-2 EX2, 3-6 Element1), then Next. */
    private static void pickModel(int row) throws InterruptedException {
        // The extra splash=1 opens the screen as the start-up path does when no device is saved.
        Activity add = open(AddDeviceActivity.class, new Intent().putExtra("splash", 1));
        tapRow(add.findViewById(R.id.rv_data), row);
        add.findViewById(R.id.btn_next).performClick();
    }

    private static ServerInfo saved() {
        // The device the app stored as its default, read from its shared preferences.
        return SPUtils.getDefaultServer(MainApplication.INSTANCE);
    }

    @Test
    public void ex2ByTypedIp() throws Exception {
        StandInHosts.device("EX2");
        pickModel(0);
        Activity guide = follow(AddEx2Device2Activity.class, 1000);
        TextView content = guide.findViewById(R.id.guide_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Activity input = follow(InputIpActiviy.class, 1000);
        ((EditText) input.findViewById(R.id.et_ip)).setText("127.0.0.1");
        input.findViewById(R.id.btn_next).performClick();
        // Up to 10 s is allowed for the app to query the device at the typed address before it
        // lists it.
        Activity more = follow(AddMoreDeviceActivity.class, 10000);
        assertTrue(text(more.findViewById(R.id.rv_data)).contains("127.0.0.1"));
        more.findViewById(R.id.btn_next).performClick();
        follow(MainActivity.class, 15000);
        // The saved default takes its serial from the device's reply, not from anything typed.
        assertEquals(DeviceSteps.EX2_SN, saved().getSn());
        // The typed address also becomes the app-wide default hostname.
        assertEquals("127.0.0.1", Constant.KEY_IS_DEFAULT_DEVICES_HOSTNAME);
    }

    @Test
    public void ex2ByScannedCode() throws Exception {
        StandInHosts.device("EX2");
        pickModel(0);
        Activity guide = follow(AddEx2Device2Activity.class, 1000);
        scan(guide, "127.0.0.1");
        Activity more = follow(AddMoreDeviceActivity.class, 10000);
        assertTrue(text(more.findViewById(R.id.rv_data)).contains("127.0.0.1"));
        // Unlike the typed path, nothing is tapped on the last screen, so the device is already
        // saved when the list shows it.
        assertEquals(DeviceSteps.EX2_SN, saved().getSn());
    }

    /** The wired guide ends in the search, which finds the device over mDNS. */
    @Test
    public void element1ByGuideAndSearch() throws Exception {
        StandInHosts.device("Element1");
        // Resets the device's playing source through its test endpoint before the Element1 is
        // added.
        DeviceSteps.http("POST", "__stub/source?source=");
        // Row 3 is the first Element1 model.
        pickModel(3);
        Activity guide = follow(AddGuideActivity.class, 1000);
        guide.findViewById(R.id.rl_line_network).performClick();
        follow(LineConnectActivity.class, 1000).findViewById(R.id.btn_next).performClick();
        follow(HostInfoActivity.class, 1000).findViewById(R.id.btn_next).performClick();
        // The search screen must be open first, because announce answers the discovery listener
        // the search registers.
        follow(SearchDeviceActivity.class, 1000);
        announce("127.0.0.1");
        Activity more = follow(AddMoreDeviceActivity.class, 10000);
        assertTrue(text(more.findViewById(R.id.rv_data)).contains("127.0.0.1"));
        more.findViewById(R.id.btn_next).performClick();
        follow(MainActivity.class, 15000);
        assertEquals(DeviceSteps.ELEMENT1_SN, saved().getSn());
    }

    /**
     * The Wi-Fi guide: on the device's own hotspot the phone hands it the home network, which the
     * device joins, and the search for it there follows.
     */
    @Test
    public void element1OverItsHotspot() throws Exception {
        StandInHosts.device("Element1");
        // Before the guide starts, the device is told its current network is Guest.
        DeviceSteps.http("POST", "setWifi?ssid=Guest&password=&type=1");
        pickModel(3);
        follow(AddGuideActivity.class, 1000).findViewById(R.id.rl_wifi).performClick();
        follow(AddGuideWifiActivity.class, 1000).findViewById(R.id.rl_wifi).performClick();
        Activity tips = follow(TipsActivity.class, 1000);
        ((EditText) tips.findViewById(R.id.et_wifi_name)).setText("HomeNet");
        ((EditText) tips.findViewById(R.id.et_password)).setText("homenet123");
        tips.findViewById(R.id.btn_next).performClick();
        Activity config = follow(WifiConfigActivity.class, 1000);
        View confirm = config.findViewById(R.id.ll_tips);
        // The confirmation area appears only once the device has taken the network the phone sent,
        // which the next line checks on the device itself.
        waitFor("the device takes the network", () -> confirm.getVisibility() == View.VISIBLE, 10000);
        assertTrue(DeviceSteps.http("GET", "getWpaSupplicant").contains("\"ssid\": \"HomeNet\""));
        View goOn = config.findViewById(R.id.btn_next);
        goOn.performClick();
        // Without the confirming box ticked, Next starts nothing within 500 ms.
        assertNull(started(500));
        ((CheckBox) config.findViewById(R.id.cb_sure)).setChecked(true);
        goOn.performClick();
        follow(WifiSureInfoActivity.class, 1000).findViewById(R.id.btn_next).performClick();
        follow(SearchDeviceActivity.class, 1000);
    }

    /**
     * An EX2 whose hardware version (its MCU version) is too old is updated before it is added:
     * the newer firmware is offered, downloaded and installed.
     */
    @Test
    public void tooOldEx2IsUpdatedFirst() throws Exception {
        StandInHosts.device("EX2");
        // The device is set to report firmware 1.0.3 with an older hardware version, and the
        // update host offers 1.0.4.
        DeviceSteps.http("POST", "__stub/firmware?version=1.0.3&hw=V0.7&fails=0");
        StandInHosts.post("http://127.0.0.1/__stub/firmware?version=1.0.4");
        try {
            // The IP screen opens directly with deviceType 0 (EX2), skipping the model pick.
            Activity input = open(InputIpActiviy.class, new Intent().putExtra("deviceType", 0).putExtra("splash", 1));
            ((EditText) input.findViewById(R.id.et_ip)).setText("127.0.0.1");
            input.findViewById(R.id.btn_next).performClick();
            waitFor("the too-old notice", () -> dialogText().contains(input.getString(R.string.myDevices_addDevice_alert_VersionLow_title)), 10000);
            DeviceSteps.tapInDialog(input.getString(R.string.myDevices_addDevice_alert_VersionLow_goUpgrade));
            // The upgrade screen must name the offered version, 1.0.4.
            Activity offer = follow(GetVersionActivity.class, 10000);
            assertTrue(text(offer.findViewById(R.id.tv_info)).contains("1.0.4"));
            offer.findViewById(R.id.btn_next).performClick();
            follow(DownloadHdDoneActivity.class, 15000).findViewById(R.id.btn_next).performClick();
            Activity done = follow(UpdateHdDoneActivity.class, 15000);
            assertTrue(text(done.getWindow().getDecorView()).contains("1.0.4"));
        } finally {
            // The finally block restores both hosts, since they keep their state for the later
            // tests in this class.
            DeviceSteps.http("POST", "__stub/firmware?version=1.0.3&hw=V1.0");
            StandInHosts.post("http://127.0.0.1/__stub/firmware?version=");
        }
    }

    /** An empty or unfinished IP, a code that carries none, and no answer to the search. */
    @Test
    public void mistakesAreTold() throws Exception {
        StandInHosts.device("EX2");
        // Both an EX2 (0) and an Element1 (3) entry screen are checked.
        for (int deviceType : new int[]{0, 3}) {
            Activity input = open(InputIpActiviy.class, new Intent().putExtra("deviceType", deviceType).putExtra("splash", 1));
            EditText ip = input.findViewById(R.id.et_ip);
            String prefilled = ip.getText().toString();
            // The field opens prefilled with an unfinished address ending in a dot.
            assertTrue(prefilled, prefilled.endsWith("."));
            ip.setText("");
            input.findViewById(R.id.btn_next).performClick();
            // An empty address gets a toast and starts nothing.
            assertEquals(input.getString(R.string.titile_ip), ShadowToast.getTextOfLatestToast());
            assertNull(started(500));
            ip.setText(prefilled);
            input.findViewById(R.id.btn_next).performClick();
            // An unfinished address is not refused here; it leads to the IP search screen.
            follow(SearchIpDeviceActivity.class, 10000);
        }

        Activity guide = open(AddEx2Device2Activity.class, new Intent().putExtra("deviceType", 0));
        scan(guide, "not an ip");
        // A code with no usable address is reported in a dialog.
        assertTrue(dialogText().contains(guide.getString(R.string.addDevices_scan_camerapermission3_ios)));

        Activity search = open(SearchDeviceActivity.class, new Intent().putExtra("deviceType", 3).putExtra("wifi", 0));
        // With nothing announced over mDNS, the search ends in its no-devices dialog within 5 s.
        waitFor("no device found", () -> dialogText().contains(search.getString(R.string.no_search_devices)), 5000);
    }

    /** Scans the device's code, whose parameter carries this IP (Base64). */
    private static void scan(Activity guide, String ip) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // A camera feature and permission are granted so that the scan button starts the capture
        // screen instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        guide.findViewById(R.id.btn_scan).performClick();
        Intent scan = started(1000);
        Activity capture = open(CaptureActivity.class, scan);
        // The capture screen's form is reached by position: child 2 takes the code text and child
        // 3 submits it.
        ViewGroup form = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(2)).setText("https://www.vendor.example/?parameter="
                + Base64.getEncoder().encodeToString(ip.getBytes(StandardCharsets.UTF_8)));
        ((Button) form.getChildAt(3)).performClick();
        // Settling destroys the finished capture screen and hands its result to the guide under
        // it.
        DeviceSteps.settle();
    }

    /** The device's MPD service, as the phone's mDNS finds and resolves it. */
    private static void announce(String ip) throws Exception {
        // The shadow NsdManager exposes the listeners the app registered, so the test can answer
        // them as the network would.
        NsdManager nsd = (NsdManager) RuntimeEnvironment.getApplication().getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager shadow = Shadow.extract(nsd);
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName("Element-X");
        found.setServiceType("_mpd._tcp.");
        // Answers the first discovery listener registered for _mpd._tcp., so a search must already
        // be running.
        shadow.getDiscoveryListeners("_mpd._tcp.").get(0).onServiceFound(found);
        NsdServiceInfo resolved = new NsdServiceInfo();
        resolved.setServiceName("Element-X");
        resolved.setServiceType("_mpd._tcp.");
        resolved.setHost(InetAddress.getByName(ip));
        resolved.setPort(6600);
        // Resolution goes to the first resolve listener the app registered for the service found,
        // with this IP and port 6600.
        shadow.getResolveListeners(found).get(0).onServiceResolved(resolved);
    }
}
