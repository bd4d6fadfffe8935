package com.lorvatix.ma_remote.mpd;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static org.junit.Assert.assertEquals;

import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.MusicTrackBean;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.dbmanage.AlbumManage;
import com.lorvatix.ma_remote.dbmanage.ArtistsManage;
import com.lorvatix.ma_remote.dbmanage.ComposerManage;
import com.lorvatix.ma_remote.dbmanage.DateManage;
import com.lorvatix.ma_remote.dbmanage.GenreManage;
import com.lorvatix.ma_remote.dbmanage.LabelManage;
import com.lorvatix.ma_remote.dbmanage.MusicTrackManage;
import com.lorvatix.ma_remote.dbmanage.PerformerManage;
import com.lorvatix.ma_remote.dbmanage.StatsManage;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The library tables filled from MPD by the status poll, and filled again when MPD's changes. */
@RunWith(RobolectricTestRunner.class)
public class SocketMonitorTaskTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void stop() {
        MyMusicSteps.stop();
    }

    @Test
    public void theLibraryIsCopiedOnceAndAgainWhenMpdsDatabaseChanged() {
        startMain(EX2_SN);
        // A stored stats row is the sign that the first copy finished, so it is awaited before any
        // table is read.
        waitFor("the library copied", () -> !StatsManage.queryStats().isEmpty());
        assertEquals(Arrays.asList("Glass Rivers/Aurora Lane", "Northern Lights/Aurora Lane", "Paper Moons/The Quiet Foxes"),
                AlbumManage.queryStats().stream().map(a -> a.getAlbum() + "/" + a.getAlbumArtist()).collect(Collectors.toList()));
        // The last field is the album count kept on each artist row: 2, 2 and 1 here.
        assertEquals(Arrays.asList("Aurora Lane/Glass Rivers/2", "Aurora Lane/Northern Lights/2", "The Quiet Foxes/Paper Moons/1"),
                ArtistsManage.queryArtist().stream().map(a -> a.getArtist() + "/" + a.getAlbum() + "/" + a.getAlbumNum()).collect(Collectors.toList()));
        List<MusicTrackBean> tracks = MusicTrackManage.queryListTracks();
        assertEquals(9, tracks.size());
        // Index 8 is the last of the nine tracks in the order the table returns them.
        assertEquals("Velvet Hour/The Quiet Foxes", tracks.get(8).getTitle() + "/" + tracks.get(8).getArtist());
        assertEquals(2, GenreManage.queryGenreCount());
        assertEquals(3, ComposerManage.queryComposerCount());
        assertEquals(3, PerformerManage.queryPerformerCount());
        assertEquals(3, DateManage.QueryDateCount());
        assertEquals("Harbor Records", LabelManage.queryLabel().get(1).getLabel());
        // The stored db_update must match the one the app last read from MPD; the second half of
        // the test depends on this.
        assertEquals(MainApplication.getStats().getDbUpdate(), StatsManage.queryStats().get(0).getDbUpdate());

        // Copied under an older db_update, with an album MPD no longer has: the next poll copies
        // the library afresh.
        MpdAlbumBean gone = new MpdAlbumBean();
        gone.setAlbum("Gone Album");
        gone.setSn(EX2_SN);
        // Planting an album MPD does not have shows whether the recopy replaces the table or only
        // adds to it.
        AlbumManage.insertStats(gone);
        Stats old = StatsManage.queryStats().get(0);
        old.setDbUpdate("1");
        // Storing db_update "1" makes the stored value differ from MPD's, which is what prompts
        // the poll to copy again.
        StatsManage.insertStats(old);
        // Both conditions are needed: back to 3 albums drops "Gone Album", and a db_update other
        // than "1" shows that the stats were rewritten.
        waitFor("the library copied again", () -> AlbumManage.queryCount() == 3
                && !"1".equals(StatsManage.queryStats().get(0).getDbUpdate()));
        // The recopy must leave nine tracks and two labels, not double them.
        assertEquals(9, MusicTrackManage.queryTrackCount());
        assertEquals(2, LabelManage.queryLabelCount());
    }
}
