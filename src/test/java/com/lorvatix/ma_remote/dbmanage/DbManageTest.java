/*
 * Checks through FavoritesAlbumManage and ArtistsManage that favourite albums and library artist
 * rows are stored with a device serial. It also checks that lookups, counts and deletes see only
 * the rows whose serial matches the static Constant.KEY_IS_DEFAULT_DEVICES_SN. Each test inserts
 * rows for SN-A and SN-B, checks what SN-A sees, deletes, then switches the default to SN-B to
 * show that its row is still there.
 */
package com.lorvatix.ma_remote.dbmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The library and favourites tables, through DaoManager as the dbmanage classes use it. */
@RunWith(RobolectricTestRunner.class)
public class DbManageTest {

    /**
     * Both tests end with the default switched to SN-B, so each one starts by putting SN-A back.
     */
    @Before
    public void defaultDevice() {
        Constant.KEY_IS_DEFAULT_DEVICES_SN = "SN-A";
    }

    @Test
    public void favouritesAreKeptPerDeviceAndDeletedByName() {
        FavoritesAlbumManage.insertAlbum(new FavoritesAlbum(null, "SN-A", "Blue Train", "John Coltrane"));
        // Two albums under different serials; with SN-A as the default, only Blue Train should be
        // visible.
        FavoritesAlbumManage.insertAlbum(new FavoritesAlbum(null, "SN-B", "Kind of Blue", "Miles Davis"));

        assertEquals(1, FavoritesAlbumManage.queryListAlbum().size());
        assertEquals("John Coltrane", FavoritesAlbumManage.queryFavoritesAlbum("Blue Train").get(0).getArtist());
        // Kind of Blue exists but belongs to SN-B, so a lookup by its name returns nothing.
        assertTrue(FavoritesAlbumManage.queryFavoritesAlbum("Kind of Blue").isEmpty());

        FavoritesAlbumManage.deleteAlbum("Blue Train");
        assertTrue(FavoritesAlbumManage.queryListAlbum().isEmpty());
        // The SN-B album was untouched by the delete, which shows once SN-B becomes the default.
        Constant.KEY_IS_DEFAULT_DEVICES_SN = "SN-B";
        assertEquals(1, FavoritesAlbumManage.queryListAlbum().size());
    }

    @Test
    public void libraryArtistsAreCountedQueriedAndClearedForTheDefaultDevice() {
        ArtistsBean a = new ArtistsBean();
        a.setArtist("Nina Simone");
        a.setAlbum("Pastel Blues");
        a.setSn("SN-A");
        ArtistsBean b = new ArtistsBean();
        b.setArtist("Nina Simone");
        b.setAlbum("Wild Is the Wind");
        b.setSn("SN-A");
        ArtistsBean other = new ArtistsBean();
        other.setArtist("Bill Evans");
        other.setAlbum("Explorations");
        other.setSn("SN-B");
        ArtistsManage.insertArtistList(Arrays.asList(a, b, other));

        // Three rows went in, but only the two stored under SN-A are counted.
        assertEquals(2, ArtistsManage.queryArtistCount());
        assertEquals(1, ArtistsManage.queryArtist("Pastel Blues", "Nina Simone").size());
        // The album comes first and the artist second, so the swapped call matches no row.
        assertTrue(ArtistsManage.queryArtist("Nina Simone", "Pastel Blues").isEmpty());

        // After the clear, SN-A counts 0 while the Bill Evans row under SN-B still counts 1.
        ArtistsManage.deleteQueryArtist();
        assertEquals(0, ArtistsManage.queryArtistCount());
        Constant.KEY_IS_DEFAULT_DEVICES_SN = "SN-B";
        assertEquals(1, ArtistsManage.queryArtistCount());
    }
}
