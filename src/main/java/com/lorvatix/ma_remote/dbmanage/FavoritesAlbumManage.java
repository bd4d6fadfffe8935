/*
 * Stores and looks up favourite albums in greenDAO through the DaoManager session. Each read and
 * delete is limited to rows whose Sn equals Constant.KEY_IS_DEFAULT_DEVICES_SN, so favourites are
 * kept per device. Albums are matched by name only.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.FavoritesAlbum;
import com.lorvatix.ma_remote.gen.FavoritesAlbumDao;

import java.util.List;

public class FavoritesAlbumManage {

    /**
     * Replaces any existing row with the same primary key instead of adding a second one.
     */
    public static void insertAlbum(final FavoritesAlbum favoritesAlbum){
        DaoManager.getInstance().getDaoSession().getFavoritesAlbumDao().insertOrReplace(favoritesAlbum);
    }

    public static List<FavoritesAlbum> queryListAlbum() {
        return DaoManager.getInstance().getDaoSession().getFavoritesAlbumDao().queryBuilder().where(FavoritesAlbumDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * The limit caps the Sn-filtered rows; for example, a limit of 5 with 12 stored favourites
     * returns 5. The query sets no ordering, so it does not fix which rows are returned.
     */
    public static List<FavoritesAlbum> queryLimitListAlbum(int limit) {
        return DaoManager.getInstance().getDaoSession().getFavoritesAlbumDao().queryBuilder().limit(limit).where(FavoritesAlbumDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Removes every default-device favourite whose Album equals the name, in SQL, without
     * detaching cached entities.
     */
    public static void deleteAlbum(String albumName) {
        DaoManager.getInstance().getDaoSession().getFavoritesAlbumDao().queryBuilder().where(FavoritesAlbumDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), FavoritesAlbumDao.Properties.Album.eq(albumName)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns an empty list when the album is not a favourite for the default device.
     */
    public static List<FavoritesAlbum> queryFavoritesAlbum(String albumName) {
        return DaoManager.getInstance().getDaoSession().getFavoritesAlbumDao().queryBuilder().where(FavoritesAlbumDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), FavoritesAlbumDao.Properties.Album.eq(albumName)).list();
    }



}
