/*
 * Opens SearchActivity from MainActivity's search icon and searches "la". It checks the tracks,
 * albums and artists pages of its pager, switching pages to reach each one. It then searches
 * "zzz", which must show the no-data layout and hide the track list. MyMusicSteps.stop() closes
 * what the test opened.
 */
package com.lorvatix.ma_remote.moudle.fragment.mymusic.search;

import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.EX2_SN;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.list;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.next;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.open;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.page;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.rows;
import static com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.MyMusicSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 17: a word searched in the library gives its tracks, albums and artists from MPD. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = MyMusicSteps.TALL)
public class SearchActivityTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @After
    public void stop() {
        MyMusicSteps.stop();
    }

    @Test
    public void aWordFindsItsTracksAlbumsAndArtistsAndNoMatchSaysSo() {
        MainActivity main = startMain(EX2_SN);
        main.findViewById(R.id.iv_search).performClick();
        // The search screen is built from the intent that the icon's click started.
        SearchActivity search = open(SearchActivity.class, next(main));

        // "la" must match case-blind: "Lanterns" starts with "La", "Polar Dawn" contains "la",
        // "Glass Rivers" has "la" in "Glass", and "Thaw" has none.
        search(search, "la");
        RecyclerView tracks = list(page(search, SearchTrackFragment.class).getView());
        waitFor("the tracks found", () -> rows(tracks).contains("Lanterns"));
        // The rows are passed as the assertion's message, so a failure prints what the list held.
        assertTrue(rows(tracks), rows(tracks).contains("Polar Dawn") && rows(tracks).contains("Glass Rivers"));
        assertFalse(rows(tracks).contains("Thaw"));

        ViewPager pages = search.findViewById(R.id.view_pager);
        // page() waits until the fragment of that type has a view, so it is asked for only after
        // the pager is moved to it.
        pages.setCurrentItem(1);
        RecyclerView albums = list(page(search, SearchAlbumFragment.class).getView());
        waitFor("the albums found", () -> rows(albums).contains("Glass Rivers"));
        // "Paper Moons" has no "la" and must be left out of the albums.
        assertFalse(rows(albums).contains("Paper Moons"));
        pages.setCurrentItem(2);
        RecyclerView artists = list(page(search, SearchArtistFragment.class).getView());
        // Among artists, "Aurora Lane" matches through "La", while "The Quiet Foxes" must not
        // appear.
        waitFor("the artists found", () -> rows(artists).contains("Aurora Lane"));
        assertFalse(rows(artists).contains("The Quiet Foxes"));

        // The pager returns to the tracks page before the second search.
        pages.setCurrentItem(0);
        search(search, "zzz");
        Fragment trackPage = page(search, SearchTrackFragment.class);
        waitFor("no match", () -> trackPage.getView().findViewById(R.id.ll_no_search_data).getVisibility() == View.VISIBLE);
        // The RecyclerView fetched before the second search is the one checked here, so the page
        // keeps the same view and hides it when nothing matches.
        assertEquals(View.GONE, tracks.getVisibility());
    }

    /**
     * Fills the search field and fires the keyboard's search action on it, which is how the search
     * is started.
     */
    private static void search(SearchActivity search, String word) {
        EditText text = search.findViewById(R.id.search_text);
        text.setText(word);
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
