/*
 * These tests drive the PopupListViewActivity "more" menu against a device that StandInHosts
 * serves as an EX2. The first test checks which rows show for several menu types, then follows a
 * favourite library track's menu to queue it next and last, show its info and open its album and
 * artist. The second test acts through a TIDAL track menu and a Qobuz playlist menu. UserSteps
 * does the navigation (home, open, follow, backHome, page, row, text) and sends mpd commands. The
 * tests share the MPD queue, the favourites database and the streaming sessions, so the second
 * test signs out and resets the web state in finally, and close runs after each test.
 */
package com.lorvatix.ma_remote.view;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.view.UserSteps.SN;
import static com.lorvatix.ma_remote.view.UserSteps.backHome;
import static com.lorvatix.ma_remote.view.UserSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.home;
import static com.lorvatix.ma_remote.view.UserSteps.mpd;
import static com.lorvatix.ma_remote.view.UserSteps.open;
import static com.lorvatix.ma_remote.view.UserSteps.page;
import static com.lorvatix.ma_remote.view.UserSteps.row;
import static com.lorvatix.ma_remote.view.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MpdAlbumDetailBean;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.dbmanage.FavoritesTrackManage;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AlbumDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.ArtistDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.TrackInfoActivity;
import com.lorvatix.ma_remote.moudle.fragment.person.mymusic.UserMyMusicFavoritesFragment;
import com.lorvatix.ma_remote.qobuz.QobuzSession;
import com.lorvatix.ma_remote.qobuz.domian.SceneBean;
import com.lorvatix.ma_remote.tidal.TidalSession;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

/** Job 20: the "more" menu (PopupListViewActivity) on a track of the library and on streaming items. */
@RunWith(RobolectricTestRunner.class)
public class PopupListViewFragmentTest {
    /**
     * These are library paths as MPD names them. POLAR_DAWN and SNOWBOUND form the starting queue,
     * and SLOW_PARADE is the favourite that gets queued.
     */
    private static final String POLAR_DAWN = "LOCAL/sda1/Aurora-Lane/Northern-Lights/01-Polar-Dawn.flac";
    private static final String SNOWBOUND = "LOCAL/sda1/Aurora-Lane/Northern-Lights/02-Snowbound.flac";
    private static final String SLOW_PARADE = "LOCAL/sda1/The-Quiet-Foxes/Paper-Moons/02-Slow-Parade.flac";

    @BeforeClass
    public static void hosts() {
        // The class runs against a device of type EX2, started once before both tests.
        StandInHosts.device("EX2");
    }

    @After
    public void close() {
        // UserSteps.close runs after each test, so state left by one test does not carry into the
        // next.
        UserSteps.close();
    }

    @Test
    public void aTracksMenuQueuesItNextOrLastShowsItsInfoAndLeadsToItsAlbumAndArtist() throws Exception {
        // This stores SLOW_PARADE as a favourite for SN, so it shows on the My Music favourites
        // page that trackMenu opens.
        FavoritesTrackManage.insertStats(new FavoritesTrack(null, SN, SLOW_PARADE, "2026-01-01T00:00:00Z", "44100:16:2", 30, "30.0",
                "The Quiet Foxes", "Paper Moons", "The Quiet Foxes", "Elena Ruiz", "2020", "Jazz", "2", "Slow Parade", 0));
        // The queue is rebuilt so the expected orders below start from exactly these two files.
        mpd("clear");
        mpd("add \"" + POLAR_DAWN + "\"");
        mpd("add \"" + SNOWBOUND + "\"");
        // Paused on the first track: "next" is right after it.
        mpd("play 0");
        // In MPD's protocol, "pause 1" pauses playback and does not toggle it.
        mpd("pause 1");
        MainActivity main = home();
        // The app must see the pause before acting, because "next" is placed after the current
        // song, here index 0.
        waitFor("paused", () -> MainApplication.getStats() != null && "pause".equals(MainApplication.getStats().getState()), 10000);
        // Only rows that act show: a library track can go to a playlist and be a favourite, an album (its menu
        // or its screen's header) only a favourite, a stored playlist neither.
        MpdAlbumDetailBean track = new MpdAlbumDetailBean();
        track.setFile(SLOW_PARADE);
        track.setTitle("Slow Parade");
        track.setAlbum("Paper Moons");
        track.setArtist("The Quiet Foxes");
        MpdAlbumBean album = new MpdAlbumBean();
        album.setAlbum("Paper Moons");
        album.setAlbumArtist("The Quiet Foxes");
        // Each assertRows opens one menu type, checks two rows and goes back home before the next.
        assertRows(new Intent(main, PopupListViewActivity.class).putExtra("type", "TYPE_MORE_ALBUM_DETAIL_ITEM")
                .putExtra("mpdAlbumDetailBean", track), View.VISIBLE, View.VISIBLE);
        assertRows(new Intent(main, PopupListViewActivity.class).putExtra("type", "TYPE_MORE_ALBUM_DETAIL")
                .putExtra("tidalData", album), View.GONE, View.VISIBLE);
        assertRows(new Intent(main, PopupListViewActivity.class).putExtra("type", "TYPE_HOME_ALBUM_DETAIL_TRACK_HEARD_MORE")
                .putParcelableArrayListExtra("mpdAlbumDetailBeanArray", new ArrayList<>(Arrays.asList(track))), View.GONE, View.VISIBLE);
        assertRows(new Intent(main, PopupListViewActivity.class).putExtra("type", "TYPE_MORE_FAVORITES_MY_MUSIC_PLAYLIST_MORE")
                .putExtra("tidalData", new MpdDisplayBean("Evening Mix", "")), View.GONE, View.GONE);
        // The menu is opened from the My Music favourites page, and trackMenu reaches it through
        // the favorites tab.
        main.findViewById(R.id.favorites).performClick();

        trackMenu(main).findViewById(R.id.ll_next_song).performClick();
        // Queued next, Slow Parade lands right after Polar Dawn and before Snowbound.
        waitFor("queued next", () -> queue().equals(Arrays.asList(POLAR_DAWN, SLOW_PARADE, SNOWBOUND)), 5000);
        trackMenu(main).findViewById(R.id.ll_addPlayqueueEnd).performClick();
        // Adding to the end appends a second copy, because duplicates in the queue are kept.
        waitFor("queued last", () -> queue().equals(Arrays.asList(POLAR_DAWN, SLOW_PARADE, SNOWBOUND, SLOW_PARADE)), 5000);

        trackMenu(main).findViewById(R.id.ll_track_info).performClick();
        // The info screen must show the title, album, artist, format and full path.
        String info = text(follow(TrackInfoActivity.class, 2000).getWindow().getDecorView());
        assertTrue(info, info.contains("Slow Parade") && info.contains("Paper Moons") && info.contains("The Quiet Foxes")
                && info.contains("FLAC") && info.contains(SLOW_PARADE));
        // backHome returns the MainActivity to use next, so main is replaced before opening the
        // menu again.
        main = backHome();
        trackMenu(main).findViewById(R.id.ll_go_to_album).performClick();
        // The album screen receives the track's album name as "albumName".
        assertEquals("Paper Moons", follow(AlbumDetailActivity.class, 2000).getIntent().getStringExtra("albumName"));
        main = backHome();
        trackMenu(main).findViewById(R.id.ll_go_to_artist).performClick();
        assertEquals("The Quiet Foxes", follow(ArtistDetailActivity.class, 2000).getIntent().getStringExtra("artistName"));
    }

    /** The menu the intent opens shows "Add to my streaming playlist" and the favourite row as given. */
    private static void assertRows(Intent intent, int streamingPlaylist, int favourite) {
        // open shows the menu for this intent, and the type is used as the assertion message to
        // name the failing case.
        PopupListViewActivity menu = open(PopupListViewActivity.class, intent);
        String type = intent.getStringExtra("type");
        assertEquals(type, streamingPlaylist, menu.findViewById(R.id.ll_add_playlist).getVisibility());
        assertEquals(type, favourite, menu.findViewById(R.id.ll_track_list_more).getVisibility());
        // Going back home here lets the next call open its own menu.
        backHome();
    }

    @Test
    public void aStreamingItemsMenuActsThroughItsOwnService() throws Exception {
        MainActivity main = home();
        // Both sessions are signed in, and the finally block signs them out again.
        TidalSession.signIn();
        QobuzSession.signIn();
        try {
            // A TIDAL track added last goes to the device, which queues its stream after the rest.
            mpd("clear");
            mpd("add \"" + POLAR_DAWN + "\"");
            // The track is read as the app's TidalTrack from the tracks endpoint, so the menu gets
            // the same object the app would.
            TidalTrack track = new Gson().fromJson(get("https://api.tidal.com/v1/tracks/400101?countryCode=US"), TidalTrack.class);
            PopupListViewActivity menu = open(PopupListViewActivity.class, new Intent(main, PopupListViewActivity.class)
                    .putExtra("type", "TYPE_TIDAL_HOME_TRACK_MORE").putExtra("tidalData", track));
            // The menu header shows the track's name.
            assertEquals("Open Window", ((TextView) menu.findViewById(R.id.tv_tidal_more_name)).getText().toString());
            menu.findViewById(R.id.ll_addPlayqueueEnd).performClick();
            // The device queues a stream URL for id 400101 after Polar Dawn, and more parameters
            // follow the "&".
            waitFor("the stream queued last", () -> queue().size() == 2
                    && queue().get(1).startsWith("http://127.0.0.1:8899/tidal/track?id=400101&"), 10000);

            // The heart of a Qobuz playlist subscribes to it, and shows so when the menu opens again.
            SceneBean.PlaylistsBean.ItemsBean playlist = new Gson().fromJson(
                    get(QobuzSession.API + "playlist/get?playlist_id=6001&app_id=1"), SceneBean.PlaylistsBean.ItemsBean.class);
            // The same intent is reused so the second opening shows the same playlist.
            Intent qobuz = new Intent(main, PopupListViewActivity.class)
                    .putExtra("type", "TYPE_QOBUZ_HOME_PLAYLIST_MORE").putExtra("tidalData", playlist);
            // For a Qobuz playlist the ll_track_list_more row is the heart, which subscribes to
            // the playlist.
            open(PopupListViewActivity.class, qobuz).findViewById(R.id.ll_track_list_more).performClick();
            // The subscription is confirmed on the server side by a subscriber total of 1.
            waitFor("subscribed", () -> get(QobuzSession.API + "playlist/get?playlist_id=6001&extra=subscribers&app_id=1")
                    .contains("\"total\":1"), 5000);
            TextView heart = open(PopupListViewActivity.class, qobuz).findViewById(R.id.tv_favorites);
            // Reopened, the heart shows the public_deleteFavorite label, that is, it now offers to
            // remove.
            waitFor("shown subscribed", () -> heart.getText().toString().equals(main.getString(R.string.public_deleteFavorite)), 5000);
        } finally {
            // Signing out and resetting the web state even on failure keeps this session and
            // subscription out of later tests.
            TidalSession.signOut();
            QobuzSession.signOut();
            StandInHosts.resetWeb();
        }
    }

    /** The menu of the first favourite track on the favorites tab's My Music page. */
    private static PopupListViewActivity trackMenu(MainActivity main) throws InterruptedException {
        // page switches to the favourites pager's My Music page and returns its fragment.
        UserMyMusicFavoritesFragment page = page(main, UserMyMusicFavoritesFragment.class);
        waitFor("the favourites", () -> text(page.getView()).contains("Slow Parade"), 5000);
        // Row 1 of the page's list holds the horizontal track list, and its first track's more
        // icon opens the menu.
        RecyclerView tracks = row(page.getView().findViewById(R.id.recyclerView), 1).findViewById(R.id.tidal_recyclerView);
        row(tracks, 0).findViewById(R.id.more_image).performClick();
        // follow returns the menu activity that the click started.
        return follow(PopupListViewActivity.class, 2000);
    }

    /** The files of the device's play queue, in order. */
    private static List<String> queue() {
        List<String> files = new ArrayList<>();
        // Only "file: " lines of MPD's playlistinfo name queue entries, and other attribute lines
        // are skipped.
        for (String line : mpd("playlistinfo").split("\n")) {
            if (line.startsWith("file: ")) {
                // Dropping the 6 characters of "file: " leaves the path or stream URL.
                files.add(line.substring(6));
            }
        }
        return files;
    }

    private static String get(String url) {
        // The "\A" delimiter makes next() return the whole body, and unlike TidalSession.get no
        // Authorization header is sent.
        try (Scanner s = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        } catch (Exception e) {
            // A failed request fails the test with the URL that was read.
            throw new IllegalStateException(url, e);
        }
    }
}
