package com.lorvatix.ma_remote.tidal.presenter;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.tidal.TidalSession.queue;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.stream.TidalHomeFragment;
import com.lorvatix.ma_remote.tidal.TidalSession;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Job 26: TIDAL items reach the device's MPD queue and play, over MADS (EX2) or HTTP (Element1). */
@RunWith(RobolectricTestRunner.class)
public class TidalOperationPresenterTest {

    @Test
    public void anEx2PlaysAWholeAlbum() {
        TidalSession.device(true);
        TidalSession.signIn();
        StandInHosts.mpd("clear");
        album().findViewById(R.id.bt_all_play).performClick();
        // The album's four tracks in order, then playback.
        waitFor("the album playing", () -> queue().equals(Arrays.asList("400101", "400102", "400103", "400104")) && playing());
    }

    @Test
    public void anElement1TakesATrackFromTheHomeList() {
        TidalSession.device(false);
        TidalSession.signIn();
        StandInHosts.mpd("clear");
        MainActivity main = TidalSession.main(R.id.ll_stream);
        SwipeRecyclerView list = StandInHosts.child(main, TidalHomeFragment.class).getView().findViewById(R.id.recyclerView);
        // The Element1 home has 21 rows, and row 1's inner list holds the new tracks.
        waitFor("the TIDAL home rows", () -> count(list) == 21);

        RecyclerView newTracks = item(list, 1).findViewById(R.id.tidal_recyclerView);
        item(newTracks, 0).performClick();
        // The tapped track is the whole queue because the queue was cleared first.
        waitFor("the track playing", () -> queue().equals(Arrays.asList("400701")) && playing());

        // Play all: the album in order from its first track; the queue names the items not yet played.
        StandInHosts.mpd("clear");
        album().findViewById(R.id.bt_all_play).performClick();
        waitFor("the album playing in order", () -> queue().equals(Arrays.asList("400101", "400102", "400103", "400104")) && playing());
        // MPD's current position is 0, so playback started at the album's first track.
        assertTrue(StandInHosts.mpd("status").contains("song: 0"));
        // Entry 3, the fourth and last, must carry its title and artist in MPD's own metadata.
        List<String> queued = StandInHosts.mpd("playlistinfo 3");
        assertTrue(queued.toString(), queued.contains("Title: Early Light") && queued.contains("Artist: Aurora Fields"));
    }

    @Test
    public void anEx2AddsAWholeAlbumAtTheQueuesEnd() {
        TidalSession.device(true);
        TidalSession.signIn();
        TidalSession.main(R.id.ll_stream);
        // Waits until the app has the device's info from its heartbeat before the queue is
        // changed.
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null);
        StandInHosts.mpd("clear");
        TidalDetailAlbumActivity album = album();
        album.findViewById(R.id.bt_all_play).performClick();
        waitFor("the album playing", () -> queue().size() == 4 && playing());

        album.findViewById(R.id.iv_detail_more).performClick();
        TidalSession.next(album, PopupListViewActivity.class).findViewById(R.id.ll_addPlayqueueEnd).performClick();
        // Adding at the end repeats the four ids after the four already queued.
        waitFor("the album added after the queue", () -> queue().equals(Arrays.asList("400101", "400102", "400103", "400104",
                "400101", "400102", "400103", "400104")));
    }

    /**
     * Opens album 4001's detail screen directly and returns it only once its 4 tracks are listed,
     * so buttons are clicked on a loaded album.
     */
    private static TidalDetailAlbumActivity album() {
        TidalAlbum album = TidalSession.api("albums/4001", TidalAlbum.class);
        TidalDetailAlbumActivity detail = Robolectric.buildActivity(TidalDetailAlbumActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TidalDetailAlbumActivity.class).putExtra("album", album)).setup().get();
        RecyclerView tracks = detail.findViewById(R.id.recyclerView);
        waitFor("the album's 4 tracks", () -> count(tracks) == 4);
        return detail;
    }

    private static boolean playing() {
        return StandInHosts.mpd("status").contains("state: play");
    }
}
