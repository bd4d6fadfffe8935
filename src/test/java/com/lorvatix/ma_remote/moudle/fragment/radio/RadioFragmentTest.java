package com.lorvatix.ma_remote.moudle.fragment.radio;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.view.UserSteps.backHome;
import static com.lorvatix.ma_remote.view.UserSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.mpd;
import static com.lorvatix.ma_remote.view.UserSteps.text;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.credential;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.home;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.radioTab;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.refresh;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.shows;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.EX2DacInfo;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.UserSteps;
import com.lorvatix.ma_remote.vtuner.fragment.VtunerMultipleActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 32: the radio tab's vTuner lists, down to a station that plays on the device; the device's
 * vTuner credential and the language the lists come in.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioFragmentTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void close() {
        UserSteps.close();
        // Clearing the queue after each test keeps a playing station from carrying into the next
        // test.
        mpd("clear");
    }

    @Test
    public void aStationFoundByCountryPlaysOnTheDeviceAndPausesFromThePlayBar() throws Exception {
        mpd("clear");
        // English is stored so that the tile and station names checked below match.
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        MainActivity main = home();
        RadioFragment radio = radioTab(main);
        String tiles = text(radio.getView());
        // The tile text is the failure message, so a miss shows what was there.
        assertTrue(tiles, tiles.contains("By Country") && tiles.contains("Music Discovery") && tiles.contains("Podcasts by Genre"));
        // The credential arrives in the background, so the test waits up to 5000 ms for it before
        // opening a list.
        waitFor("the device's vTuner credential", () -> !credential().isEmpty(), 5000);

        radio.getView().findViewById(R.id.ll_country).performClick();
        // follow waits up to 2000 ms for the next VtunerMultipleActivity; both the country list
        // and the station list are that class.
        RecyclerView countries = follow(VtunerMultipleActivity.class, 2000).findViewById(R.id.recyclerView);
        shows(countries, "United States");
        tap(countries, "United States");
        RecyclerView stations = follow(VtunerMultipleActivity.class, 2000).findViewById(R.id.recyclerView);
        shows(stations, "Stub FM Jazz");
        // The station list is limited to the chosen country, so a station the stub lists elsewhere
        // must be absent.
        assertFalse(text(stations).contains("Radio Testwelle"));
        tap(stations, "Stub FM Jazz");
        // Playing means both that MPD's current song carries the station's title and that MPD's
        // state is play.
        waitFor("the station playing", () -> mpd("currentsong").contains("Title: Stub FM Jazz")
                && mpd("status").contains("state: play"), 10000);

        // backHome returns the main activity anew, so the reference is replaced before its play
        // bar is read.
        main = backHome();
        TextView playBar = main.findViewById(R.id.tv_play_bar_title);
        waitFor("the station in the play bar", () -> playBar.getText().toString().equals("Stub FM Jazz"), 10000);
        main.findViewById(R.id.iv_play_bar_play).performClick();
        waitFor("the station paused", () -> mpd("status").contains("state: pause"), 10000);
    }

    @Test
    public void aPlayingStationPausesFromTheStationListsPlayBar() throws Exception {
        mpd("clear");
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        RadioFragment radio = radioTab(home());
        waitFor("the device's vTuner credential", () -> !credential().isEmpty(), 5000);
        radio.getView().findViewById(R.id.ll_country).performClick();
        RecyclerView countries = follow(VtunerMultipleActivity.class, 2000).findViewById(R.id.recyclerView);
        shows(countries, "United States");
        tap(countries, "United States");
        VtunerMultipleActivity stations = follow(VtunerMultipleActivity.class, 2000);
        shows(stations.findViewById(R.id.recyclerView), "Stub FM Jazz");
        tap(stations.findViewById(R.id.recyclerView), "Stub FM Jazz");
        // Unlike the first test, the wait is on the app's own stored statuses: the streaming
        // source must be network-vtuner and the MPD state must be play.
        waitFor("the station playing in the app", () -> MainApplication.ex2DacStatus != null && MainApplication.ex2MpdStatus != null
                && "network-vtuner".equals(MainApplication.ex2DacStatus.getStreaming_source())
                && "play".equals(MainApplication.ex2MpdStatus.getState()), 10000);

        stations.findViewById(R.id.iv_play_bar_play).performClick();
        waitFor("the station paused", () -> mpd("status").contains("state: pause"), 10000);
    }

    @Test
    public void theCredentialIsMadeFromTheDevicesMacOnceAndThenReused() throws Exception {
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        MainActivity main = home();
        RadioFragment radio = radioTab(main);
        waitFor("the device's vTuner credential", () -> !credential().isEmpty(), 5000);
        String made = credential();
        // The credential that was made is both stored and held in memory by MainApplication.
        assertEquals(made, MainApplication.getVtuner());

        // The device's MAC changes: the stored credential stays in use.
        EX2DacInfo device = SPUtils.getDefaultEX2(main);
        // The changed MAC is written back as the stored current device, and the in-memory
        // credential is cleared, so refresh must load the credential from storage.
        device.setLan_mac("02:00:00:00:0a:bc");
        SPUtils.put(MainApplication.INSTANCE, "KEY_CURRENT_EX2_DACINFO", JSON.toJSONString(device));
        MainApplication.setVtuner(null);
        refresh(radio);
        // Both checks still see the old value, so the stored credential wins over the new MAC.
        assertEquals(made, credential());
        assertEquals(made, MainApplication.getVtuner());

        // None stored: a new one is made from the new MAC, and vTuner takes it.
        SPUtils.put(MainApplication.INSTANCE, "KEY_ID_UPDATE_VTUNER_TOKEN", "");
        refresh(radio);
        // The new credential must differ from the old one, which shows it came from the changed
        // MAC.
        waitFor("a new credential", () -> !credential().isEmpty() && !credential().equals(made), 5000);
        radio.getView().findViewById(R.id.ll_country).performClick();
        VtunerMultipleActivity countries = follow(VtunerMultipleActivity.class, 2000);
        // The list URL carries the credential as its mac parameter, with another parameter after
        // it.
        assertTrue(countries.getIntent().getStringExtra("openUrl").contains("mac=" + credential() + "&"));
        shows(countries.findViewById(R.id.recyclerView), "United States");
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void theListsComeInTheLanguageChosenElseInThePhones() throws Exception {
        // KEY_SYS follows the phone, which is Simplified Chinese here through the zh-rCN
        // qualifier.
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_SYS");
        MainActivity main = home();
        RadioFragment radio = radioTab(main);
        assertEquals("按国家", ((TextView) radio.getView().findViewById(R.id.tv_countyr)).getText().toString());
        radio.getView().findViewById(R.id.ll_country).performClick();
        assertTrue(follow(VtunerMultipleActivity.class, 2000).getIntent().getStringExtra("openUrl").contains("&dlang=chs&"));

        backHome();
        // KEY_TC overrides the phone: the label turns to traditional characters and dlang becomes
        // chi instead of chs.
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_TC");
        refresh(radio);
        assertEquals("按國家", ((TextView) radio.getView().findViewById(R.id.tv_countyr)).getText().toString());
        radio.getView().findViewById(R.id.ll_country).performClick();
        assertTrue(follow(VtunerMultipleActivity.class, 2000).getIntent().getStringExtra("openUrl").contains("&dlang=chi&"));
    }
}
