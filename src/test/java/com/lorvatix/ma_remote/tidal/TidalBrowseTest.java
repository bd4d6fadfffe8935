/*
 * One Robolectric walk covers the TIDAL home list. TidalSession sets up an EX2 default device and
 * a signed-in account, the stream tab is opened, and each kind of home row is clicked to check
 * that the screen it starts fills from the served data. Started screens are followed with
 * TidalSession.next, which takes the last intent the given activity started, asserts its class and
 * builds that activity. The helpers row, tags and inner find rows by adapter view type, not by
 * fixed position. Two pull-to-refresh rounds close the test and check the genre tags and the
 * list's position.
 */
package com.lorvatix.ma_remote.tidal;

import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.tidal.TidalSession.next;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.pull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.stream.TidalHomeFragment;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailMixActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.adapter.TidalHomeListAdapter;
import com.lorvatix.ma_remote.tidal.domain.TidalSummary;
import com.lorvatix.ma_remote.tidal.fragment.TidalAlbumActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalGenreActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalGenreTabActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalPlaylistActivity;
import com.lorvatix.ma_remote.tidal.fragment.TidalPlaylistFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22: from the TIDAL home to an album, a playlist, a mix, a genre and a mood. */
@RunWith(RobolectricTestRunner.class)
public class TidalBrowseTest {

    @Test
    public void theHomeListOpensAlbumsPlaylistsMixesGenresAndMoods() {
        // With true the device is an EX2, and the call returns only once its MADS channel is
        // connected.
        TidalSession.device(true);
        TidalSession.signIn();
        MainActivity main = TidalSession.main(R.id.ll_stream);
        TidalHomeFragment home = child(main, TidalHomeFragment.class);
        SwipeRecyclerView list = home.getView().findViewById(R.id.recyclerView);
        // Titles and content of new, rising and master items, mixes, genres, moods and the account row.
        waitFor("the TIDAL home rows", () -> count(list) == 21);

        // The second TITLE row's "more" opens the album list.
        item(list, row(list, TidalHomeListAdapter.TITLE, 1)).findViewById(R.id.tv_more).performClick();
        // The album list is started from the activity that hosts the home fragment, so main is the
        // one asked.
        TidalAlbumActivity albums = next(main, TidalAlbumActivity.class);
        waitFor("3 albums", () -> count(albums.recyclerView) == 3);
        item(albums.recyclerView, 0).performClick();
        TidalDetailAlbumActivity album = next(albums, TidalDetailAlbumActivity.class);
        waitFor("the album's tracks", () -> count(list(album)) > 0);
        // The album screen's title must match the first album in the served data.
        assertEquals("Signal Drift", ((TextView) album.findViewById(R.id.tv_album_name)).getText().toString());

        // inner returns the first item of the horizontal list in the first PLAYLIST row.
        inner(list, TidalHomeListAdapter.PLAYLIST).performClick();
        TidalDetailPlaylistActivity playlist = next(main, TidalDetailPlaylistActivity.class);
        waitFor("the playlist's tracks", () -> count(list(playlist)) > 0);

        inner(list, TidalHomeListAdapter.MY_MIX).performClick();
        TidalDetailMixActivity mix = next(main, TidalDetailMixActivity.class);
        waitFor("the mix's tracks", () -> count(list(mix)) > 0);

        // This clicks the row just before the first GENRES row, which is the title row whose
        // "more" opens all genres. For example, a genre row at position 15 means row 14 is
        // clicked.
        item(list, row(list, TidalHomeListAdapter.GENRES, 0) - 1).findViewById(R.id.tv_more).performClick();
        TidalGenreActivity genres = next(main, TidalGenreActivity.class);
        waitFor("5 genres", () -> count(genres.recyclerView) == 5);
        item(genres.recyclerView, 0).performClick();
        // Here the genre screen is started by the genre list, not by main.
        TidalGenreTabActivity genre = next(genres, TidalGenreTabActivity.class);
        // The genre screen hosts a TidalPlaylistFragment, and its list is the one checked.
        TidalPlaylistFragment genrePlaylists = child(genre, TidalPlaylistFragment.class);
        waitFor("the genre's playlists", () -> count(genrePlaylists.recyclerView) > 0);

        // The first tag of the MOODS flow layout opens that mood's playlists.
        tags(list, TidalHomeListAdapter.MOODS).getChildAt(0).performClick();
        TidalPlaylistActivity mood = next(main, TidalPlaylistActivity.class);
        waitFor("the mood's playlists", () -> count(mood.recyclerView) > 0);

        // A refresh binds the genre row again: each genre once, each tag opening its own.
        View firstTag = tags(list, TidalHomeListAdapter.GENRES).getChildAt(0);
        // Both a new first tag view and exactly 5 tags are required, so a rebind that added tags
        // without clearing the old ones would fail.
        pull(home.getView().findViewById(R.id.refreshLayout), 600);
        waitFor("the 5 genre tags shown anew", () -> tags(list, TidalHomeListAdapter.GENRES).getChildAt(0) != firstTag
                && tags(list, TidalHomeListAdapter.GENRES).getChildCount() == 5);
        ViewGroup genreTags = tags(list, TidalHomeListAdapter.GENRES);
        // getNextStartedActivity removes each intent it returns, so every round reads the intent
        // its own click started.
        for (int i = 0; i < genreTags.getChildCount(); i++) {
            genreTags.getChildAt(i).performClick();
            // Each tag's text must equal the name of the TidalSummary passed to the screen it
            // starts.
            assertEquals(((TextView) genreTags.getChildAt(i)).getText().toString(),
                    shadowOf(main).getNextStartedActivity().<TidalSummary>getParcelableExtra("tidalSummary").getName());
        }
        // The FalsifyHeader ends each pull by itself: a second pull fetches the home again, and the list
        // springs back to its place.
        View lastTag = genreTags.getChildAt(0);
        // Only a second pull after the first one ended can refetch and give a new first tag, and
        // translationY 0 means the list is back in place.
        pull(home.getView().findViewById(R.id.refreshLayout), 600);
        waitFor("the home fetched again and the list back at its place",
                () -> tags(list, TidalHomeListAdapter.GENRES).getChildAt(0) != lastTag && list.getTranslationY() == 0);
    }

    /**
     * This returns the flow tag layout in the first row of the given type.
     */
    private static ViewGroup tags(SwipeRecyclerView list, int type) {
        return item(list, row(list, type, 0)).findViewById(R.id.flowTagLayout);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** The position of the skip+1-th row of the given view type. */
    private static int row(SwipeRecyclerView list, int type, int skip) {
        // Positions are counted over the adapter returned by getOriginAdapter, and item() is given
        // those same positions.
        RecyclerView.Adapter<?> adapter = list.getOriginAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // skip is decremented only when the type matches, because && short-circuits. With skip
            // 1, the first match compares 1 and leaves skip at 0, and the second match compares 0
            // and returns its position.
            if (adapter.getItemViewType(i) == type && skip-- == 0) {
                return i;
            }
        }
        // If no such row exists, the test fails here instead of clicking a wrong row.
        throw new AssertionError("no row of type " + type);
    }

    /** The first item of the horizontal list in the first row of the given type. */
    private static android.view.View inner(SwipeRecyclerView list, int type) {
        // The first row of the type holds a horizontal RecyclerView, and its first item is
        // returned.
        RecyclerView row = item(list, row(list, type, 0)).findViewById(R.id.tidal_recyclerView);
        return item(row, 0);
    }
}
