/*
 * Fills the local database with a stats row and five albums for the EX2 serial, then opens the
 * Albums page of MainActivity's My Music tab. It checks the laid-out rows, section header rows
 * included, against one exact text. MyMusicSteps.stop() after each test destroys MainActivity and
 * resets the hosts.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.list;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.mpd;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.page;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.rows;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.dbmanage.AlbumManage;
import com.lorvatix.ma_remote.dbmanage.StatsManage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Albums tab's order: letter sections A to Z by pinyin, "#" last, titles by case-blind order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = MyMusicSteps.TALL)
public class AlbumFragmentTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void stop() {
        MyMusicSteps.stop();
    }

    @Test
    public void albumsAreGroupedByTheirFirstLetterWithOthersLast() {
        // A library copied already, at MPD's present db_update, so the poll leaves it as it is.
        Constant.KEY_IS_DEFAULT_DEVICES_SN = EX2_SN;
        Stats stats = new Stats();
        stats.setSn(EX2_SN);
        // Index 1 of the split is the text after the first "db_update: ". trim() drops the newline
        // that the mpd helper appends to each line.
        stats.setDbUpdate(mpd("stats").split("db_update: ")[1].trim());
        StatsManage.insertStats(stats);
        // The titles cover each case: a title starting with a digit, a Chinese title, an
        // upper-case and a lower-case A title, and a Z title.
        String[][] albums = {{"Zebra Crossing", "Pat"}, {"1999", "Pat"}, {"北京之夜", "Li"}, {"Apple Orchard", "Kim"}, {"abbey lane", "Rain Tree"}};
        for (String[] a : albums) {
            MpdAlbumBean album = new MpdAlbumBean();
            album.setAlbum(a[0]);
            album.setAlbumArtist(a[1]);
            album.setSn(EX2_SN);
            AlbumManage.insertStats(album);
        }

        Fragment page = page(startMain(EX2_SN), AlbumFragment.class);
        RecyclerView list = list(page.getView());
        waitFor("the albums", () -> rows(list).contains("1999"));
        // In the expected text, "abbey lane" comes before "Apple Orchard" because b precedes p
        // once case is ignored. 北京之夜 sits under B, and 1999 goes under "#" after Z, even though
        // digits come before letters in plain string order. The final empty line is a child whose
        // visible text trims to nothing.
        assertEquals("A\nabbey lane Rain Tree\nApple Orchard Kim\nB\n北京之夜 Li\nZ\nZebra Crossing Pat\n#\n1999 Pat\n\n", rows(list));
        // The letter index bar beside the list must be shown.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.letter_list).getVisibility());
    }
}
