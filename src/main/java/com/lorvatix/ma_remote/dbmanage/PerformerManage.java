/*
 * Static helpers store and read MpdPerformer rows through DaoManager's session. Every read, count
 * and bulk delete keeps only rows whose SN equals Constant.KEY_IS_DEFAULT_DEVICES_SN.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MpdPerformer;
import com.lorvatix.ma_remote.gen.MpdPerformerDao;

import java.util.List;

public class PerformerManage {
    public static void insertStats(MpdPerformer stats) {
        // Writes a single row, and an existing row with the same key is overwritten.
        DaoManager.getInstance().getDaoSession().getMpdPerformerDao().insertOrReplace(stats);
    }

    public static void insertPerformerList(List<MpdPerformer> stats) {
        // The list variant runs every insert-or-replace inside one transaction.
        DaoManager.getInstance().getDaoSession().getMpdPerformerDao().insertOrReplaceInTx(stats);
    }

    public static List<MpdPerformer> queryPerformer() {
        return DaoManager.getInstance().getDaoSession().getMpdPerformerDao().queryBuilder().where(MpdPerformerDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }
    public static List<MpdPerformer> queryPerformer(String performer) {
        // Both conditions are joined with AND, so the performer name must match exactly within the
        // current SN.
        return DaoManager.getInstance().getDaoSession().getMpdPerformerDao().queryBuilder().where(MpdPerformerDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN),MpdPerformerDao.Properties.Performer.eq(performer)).list();
    }

    public static int queryPerformerCount() {
        return (int) DaoManager.getInstance().getDaoSession().getMpdPerformerDao().queryBuilder().where(MpdPerformerDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    /**
     * 删除指定的数据
     *
     */
    public static void deleteQueryPerformer() {
        // The delete runs in SQL alone, so MpdPerformer objects cached in the session stay
        // attached.
        DaoManager.getInstance().getDaoSession().getMpdPerformerDao().queryBuilder().where(MpdPerformerDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
