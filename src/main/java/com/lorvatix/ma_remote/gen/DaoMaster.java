/*
 * Defines the database schema for all twelve entity tables. The static helpers create or drop
 * every table, and the constructor registers each DAO class so that a config is built for it.
 * newSession then hands those configs to a DaoSession. OpenHelper creates the tables when the
 * database file is first made, while DevOpenHelper handles any version change by dropping and
 * recreating every table, which discards all stored rows. The open helpers compare SCHEMA_VERSION
 * with the version stored in the file.
 */
package com.lorvatix.ma_remote.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes opening a database stored with an older version run onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ArtistsBeanDao.createTable(db, ifNotExists);
        FavoritesAlbumDao.createTable(db, ifNotExists);
        FavoritesArtistDao.createTable(db, ifNotExists);
        FavoritesTrackDao.createTable(db, ifNotExists);
        MpdAlbumBeanDao.createTable(db, ifNotExists);
        MpdComposerBeanDao.createTable(db, ifNotExists);
        MpdDateBeanDao.createTable(db, ifNotExists);
        MpdGenreBeanDao.createTable(db, ifNotExists);
        MpdLabelBeanDao.createTable(db, ifNotExists);
        MpdPerformerDao.createTable(db, ifNotExists);
        MusicTrackBeanDao.createTable(db, ifNotExists);
        StatsDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, missing tables are skipped, so this also works on a partly created
        // schema.
        ArtistsBeanDao.dropTable(db, ifExists);
        FavoritesAlbumDao.dropTable(db, ifExists);
        FavoritesArtistDao.dropTable(db, ifExists);
        FavoritesTrackDao.dropTable(db, ifExists);
        MpdAlbumBeanDao.dropTable(db, ifExists);
        MpdComposerBeanDao.dropTable(db, ifExists);
        MpdDateBeanDao.dropTable(db, ifExists);
        MpdGenreBeanDao.dropTable(db, ifExists);
        MpdLabelBeanDao.dropTable(db, ifExists);
        MpdPerformerDao.dropTable(db, ifExists);
        MusicTrackBeanDao.dropTable(db, ifExists);
        StatsDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database file through DevOpenHelper, so an older stored
        // version triggers the drop-and-recreate upgrade.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database in greenDAO's Database interface and passes it to the main
        // constructor.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO class must be registered here, because DaoSession looks up each config in
        // daoConfigMap by DAO class.
        registerDaoClass(ArtistsBeanDao.class);
        registerDaoClass(FavoritesAlbumDao.class);
        registerDaoClass(FavoritesArtistDao.class);
        registerDaoClass(FavoritesTrackDao.class);
        registerDaoClass(MpdAlbumBeanDao.class);
        registerDaoClass(MpdComposerBeanDao.class);
        registerDaoClass(MpdDateBeanDao.class);
        registerDaoClass(MpdGenreBeanDao.class);
        registerDaoClass(MpdLabelBeanDao.class);
        registerDaoClass(MpdPerformerDao.class);
        registerDaoClass(MusicTrackBeanDao.class);
        registerDaoClass(StatsDao.class);
    }

    public DaoSession newSession() {
        // Uses the Session identity scope: within this session, loading the same key twice returns
        // the same cached object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only on a brand-new database, where no table
            // exists yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so that absent tables do not abort the upgrade, then
            // rebuilds through onCreate, discarding all data.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
