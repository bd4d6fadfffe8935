package com.lorvatix.ma_remote.dbmanage;

import android.content.Context;

import com.lorvatix.ma_remote.gen.DaoMaster;
import com.lorvatix.ma_remote.gen.DaoSession;

/**
 * Opens the app database once (MainApplication calls init at start) and hands out the one
 * DaoSession that the *Manage classes use.
 */
public class DaoManager {
    private static final String DB_NAME = "ma_remote.db";
    private static DaoManager mInstance = null;
    /**
     * Null until init runs; getDaoSession before init returns null.
     */
    private DaoSession mDaoSession;

    //单例模式
    public static synchronized DaoManager getInstance() {
        if (mInstance == null) {
            mInstance = new DaoManager();
        }
        return mInstance;
    }

    /**
     * Each call builds a new helper and session and replaces the old one, so call it once at
     * start.
     */
    public void init(Context context) {
        // DevOpenHelper drops and recreates all tables when the schema version rises, so stored
        // rows are lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
