package com.lorvatix.ma_remote.moudle.fragment.person.tidal;

import static com.lorvatix.ma_remote.StandInHosts.count;
import static com.lorvatix.ma_remote.StandInHosts.item;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static com.lorvatix.ma_remote.StandInHosts.child;
import static com.lorvatix.ma_remote.tidal.TidalSession.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.tidal.TidalSession;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailAlbumActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalDetailPlaylistActivity;
import com.lorvatix.ma_remote.tidal.activity.TidalSoftActivity;
import com.lorvatix.ma_remote.tidal.domain.TidalAlbum;
import com.lorvatix.ma_remote.tidal.domain.TidalTrack;
import com.lorvatix.ma_remote.tidal.fragment.TidalAddPlayListActivity;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 24: favourites under My TIDAL, their order, and the user's own playlists. */
@RunWith(RobolectricTestRunner.class)
public class TidalMyCollectionTest {

    @Test
    public void aFavouriteAlbumShowsUnderMyTidalInTheChosenOrder() throws Exception {
        TidalSession.device(true);
        TidalSession.signIn();
        MainActivity main = TidalSession.main(R.id.favorites);
        SwipeRecyclerView overview = child(main, UserTidalFavoritesFragment.class).getView().findViewById(R.id.recyclerView);
        // Tracks, albums, artists and playlists, each a title and its items.
        waitFor("the collection overview", () -> count(overview) == 9);

        TidalDetailAlbumActivity album = open(TidalDetailAlbumActivity.class, new Intent().putExtra("album",
                TidalSession.api("albums/4001", TidalAlbum.class)));
        waitFor("the album's 4 tracks", () -> count(album.findViewById(R.id.recyclerView)) == 4);
        // One click adds album 4001. The same button is clicked again at the end to remove it, so
        // this activity stays open for the whole test.
        album.findViewById(R.id.iv_is_favorites).performClick();
        // The stub list already holds 4005, so after the click it must read 4005 then 4001, joined
        // as favouriteAlbums builds it.
        waitFor("the album added to the favourites", () -> favouriteAlbums().equals("[4005,4001]"));

        // Row 2's more button leads to the full list of favourite albums.
        item(overview, 2).findViewById(R.id.tv_more).performClick();
        TidalMineAlbumActivity albums = next(main, TidalMineAlbumActivity.class);
        // Before sorting, Morning Static is the first of the two albums.
        waitFor("the favourite albums", () -> count(albums.recyclerView) == 2 && firstAlbum(albums).equals("Morning Static"));
        albums.findViewById(R.id.ap_fav_sort).performClick();
        // The intent is peeked rather than taken so that the same intent can be matched later in
        // receiveResult.
        Intent sortIntent = shadowOf(albums).peekNextStartedActivity();
        TidalSoftActivity sort = next(albums, TidalSoftActivity.class);
        // Picks the second sort option.
        item(sort.findViewById(R.id.rv_data), 1).performClick();
        // Robolectric does not pass results between activities on its own, so the sort screen's
        // result code and intent are handed to the albums list by hand.
        shadowOf(albums).receiveResult(sortIntent, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());
        waitFor("the albums sorted", () -> firstAlbum(albums).equals("Blue Hour Sessions"));

        // A second click on the still-open album screen toggles the favourite off, leaving only
        // 4005.
        album.findViewById(R.id.iv_is_favorites).performClick();
        waitFor("the album removed from the favourites", () -> favouriteAlbums().equals("[4005]"));
    }

    @Test
    public void makesAPlaylistAddsATrackAndRemovesIt() throws Exception {
        TidalSession.device(true);
        TidalSession.signIn();
        // Track 400201 goes in under the "Object" extra as the track the picker will add.
        TidalAddPlayListActivity add = open(TidalAddPlayListActivity.class, new Intent().putExtra("Object",
                TidalSession.api("tracks/400201", TidalTrack.class)));
        // One playlist is listed before the new one is made.
        waitFor("the playlists to add to", () -> count(add.findViewById(R.id.display_list)) == 1);
        add.findViewById(R.id.add_play_list).performClick();
        // The new-playlist button shows a naming dialog, taken here as the latest dialog shown.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_display_name)).setText("Night Drive");
        name.findViewById(R.id.tv_confirm).performClick();
        // Confirming the name makes the playlist and closes the picker; the stub state is read
        // only after that.
        waitFor("the playlist picker closed", add::isFinishing);
        JSONObject playlist = userPlaylist("Night Drive");
        assertEquals(400201, playlist.getJSONArray("items").getJSONObject(0).getInt("id"));

        // The playlist screen is opened with the uuid the stub gave the new playlist.
        TidalDetailPlaylistActivity detail = open(TidalDetailPlaylistActivity.class, new Intent()
                .putExtra("playlistId", playlist.getString("uuid")).putExtra("title", "Night Drive"));
        RecyclerView tracks = detail.findViewById(R.id.recyclerView);
        waitFor("the playlist's track", () -> count(tracks) == 1);
        item(tracks, 0).findViewById(R.id.iv_more).performClick();
        PopupListViewActivity more = next(detail, PopupListViewActivity.class);
        more.findViewById(R.id.ll_track_remove).performClick();
        // Done when the stub's copy of the playlist has an empty items array.
        waitFor("the track removed", () -> userPlaylist("Night Drive").optJSONArray("items").length() == 0);
    }

    @Test
    public void aPlaylistThatFailsToLoadIgnoresItsHeaderButtons() {
        TidalSession.device(true);
        TidalSession.signIn();
        // The stub holds no playlist under this id, so the detail load fails.
        TidalDetailPlaylistActivity detail = open(TidalDetailPlaylistActivity.class, new Intent()
                .putExtra("playlistId", "a-deleted-playlist").putExtra("title", "Gone"));
        // A loading dialog that has been shown and then hidden marks the load as over.
        waitFor("the loading given up", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        detail.findViewById(R.id.iv_favorites).performClick();
        detail.findViewById(R.id.iv_detail_more).performClick();
        // Neither header button may start another screen while the playlist has no data.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    private static <T extends android.app.Activity> T open(Class<T> type, Intent extras) {
        // setClass names the activity in the given intent so its extras reach it, and setup() runs
        // it through create to resume.
        return Robolectric.buildActivity(type, extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    private static String firstAlbum(TidalMineAlbumActivity albums) {
        return ((TextView) item(albums.recyclerView, 0).findViewById(R.id.tv_album_name)).getText().toString();
    }

    private static JSONObject tidalState() {
        try {
            return new JSONObject(TidalSession.get("http://127.0.0.1/__stub/state")).getJSONObject("tidal");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String favouriteAlbums() {
        JSONArray albums = tidalState().optJSONObject("favorites").optJSONArray("albums");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < albums.length(); i++) {
            // Ids are joined in stored order with commas: 4005 and 4001 give "[4005,4001]", and an
            // empty list gives "[]".
            ids.append(i == 0 ? "" : ",").append(albums.optJSONObject(i).optInt("id"));
        }
        return "[" + ids + "]";
    }

    private static JSONObject userPlaylist(String title) {
        JSONArray playlists = tidalState().optJSONArray("playlists");
        for (int i = 0; i < playlists.length(); i++) {
            if (playlists.optJSONObject(i).optString("title").equals(title)) {
                return playlists.optJSONObject(i);
            }
        }
        // A missing title fails the test at once instead of returning null.
        throw new AssertionError("no playlist " + title);
    }
}
