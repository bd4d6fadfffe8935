/*
 * Static helpers save and read Stats rows through DaoManager's session, filtering reads and
 * deletes on the SN column against Constant.KEY_IS_DEFAULT_DEVICES_SN.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.Stats;
import com.lorvatix.ma_remote.gen.StatsDao;

import java.util.List;

public class StatsManage {
    public static void insertStats(Stats stats) {
        DaoManager.getInstance().getDaoSession().getStatsDao().insertOrReplace(stats);
    }

    public static List<Stats> queryStats() {
        return DaoManager.getInstance().getDaoSession().getStatsDao().queryBuilder().where(StatsDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    public static void deleteStats(String zone) {
        // This bulk SQL delete leaves loaded Stats objects in the session's identity scope.
        DaoManager.getInstance().getDaoSession().getStatsDao().queryBuilder().where(StatsDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
