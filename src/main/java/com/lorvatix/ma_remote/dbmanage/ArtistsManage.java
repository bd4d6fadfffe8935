/*
 * Static greenDAO helpers for the artist table, all going through the shared DaoManager session.
 * Every query, the count and the delete restrict rows to Sn equal to
 * Constant.KEY_IS_DEFAULT_DEVICES_SN. Rows for other devices can share the table without showing
 * up here. Inserts replace any existing row with the same primary key.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.ArtistsBean;
import com.lorvatix.ma_remote.gen.ArtistsBeanDao;

import java.util.List;

public class ArtistsManage {

    public static void insertStats(final ArtistsBean artists){
        DaoManager.getInstance().getDaoSession().getArtistsBeanDao().insertOrReplace(artists);
    }

    /**
     * One transaction for the whole list; each element is inserted or replaces the row with its
     * key.
     */
    public static void insertArtistList(final List<ArtistsBean> artistsList){
        DaoManager.getInstance().getDaoSession().getArtistsBeanDao().insertOrReplaceInTx(artistsList);
    }

    public static List<ArtistsBean> queryArtist() {
        return DaoManager.getInstance().getDaoSession().getArtistsBeanDao().queryBuilder()
                .where(ArtistsBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * The parameters come album first, then artist, while the conditions test artist before album.
     * Both columns must match exactly, together with the default-device Sn.
     */
    public static List<ArtistsBean> queryArtist(String albumName, String artistName) {
        return DaoManager.getInstance().getDaoSession().getArtistsBeanDao().queryBuilder()
                .where(ArtistsBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN),
                        ArtistsBeanDao.Properties.Artist.eq(artistName),ArtistsBeanDao.Properties.Album.eq(albumName)).list();
    }

    /**
     * The long count from greenDAO is narrowed to int.
     */
    public static int queryArtistCount() {
        return (int) DaoManager.getInstance().getDaoSession().getArtistsBeanDao().queryBuilder().where(ArtistsBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    /**
     * Removes only the default device's artist rows, in SQL, leaving any cached entities attached
     * to the session.
     */
    public static void deleteQueryArtist() {
        DaoManager.getInstance().getDaoSession().getArtistsBeanDao().queryBuilder().where(ArtistsBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }



}
