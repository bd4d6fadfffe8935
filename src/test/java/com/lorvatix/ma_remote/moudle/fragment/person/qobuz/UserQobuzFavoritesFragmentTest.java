/*
 * Robolectric tests of the My Qobuz list on the favourites tab, and of the album, playlist and
 * picker screens that change what it shows. Setup marks the device online, signs in, opens the
 * main screen on the favourites tab and waits for the list's rows. Each test drives screens by
 * clicks, reaching each new activity with next() or QobuzSession.start(). Each change is checked
 * both in the service's answer through qobuz() and in the count of a horizontal strip. Teardown
 * closes the session and resets the web answers, so playlists and favourites made by one test do
 * not reach the next.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.qobuz;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.next;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.pullUp;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.qobuz;
import static com.lorvatix.ma_remote.qobuz.QobuzSession.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.MainApplication;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.qobuz.QobuzSession;
import com.lorvatix.ma_remote.qobuz.activity.QobuzAlbumDetailActivity;
import com.lorvatix.ma_remote.qobuz.activity.QobuzPlaylistDetailActivity;
import com.lorvatix.ma_remote.qobuz.domian.QobuzConstants;
import com.lorvatix.ma_remote.qobuz.fragment.QobuzAddPlaylistFragment;
import com.lorvatix.ma_remote.view.PopupListViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** My Qobuz on the favourites tab, and the screens that change what it holds. */
@RunWith(RobolectricTestRunner.class)
public class UserQobuzFavoritesFragmentTest {
    private MainActivity main;
    /**
     * Rows alternate as used here: an even position is a heading with its tv_more button and the
     * next odd position holds that heading's horizontal strip, so heading 2 goes with strip(3) and
     * heading 6 with strip(7).
     */
    private RecyclerView mine;

    @Before
    public void myQobuz() {
        // Device state and sign-in are set before the main screen is built, so its first load
        // already sees both.
        QobuzSession.device(true);
        QobuzSession.signIn();
        main = QobuzSession.main(R.id.favorites);
        mine = child(main, UserQobuzFavoritesFragment.class).getView().findViewById(R.id.recyclerView);
        // Every test relies on all 8 rows being bound and on MainApplication.dacinfo having
        // arrived before it starts.
        waitFor("the favourites and the device online", () -> count(mine) == 8 && MainApplication.dacinfo != null);
    }

    @After
    public void close() {
        QobuzSession.close();
        // Runs after the session is closed, so the next test starts from the initial playlists and
        // favourites.
        StandInHosts.resetWeb();
    }

    @Test
    public void theCollectionOpensOnItsListsAndAFavouriteAlbumComesAndGoes() {
        // Expected full-list sizes of the four headings at positions 0, 2, 4 and 6; for example
        // section 1 clicks the heading at 2 and waits for 1 item.
        int[] sizes = {2, 1, 1, 2};
        for (int section = 0; section < sizes.length; section++) {
            item(mine, 2 * section).findViewById(R.id.tv_more).performClick();
            RecyclerView list = next(main).findViewById(R.id.recyclerView);
            // Copied into a local because the lambda below cannot read the changing loop variable
            // section.
            int size = sizes[section];
            waitFor("the strip's items", () -> count(list) == size);
        }

        QobuzAlbumDetailActivity album = album("4001");
        // The heart toggles: the first tap adds the album, so the albums strip grows from 1 to 2
        // and the service's list gains "4001".
        album.findViewById(R.id.iv_is_favorites).performClick();
        waitFor("the album added to the favourites", () -> qobuz("favorite/getUserFavorites?type=albums").contains("\"id\":\"4001\"") && count(strip(3)) == 2);
        album.findViewById(R.id.iv_is_favorites).performClick();
        // The second tap undoes the first, and both the service answer and strip(3) must agree
        // before the wait ends.
        waitFor("the album removed from the favourites", () -> !qobuz("favorite/getUserFavorites?type=albums").contains("\"id\":\"4001\"") && count(strip(3)) == 1);
    }

    @Test
    public void aPlaylistIsMadeFilledEmptiedAndDeletedAndAnotherSubscribedTo() {
        QobuzAlbumDetailActivity album = album("4001");
        QobuzAddPlaylistFragment picker = addToPlaylist(album, 0);
        // The dialog opened here is the latest one, so ShadowDialog.getLatestDialog() reaches its
        // name field and its confirm button.
        picker.findViewById(R.id.add_play_list).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_display_name)).setText("Road Trip");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The picker finishing shows that the new playlist was made from track 0.
        waitFor("the playlist picker closed", picker::isFinishing);

        QobuzAddPlaylistFragment second = addToPlaylist(album, 1);
        RecyclerView own = second.findViewById(R.id.display_list);
        // Both own playlists must be bound before a row is tapped; the row is chosen by adapter
        // position.
        waitFor("the own playlists", () -> count(own) == 2);
        item(own, 2).performClick();
        waitFor("the playlist picker closed", second::isFinishing);
        String id = roadTrip();
        // A count of 2 shows that track 0 was added at creation and track 1 by the tap above.
        assertEquals(2, JSON.parseObject(qobuz("playlist/get?playlist_id=" + id)).getIntValue("tracks_count"));
        waitFor("3 playlists", () -> count(strip(7)) == 3);

        item(mine, 6).findViewById(R.id.tv_more).performClick();
        Activity playlists = next(main);
        RecyclerView rows = playlists.findViewById(R.id.recyclerView);
        waitFor("3 playlists listed", () -> count(rows) == 3);
        item(rows, 1).performClick();
        QobuzPlaylistDetailActivity playlist = next(playlists, QobuzPlaylistDetailActivity.class);
        RecyclerView tracks = playlist.findViewById(R.id.recyclerView);
        waitFor("the playlist's 2 tracks", () -> count(tracks) == 2);
        // Removes the first track twice; left is the count expected after each removal, so 1 and
        // then 0.
        for (int left = 1; left >= 0; left--) {
            item(tracks, 0).findViewById(R.id.iv_more).performClick();
            tap(next(playlist, PopupListViewActivity.class).findViewById(R.id.ll_track_remove));
            // Copied for the lambda, because left changes on each pass.
            int now = left;
            waitFor("a track removed", () -> count(tracks) == now);
        }

        // Row 1 is still the playlist just emptied, since its detail screen was opened from the
        // same row.
        item(rows, 1).findViewById(R.id.iv_more).performClick();
        tap(next(playlists, PopupListViewActivity.class).findViewById(R.id.ll_delete_display));
        // roadTrip() returns null once no playlist of that name is left, and the strip drops back
        // from 3 to 2.
        waitFor("the emptied playlist gone", () -> roadTrip() == null && count(strip(7)) == 2);

        // Opens the playlist the way the app does, with a title extra and the id under
        // QobuzConstants.PLAYLISTID.
        Intent intent = new Intent(main, QobuzPlaylistDetailActivity.class).putExtra("title", "Stub Pop Essentials").putExtra(QobuzConstants.PLAYLISTID, "6001");
        QobuzPlaylistDetailActivity featured = QobuzSession.start(Robolectric.buildActivity(QobuzPlaylistDetailActivity.class, intent));
        ImageView heart = featured.findViewById(R.id.iv_favorites);
        // The open heart: the lookup of the user's playlists has answered, which sets what a tap does.
        waitFor("the favourite button", () -> heart.getVisibility() == View.VISIBLE
                && shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_icon_play_heart);
        featured.findViewById(R.id.iv_favorites).performClick();
        // Here the playlist id appears as a JSON number, while the album id above appears as a
        // string.
        waitFor("the playlist added", () -> qobuz("playlist/getUserPlaylists").contains("\"id\":6001") && count(strip(7)) == 3);
        featured.findViewById(R.id.iv_favorites).performClick();
        waitFor("the playlist removed", () -> !qobuz("playlist/getUserPlaylists").contains("\"id\":6001") && count(strip(7)) == 2);
    }

    /** More playlists than a page (100): the rest on a pull, each once, and the first page again on a return. */
    @Test
    public void myPlaylistsComeAHundredAPageEachOnce() {
        // The 158 new playlists plus the 2 that setup leaves make 160, which is one page of 100
        // and then 60 on a pull.
        for (int i = 0; i < 158; i++) {
            qobuz("playlist/create?name=Mix%20" + i);
        }
        item(mine, 6).findViewById(R.id.tv_more).performClick();
        // The controller is built from the intent that main started, so the test can drive this
        // activity's lifecycle below.
        ActivityController<QobuzMinePlaylistActivity> controller = Robolectric.buildActivity(QobuzMinePlaylistActivity.class, shadowOf(main).getNextStartedActivity());
        QobuzMinePlaylistActivity playlists = QobuzSession.start(controller);
        RecyclerView rows = playlists.findViewById(R.id.recyclerView);
        waitFor("the first 100 playlists", () -> count(rows) == 100);
        pullUp(rows);
        waitFor("all 160 playlists", () -> count(rows) == 160);

        // Back from another screen: the list is loaded again from its start.
        controller.pause().stop().restart().resume();
        waitFor("the first 100 playlists again", () -> count(rows) == 100);
        pullUp(rows);
        waitFor("all 160 playlists again", () -> count(rows) == 160);
        // 160 distinct ids among 160 loaded rows shows that no page was added twice.
        assertEquals(160, playlists.itemsBeanList.stream().map(p -> p.getId()).distinct().count());
    }

    /** The picker of own playlists, from the "more" menu of an album track. */
    private QobuzAddPlaylistFragment addToPlaylist(QobuzAlbumDetailActivity album, int track) {
        item(album.findViewById(R.id.recyclerView), track).findViewById(R.id.iv_more).performClick();
        PopupListViewActivity more = next(album, PopupListViewActivity.class);
        tap(more.findViewById(R.id.ll_detail_addPlaylist));
        // Path of the menu: the track's iv_more opens the popup, whose add-to-playlist entry
        // starts the picker.
        return next(more, QobuzAddPlaylistFragment.class);
    }

    /** The id of the user's playlist "Road Trip" on the stand-in, or null. */
    private static String roadTrip() {
        // Walks playlists.items of the service's answer, and the first entry whose name matches
        // gives the id.
        for (Object p : JSON.parseObject(qobuz("playlist/getUserPlaylists")).getJSONObject("playlists").getJSONArray("items")) {
            if ("Road Trip".equals(((JSONObject) p).getString("name"))) {
                return ((JSONObject) p).getString("id");
            }
        }
        return null;
    }

    /** The album screen as the app opens it, with its tracks loaded. */
    private QobuzAlbumDetailActivity album(String id) {
        // The title extra stays the same whichever id is passed.
        Intent intent = new Intent(main, QobuzAlbumDetailActivity.class).putExtra("title", "Morning Static").putExtra("albumId", id);
        QobuzAlbumDetailActivity album = QobuzSession.start(Robolectric.buildActivity(QobuzAlbumDetailActivity.class, intent));
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        // Callers tap track rows by position, so all 4 rows must be bound before the album is
        // returned.
        waitFor("the album's 4 tracks", () -> count(tracks) == 4);
        return album;
    }

    /** The horizontal list of My Qobuz's row at position. */
    private RecyclerView strip(int position) {
        // position must be an odd strip row, such as 3 or 7, for tidal_recyclerView to be found.
        return item(mine, position).findViewById(R.id.tidal_recyclerView);
    }
}
