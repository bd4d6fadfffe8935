/*
 * Persists favourite artists through greenDAO using the DaoManager session, scoped per device.
 * Every query and the delete require Sn to equal Constant.KEY_IS_DEFAULT_DEVICES_SN, and artists
 * are identified by their Artist column alone.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.FavoritesArtist;
import com.lorvatix.ma_remote.gen.FavoritesArtistDao;

import java.util.List;

public class FavoritesArtistManage {

    /**
     * Insert-or-replace keyed on the primary key, so saving the same entity twice leaves one row.
     */
    public static void insertArtist(final FavoritesArtist favoritesArtist){
        DaoManager.getInstance().getDaoSession().getFavoritesArtistDao().insertOrReplace(favoritesArtist);
    }

    public static List<FavoritesArtist> queryListArtist() {
        return DaoManager.getInstance().getDaoSession().getFavoritesArtistDao().queryBuilder().where(FavoritesArtistDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Returns at most limit of the default device's favourite artists. With no ORDER BY, which
     * rows fall inside the limit is left to the database.
     */
    public static List<FavoritesArtist> queryLimitListArtist(int limit) {
        return DaoManager.getInstance().getDaoSession().getFavoritesArtistDao().queryBuilder().limit(limit).where(FavoritesArtistDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Deletes every default-device row whose Artist matches exactly; entities cached in the
     * session stay attached.
     */
    public static void deleteArtist(String artistName) {
        DaoManager.getInstance().getDaoSession().getFavoritesArtistDao().queryBuilder().where(FavoritesArtistDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), FavoritesArtistDao.Properties.Artist.eq(artistName)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * An empty result means the artist is not stored as a favourite for the default device.
     */
    public static List<FavoritesArtist> queryFavoritesArtist(String artistName) {
        return DaoManager.getInstance().getDaoSession().getFavoritesArtistDao().queryBuilder().where(FavoritesArtistDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), FavoritesArtistDao.Properties.Artist.eq(artistName)).list();
    }

}
