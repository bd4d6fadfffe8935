/*
 * Robolectric tests of the vTuner list activity, where each level (genres, podcasts, episodes)
 * opens as a new instance reached with follow(). The device is set once per class, and each test's
 * teardown closes the screens and clears the player queue through mpd(). Names are read from the
 * adapter's data rather than from bound views, so rows that are off screen count too.
 */
package com.lorvatix.ma_remote.vtuner.fragment;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.view.UserSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.mpd;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.home;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.pull;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.radioTab;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.shows;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.tap;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.DevicesMessageEvent;
import com.lorvatix.ma_remote.moudle.fragment.radio.RadioFragment;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.lorvatix.ma_remote.view.UserSteps;
import com.lorvatix.ma_remote.vtuner.adapter.VtunerMultipleAdapter;
import com.lorvatix.ma_remote.vtuner.domain.VtunerData;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The vTuner lists page by page: a podcast of 60 episodes, reached through the podcast tiles. */
@RunWith(RobolectricTestRunner.class)
public class VtunerMultipleActivityTest {

    @BeforeClass
    public static void hosts() {
        // Set once for the whole class, before any test opens a screen.
        StandInHosts.device("EX2");
    }

    @After
    public void close() {
        UserSteps.close();
        // Clears the queue that an episode tap may have filled.
        mpd("clear");
    }

    @Test
    public void aLongPodcastComesInPagesOfFiftyAndItsEpisodesPlay() throws Exception {
        // Also clears the queue first, so the playing check below cannot match a song left from
        // before.
        mpd("clear");
        // Set before the radio tab opens, so the lists are asked for in English, the language of
        // the names matched below.
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        RadioFragment radio = radioTab(home());
        radio.getView().findViewById(R.id.ll_podcasts_genre).performClick();
        RecyclerView genres = follow(VtunerMultipleActivity.class, 2000).findViewById(R.id.recyclerView);
        shows(genres, "History");
        tap(genres, "History");
        RecyclerView podcasts = follow(VtunerMultipleActivity.class, 2000).findViewById(R.id.recyclerView);
        shows(podcasts, "Long Archive");
        tap(podcasts, "Long Archive");
        VtunerMultipleActivity podcast = follow(VtunerMultipleActivity.class, 2000);
        RecyclerView episodes = podcast.findViewById(R.id.recyclerView);
        // The first page holds 50 of the podcast's 60 episodes.
        waitFor("the first page", () -> names(podcast).size() == 50, 10000);

        // Dragging the refresh layout upward by 600 asks for the next page, which adds the last
        // 10.
        pull(podcast.findViewById(R.id.refreshLayout), -600);
        waitFor("the second page", () -> names(podcast).size() == 60, 10000);
        // A set of 60 names shows that no episode was appended twice.
        assertEquals(60, new HashSet<>(names(podcast)).size());

        tap(episodes, "Long Archive 1");
        // The trailing newline keeps "Long Archive 1" from matching a title such as "Long Archive
        // 10".
        waitFor("the episode playing", () -> mpd("currentsong").contains("Title: Long Archive 1\n")
                && mpd("status").contains("state: play"), 10000);
    }

    /** A vTuner favourite changed elsewhere (now playing) fetches the list shown again: its rows once. */
    @Test
    public void aFavouriteChangeFetchesTheListAgainWithoutDoublingIt() {
        SPUtils.put(MainApplication.INSTANCE, "KEY_LANGUAGE", "KEY_EN");
        radioTab(home()).getView().findViewById(R.id.ll_podcasts_genre).performClick();
        VtunerMultipleActivity genres = follow(VtunerMultipleActivity.class, 2000);
        shows(genres.findViewById(R.id.recyclerView), "History");
        // Captured before the event, to compare once the list has been fetched again.
        List<String> shown = names(genres);
        // A one-element array, so the anonymous observer can set the flag from inside.
        boolean[] fetched = {false};
        ((SwipeRecyclerView) genres.findViewById(R.id.recyclerView)).getOriginAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        fetched[0] = true;
                    }
                });

        // Posted on the default EventBus with the key a vTuner favourite change carries.
        EventBus.getDefault().post(new DevicesMessageEvent("KEY_ID_UPDATE_VTUNER"));
        waitFor("the list fetched again", () -> fetched[0], 10000);
        // The same names in the same order show that the rows were replaced, not appended to.
        assertEquals(shown, names(genres));
    }

    /** The names the list holds. */
    private static List<String> names(VtunerMultipleActivity activity) {
        SwipeRecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        // getOriginAdapter() returns the app's own adapter, whose data holds every row whether
        // bound or not.
        for (VtunerData item : ((VtunerMultipleAdapter) list.getOriginAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }
}
