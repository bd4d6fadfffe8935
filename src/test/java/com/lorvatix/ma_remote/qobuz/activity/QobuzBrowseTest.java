package com.lorvatix.ma_remote.qobuz.activity;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.next;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.tap;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.text;
import static com.lorvatix.ma_remote.vtuner.VtunerSteps.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.moudle.fragment.stream.QobuzHomeFragment;
import com.lorvatix.ma_remote.qobuz.QobuzSession;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzNewReleasesFragment;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzNewTagActivity;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzPlaylistFragment;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzSifitingActivity;
import com.lorvatix.ma_remote.view.PopupListViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browsing from the Qobuz home of the stream tab. */
@RunWith(RobolectricTestRunner.class)
public class QobuzBrowseTest {
    /**
     * Set in home() before each test and used by the filter helper.
     */
    private MainActivity main;
    private RecyclerView home;

    @Before
    public void home() {
        QobuzSession.device(true);
        QobuzSession.signIn();
        main = QobuzSession.main(R.id.ll_stream);
        home = child(main, QobuzHomeFragment.class).getView().findViewById(R.id.recyclerView);
        // 8 rows is the unfiltered home; the genre filter brings it to 7.
        waitFor("the home rows", () -> count(home) == 8);
    }

    @After
    public void close() {
        QobuzSession.close();
    }

    @Test
    public void newReleasesToAnAlbumAndItsDescription() {
        // Row 1's more button opens the new releases.
        item(home, 1).findViewById(R.id.tv_more).performClick();
        QobuzNewTagActivity releases = next(main, QobuzNewTagActivity.class);
        assertEquals("New releases", ((TextView) releases.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView albums = child(releases, QobuzNewReleasesFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor("8 albums", () -> count(albums) == 8);

        item(albums, 0).performClick();
        QobuzAlbumDetailActivity album = next(releases, QobuzAlbumDetailActivity.class);
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        waitFor("the album's tracks", () -> count(tracks) > 0);
        String header = text(album.findViewById(R.id.appbar_layout));
        // text() ends each text with " | ", so that separator is stripped from the album name
        // before it is searched for in the header.
        assertTrue(header, header.contains(text(item(albums, 0).findViewById(R.id.tv_album_name)).replace(" | ", "")));

        album.findViewById(R.id.iv_detail_more).performClick();
        PopupListViewActivity more = next(album, PopupListViewActivity.class);
        tap(more.findViewById(R.id.ll_introduce));
        QobuzAlbumSlugActivity slug = next(more, QobuzAlbumSlugActivity.class);
        TextView description = slug.findViewById(R.id.album_slug);
        // The description loads after the screen opens, and " by " in it marks it as arrived.
        waitFor("the description", () -> description.getText().toString().contains(" by "));
    }

    @Test
    public void playlistTagsToAPlaylist() {
        item(home, 3).findViewById(R.id.tv_more).performClick();
        QobuzPlaylistTagActivity tags = next(main, QobuzPlaylistTagActivity.class);
        // text() puts " | " after each tab's title, so the four tabs read "New | Focus | Chill |
        // Party | ".
        waitFor("the tag tabs", () -> text(tags.findViewById(R.id.tab_layout)).equals("New | Focus | Chill | Party | "));
        RecyclerView playlists = child(tags, QobuzPlaylistFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor("the tag's playlist", () -> count(playlists) == 1);

        item(playlists, 0).performClick();
        QobuzPlaylistDetailActivity playlist = next(tags, QobuzPlaylistDetailActivity.class);
        RecyclerView tracks = playlist.findViewById(R.id.recyclerView);
        waitFor("the playlist's 5 tracks", () -> count(tracks) == 5);
        assertEquals(View.VISIBLE, playlist.findViewById(R.id.iv_favorites).getVisibility());

        // A genre filter change from the tag screen builds its pages anew: one page per tab.
        ViewPager pages = tags.findViewById(R.id.view_pager);
        // Kept to tell a rebuilt adapter from the old one.
        PagerAdapter firstPages = pages.getAdapter();
        tags.genreListView.performClick();
        QobuzSifitingActivity filter = next(tags, QobuzSifitingActivity.class);
        ListView genres = filter.findViewById(R.id.listView);
        waitFor("5 genres", () -> genres.getAdapter() != null && genres.getAdapter().getCount() == 5);
        // Builds the fifth genre's row straight from the adapter, outside the list, and clicks its
        // item.
        genres.getAdapter().getView(4, null, genres).findViewById(R.id.item).performClick();
        filter.findViewById(R.id.bt_confirm).performClick();
        // The tag screen already had four tabs, so the count alone would pass with the old
        // adapter; the identity check shows the pages were built anew.
        waitFor("4 pages under the 4 tabs", () -> pages.getAdapter() != firstPages && pages.getAdapter().getCount() == 4);
    }

    /** Picks Electronic, the fifth genre, in the home's genre filter and confirms it. */
    private void filterTheHomeByElectronic() {
        // Row 0's title opens the home's genre filter.
        item(home, 0).findViewById(R.id.db_title).performClick();
        QobuzSifitingActivity filter = next(main, QobuzSifitingActivity.class);
        ListView genres = filter.findViewById(R.id.listView);
        waitFor("5 genres", () -> genres.getAdapter() != null && genres.getAdapter().getCount() == 5);
        View electronic = genres.getAdapter().getView(4, null, genres);
        assertEquals("Electronic", ((TextView) electronic.findViewById(R.id.title_text)).getText().toString());
        electronic.findViewById(R.id.item).performClick();
        filter.findViewById(R.id.bt_confirm).performClick();
    }

    @Test
    public void theGenreFilterNarrowsTheHome() {
        filterTheHomeByElectronic();

        // Once filtered, the home has 7 rows and row 2's inner list holds 2 albums.
        waitFor("the genre's home rows", () -> count(home) == 7 && count(((RecyclerView) item(home, 2).findViewById(R.id.tidal_recyclerView))) == 2);
        assertEquals("Electronic", text(item(home, 0)).replace(" | ", ""));
    }

    @Test
    public void confirmingTheFilterUnchangedKeepsTheSavedGenres() {
        filterTheHomeByElectronic();
        waitFor("the genre's home rows", () -> count(home) == 7);
        // The genres saved by the first confirm, read back as a setting note.
        String saved = QobuzSifitingActivity.getSettingNote(main, "genre_list", "map");

        item(home, 0).findViewById(R.id.db_title).performClick();
        // Confirms the filter again without changing anything.
        next(main, QobuzSifitingActivity.class).findViewById(R.id.bt_confirm).performClick();
        assertEquals(saved, QobuzSifitingActivity.getSettingNote(main, "genre_list", "map"));
        waitFor("the genre's home rows", () -> count(home) == 7 && text(item(home, 0)).replace(" | ", "").equals("Electronic"));
    }

    @Test
    public void aPullAfterTheGenreFilterKeepsTheGenre() {
        filterTheHomeByElectronic();
        waitFor("the genre's home rows", () -> count(home) == 7);

        // The inner album list's adapter before the pull, kept to see it replaced afterwards.
        RecyclerView.Adapter<?> albums = ((RecyclerView) item(home, 2).findViewById(R.id.tidal_recyclerView)).getAdapter();
        pull(child(main, QobuzHomeFragment.class).getView().findViewById(R.id.refreshLayout), 600);
        // A new adapter in row 2 shows the rows were fetched again, and row 0 must still name the
        // genre.
        waitFor("the genre's home rows fetched again", () -> count(home) == 7
                && ((RecyclerView) item(home, 2).findViewById(R.id.tidal_recyclerView)).getAdapter() != albums);
        assertEquals("Electronic", text(item(home, 0)).replace(" | ", ""));
    }
}
