/*
 * Robolectric tests of the Qobuz search screen, opened from the search icon of the stream tab's
 * second tab. A query goes through search(), which types it into search_text and fires the
 * keyboard's search action, so results load as they do for a user. Each kind of result has its own
 * fragment and list, reached through list(). Tests wait on row counts and on toast counts, and
 * follow an artist into its album and track lists.
 */
package com.lorvatix.ma_remote.qobuz.search;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.next;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.pullUp;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.moudle.fragment.stream.StreamTabFragment;
import com.lorvatix.ma_remote.qobuz.QobuzSession;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzTrackActivity;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzArtistDetailActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QobuzSearchActivityTest {
    private QobuzSearchActivity search;

    @Before
    public void openSearch() {
        QobuzSession.device(true);
        QobuzSession.signIn();
        MainActivity main = QobuzSession.main(R.id.ll_stream);
        View stream = child(main, StreamTabFragment.class).getView();
        ((QMUITabSegment) stream.findViewById(R.id.tab_layout)).selectTab(1);
        StandInHosts.idle(1000);
        // Asserting visibility first makes a hidden icon fail here rather than as a click that
        // opens nothing.
        assertEquals(View.VISIBLE, stream.findViewById(R.id.iv_search).getVisibility());
        stream.findViewById(R.id.iv_search).performClick();
        search = next(main, QobuzSearchActivity.class);
    }

    @After
    public void close() {
        QobuzSession.close();
    }

    @Test
    public void theFourTabsFindTracksAlbumsArtistsAndPlaylistsAndAnArtistLeadsToItsAlbumsAndTracks() {
        search("e");
        RecyclerView tracks = list(QobuzTrackSearchFragment.class);
        RecyclerView albums = list(QobuzAlbumSearchFragment.class);
        RecyclerView artists = list(QobuzArtistSearchFragment.class);
        RecyclerView playlists = list(QobuzPlayListSearchFragment.class);
        // For "e" the track tab shows one page of 20, while the other three show all of their
        // results.
        waitFor("the results of each kind", () -> count(tracks) == 20 && count(albums) == 8 && count(artists) == 4 && count(playlists) == 6);

        // A second search on the same screen replaces the results, so the artists tab goes down to
        // 1.
        search("Aurora");
        waitFor("one artist", () -> count(artists) == 1);
        item(artists, 0).performClick();
        QobuzArtistDetailActivity artist = next(search, QobuzArtistDetailActivity.class);
        RecyclerView sections = artist.findViewById(R.id.recyclerView);
        waitFor("the artist's sections", () -> count(sections) == 4);
        // The name view shows a separator, which is removed before the name is compared.
        assertEquals("Aurora Fields", text(artist.findViewById(R.id.tv_artist_name)).replace(" | ", ""));

        // Section 2's more opens the albums list and section 0's opens the tracks list.
        item(sections, 2).findViewById(R.id.tv_more).performClick();
        RecyclerView artistAlbums = next(artist, QobuzAlbumActivity.class).findViewById(R.id.recyclerView);
        waitFor("the artist's 2 albums", () -> count(artistAlbums) == 2);
        item(sections, 0).findViewById(R.id.tv_more).performClick();
        RecyclerView artistTracks = next(artist, QobuzTrackActivity.class).findViewById(R.id.recyclerView);
        waitFor("the artist's 7 tracks", () -> count(artistTracks) == 7);
    }

    /** The service refuses the artist's track pages (the session's token has expired): each refusal is told and ends the load-more spinner. */
    @Test
    public void aRefusedTrackPageIsToldAndEndsTheLoadMoreSpinner() {
        search("Aurora");
        RecyclerView artists = list(QobuzArtistSearchFragment.class);
        waitFor("one artist", () -> count(artists) == 1);
        item(artists, 0).performClick();
        QobuzArtistDetailActivity artist = next(search, QobuzArtistDetailActivity.class);
        RecyclerView sections = artist.findViewById(R.id.recyclerView);
        waitFor("the artist's sections", () -> count(sections) == 4);
        // The token is changed only after the artist has loaded, so only the requests that follow
        // are refused.
        MainApplication.setQobuz_user_auth_token("expired-token");
        // Baseline, because earlier toasts in this test run are counted as well.
        int toasts = ShadowToast.shownToastCount();

        item(sections, 0).findViewById(R.id.tv_more).performClick();
        RecyclerView artistTracks = next(artist, QobuzTrackActivity.class).findViewById(R.id.recyclerView);
        waitFor("the refusal told", () -> ShadowToast.shownToastCount() == toasts + 1);
        pullUp(artistTracks);
        // A translation back at 0 shows the load-more spinner retracted after the second refusal.
        waitFor("the next refusal told and the spinner ended",
                () -> ShadowToast.shownToastCount() == toasts + 2 && artistTracks.getTranslationY() == 0);
        assertEquals(0, count(artistTracks));
        // The assert message prints the toast text if the check fails.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void tracksComeTwentyAPageUntilTheTotal() {
        search("e");
        RecyclerView tracks = list(QobuzTrackSearchFragment.class);
        waitFor("20 tracks", () -> count(tracks) == 20);
        pullUp(tracks);
        // 20 from the first page plus 7 from the second reach the total of 27.
        waitFor("27 tracks", () -> count(tracks) == 27);
        pullUp(tracks);
        StandInHosts.idle(1000);
        // A pull at the total asks for nothing more, so after idling the count is unchanged.
        assertEquals(27, count(tracks));
    }

    @Test
    public void anEmptySearchShowsNoResults() {
        search("");
        View page = child(search, QobuzTrackSearchFragment.class).getView();
        waitFor("no results shown", () -> page.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        // With an empty query the no-data view replaces the list rather than showing above an
        // empty one.
        assertEquals(View.GONE, page.findViewById(R.id.recyclerView).getVisibility());
    }

    private void search(String query) {
        EditText field = search.findViewById(R.id.search_text);
        field.setText(query);
        // Fires the same listener path as the keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private RecyclerView list(Class<? extends Fragment> tab) {
        // The tab's fragment must already have a view, or getView() returns null here.
        return child(search, tab).getView().findViewById(R.id.recyclerView);
    }
}
