/*
 * Checks that a cover chosen in the album cover preview becomes the album's default cover on the
 * device. It first gives three Aurora Lane titles the same default through MADS cover-def-set. It
 * then opens Glass Rivers from the Albums page and opens its preview. The test picks the second
 * picture, ticks the confirm box, and reads the result back from the device with cover-all.
 * Reopening from the same intent must then show the chosen picture as current.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic;

import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.list;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.mads;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.next;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.open;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.page;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.rows;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 15: another cover for an album, chosen among the device's pictures, is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = MyMusicSteps.TALL)
public class PreviewAblumActivityTest {
    /**
     * The device folder that holds the album's pictures. Both cover.png and back.png are built
     * from it.
     */
    private static final String FOLDER = "LOCAL/sda1/Aurora-Lane/Glass-Rivers/";

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void stop() {
        MyMusicSteps.stop();
    }

    @Test
    public void theChosenCoverIsTheAlbumsCoverFromThenOn() {
        // Gives each of the three titles a known default cover, cover.png, before the app starts.
        for (String title : new String[]{"Glass Rivers", "Thaw", "Lanterns"}) {
            mads("{\"cmd\":\"cover-def-set\",\"title\":\"" + title + "\",\"artist\":\"Aurora Lane\",\"cover\":\"" + FOLDER + "cover.png\"}");
        }
        MainActivity main = startMain(EX2_SN);
        // The test goes on only once the heartbeat has filled MainApplication.dacinfo.
        waitFor("the heartbeat", () -> MainApplication.dacinfo != null);
        RecyclerView albums = list(page(main, AlbumFragment.class).getView());
        waitFor("the albums", () -> rows(albums).contains("Glass Rivers"));
        tapRow(albums, "Glass Rivers");
        // The intent started by the row tap is kept and used twice, so both openings of
        // AlbumDetailActivity get the same extras.
        Intent detail = next(main);

        PreviewAblumActivity preview = openPreview(open(AlbumDetailActivity.class, detail));
        // The counter reads 1/2 here and 2/2 after back.png becomes the default. So it gives the
        // current default's position among the folder's two pictures.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.tv_num)).getText().toString());
        RecyclerView covers = preview.findViewById(R.id.rv_img);
        idle();
        // The first idle() lets the list lay out, so a holder exists for position 1. The second
        // lets the tap's effects run.
        covers.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        CheckBox sure = preview.findViewById(R.id.cb_sure);
        // The box starts unticked because the picture just shown is not yet the default.
        assertFalse(sure.isChecked());
        sure.performClick();
        // The result is polled from the device through MADS until def names back.png.
        waitFor("the device's new cover", () -> mads("{\"cmd\":\"cover-all\",\"title\":\"Thaw\",\"artist\":\"Aurora Lane\"}")
                .getString("def").equals(FOLDER + "back.png"));

        PreviewAblumActivity again = openPreview(open(AlbumDetailActivity.class, detail));
        assertEquals("2/2", ((TextView) again.findViewById(R.id.tv_num)).getText().toString());
        // On reopening, the preview lands on the new default and shows it as already confirmed.
        assertTrue(((CheckBox) again.findViewById(R.id.cb_sure)).isChecked());
    }

    /** Taps the album's cover once the device has named its pictures and the cover is shown. */
    private static PreviewAblumActivity openPreview(AlbumDetailActivity album) {
        // A one-element array lets the lambda hand out the intent, because captured locals must be
        // effectively final.
        Intent[] preview = new Intent[1];
        waitFor("the album's pictures", () -> {
            // The cover is tapped again on each poll. Each try takes one started intent through
            // next(), and the poll stops only once that intent carries a non-empty
            // defaultCoverUrl.
            album.findViewById(R.id.iv_detail_cover).performClick();
            preview[0] = next(album);
            return preview[0] != null && !TextUtils.isEmpty(preview[0].getStringExtra("defaultCoverUrl"));
        });
        return open(PreviewAblumActivity.class, preview[0]);
    }
}
