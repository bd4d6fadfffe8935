/*
 * Checks the My Music tab against MPD's library on the EX2. Each test starts MainActivity through
 * MyMusicSteps and waits for the first heartbeat. It then reads the rows of the album, artist,
 * genre and track pages, opens detail screens from the intents that row taps start, and checks
 * through MPD's status, playlistinfo and currentsong that the right songs play. The tall-screen
 * qualifier lays out every row, so rows() sees whole lists. Artist-picture threads are told apart
 * from earlier tests' threads by a snapshot taken before the app starts.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.list;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.mpd;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.next;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.open;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.page;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.rows;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.utils.DownUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Job 14: the library from MPD, by album, artist, track and genre, played on the device. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = MyMusicSteps.TALL)
public class MyMusicTabFragmentTest {

    /**
     * The app's home screen, started afresh by each test's start().
     */
    private MainActivity main;
    /** Threads of artist-picture walks that earlier tests left. */
    private Set<Thread> earlierWalks;

    @BeforeClass
    public static void hosts() {
        // All tests here run against the EX2 device.
        StandInHosts.device("EX2");
    }

    @Before
    public void start() {
        // Threads already running DownUtil code are noted before the app starts, so newWalks()
        // only counts this test's threads.
        earlierWalks = pictureWalks();
        // Empties MPD's play queue, so playlistinfo later holds only what this test plays.
        mpd("clear");
        main = startMain(EX2_SN);
        // Waits until the first heartbeat has filled the app's held device info.
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null);
    }

    @After
    public void stop() {
        // Closes MainActivity and resets the hosts, so the next test's start opens everything
        // afresh.
        MyMusicSteps.stop();
    }

    @Test
    public void albumsAreListedByLetterAndOnePlaysWhole() throws Exception {
        RecyclerView albums = list(page(main, AlbumFragment.class).getView());
        waitFor("the albums", () -> rows(albums).contains("Paper Moons"));
        // Letter headers come before their albums. The final empty line is a row with no visible
        // text.
        assertEquals("G\nGlass Rivers Aurora Lane\nN\nNorthern Lights Aurora Lane\nP\nPaper Moons The Quiet Foxes\n\n",
                rows(albums));

        tapRow(albums, "Glass Rivers");
        // The album screen is built from the intent the row tap started on main.
        AlbumDetailActivity album = open(AlbumDetailActivity.class, next(main));
        RecyclerView tracks = list(album.findViewById(android.R.id.content));
        waitFor("the tracks", () -> rows(tracks).contains("Lanterns"));
        assertEquals("3 tracks", ((TextView) album.findViewById(R.id.tv_track_num)).getText().toString());
        // Once the screen shows the cover it fetched, the file it saved is the album's cover.png.
        ImageView cover = album.findViewById(R.id.iv_detail_cover);
        // The cover's expected width is 120 dp in pixels; at density 2.0 that is 240.
        int size = Math.round(120 * album.getResources().getDisplayMetrics().density);
        waitFor("the album's cover", () -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == size);
        // Spaces in the album name become "+" in the saved folder and file names.
        File saved = new File(album.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                EX2_SN + "/" + Constant.EX2_AlbumDir_LOCAL + "/Glass+Rivers/Glass+Rivers.png");
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1").startsWith("\u0089PNG"));
        album.findViewById(R.id.bt_all_play).performClick();
        waitFor("the album playing", () -> mpd("status").contains("state: play"));
        // Playing the whole album queues its three tracks in album order.
        assertEquals("Glass Rivers\nThaw\nLanterns\n", titles(mpd("playlistinfo")));
    }

    @Test
    public void anArtistAGenreAndATrackOpenAndPlay() {
        RecyclerView artists = list(page(main, ArtistFragment.class).getView());
        waitFor("the artists", () -> rows(artists).contains("The Quiet Foxes"));
        tapRow(artists, "Aurora Lane");
        ArtistDetailActivity artist = open(ArtistDetailActivity.class, next(main));
        RecyclerView artistAlbums = list(artist.findViewById(android.R.id.content));
        waitFor("the artist's albums", () -> rows(artistAlbums).contains("Northern Lights"));
        assertTrue(rows(artistAlbums).contains("Glass Rivers"));
        artist.findViewById(R.id.bt_all_play).performClick();
        // Playing the artist queues exactly six tracks, the songs of both Aurora Lane albums.
        waitFor("the artist playing", () -> mpd("status").contains("state: play")
                && titles(mpd("playlistinfo")).split("\n").length == 6);

        RecyclerView genres = list(page(main, GenreFragment.class).getView());
        waitFor("the genres", () -> rows(genres).contains("Jazz"));
        tapRow(genres, "Jazz");
        GenreDetailTabActivity genre = open(GenreDetailTabActivity.class, next(main));
        waitFor("the genre's album", () -> rows(list(page(genre, GenreDetailAlbumFragment.class).getView())).contains("Paper Moons"));
        RecyclerView genreTracks = list(page(genre, GenreDetailTrackFragment.class).getView());
        // The Jazz genre's tracks include Slow Parade but not Thaw, which is on another album.
        assertTrue(rows(genreTracks), rows(genreTracks).contains("Slow Parade") && !rows(genreTracks).contains("Thaw"));

        RecyclerView tracks = list(page(main, TrackFragment.class).getView());
        waitFor("the tracks", () -> rows(tracks).contains("Velvet Hour"));
        tapRow(tracks, "Snowbound");
        waitFor("the track playing", () -> mpd("currentsong").contains("Title: Snowbound"));
    }

    /** The artists' picture walk the Artists tab starts ends, and leaves no thread behind. */
    @Test
    public void theArtistsPictureWalkEndsItsThread() {
        RecyclerView artists = list(page(main, ArtistFragment.class).getView());
        waitFor("the artists", () -> rows(artists).contains("The Quiet Foxes"));
        // First waits for a new picture thread to appear, then for it to be gone, so a walk that
        // never starts fails instead of passing.
        waitFor("the picture walk", () -> !newWalks().isEmpty());
        waitFor("the picture walk's end", () -> newWalks().isEmpty());
    }

    /**
     * The picture threads alive now, minus those noted before this test started.
     */
    private Set<Thread> newWalks() {
        Set<Thread> walks = pictureWalks();
        walks.removeAll(earlierWalks);
        return walks;
    }

    /** The live threads running DownUtil's code (its looper thread). */
    private static Set<Thread> pictureWalks() {
        // A thread counts when any frame's class name starts with DownUtil's name, which also
        // matches its nested classes; the set keeps each thread once.
        Set<Thread> walks = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                if (frame.getClassName().startsWith(DownUtil.class.getName())) {
                    walks.add(t.getKey());
                }
            }
        }
        return walks;
    }

    /**
     * Keeps the text after "Title: " (7 characters) on each such line of an MPD reply, one title
     * per line, in reply order.
     */
    private static String titles(String songs) {
        StringBuilder b = new StringBuilder();
        for (String line : songs.split("\n")) {
            if (line.startsWith("Title: ")) {
                b.append(line.substring(7)).append('\n');
            }
        }
        return b.toString();
    }
}
