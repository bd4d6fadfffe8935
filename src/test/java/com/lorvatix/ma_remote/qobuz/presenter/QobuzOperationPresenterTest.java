package com.lorvatix.ma_remote.qobuz.presenter;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.mpd;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.next;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.qobuz;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.person.UserTabFragment;
import com.lorvatix.ma_remote.moudle.fragment.person.qobuz.UserQobuzFavoritesFragment;
import com.lorvatix.ma_remote.qobuz.QobuzSession;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** Playing a Qobuz album on the device: MADS for an EX2, the device's HTTP for an Element1. */
@RunWith(RobolectricTestRunner.class)
public class QobuzOperationPresenterTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void close() {
        // Activities are destroyed before the queue is cleared, so no screen still queues tracks
        // into the emptied queue.
        QobuzSession.close();
        StandInHosts.resetWeb();
        mpd("clear");
    }

    @Test
    public void anEx2QueuesTheAlbumThroughMadsAndPlaysIt() {
        QobuzSession.device(true);
        playAlbum();
    }

    @Test
    public void anElement1QueuesTheAlbumThroughItsHttpAndPlaysIt() {
        QobuzSession.device(false);
        playAlbum();
    }

    /** Play all from the "more" menu of a 130-track playlist on the Qobuz page of the favourites tab: every page queued, once. */
    @Test
    public void aPlaylistLongerThanAPageIsQueuedOnceFromItsMenu() {
        QobuzSession.device(true);
        QobuzSession.signIn();
        mpd("clear");
        String id = JSON.parseObject(qobuz("playlist/create?name=Long%20Drive")).getString("id");
        StringBuilder ids = new StringBuilder("400101");
        // Makes 130 ids: 400101 first, then i % 4 + 1 cycles 2, 3, 4, 1, so i = 1 gives 400102 and
        // i = 4 gives 400101 again.
        for (int i = 1; i < 130; i++) {
            ids.append(",4001").append(String.format("%02d", i % 4 + 1));
        }
        qobuz("playlist/addTracks?playlist_id=" + id + "&track_ids=" + ids);
        MainActivity main = QobuzSession.main(R.id.favorites);
        // Page 1: Qobuz follows My Music when TIDAL is not signed in.
        ((QMUITabSegment) child(main, UserTabFragment.class).getView().findViewById(R.id.tabSegment)).selectTab(1);
        RecyclerView mine = child(main, UserQobuzFavoritesFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for all 8 rows and for MainApplication.dacinfo to be set before the menu is used.
        waitFor("my Qobuz", () -> count(mine) == 8 && MainApplication.dacinfo != null);
        // Row 7 holds a nested list of playlists, searched below by its text.
        RecyclerView playlists = item(mine, 7).findViewById(R.id.tidal_recyclerView);
        waitFor("Long Drive", () -> position(playlists, "Long Drive") >= 0);

        // tap() asserts that the button is shown, unlike a bare performClick.
        tap(item(playlists, position(playlists, "Long Drive")).findViewById(R.id.iv_more));
        tap(next(main, PopupListViewActivity.class).findViewById(R.id.ll_play_all));
        // Waits until all 130 tracks are queued and MPD reports play.
        waitFor("130 tracks playing", () -> queue().size() == 130 && mpd("status").contains("state: play"));
        // Waiting a further second and counting again catches any page queued a second time after
        // the count first reached 130.
        StandInHosts.idle(1000);
        assertEquals(130, queue().size());
    }

    /** Play all on the album screen: the four tracks of Morning Static in MPD's queue, the first playing. */
    private static void playAlbum() {
        QobuzSession.signIn();
        mpd("clear");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QobuzAlbumDetailActivity.class)
                .putExtra("title", "Morning Static").putExtra("albumId", "4001");
        QobuzAlbumDetailActivity album = QobuzSession.start(Robolectric.buildActivity(QobuzAlbumDetailActivity.class, intent));
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        // Play all is clicked only once the four tracks are bound.
        waitFor("the tracks", () -> count(tracks) == 4);

        album.findViewById(R.id.bt_all_play).performClick();
        waitFor("4 tracks playing", () -> queue().size() == 4 && mpd("status").contains("state: play"));
        List<String> queue = queue();
        // Each queue entry is a file address holding the Qobuz track id, so the ids show the
        // order.
        assertTrue(queue.get(0), queue.get(0).contains("/qobuz/track?id=400101"));
        assertTrue(queue.get(3), queue.get(3).contains("/qobuz/track?id=400104"));
        // MPD's "song" is the zero-based queue position, so "song: 0" means the first queued track
        // is the one playing.
        assertEquals("song: 0", mpd("status").stream().filter(l -> l.startsWith("song: ")).findFirst().orElse(""));
    }

    /** The position of the row showing name in a list, or -1. */
    private static int position(RecyclerView list, String name) {
        // count(list) is read on each pass, so rows bound during the scan are included; with no
        // match, -1 makes waitFor poll again.
        for (int i = 0; i < count(list); i++) {
            if (QobuzSession.text(item(list, i)).contains(name)) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> queue() {
        // playlistinfo prints one "file: " line per queued track, so these lines give the queue in
        // order.
        return mpd("playlistinfo").stream().filter(l -> l.startsWith("file: ")).collect(Collectors.toList());
    }
}
