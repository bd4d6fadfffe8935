/*
 * One Robolectric flow searches TIDAL from the stream tab's search icon. An empty search shows no
 * data and leaves the history alone, while a one-letter search fills all four result tabs, pages
 * the tracks and is stored in the history. The history is kept in SPUtils under
 * "HISTORY_TIDAL_SEARCH" and cleared before searching, so its checks start from nothing. The test
 * ends by opening the first artist found.
 */
package com.lorvatix.ma_remote.tidal.search;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.tidal.TidalSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.stream.StreamTabFragment;
import com.lorvatix.ma_remote.tidal.TidalSession;
import com.lorvatix.ma_remote.tidal.fragment.TidalArtistDetailActivity;
import com.lorvatix.ma_remote.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 23: searching TIDAL from the stream tab, its four result tabs and their paging. */
@RunWith(RobolectricTestRunner.class)
public class TidalSearchTest {

    @Test
    public void searchesTracksAlbumsArtistsAndPlaylists() {
        TidalSession.device(true);
        TidalSession.signIn();
        MainActivity main = TidalSession.main(R.id.ll_stream);
        // Clearing the stored history first makes the empty-history assertion and the "contains"
        // check below meaningful.
        SPUtils.put(main, "HISTORY_TIDAL_SEARCH", "");
        child(main, StreamTabFragment.class).getView().findViewById(R.id.iv_search).performClick();
        // The search screen is started by main, and next builds it from that intent.
        TidalSearchActivity search = next(main, TidalSearchActivity.class);
        EditText box = search.findViewById(R.id.search_text);
        // The track results are a fragment of the search screen, found without opening any tab.
        TidalTrackSearchFragment tracks = child(search, TidalTrackSearchFragment.class);

        // An empty search finds nothing and is not kept in the history.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty search runs and shows the no-data view instead of being skipped.
        waitFor("no tracks found", () -> tracks.getView().findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // The empty search left the history as it was.
        assertEquals("", SPUtils.get(search, "HISTORY_TIDAL_SEARCH", ""));

        box.setText("a");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView trackList = list(tracks);
        // The first page holds 20 of the 24 matching tracks.
        waitFor("20 tracks", () -> count(trackList) == 20);
        // The next page of 20 brings the other 4 of the 24 tracks.
        tracks.onLoadMore((SmartRefreshLayout) tracks.getView().findViewById(R.id.refreshLayout));
        // Calling onLoadMore directly does the same as scrolling to the end and appends the next
        // page.
        waitFor("24 tracks", () -> count(trackList) == 24);
        // The album, playlist and artist fragments fill from the same query as the tracks, each
        // with its own count.
        waitFor("7 albums", () -> count(list(child(search, TidalAlbumSearchFragment.class))) == 7);
        waitFor("6 playlists", () -> count(list(child(search, TidalPlayListSearchFragment.class))) == 6);
        RecyclerView artists = list(child(search, TidalArtistSearchFragment.class));
        waitFor("3 artists", () -> count(artists) == 3);
        // The term is stored in quotes, so the check looks for "\"a\"".
        assertTrue(((String) SPUtils.get(search, "HISTORY_TIDAL_SEARCH", "")).contains("\"a\""));

        item(artists, 0).performClick();
        // Opening an artist is started by the search screen, not main.
        TidalArtistDetailActivity artist = next(search, TidalArtistDetailActivity.class);
        waitFor("the artist's items", () -> count(artist.findViewById(R.id.recyclerView)) > 0);
    }

    /**
     * Each result fragment's list is found under the same id.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerView);
    }
}
