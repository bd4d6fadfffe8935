/*
 * Static helpers over the greenDAO album table, each reached through the DaoManager singleton's
 * session. Reads, counts and the scoped delete all filter on the Sn column equal to
 * Constant.KEY_IS_DEFAULT_DEVICES_SN. Each such call therefore sees only rows tagged with the
 * device that value names at call time. deleteAlbum is the one operation that ignores Sn.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MpdAlbumBean;
import com.lorvatix.ma_remote.gen.MpdAlbumBeanDao;

import java.util.List;

public class AlbumManage {

    /**
     * INSERT OR REPLACE keyed on the entity's primary key, so a row with the same key is
     * overwritten rather than duplicated.
     */
    public static void insertStats(final MpdAlbumBean album) {
        DaoManager.getInstance().getDaoSession().getMpdAlbumBeanDao().insertOrReplace(album);
    }

    /**
     * Writes the whole list inside one transaction, with the same replace-on-key rule as
     * insertStats.
     */
    public static void insertStatsList(final List<MpdAlbumBean> albumList) {
        DaoManager.getInstance().getDaoSession().getMpdAlbumBeanDao().insertOrReplaceInTx(albumList);
    }

    public static List<MpdAlbumBean> queryStats() {
        return DaoManager.getInstance().getDaoSession().getMpdAlbumBeanDao().queryBuilder()
                .where(MpdAlbumBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * All three conditions are ANDed and must match exactly, so an album by a different album
     * artist is not returned.
     */
    public static List<MpdAlbumBean> queryAlbum(String albumName, String artistName) {
        return DaoManager.getInstance().getDaoSession().getMpdAlbumBeanDao().queryBuilder()
                .where(MpdAlbumBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN),
                        MpdAlbumBeanDao.Properties.Album.eq(albumName),
                        MpdAlbumBeanDao.Properties.AlbumArtist.eq(artistName)).list();
    }

    /**
     * Clears the table for every Sn, unlike deleteAlbumQuery, which removes only the default
     * device's rows.
     */
    public static void deleteAlbum() {
        DaoManager.getInstance().getDaoSession().getMpdAlbumBeanDao().deleteAll();
    }

    /**
     * greenDAO's count returns a long, which is narrowed here to int.
     */
    public static int queryCount() {
        return (int) DaoManager.getInstance().getDaoSession().getMpdAlbumBeanDao().queryBuilder().where(MpdAlbumBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    /**
     * Deletes in SQL without detaching entities, so instances already held in the session's
     * identity scope may still be returned by key lookups afterward.
     */
    public static void deleteAlbumQuery() {
        DaoManager.getInstance().getDaoSession().getMpdAlbumBeanDao().queryBuilder().where(MpdAlbumBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
