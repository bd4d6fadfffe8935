/*
 * Static greenDAO helpers for the date table, each using the shared DaoManager session. All reads,
 * the count and the delete filter on Sn equal to Constant.KEY_IS_DEFAULT_DEVICES_SN. Inserts
 * overwrite rows that share a primary key.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MpdDateBean;
import com.lorvatix.ma_remote.gen.MpdDateBeanDao;

import java.util.List;

public class DateManage {

    public static void insertStats(final MpdDateBean date){
        DaoManager.getInstance().getDaoSession().getMpdDateBeanDao().insertOrReplace(date);
    }

    /**
     * Inserts or replaces every element within one transaction.
     */
    public static void insertDateList(final List<MpdDateBean> dateList){
        DaoManager.getInstance().getDaoSession().getMpdDateBeanDao().insertOrReplaceInTx(dateList);
    }

    public static List<MpdDateBean> queryDate() {
        return DaoManager.getInstance().getDaoSession().getMpdDateBeanDao().queryBuilder().where(MpdDateBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Compares the Date column to the given string for exact equality, restricted to the default
     * device's rows.
     */
    public static List<MpdDateBean> queryDate(String name) {
        return DaoManager.getInstance().getDaoSession().getMpdDateBeanDao().queryBuilder().where(MpdDateBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), MpdDateBeanDao.Properties.Date.eq(name)).list();
    }

    /**
     * Row count for the default device; greenDAO's long result is cast to int.
     */
    public static int QueryDateCount() {
        return (int) DaoManager.getInstance().getDaoSession().getMpdDateBeanDao().queryBuilder().where(MpdDateBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    /**
     * SQL delete of the default device's rows; entities already cached in the session are not
     * detached.
     */
    public static void deleteQueryDate() {
        DaoManager.getInstance().getDaoSession().getMpdDateBeanDao().queryBuilder().where(MpdDateBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
