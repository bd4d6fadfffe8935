/*
 * Sets the EX2's hardware preferences through ConfigParamsJSONActivity's rows, then reads each
 * value back from the device with get-dac-status. Each test first puts known values on the device
 * with mads, then opens the preferences from the settings screen and taps rows by position (6
 * standby, 7 dimmer, 8 shortcut screen, 9 keys). The timer rows open a dialog whose wheel
 * pickOnWheel turns; the shortcut rows open screens of their own.
 */
package com.lorvatix.ma_remote.moudle.fragment.devices.config;

import static com.lorvatix.ma_remote.StandInHosts.mads;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.device;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.follow;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.http;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.tapRow;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.contrarywind.view.WheelView;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.devices.ConfigActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the EX2's hardware preferences, which the device then holds. */
@RunWith(RobolectricTestRunner.class)
public class ConfigParamsJSONActivityTest {

    @BeforeClass
    public static void hosts() {
        // Every test here runs against the EX2 device.
        StandInHosts.device("EX2");
    }

    @Before
    public void fresh() {
        // Each test starts from the state DeviceSteps.reset leaves.
        DeviceSteps.reset();
    }

    /**
     * Sends get-dac-status and returns the named key from the reply's "data" object as a string;
     * for example, after standby is set to ten minutes, held("standby") is "600".
     */
    private static String held(String key) {
        return JSON.parseObject(mads("{\"cmd\":\"get-dac-status\"}")).getJSONObject("data").getString(key);
    }

    /** Picks the wheel's row in the timer dialog and confirms. */
    private static void pickOnWheel(int index) {
        // The timer dialog is taken as the latest dialog shown, so this must run right after the
        // row tap that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view)).setCurrentItem(index);
        dialog.findViewById(R.id.btn_sure).performClick();
        // Runs the main looper, so the confirm tap's request goes out before the test checks the
        // device.
        StandInHosts.idle();
    }

    @Test
    public void standbyDimmerAndShortcuts() throws Exception {
        // Known starting values, so each pick below is a change: standby 1800, dimmer 30, the
        // screen shortcuts "volume,input", and key 1 "mute".
        mads("{\"cmd\":\"set-hw-standby-timer\",\"set-time\":1800}");
        mads("{\"cmd\":\"set-hw-dimmer-timer\",\"set-time\":30}");
        mads("{\"cmd\":\"set-hw-shortcut-screen\",\"set-value\":\"volume,input\"}");
        mads("{\"cmd\":\"set-hw-shortcut-key1\",\"set-value\":\"mute\"}");
        ConfigActivity config = DeviceSteps.config("EX2", device(EX2_SN, "Element X2"));
        config.findViewById(R.id.rl_config).performClick();
        Activity params = follow(ConfigParamsJSONActivity.class, 1000);
        RecyclerView rows = params.findViewById(R.id.recyclerView);

        tapRow(rows, 6);
        pickOnWheel(1);
        // Wheel row 1 sets standby to 600 on the device, polled for up to 5 seconds.
        waitFor("standby 10 minutes", () -> "600".equals(held("standby")), 5000);
        tapRow(rows, 7);
        pickOnWheel(1);
        waitFor("dimmer 10 seconds", () -> "10".equals(held("dimmer")), 5000);

        tapRow(rows, 8);
        Activity screen = follow(HostnameMenuActivity.class, 1000);
        tapRow(screen.findViewById(R.id.rv_data), 2);
        // The tapped shortcut is added to the end of the ones the device already held.
        waitFor("the format on the shortcut screen", () -> "volume,input,format".equals(held("shortcut_screen")), 5000);
        // The shortcut screen is closed and the app settled before row 9 is tapped on the
        // preferences list.
        screen.finish();
        DeviceSteps.settle();

        tapRow(rows, 9);
        Activity keys = follow(RemoteControlCustomActivity.class, 1000);
        keys.findViewById(R.id.rl_one).performClick();
        Activity functions = follow(SettingParamsJSONActivity.class, 1000);
        tapRow(functions.findViewById(R.id.recyclerView), 2);
        // Key 1 changes from "mute" to "output" after the third function row is tapped.
        waitFor("key 1 switches the output", () -> "output".equals(held("shortcut_key1")), 5000);
    }

    /** The device drops off the network: standby set to off goes out once it is back. */
    @Test
    public void standbyOffWhileTheDeviceIsOffline() throws Exception {
        mads("{\"cmd\":\"set-hw-standby-timer\",\"set-time\":1800}");
        ConfigActivity config = DeviceSteps.config("EX2", device(EX2_SN, "Element X2"));
        config.findViewById(R.id.rl_config).performClick();
        Activity params = follow(ConfigParamsJSONActivity.class, 1000);
        // The device stops answering for 30 seconds; the test waits until the app has dropped its
        // held device info.
        http("POST", "__stub/offline?seconds=30");
        waitFor("the device offline", () -> MainApplication.dacinfo == null, 20000);

        tapRow(params.findViewById(R.id.recyclerView), 6);
        // Wheel row 0 sets standby off while the device is unreachable.
        pickOnWheel(0);
        StandInHosts.idle(400);
        // Brings the device back online; up to 15 seconds are allowed for the device to hold "0".
        http("POST", "__stub/offline?seconds=0");
        waitFor("standby off", () -> "0".equals(held("standby")), 15000);
    }
}
