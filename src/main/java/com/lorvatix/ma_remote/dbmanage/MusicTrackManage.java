/*
 * Static helpers store and read MusicTrackBean rows through the session that DaoManager hands out.
 * Every query, count and bulk delete here keeps only rows whose SN column equals
 * Constant.KEY_IS_DEFAULT_DEVICES_SN, as read at the moment of the call. Inserts keep whatever SN
 * each bean already holds, so beans saved with another SN never show up in these filtered reads.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MusicTrackBean;
import com.lorvatix.ma_remote.gen.MusicTrackBeanDao;

import java.util.List;

public class MusicTrackManage {
    public static void insertStats(List<MusicTrackBean> musicTrackBean) {
        // All beans in the list are written in one transaction, and a bean whose key matches an
        // existing row replaces that row.
        DaoManager.getInstance().getDaoSession().getMusicTrackBeanDao().insertOrReplaceInTx(musicTrackBean);
    }

    public static List<MusicTrackBean> queryListTracks() {
        return DaoManager.getInstance().getDaoSession().getMusicTrackBeanDao().queryBuilder().where(MusicTrackBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    public static void deleteTrack(MusicTrackBean musicTrackBean) {
        DaoManager.getInstance().getDaoSession().getMusicTrackBeanDao().delete(musicTrackBean);
    }

    public static List<MusicTrackBean> queryTrack(String title, String artist) {
        // The three conditions are joined with AND, so title and artist must both match exactly
        // within the current SN.
        return DaoManager.getInstance().getDaoSession().getMusicTrackBeanDao().queryBuilder()
                .where(MusicTrackBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), MusicTrackBeanDao.Properties.Title.eq(title), MusicTrackBeanDao.Properties.Artist.eq(artist)).list();
    }

    public static int queryTrackCount() {
        return (int) DaoManager.getInstance().getDaoSession().getMusicTrackBeanDao().queryBuilder().where(MusicTrackBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    public static void deleteTrackQuery() {
        // The rows are removed by plain SQL, and bean objects already cached in the session's
        // identity scope are not detached.
        DaoManager.getInstance().getDaoSession().getMusicTrackBeanDao().queryBuilder().where(MusicTrackBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


}
