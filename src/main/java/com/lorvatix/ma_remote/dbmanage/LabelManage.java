/*
 * Static greenDAO helpers for the label table, reached through the shared DaoManager session.
 * Every read, count and delete is scoped to Sn equal to Constant.KEY_IS_DEFAULT_DEVICES_SN.
 * Inserts overwrite any row with the same primary key.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MpdLabelBean;
import com.lorvatix.ma_remote.gen.MpdLabelBeanDao;

import java.util.List;

public class LabelManage {

    public static void insertStats(final MpdLabelBean labelStats){
        DaoManager.getInstance().getDaoSession().getMpdLabelBeanDao().insertOrReplace(labelStats);
    }

    /**
     * Batch insert-or-replace executed inside one transaction.
     */
    public static void insertLabelList(final List<MpdLabelBean> labelStatsList){
        DaoManager.getInstance().getDaoSession().getMpdLabelBeanDao().insertOrReplaceInTx(labelStatsList);
    }

    public static List<MpdLabelBean> queryLabel() {
        return DaoManager.getInstance().getDaoSession().getMpdLabelBeanDao().queryBuilder().where(MpdLabelBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Returns the default device's rows whose Label equals the name exactly; the list is empty if
     * none match.
     */
    public static List<MpdLabelBean> queryLabel(String name) {
        return DaoManager.getInstance().getDaoSession().getMpdLabelBeanDao().queryBuilder().where(MpdLabelBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), MpdLabelBeanDao.Properties.Label.eq(name)).list();
    }

    /**
     * Counts the default device's label rows, casting greenDAO's long result to int.
     */
    public static int queryLabelCount() {
        return (int) DaoManager.getInstance().getDaoSession().getMpdLabelBeanDao().queryBuilder().where(MpdLabelBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    /**
     * SQL delete scoped to the default device; cached entities are not detached from the session.
     */
    public static void deleteQueryLabel() {
        DaoManager.getInstance().getDaoSession().getMpdLabelBeanDao().queryBuilder().where(MpdLabelBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


}
