/*
 * Robolectric tests of the favorites tab's My Music page on the EX2 device, driven through
 * UserSteps: home() starts MainActivity, open and follow bring up screens and the popup menus the
 * app starts, and close() runs after each test. Favourites are made on the album, track and artist
 * screens and read back from the page's text. Stored playlists are made, renamed, trimmed and
 * deleted through the name dialog that name() fills in, and MPD's listplaylist and listplaylists
 * replies are checked as strings. Each playlist test removes its names with rm first; those that
 * leave a playlist behind remove it again at the end.
 */
package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import static com.lorvatix.ma_remote.view.UserSteps.backHome;
import static com.lorvatix.ma_remote.view.UserSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.home;
import static com.lorvatix.ma_remote.StandInHosts.idle;
import static com.lorvatix.ma_remote.view.UserSteps.mpd;
import static com.lorvatix.ma_remote.view.UserSteps.open;
import static com.lorvatix.ma_remote.view.UserSteps.page;
import static com.lorvatix.ma_remote.view.UserSteps.row;
import static com.lorvatix.ma_remote.view.UserSteps.text;
import static com.lorvatix.ma_remote.StandInHosts.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.bean.MpdDisplayBean;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AddDisplayActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AlbumDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.ArtistDetailActivity;
import com.lorvatix.ma_remote.mpd.MPDConnection;
import com.lorvatix.ma_remote.view.PopupListViewActivity;
import com.lorvatix.ma_remote.view.UserSteps;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Job 19: the favorites tab's My Music page, its favourites and MPD's stored playlists. */
@RunWith(RobolectricTestRunner.class)
public class UserMyMusicFavoritesFragmentTest {

    @BeforeClass
    public static void hosts() {
        // Sets the device once for the class.
        StandInHosts.device("EX2");
    }

    @After
    public void close() {
        UserSteps.close();
    }

    @Test
    public void favouritesOfTheDefaultDeviceShowInTheFavoritesTabUntilUnfavourited() throws Exception {
        // Kept for another device: not this one's.
        FavoritesAlbumManage.insertAlbum(new FavoritesAlbum(null, "VB2310000999", "Paper Moons", "The Quiet Foxes"));
        MainActivity main = home();

        // The album is favourited on its own screen, which stays open while the track and the
        // artist are favourited next.
        AlbumDetailActivity album = northernLights(main);
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        album.findViewById(R.id.iv_is_favorites).performClick();
        // Row 1 is the album's second track, which the Tracks section is later expected to list.
        row(tracks, 1).findViewById(R.id.iv_more).performClick();
        // follow waits up to 2000 ms for the menu the click started and opens it.
        PopupListViewActivity menu = follow(PopupListViewActivity.class, 2000);
        menu.findViewById(R.id.ll_track_list_more).performClick();
        ArtistDetailActivity artist = open(ArtistDetailActivity.class,
                new Intent(main, ArtistDetailActivity.class).putExtra("artistName", "Aurora Lane"));
        RecyclerView albumsOfArtist = artist.findViewById(R.id.recyclerView);
        // The artist screen loads its albums asynchronously; at least two must be listed before
        // the favourite icon is tapped.
        waitFor("the artist's albums", () -> albumsOfArtist.getAdapter() != null && albumsOfArtist.getAdapter().getItemCount() >= 2, 10000);
        artist.findViewById(R.id.iv_favorites).performClick();

        // Back on MainActivity, the favorites tab is opened and its page's whole text is read.
        main = backHome();
        main.findViewById(R.id.favorites).performClick();
        UserMyMusicFavoritesFragment page = page(main, UserMyMusicFavoritesFragment.class);
        String shown = text(page.getView());
        assertTrue(shown, shown.contains("Tracks") && shown.contains("Snowbound"));
        assertTrue(shown, shown.contains("Albums") && shown.contains("Northern Lights"));
        assertTrue(shown, shown.contains("Artists") && shown.contains("Aurora Lane"));
        // The album stored for the other serial number must not appear on this device's page.
        assertFalse(shown, shown.contains("Paper Moons"));

        RecyclerView sections = page.getView().findViewById(R.id.recyclerView);
        // Row 2 of the section list is the albums section; its more link brings up the page of all
        // favourite albums.
        row(sections, 2).findViewById(R.id.tv_more).performClick();
        MyMusicFavoritesAlbumFragment albums = page(main, MyMusicFavoritesAlbumFragment.class);
        String listed = text(albums.getView());
        assertTrue(listed, listed.contains("Northern Lights") && !listed.contains("Paper Moons"));

        // Tapping the icon again on a newly opened album screen removes the album's favourite.
        northernLights(main).findViewById(R.id.iv_is_favorites).performClick();
        main = backHome();
        // The same page is read again after backHome: the album must be gone while the track and
        // the artist remain.
        shown = text(page.getView());
        assertFalse(shown, shown.contains("Northern Lights"));
        assertTrue(shown, shown.contains("Snowbound") && shown.contains("Aurora Lane"));
    }

    @Test
    public void aPlaylistIsMadeFromATrackThenOpenedPlayedRenamedAndDeleted() throws Exception {
        // Both names are removed first, so the new playlist holds only this test's track.
        mpd("rm \"Road Trip\"");
        mpd("rm \"Night Drive\"");
        MainActivity main = home();
        // Track 0 is added, so the playlist's only file is the album's first.
        AddDisplayActivity add = playlistPicker(northernLights(main), 0);
        add.findViewById(R.id.add_play_list).performClick();
        // add_play_list opens the name dialog; confirming a new name makes the playlist with the
        // track and closes the picker.
        name("Road Trip");
        waitFor("the playlist made", add::isFinishing, 10000);
        assertTrue(mpd("listplaylist \"Road Trip\"").contains("Northern-Lights/01-Polar-Dawn.flac"));

        backHome().findViewById(R.id.favorites).performClick();
        UserMyMusicFavoritesFragment page = page(main, UserMyMusicFavoritesFragment.class);
        waitFor("the playlist listed", () -> text(page.getView()).contains("Road Trip"), 10000);
        tap(page.getView(), "Road Trip");
        UserFavoritesPlayListDetailActivity detail = follow(UserFavoritesPlayListDetailActivity.class, 2000);
        RecyclerView listed = detail.findViewById(R.id.recyclerView);
        waitFor("the playlist's tracks", () -> text(listed).contains("Polar Dawn"), 10000);
        // Its cover is put together from the covers the device names for it.
        ImageView cover = detail.findViewById(R.id.iv_detail_cover);
        // The expected width is 40 dp in pixels: at density 1.0 that is 40 and at 2.0 it is 80;
        // Math.round turns a fractional density into a whole pixel.
        int size = Math.round(40 * detail.getResources().getDisplayMetrics().density);
        waitFor("its cover", () -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == size, 10000);
        // The queue is emptied first, so the playlistinfo check can only match files that the
        // play-all button queued.
        mpd("clear");
        detail.findViewById(R.id.bt_all_play).performClick();
        waitFor("playing it", () -> mpd("status").contains("state: play")
                && mpd("playlistinfo").contains("Northern-Lights/01-Polar-Dawn.flac"), 10000);

        detail.findViewById(R.id.iv_detail_more).performClick();
        follow(PopupListViewActivity.class, 2000).findViewById(R.id.ll_reset_name).performClick();
        name("Night Drive");
        // Both must hold, the new name listed and the old one gone, so a copy made under the new
        // name fails.
        waitFor("renamed", () -> mpd("listplaylists").contains("playlist: Night Drive")
                && !mpd("listplaylists").contains("playlist: Road Trip"), 10000);
        // The screen must show the new name too, not only MPD.
        waitFor("the new name shown", () -> "Night Drive".contentEquals(((TextView) detail.findViewById(R.id.tv_album_name)).getText()), 5000);

        detail.findViewById(R.id.iv_detail_more).performClick();
        follow(PopupListViewActivity.class, 2000).findViewById(R.id.ll_delete_display).performClick();
        // Deleting must also close the screen.
        waitFor("deleted", () -> !mpd("listplaylists").contains("Night Drive") && detail.isFinishing(), 10000);
    }

    @Test
    public void aPlaylistNameLeftEmptyOrAlreadyUsedChangesNoOtherPlaylist() throws Exception {
        mpd("rm \"Road Trip\"");
        mpd("rm \"Night Drive\"");
        // Each playlist gets one known file, so the exact comparisons below show whether either
        // one changed.
        mpd("playlistadd \"Road Trip\" \"LOCAL/sda1/Aurora-Lane/Northern-Lights/01-Polar-Dawn.flac\"");
        mpd("playlistadd \"Night Drive\" \"LOCAL/sda1/The-Quiet-Foxes/Paper-Moons/03-Velvet-Hour.flac\"");
        MainActivity main = home();
        // Track 1 is the one added, so Road Trip grows from one file to two.
        AddDisplayActivity add = playlistPicker(northernLights(main), 1);
        // A snapshot of the stored playlists, taken before the empty name is tried.
        String before = mpd("listplaylists");

        // No name: nothing is made and the list stays open.
        add.findViewById(R.id.add_play_list).performClick();
        name("");
        // The picker stays open and the stored playlists match the snapshot exactly.
        assertFalse(add.isFinishing());
        assertTrue(mpd("listplaylists").equals(before));
        // The name of a playlist already there: the track joins that playlist.
        add.findViewById(R.id.add_play_list).performClick();
        name("Road Trip");
        waitFor("added", add::isFinishing, 10000);
        // The existing playlist keeps its first file and gains the new one after it, rather than
        // being replaced.
        assertTrue(mpd("listplaylist \"Road Trip\"").equals("file: LOCAL/sda1/Aurora-Lane/Northern-Lights/01-Polar-Dawn.flac\n"
                + "file: LOCAL/sda1/Aurora-Lane/Northern-Lights/02-Snowbound.flac\n"));

        // Renamed to a name already used: MPD refuses, and the screen goes on with its own name.
        UserFavoritesPlayListDetailActivity detail = open(UserFavoritesPlayListDetailActivity.class,
                new Intent(main, UserFavoritesPlayListDetailActivity.class).putExtra("playlistId", playlist("Road Trip")));
        RecyclerView listed = detail.findViewById(R.id.recyclerView);
        waitFor("the playlist's tracks", () -> listed.getAdapter().getItemCount() >= 2, 10000);
        detail.findViewById(R.id.iv_detail_more).performClick();
        follow(PopupListViewActivity.class, 2000).findViewById(R.id.ll_reset_name).performClick();
        name("Night Drive");
        // The end of MPD's answer is taken from MPDConnection's socket going back to null, within
        // 5 s.
        waitFor("MPD's answer", () -> MPDConnection.getInstance(detail).socket == null, 5000);
        // The other playlist still holds only its own file, and the screen keeps its old name.
        assertTrue(mpd("listplaylist \"Night Drive\"").equals("file: LOCAL/sda1/The-Quiet-Foxes/Paper-Moons/03-Velvet-Hour.flac\n"));
        assertTrue("Road Trip".contentEquals(((TextView) detail.findViewById(R.id.tv_album_name)).getText()));
        row(listed, 0).findViewById(R.id.iv_more).performClick();
        // Removing row 0 on this screen must drop the first file from Road Trip and leave the
        // other playlist as it was.
        follow(PopupListViewActivity.class, 2000).findViewById(R.id.ll_track_remove).performClick();
        waitFor("the track removed", () -> mpd("listplaylist \"Road Trip\"").equals("file: LOCAL/sda1/Aurora-Lane/Northern-Lights/02-Snowbound.flac\n"), 5000);
        assertTrue(mpd("listplaylist \"Night Drive\"").equals("file: LOCAL/sda1/The-Quiet-Foxes/Paper-Moons/03-Velvet-Hour.flac\n"));
        mpd("rm \"Road Trip\"");
        mpd("rm \"Night Drive\"");
    }

    @Test
    public void aLongPressOnAFavouriteAlbumOpensOnlyItsMenu() throws Exception {
        // A favourite album for this device's serial number, stored before the page opens.
        FavoritesAlbumManage.insertAlbum(new FavoritesAlbum(null, UserSteps.SN, "Northern Lights", "Aurora Lane"));
        MainActivity main = home();
        main.findViewById(R.id.favorites).performClick();
        UserMyMusicFavoritesFragment page = page(main, UserMyMusicFavoritesFragment.class);
        waitFor("the album listed", () -> text(page.getView()).contains("Northern Lights"), 10000);
        // The playlists' covers come in last and redraw the page, which would cut a press short.
        File covers = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), UserSteps.SN + "/Evening Mix");
        // The press waits until the playlist's cover folder under the app's pictures directory
        // holds files; the 500 ms idle then lets the redraw finish.
        waitFor("the playlist's covers", () -> covers.list() != null && covers.list().length > 0, 10000);
        idle(500);
        // Row 1 of the page holds a nested list, and that list's row 0 is the favourite album.
        View album = row(row(page.getView().findViewById(R.id.recyclerView), 1).findViewById(R.id.tidal_recyclerView), 0);
        long down = SystemClock.uptimeMillis();
        // Press and release at (1,1) inside the row, with the long-press timeout plus 200 ms
        // between them, so the press counts as long.
        album.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(ViewConfiguration.getLongPressTimeout() + 200);
        album.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // The first activity started within 2 s must be the menu, and nothing else may start
        // within the next 500 ms, so the press does not also open the album the way a tap would.
        assertTrue(StandInHosts.started(2000).getComponent().getClassName().equals(PopupListViewActivity.class.getName()));
        assertNull(StandInHosts.started(500));
    }

    @Test
    public void aRenameLeftEmptyLeavesThePlaylistScreenFree() throws Exception {
        mpd("rm \"Road Trip\"");
        mpd("playlistadd \"Road Trip\" \"LOCAL/sda1/Aurora-Lane/Northern-Lights/01-Polar-Dawn.flac\"");
        MainActivity main = home();
        UserFavoritesPlayListDetailActivity detail = open(UserFavoritesPlayListDetailActivity.class,
                new Intent(main, UserFavoritesPlayListDetailActivity.class).putExtra("playlistId", playlist("Road Trip")));
        RecyclerView listed = detail.findViewById(R.id.recyclerView);
        waitFor("the playlist's tracks", () -> listed.getAdapter().getItemCount() >= 1, 10000);
        detail.findViewById(R.id.iv_detail_more).performClick();
        follow(PopupListViewActivity.class, 2000).findViewById(R.id.ll_reset_name).performClick();
        name("");
        // A second of idling lets any reply to the empty rename arrive before the checks.
        idle(1000);
        // The dialog must be closed rather than left open, and the playlist must keep its name.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(mpd("listplaylists").contains("playlist: Road Trip\n"));
        mpd("rm \"Road Trip\"");
    }

    @Test
    public void thePlaylistPickerRecreatedAsOnARotationStillListsAndAdds() throws Exception {
        mpd("rm \"Road Trip\"");
        mpd("playlistadd \"Road Trip\" \"LOCAL/sda1/Aurora-Lane/Northern-Lights/01-Polar-Dawn.flac\"");
        MainActivity main = home();
        row(northernLights(main).findViewById(R.id.recyclerView), 1).findViewById(R.id.iv_more).performClick();
        follow(PopupListViewActivity.class, 2000).findViewById(R.id.ll_detail_addPlaylist).performClick();
        // The picker is built from the intent the menu started, so the test holds a controller it
        // can recreate.
        ActivityController<AddDisplayActivity> picker = Robolectric.buildActivity(AddDisplayActivity.class, StandInHosts.started(2000)).setup();
        waitFor("the playlists", () -> text(picker.get().findViewById(R.id.display_list)).contains("Road Trip"), 10000);

        // recreate() replaces the activity as a rotation would, so the views are looked up again
        // on the new instance.
        picker.recreate();
        AddDisplayActivity add = picker.get();
        View playlists = add.findViewById(R.id.display_list);
        assertNotNull("the playlists", playlists);
        waitFor("the playlists again", () -> text(playlists).contains("Road Trip"), 10000);
        // Tapping the existing playlist adds the album's second track after its first.
        tap(playlists, "Road Trip");
        waitFor("added", add::isFinishing, 10000);
        assertTrue(mpd("listplaylist \"Road Trip\"").equals("file: LOCAL/sda1/Aurora-Lane/Northern-Lights/01-Polar-Dawn.flac\n"
                + "file: LOCAL/sda1/Aurora-Lane/Northern-Lights/02-Snowbound.flac\n"));
        // The controller was built here rather than through follow, so the test shuts it down
        // itself.
        picker.pause().stop().destroy();
        mpd("rm \"Road Trip\"");
    }

    /** A stored playlist as the favorites page hands it to the playlist screen. */
    static MpdDisplayBean playlist(String name) {
        // Takes the Last-Modified value listed right after the name: for "playlist: Road
        // Trip\nLast-Modified: X\nplaylist: …" it yields X. A name that is not listed leaves no
        // second piece, and the index throws.
        return new MpdDisplayBean(name, mpd("listplaylists").split("playlist: " + name + "\nLast-Modified: ")[1].split("\n")[0]);
    }

    /** Types name into the name dialog shown last and confirms it. */
    static void name(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is used, and it must be showing.
        assertTrue(dialog != null && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_display_name)).setText(name);
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The idle lets the confirm's work run before the caller checks the result.
        idle();
    }

    /** Taps the row showing text, as the user does. */
    static void tap(View root, String text) {
        // Starting from the matching text view, the click goes to the view itself or its nearest
        // ancestor that has a click listener.
        View view = find(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The album screen of Northern Lights, once its tracks are listed. */
    private static AlbumDetailActivity northernLights(MainActivity main) {
        AlbumDetailActivity album = open(AlbumDetailActivity.class,
                new Intent(main, AlbumDetailActivity.class).putExtra("albumName", "Northern Lights"));
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        // Waits up to 10 s for the adapter to report at least three tracks before handing the
        // screen back.
        waitFor("the album's tracks", () -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() >= 3, 10000);
        return album;
    }

    /** A track's "more" menu, then "add to a playlist": the playlist picker. */
    private static AddDisplayActivity playlistPicker(AlbumDetailActivity album, int track) {
        // Taps the track's more icon, then the menu's add-to-playlist row; follow waits up to 2 s
        // for each screen.
        row(album.findViewById(R.id.recyclerView), track).findViewById(R.id.iv_more).performClick();
        follow(PopupListViewActivity.class, 2000).findViewById(R.id.ll_detail_addPlaylist).performClick();
        return follow(AddDisplayActivity.class, 2000);
    }

    private static View find(View view, String text) {
        // Matches the exact text with contentEquals, searching depth-first in child order; the
        // first match wins and null means no match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
