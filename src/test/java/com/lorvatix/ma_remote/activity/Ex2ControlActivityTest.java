/*
 * Drives the EX2 control screen under Robolectric against a device reached over the network,
 * checking both what the device reports and what the screen shows. Each test first puts the device
 * in a known state with preset, which sends set commands and waits until the app's heartbeat in
 * MainApplication.dacinfo reflects them; open then builds the activity and lets pending work run.
 * Checks poll status(), the device's own get-dac-status reply, through waitFor, because commands
 * and heartbeats arrive asynchronously. After each test the connection is dropped and the DSD
 * format is posted again without a format value.
 */
package com.lorvatix.ma_remote.activity;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.activity.DeviceScreens.drag;
import static com.lorvatix.ma_remote.activity.DeviceScreens.drawableOf;
import static com.lorvatix.ma_remote.activity.DeviceScreens.guide;
import static com.lorvatix.ma_remote.activity.DeviceScreens.mads;
import static com.lorvatix.ma_remote.activity.DeviceScreens.passGuide;
import static com.lorvatix.ma_remote.activity.DeviceScreens.tap;
import static com.lorvatix.ma_remote.activity.DeviceScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.element.controlremote.view.ColorArcProgressBar;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.ServerInfo;
import com.lorvatix.ma_remote.utils.SPUtils;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Ex2ControlActivityTest {

    @BeforeClass
    public static void hosts() {
        // Every test in the class talks to an EX2.
        StandInHosts.device("EX2");
    }

    @After
    public void disconnect() {
        DeviceScreens.disconnect();
        // Counterpart of the DSD-NATIVE format posted in
        // whileDsdPlaysTheFilterButtonOpensTheDsdList, so later tests do not inherit it.
        StandInHosts.post("http://127.0.0.1:8899/__stub/dsd");
    }

    @Test
    public void dragsTheVolumeAndPicksAnInput() {
        preset("power-on", "usb");
        Ex2ControlActivity screen = open();
        // Steps through the four-step guide shown on a first open, so that taps reach the controls
        // underneath.
        passGuide(screen, 4);

        // The arc is dragged to 60; the device must then report volume 60, and tv_db must show the
        // same.
        drag(screen.findViewById(R.id.seek_bar), 60, 100);
        waitFor("the device's volume", () -> "60".equals(status().getString("volume")));
        waitFor("the volume shown", () -> "60".equals(text(screen, R.id.tv_db)));
        tap(screen.findViewById(R.id.iv_coaxial));
        waitFor("the device's input", () -> "coa".equals(status().getString("input_channel")));
        // Once the device's input is coa, the coaxial icon must switch to its blue drawable.
        waitFor("the input shown", () -> drawableOf(screen.findViewById(R.id.iv_coaxial)) == R.drawable.ic_icon_coaxial_blue1);

        // Opened again, it shows what the device reports, and no guide.
        Ex2ControlActivity again = open();
        // The guide appears only on the first open.
        assertNull(guide(again));
        assertEquals("60", text(again, R.id.tv_db));
        // The arc's progress comes from the device's volume, not from a default.
        assertEquals(60, ((ColorArcProgressBar) again.findViewById(R.id.seek_bar)).getProgress());
        assertEquals(R.drawable.ic_icon_coaxial_blue1, drawableOf(again.findViewById(R.id.iv_coaxial)));
    }

    @Test
    public void eachControlSendsItsCommandAndValue() {
        preset("power-on", "coa");
        Ex2ControlActivity screen = open();
        // The input is already coa from preset, so a tap on coaxial moves on to coa2.
        tap(screen.findViewById(R.id.iv_coaxial));
        waitFor("coa2", () -> "coa2".equals(status().getString("input_channel")));
        tap(screen.findViewById(R.id.iv_aux));
        waitFor("ANA", () -> "ANA".equals(status().getString("input_channel")));
        tap(screen.findViewById(R.id.tv_auto));
        waitFor("output auto on", () -> "on".equals(status().getString("output_auto")));
        // Choosing bal selects phout and also turns output auto off.
        tap(screen.findViewById(R.id.tv_bal));
        waitFor("phout, auto off", () -> "phout".equals(status().getString("output"))
                && "off".equals(status().getString("output_auto")));
        tap(screen.findViewById(R.id.iv_voice));
        waitFor("mute", () -> "mute".equals(status().getString("mute")));
        waitFor("mute shown", () -> drawableOf(screen.findViewById(R.id.iv_voice)) == R.drawable.voic_select_close);
        // A second tap on iv_voice reverses the first, sending unmute.
        tap(screen.findViewById(R.id.iv_voice));
        waitFor("unmute", () -> "unmute".equals(status().getString("mute")));
        tap(screen.findViewById(R.id.iv_dimmer));
        waitFor("dimmer", () -> "on".equals(status().getString("rcdimmer")));
        // + steps the headphone level, the output now chosen.
        int level = status().getIntValue("ph_volume");
        waitFor("the heartbeat", () -> MainApplication.dacinfo.getPh_volume() == level
                && "phout".equals(MainApplication.dacinfo.getOutput()));
        tap(screen.findViewById(R.id.iv_add));
        waitFor("+1", () -> status().getIntValue("ph_volume") == level + 1);

        // The filter button opens the PCM list at the device's filter; a row sends its name.
        tap(screen.findViewById(R.id.iv_filter));
        // Robolectric records the started activity instead of launching it, so the PCM screen is
        // built by hand from that Intent.
        Intent pcm = shadowOf(screen).getNextStartedActivity();
        assertEquals(PcmActivity.class.getName(), pcm.getComponent().getClassName());
        // The filter extra carries the device's current PCM filter, the one preset chose.
        assertEquals("fast-roll-off-minimum-phase", pcm.getStringExtra("filter"));
        PcmActivity filters = Robolectric.buildActivity(PcmActivity.class, pcm).setup().get();
        RecyclerView rows = filters.findViewById(R.id.rv_data);
        // The row at position 4 must send brickwall to the device.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor("brickwall", () -> "brickwall".equals(status().getString("pcm_filter")));
    }

    @Test
    public void whileDsdPlaysTheFilterButtonOpensTheDsdList() {
        preset("power-on", "usb");
        // Sets the reported audio format to native DSD; the filter button picks the DSD list from
        // this.
        StandInHosts.post("http://127.0.0.1:8899/__stub/dsd?format=DSD-NATIVE");
        // Waited for before open, so the screen already sees DSD when it starts.
        waitFor("DSD in the heartbeat", () -> "DSD-NATIVE".equals(MainApplication.dacinfo.getAudio_format()));
        Ex2ControlActivity screen = open();
        tap(screen.findViewById(R.id.iv_filter));
        Intent dsd = shadowOf(screen).getNextStartedActivity();
        assertEquals(DsdActivity.class.getName(), dsd.getComponent().getClassName());
        assertEquals("47k", dsd.getStringExtra("filter"));
        DsdActivity filters = Robolectric.buildActivity(DsdActivity.class, dsd).setup().get();
        RecyclerView rows = filters.findViewById(R.id.rv_data);
        // The first row shows its iv_right mark while 47k, from preset, is the current filter.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_right).getVisibility());
        // The row at position 2 must send 60k.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor("60k", () -> "60k".equals(status().getString("dsd_filter")));
    }

    @Test
    public void inStandbyOnlyPowerActs() {
        preset("standby", "usb");
        Ex2ControlActivity screen = open();
        // In standby these two actions must send nothing; the power tap after them is the first
        // command sent.
        tap(screen.findViewById(R.id.iv_coaxial));
        drag(screen.findViewById(R.id.seek_bar), 70, 100);
        tap(screen.findViewById(R.id.iv_open));
        waitFor("power on", () -> "power-on".equals(status().getString("dac-status")));
        // The commands go out in order, so the input and the arc sent nothing before power.
        JSONObject s = status();
        // Both still hold the preset values, usb and 40, once power-on has been reported.
        assertEquals("usb", s.getString("input_channel"));
        assertEquals("40", s.getString("volume"));
        // Controls turn clickable only after the screen sees power-on.
        waitFor("controls on", () -> screen.findViewById(R.id.iv_coaxial).isClickable());
        tap(screen.findViewById(R.id.iv_coaxial));
        waitFor("coa", () -> "coa".equals(status().getString("input_channel")));
        tap(screen.findViewById(R.id.iv_open));
        waitFor("standby", () -> "standby".equals(status().getString("dac-status")));
        // Back in standby the controls stop taking taps, tv_bal among them.
        waitFor("controls off", () -> !screen.findViewById(R.id.iv_coaxial).isClickable());
        assertFalse(screen.findViewById(R.id.tv_bal).isClickable());
    }

    @Test
    public void opensForASavedDeviceWithoutASerial() {
        preset("power-on", "usb");
        // The saved device has an IP but no serial; the screen must still open and show the
        // volume.
        ServerInfo server = new ServerInfo();
        server.setIp("127.0.0.1");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_SERVER", JSON.toJSONString(server));
        Ex2ControlActivity screen = open();
        assertEquals("40", text(screen, R.id.tv_db));
    }

    /**
     * Sets every value the tests read, each through a mads JSON command with set-value or, for
     * volume, set-num, so no test depends on the one before; the connect and heartbeat wait ensure
     * the screen opens with dacinfo already matching the power and input asked for.
     */
    private static void preset(String power, String input) {
        mads("{\"cmd\":\"set-key-power\",\"set-value\":\"" + power + "\"}");
        mads("{\"cmd\":\"set-key-input\",\"set-value\":\"" + input + "\"}");
        mads("{\"cmd\":\"set-key-output\",\"set-value\":\"lineout\"}");
        mads("{\"cmd\":\"set-hw-output-auto\",\"set-value\":\"off\"}");
        mads("{\"cmd\":\"set-hw-lineout-mode\",\"set-value\":\"var\"}");
        mads("{\"cmd\":\"set-key-vol\",\"set-num\":\"40\"}");
        mads("{\"cmd\":\"set-key-mute\",\"set-value\":\"unmute\"}");
        mads("{\"cmd\":\"set-key-dimmer\",\"set-value\":\"off\"}");
        mads("{\"cmd\":\"set-key-pcm-filter\",\"set-value\":\"fast-roll-off-minimum-phase\"}");
        mads("{\"cmd\":\"set-key-dsd-filter\",\"set-value\":\"47k\"}");
        DeviceScreens.connect("VB2310000123");
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null
                && power.equals(MainApplication.dacinfo.getDac_status()) && input.equals(MainApplication.dacinfo.getInput_channel()));
    }

    private static Ex2ControlActivity open() {
        // setup takes the activity through create, start and resume before it is returned.
        Ex2ControlActivity screen = Robolectric.buildActivity(Ex2ControlActivity.class).setup().get();
        // Lets work queued by the screen's start run before the test acts.
        StandInHosts.idle();
        return screen;
    }

    private static JSONObject status() {
        // Every check reads the device's own reply, under data, rather than what the app holds.
        return mads("{\"cmd\":\"get-dac-status\"}").getJSONObject("data");
    }


}
