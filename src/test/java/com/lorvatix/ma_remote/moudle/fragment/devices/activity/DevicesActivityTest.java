/*
 * Checks the saved-devices screen: each row's online state, the mark on the default device,
 * tapping a row to change the default, and the notice MyService shows while the default device is
 * offline. Each test saves devices through DeviceSteps and launches the app to MainActivity. The
 * test then starts MyService itself and waits for its first heartbeat reply before opening the
 * list from a tab's device name.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.activity;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.ELEMENT1_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.device;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.dialogText;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.follow;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.saved;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.tapRow;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps;
import com.lorvatix.ma_remote.service.MyService;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Pattern;

/** Job 4: the saved devices, the default among them, and their online state. */
@RunWith(RobolectricTestRunner.class)
public class DevicesActivityTest {
    /** MyService's notice, in the language the phone is set to. */
    private static final Pattern OFFLINE = Pattern.compile("Default device is offline|默认连接设备已离线|默認連接設備已離線");

    @BeforeClass
    public static void hosts() {
        // Only the family is chosen here; the hosts are not started by this class.
        StandInHosts.device("EX2");
    }

    @Before
    public void fresh() {
        // Each test starts from a fresh app with no activities left over.
        DeviceSteps.reset();
    }

    /** From the app's start to MainActivity, with the service it starts and its first heartbeat. */
    private static Activity main() throws InterruptedException {
        Activity main = DeviceSteps.launch();
        // Robolectric records a started service without running it, so the service the app asked
        // for is built and started here.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);
        // MainApplication.dacinfo stays null until the first heartbeat reply arrives.
        waitFor("the heartbeat's first reply", () -> MainApplication.dacinfo != null, 15000);
        return main;
    }

    private static String rowText(RecyclerView list, int row) {
        // Throws if the row has not been laid out, so callers poll it inside waitFor.
        return text(list.findViewHolderForAdapterPosition(row).itemView);
    }

    private static boolean marked(RecyclerView list, int row) {
        // The default row is the one whose iv_right mark is visible.
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_right).getVisibility() == View.VISIBLE;
    }

    /** From a tab's device name: the saved devices with their state; a tap makes one the default. */
    @Test
    public void tappingAnotherDeviceMakesItTheDefault() throws Exception {
        saved(device(EX2_SN, "Element X2"), device(ELEMENT1_SN, "Den"));
        main().findViewById(R.id.cl_devices).performClick();
        Activity devices = follow(DevicesActivity.class, 1000);
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        // Only the EX2 device is there: the Element1 one at the same address does not answer.
        waitFor("their state", () -> rowText(list, 0).contains(devices.getString(R.string.public_connected))
                && rowText(list, 1).contains(devices.getString(R.string.myDevices_list_notOnline)), 10000);
        assertTrue(marked(list, 0));

        tapRow(list, 1);
        // The tap changes both the saved default and the static serial that the database lookups
        // filter on.
        assertEquals(ELEMENT1_SN, SPUtils.getDefaultServer(devices).getSn());
        assertEquals(ELEMENT1_SN, Constant.KEY_IS_DEFAULT_DEVICES_SN);
        assertTrue(marked(list, 1));
        assertFalse(marked(list, 0));

        tapRow(list, 0);
        assertEquals(EX2_SN, SPUtils.getDefaultServer(devices).getSn());
    }

    /** The device drops off the network: the offline notice, and the list shows it offline, until it is back. */
    @Test
    public void offlineDeviceIsTold() throws Exception {
        saved(device(EX2_SN, "Element X2"));
        Activity main = main();
        // The device stops answering for 12 seconds.
        DeviceSteps.http("POST", "__stub/offline?seconds=12");
        // Up to 20 s is allowed for the heartbeat to notice the silence and show the notice.
        waitFor("the offline notice", () -> OFFLINE.matcher(dialogText()).find(), 20000);

        main.findViewById(R.id.cl_devices).performClick();
        Activity devices = follow(DevicesActivity.class, 1000);
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        waitFor("shown offline", () -> text(list).contains(devices.getString(R.string.myDevices_list_notOnline)), 5000);
        // The notice is expected to close once the device answers again after its 12 seconds.
        waitFor("the notice gone once it is back", () -> !OFFLINE.matcher(dialogText()).find(), 20000);
    }
}
