/*
 * Checks that a volume key press reaches the device on whichever screen is in front, for an EX2
 * and for an Element1. StandInHosts is started once for the class and serves the device's
 * protocols. DeviceSteps.reset gives each test a fresh app, and DeviceSteps.config walks from the
 * app's start to the device's settings screen. The new volume is read back from the device itself
 * and, for the EX2, also from the app's heartbeat state.
 */
package com.lorvatix.ma_remote.moudle;

import static com.lorvatix.ma_remote.StandInHosts.mads;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.ELEMENT1_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.device;
import static com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps.http;

import android.app.Activity;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.devices.ConfigActivity;
import com.lorvatix.ma_remote.moudle.fragment.devices.DeviceSteps;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: the phone's volume keys change the device's volume, on whichever screen is in front. */
@RunWith(RobolectricTestRunner.class)
public class VolumeKeysTest {

    @BeforeClass
    public static void hosts() {
        // The hosts are started once and kept for every test in the class.
        StandInHosts.start();
    }

    @AfterClass
    public static void backToEx2() {
        // The hosts are switched back to the EX2 family for the test classes that run after this
        // one.
        StandInHosts.device("EX2");
    }

    @Before
    public void fresh() {
        DeviceSteps.reset();
    }

    /** The key as the window hands it to the screen in front. */
    private static void press(Activity screen, int key) throws InterruptedException {
        // Delivers a down and then an up event to the activity, the order in which a real key
        // press arrives.
        screen.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        screen.onKeyUp(key, new KeyEvent(KeyEvent.ACTION_UP, key));
        // The main looper runs the work the key posted, then 700 ms of real time pass, which
        // idling alone does not give.
        StandInHosts.idle();
        Thread.sleep(700);
    }

    private static String ex2Volume() {
        // Asks the device for its DAC status and returns data.volume as the string it reports, for
        // example "41".
        return JSON.parseObject(mads("{\"cmd\":\"get-dac-status\"}")).getJSONObject("data").getString("volume");
    }

    @Test
    public void ex2OnTheTabsAndTheSettings() throws Exception {
        StandInHosts.device("EX2");
        // Sets line-out output in variable mode at volume 40, the starting point from which one
        // press up is expected to read 41.
        mads("{\"cmd\":\"set-key-output\",\"set-value\":\"lineout\"}");
        mads("{\"cmd\":\"set-hw-lineout-mode\",\"set-value\":\"var\"}");
        mads("{\"cmd\":\"set-key-vol\",\"set-num\":\"40\"}");
        ConfigActivity config = DeviceSteps.config("EX2", device(EX2_SN, "Element X2"));
        press(config, KeyEvent.KEYCODE_VOLUME_UP);
        waitFor("up one", () -> "41".equals(ex2Volume()), 5000);
        // The device holding 41 is not enough: MainApplication.dacinfo must also pick up 41 from
        // the heartbeat.
        waitFor("the heartbeat has it", () -> "41".equals(MainApplication.dacinfo.getVolume()), 5000);

        DeviceSteps.back();
        // Leaving ConfigActivity and then DevicesActivity brings MainActivity back to the front
        // for the down press.
        DeviceSteps.back();
        press(DeviceSteps.main(), KeyEvent.KEYCODE_VOLUME_DOWN);
        waitFor("down one", () -> "40".equals(ex2Volume()), 5000);
    }

    @Test
    public void element1OnTheSettings() throws Exception {
        StandInHosts.device("Element1");
        http("GET", "setAppCmd?cmd=40&data=1");
        // Presets the Element1's volume through its HTTP interface; after one press up,
        // getServerInfo is expected to report -59.
        http("GET", "setVolNum?data=ffc4");
        ConfigActivity config = DeviceSteps.config("Element1", device(ELEMENT1_SN, "Den"));
        press(config, KeyEvent.KEYCODE_VOLUME_UP);
        waitFor("up one", () -> http("GET", "getServerInfo").contains("\"volume\": \"-59\""), 5000);
    }
}
