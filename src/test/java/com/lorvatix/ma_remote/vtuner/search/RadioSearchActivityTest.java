package com.lorvatix.ma_remote.vtuner.search;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.view.UserSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.mpd;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.home;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.radioTab;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.shows;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.tap;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.radio.RadioFragment;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.UserSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 32: searching vTuner from the radio tab, and playing what is found. */
@RunWith(RobolectricTestRunner.class)
public class RadioSearchActivityTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void close() {
        UserSteps.close();
        // Empties the queue the tapped station was added to, so the next test starts with nothing
        // queued.
        mpd("clear");
    }

    @Test
    public void aFoundStationPlaysAndOnlyNonEmptySearchesAreKeptInTheHistory() throws Exception {
        // Also cleared at the start, so a queue left by an earlier run cannot meet the playing
        // check at the end.
        mpd("clear");
        // Saved before home() builds the home screen, so the language is in place when its
        // activities are created.
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        RadioFragment radio = radioTab(home());
        radio.getView().findViewById(R.id.iv_search).performClick();
        // The search icon only asks for a screen; follow checks within 2000 ms that
        // RadioSearchActivity was the one asked for, then opens it over the paused home screen.
        RadioSearchActivity search = follow(RadioSearchActivity.class, 2000);
        RecyclerView results = child(search, RadioSearchTrackFragment.class).getView().findViewById(R.id.recyclerView);

        // The empty query runs first, and the history check below expects only ["jazz"], so an
        // empty search must leave no entry.
        search(search, "");
        search(search, "jazz");
        shows(results, "Stub FM Jazz");
        assertEquals("[\"jazz\"]", SPUtils.get(search, "HISTORY_VTUNER_SEARCH", ""));

        tap(results, "Stub FM Jazz");
        // The title shows the tapped station reached MPD, and the state shows it is playing; both
        // are polled together for up to 10000 ms.
        waitFor("the station playing", () -> mpd("currentsong").contains("Title: Stub FM Jazz")
                && mpd("status").contains("state: play"), 10000);
    }

    private static void search(RadioSearchActivity search, String query) {
        EditText field = search.findViewById(R.id.search_text);
        field.setText(query);
        // Sends the keyboard's search action, and idle() then lets the main looper run what the
        // listener posted.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }
}
