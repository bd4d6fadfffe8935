/*
 * Favourite-track persistence on greenDAO via the DaoManager session. Tracks are identified by
 * their File column, and every lookup and delete is scoped to Sn equal to
 * Constant.KEY_IS_DEFAULT_DEVICES_SN. This lets each device keep its own favourites in the shared
 * table.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.FavoritesTrack;
import com.lorvatix.ma_remote.gen.FavoritesTrackDao;

import java.util.List;

public class FavoritesTrackManage {

    /**
     * Insert-or-replace on the primary key, so an existing row with that key is overwritten.
     */
    public static void insertStats(final FavoritesTrack favoritesTrack){
        DaoManager.getInstance().getDaoSession().getFavoritesTrackDao().insertOrReplace(favoritesTrack);
    }

    public static List<FavoritesTrack> queryListTracks() {
        return DaoManager.getInstance().getDaoSession().getFavoritesTrackDao().queryBuilder().where(FavoritesTrackDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * The limit applies after the Sn filter; for example, limit 3 against 10 stored tracks yields
     * 3, in no order set by the query.
     */
    public static List<FavoritesTrack> queryLimitListTracks(int limit) {
        return DaoManager.getInstance().getDaoSession().getFavoritesTrackDao().queryBuilder().limit(limit).where(FavoritesTrackDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Matches on the file path exactly and deletes in SQL, leaving any cached entities attached to
     * the session.
     */
    public static void deleteTrack(String fileUrl) {
        DaoManager.getInstance().getDaoSession().getFavoritesTrackDao().queryBuilder().where(FavoritesTrackDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), FavoritesTrackDao.Properties.File.eq(fileUrl)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Empty when the file is not among the default device's favourites.
     */
    public static List<FavoritesTrack> queryFavoritesTrack(String fileUrl) {
        return DaoManager.getInstance().getDaoSession().getFavoritesTrackDao().queryBuilder().where(FavoritesTrackDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN),FavoritesTrackDao.Properties.File.eq(fileUrl)).list();
    }


}
