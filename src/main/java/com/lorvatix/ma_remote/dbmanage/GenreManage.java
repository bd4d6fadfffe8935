/*
 * Static greenDAO helpers for the genre table, each going through the DaoManager singleton's
 * session. Queries, the count and the delete only touch rows whose Sn equals
 * Constant.KEY_IS_DEFAULT_DEVICES_SN. Inserts replace rows that share a primary key.
 */
package com.lorvatix.ma_remote.dbmanage;

import com.lorvatix.ma_remote.Constant;
import com.lorvatix.ma_remote.bean.MpdGenreBean;
import com.lorvatix.ma_remote.gen.MpdGenreBeanDao;

import java.util.List;

public class GenreManage {

    public static void insertStats(final MpdGenreBean composerStats){
        DaoManager.getInstance().getDaoSession().getMpdGenreBeanDao().insertOrReplace(composerStats);
    }

    /**
     * Writes the whole list in a single transaction, inserting or replacing each element.
     */
    public static void insertGenreList(final List<MpdGenreBean> composerStatsList){
        DaoManager.getInstance().getDaoSession().getMpdGenreBeanDao().insertOrReplaceInTx(composerStatsList);
    }

    public static List<MpdGenreBean> queryGenre() {
        return DaoManager.getInstance().getDaoSession().getMpdGenreBeanDao().queryBuilder().where(MpdGenreBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).list();
    }

    /**
     * Exact, case-for-case match on the Genre column, combined with the default-device Sn
     * condition.
     */
    public static List<MpdGenreBean> queryGenre(String name) {
        return DaoManager.getInstance().getDaoSession().getMpdGenreBeanDao().queryBuilder().where(MpdGenreBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN), MpdGenreBeanDao.Properties.Genre.eq(name)).list();
    }

    /**
     * greenDAO returns the count as a long, and it is narrowed to int here.
     */
    public static int queryGenreCount() {
        return (int) DaoManager.getInstance().getDaoSession().getMpdGenreBeanDao().queryBuilder().where(MpdGenreBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).count();
    }

    /**
     * Removes the default device's genre rows in SQL without detaching entities held by the
     * session.
     */
    public static void deleteQueryGenre() {
        DaoManager.getInstance().getDaoSession().getMpdGenreBeanDao().queryBuilder().where(MpdGenreBeanDao.Properties.Sn.eq(Constant.KEY_IS_DEFAULT_DEVICES_SN)).buildDelete().executeDeleteWithoutDetachingEntities();
    }



}
