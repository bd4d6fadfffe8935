package com.lorvatix.ma_remote.moudle.fragment.person.mymusic;

import static com.lorvatix.ma_remote.view.UserSteps.backHome;
import static com.lorvatix.ma_remote.view.UserSteps.follow;
import static com.lorvatix.ma_remote.view.UserSteps.home;
import static com.lorvatix.ma_remote.view.UserSteps.open;
import static com.lorvatix.ma_remote.view.UserSteps.row;
import static com.lorvatix.ma_remote.view.UserSteps.text;
import static com.lorvatix.ma_remote.view.UserSteps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvatix.ma_remote.MainActivity;
import com.lorvatix.ma_remote.R;
import com.lorvatix.ma_remote.StandInHosts;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.dbmanage.FavoritesAlbumManage;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.AlbumDetailActivity;
import com.lorvatix.ma_remote.moudle.fragment.mymusic.ArtistDetailActivity;
import com.lorvatix.ma_remote.view.PopupListViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 19: the favorites tab's My Music page, its favourites and MPD's stored playlists. */
@RunWith(RobolectricTestRunner.class)
public class UserMyMusicFavoritesFragmentTest {

    @BeforeClass
    public static void hosts() {
        StandInHosts.device("EX2");
    }

    @Test
    public void favouritesOfTheDefaultDeviceShowInTheFavoritesTabUntilUnfavourited() throws Exception {
        // Kept for another device: not this one's.
        FavoritesAlbumManage.insertAlbum(new FavoritesAlbum(null, "VB2310000999", "Paper Moons", "The Quiet Foxes"));
        MainActivity main = home();

        AlbumDetailActivity album = open(AlbumDetailActivity.class,
                new Intent(main, AlbumDetailActivity.class).putExtra("albumName", "Northern Lights"));
        RecyclerView tracks = album.findViewById(R.id.recyclerView);
        waitFor("the album's tracks", () -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() >= 3, 10000);
        album.findViewById(R.id.iv_is_favorites).performClick();
        row(tracks, 1).findViewById(R.id.iv_more).performClick();
        PopupListViewActivity menu = follow(PopupListViewActivity.class, 2000);
        menu.findViewById(R.id.ll_track_list_more).performClick();
        ArtistDetailActivity artist = open(ArtistDetailActivity.class,
                new Intent(main, ArtistDetailActivity.class).putExtra("artistName", "Aurora Lane"));
        RecyclerView albumsOfArtist = artist.findViewById(R.id.recyclerView);
        waitFor("the artist's albums", () -> albumsOfArtist.getAdapter() != null && albumsOfArtist.getAdapter().getItemCount() >= 2, 10000);
        artist.findViewById(R.id.iv_favorites).performClick();

        main = backHome();
        main.findViewById(R.id.favorites).performClick();
        UserMyMusicFavoritesFragment page = page(main, UserMyMusicFavoritesFragment.class);
        String shown = text(page.getView());
        assertTrue(shown, shown.contains("Tracks") && shown.contains("Snowbound"));
        assertTrue(shown, shown.contains("Albums") && shown.contains("Northern Lights"));
        assertTrue(shown, shown.contains("Artists") && shown.contains("Aurora Lane"));
        assertFalse(shown, shown.contains("Paper Moons"));

        RecyclerView sections = page.getView().findViewById(R.id.recyclerView);
        row(sections, 2).findViewById(R.id.tv_more).performClick();
        MyMusicFavoritesAlbumFragment albums = page(main, MyMusicFavoritesAlbumFragment.class);
        String listed = text(albums.getView());
        assertTrue(listed, listed.contains("Northern Lights") && !listed.contains("Paper Moons"));

        album = open(AlbumDetailActivity.class,
                new Intent(main, AlbumDetailActivity.class).putExtra("albumName", "Northern Lights"));
        RecyclerView again = album.findViewById(R.id.recyclerView);
        waitFor("the album's tracks", () -> again.getAdapter() != null && again.getAdapter().getItemCount() >= 3, 10000);
        album.findViewById(R.id.iv_is_favorites).performClick();
        main = backHome();
        shown = text(page.getView());
        assertFalse(shown, shown.contains("Albums"));
        assertTrue(shown, shown.contains("Snowbound"));
    }

    /** The page of that type the home screen shows, once its view is there. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) throws InterruptedException {
        waitFor(type.getSimpleName(), () -> {
            T f = find(main.getSupportFragmentManager(), type);
            return f != null && f.getView() != null;
        }, 5000);
        return find(main.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
