/*
 * Static greenDAO helpers for the composer table, each using the DaoManager singleton's session.
 * Every query, count and delete is limited to rows whose Sn equals
 * Constant.KEY_IS_DEFAULT_DEVICES_SN. Inserts use insert-or-replace, so re-importing the same keys
 * overwrites rows instead of failing.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MpdComposerBean;
import com.lorvatix.ma_remote.gen.MpdComposerBeanDao;

import java.util.List;

public class ComposerManage {

    public static void insertStats(final MpdComposerBean composerStats){
        DaoManager.getInstance().getDaoSession().getMpdComposerBeanDao().insertOrReplace(composerStats);
    }

    /**
     * The batch version runs in one transaction, so the list is written together.
     */
    public static void insertComposerList(final List<MpdComposerBean> composerStatsList){
        DaoManager.getInstance().getDaoSession().getMpdComposerBeanDao().insertOrReplaceInTx(composerStatsList);
    }

    public static List<MpdComposerBean> queryComposer() {
        return DaoManager.getInstance().getDaoSession().getMpdComposerBeanDao().queryBuilder().where(MpdComposerBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Exact match on the composer column within the default device; an empty list means no such
     * composer is stored.
     */
    public static List<MpdComposerBean> queryComposer(String name) {
        return DaoManager.getInstance().getDaoSession().getMpdComposerBeanDao().queryBuilder().where(MpdComposerBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), MpdComposerBeanDao.Properties.Composer.eq(name)).list();
    }

    /**
     * Counts the default device's composer rows and casts the long result to int.
     */
    public static int queryComposerCount() {
        return (int) DaoManager.getInstance().getDaoSession().getMpdComposerBeanDao().queryBuilder().where(MpdComposerBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    /**
     * Deletes the matching rows directly in SQL without detaching them from the session cache.
     */
    public static void deleteQueryComposer() {
        DaoManager.getInstance().getDaoSession().getMpdComposerBeanDao().queryBuilder().where(MpdComposerBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


}
