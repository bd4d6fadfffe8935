/*
 * Stores Stats objects in the STATS table through greenDAO's AbstractDao, with 23 columns ranging
 * from library counts to playback state. createTable and dropTable manage the schema, the two
 * bindValues overloads copy each field into the statements the base class runs, and readKey and
 * the readEntity methods rebuild entities from a cursor. Every method relies on one order: ordinal
 * n is cursor column offset+n and statement parameter n+1. String fields and the id may be NULL.
 * Every int and double field is a NOT NULL column that is always bound and read without a null
 * check. The unique index on SN allows at most one row per sn value.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.Stats;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Stats to the STATS table, keyed on the _id column.
 */
public class StatsDao extends AbstractDao<Stats, Long> {

    /**
     * The SQL text below repeats "STATS" literally, so a rename has to change it there too.
     */
    public static final String TABLENAME = "STATS";

    /**
     * Properties of entity Stats.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only primary key and the only nullable numeric column; it lives in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
        /**
         * Fields with int.class are NOT NULL INTEGER columns; their getters return primitives, so
         * they are always bound and never checked for NULL on reading.
         */
        public final static Property Artists = new Property(2, int.class, "artists", false, "ARTISTS");
        public final static Property Albums = new Property(3, int.class, "albums", false, "ALBUMS");
        public final static Property Songs = new Property(4, int.class, "songs", false, "SONGS");
        public final static Property Uptime = new Property(5, int.class, "uptime", false, "UPTIME");
        public final static Property DbPlaytime = new Property(6, int.class, "dbPlaytime", false, "DB_PLAYTIME");
        /**
         * DbUpdate, State, Time and UpdatingDb are the only Strings after sn; with the id they
         * make up the nullable columns.
         */
        public final static Property DbUpdate = new Property(7, String.class, "dbUpdate", false, "DB_UPDATE");
        public final static Property Playtime = new Property(8, int.class, "playtime", false, "PLAYTIME");
        public final static Property Repeat = new Property(9, int.class, "repeat", false, "REPEAT");
        public final static Property Random = new Property(10, int.class, "random", false, "RANDOM");
        public final static Property Single = new Property(11, int.class, "single", false, "SINGLE");
        public final static Property Consume = new Property(12, int.class, "consume", false, "CONSUME");
        public final static Property Playlist = new Property(13, int.class, "playlist", false, "PLAYLIST");
        public final static Property Playlistlength = new Property(14, int.class, "playlistlength", false, "PLAYLISTLENGTH");
        public final static Property State = new Property(15, String.class, "state", false, "STATE");
        public final static Property Song = new Property(16, int.class, "song", false, "SONG");
        public final static Property Songid = new Property(17, int.class, "songid", false, "SONGID");
        public final static Property Nextsong = new Property(18, int.class, "nextsong", false, "NEXTSONG");
        public final static Property Time = new Property(19, String.class, "time", false, "TIME");
        /**
         * Duration is the one floating-point column: REAL in the schema, bindDouble when writing
         * and getDouble when reading.
         */
        public final static Property Duration = new Property(20, double.class, "duration", false, "DURATION");
        public final static Property Xfade = new Property(21, int.class, "xfade", false, "XFADE");
        public final static Property UpdatingDb = new Property(22, String.class, "updatingDb", false, "UPDATING_DB");
    }


    public StatsDao(DaoConfig config) {
        super(config);
    }

    public StatsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is used for both the table and the index, so with ifNotExists a repeated call
        // on an existing schema does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the ordinals in Properties, because every bind and read
        // uses those positions.
        db.execSQL("CREATE TABLE " + constraint + "\"STATS\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SN\" TEXT," + // 1: sn
                "\"ARTISTS\" INTEGER NOT NULL ," + // 2: artists
                "\"ALBUMS\" INTEGER NOT NULL ," + // 3: albums
                "\"SONGS\" INTEGER NOT NULL ," + // 4: songs
                "\"UPTIME\" INTEGER NOT NULL ," + // 5: uptime
                "\"DB_PLAYTIME\" INTEGER NOT NULL ," + // 6: dbPlaytime
                "\"DB_UPDATE\" TEXT," + // 7: dbUpdate
                "\"PLAYTIME\" INTEGER NOT NULL ," + // 8: playtime
                "\"REPEAT\" INTEGER NOT NULL ," + // 9: repeat
                "\"RANDOM\" INTEGER NOT NULL ," + // 10: random
                "\"SINGLE\" INTEGER NOT NULL ," + // 11: single
                "\"CONSUME\" INTEGER NOT NULL ," + // 12: consume
                "\"PLAYLIST\" INTEGER NOT NULL ," + // 13: playlist
                "\"PLAYLISTLENGTH\" INTEGER NOT NULL ," + // 14: playlistlength
                "\"STATE\" TEXT," + // 15: state
                "\"SONG\" INTEGER NOT NULL ," + // 16: song
                "\"SONGID\" INTEGER NOT NULL ," + // 17: songid
                "\"NEXTSONG\" INTEGER NOT NULL ," + // 18: nextsong
                "\"TIME\" TEXT," + // 19: time
                "\"DURATION\" REAL NOT NULL ," + // 20: duration
                "\"XFADE\" INTEGER NOT NULL ," + // 21: xfade
                "\"UPDATING_DB\" TEXT);"); // 22: updatingDb
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STATS_SN ON \"STATS\"" +
                " (\"SN\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STATS\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index is ordinal plus one, so the last column, UpdatingDb at ordinal 22, is
     * parameter 23. clearBindings is needed because a statement keeps its bindings between runs;
     * without it a null String here would write the previous entity's value instead of NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Stats entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so _id is NULL and SQLite picks the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        // int values go through bindLong, widened to long; the NOT NULL columns always get a
        // value, so no null check is needed.
        stmt.bindLong(3, entity.getArtists());

        stmt.bindLong(4, entity.getAlbums());

        stmt.bindLong(5, entity.getSongs());

        stmt.bindLong(6, entity.getUptime());

        stmt.bindLong(7, entity.getDbPlaytime());

        String dbUpdate = entity.getDbUpdate();
        // A null String is left unbound and so becomes NULL, which these TEXT columns allow.
        if (dbUpdate != null) {
            stmt.bindString(8, dbUpdate);
        }

        stmt.bindLong(9, entity.getPlaytime());

        stmt.bindLong(10, entity.getRepeat());

        stmt.bindLong(11, entity.getRandom());

        stmt.bindLong(12, entity.getSingle());

        stmt.bindLong(13, entity.getConsume());

        stmt.bindLong(14, entity.getPlaylist());

        stmt.bindLong(15, entity.getPlaylistlength());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(16, state);
        }

        stmt.bindLong(17, entity.getSong());

        stmt.bindLong(18, entity.getSongid());

        stmt.bindLong(19, entity.getNextsong());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(20, time);
        }

        // Duration, ordinal 20, goes to parameter 21 as a double to match its REAL column.
        stmt.bindDouble(21, entity.getDuration());

        stmt.bindLong(22, entity.getXfade());

        String updatingDb = entity.getUpdatingDb();
        if (updatingDb != null) {
            // UpdatingDb is the last parameter, 23; the column count in the schema and this index
            // must agree.
            stmt.bindString(23, updatingDb);
        }
    }

    /**
     * The same 23 bindings as the DatabaseStatement overload, for Android's SQLiteStatement; any
     * column change must go into both bodies.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Stats entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        stmt.bindLong(3, entity.getArtists());

        stmt.bindLong(4, entity.getAlbums());

        stmt.bindLong(5, entity.getSongs());

        stmt.bindLong(6, entity.getUptime());

        stmt.bindLong(7, entity.getDbPlaytime());

        String dbUpdate = entity.getDbUpdate();
        if (dbUpdate != null) {
            stmt.bindString(8, dbUpdate);
        }

        stmt.bindLong(9, entity.getPlaytime());

        stmt.bindLong(10, entity.getRepeat());

        stmt.bindLong(11, entity.getRandom());

        stmt.bindLong(12, entity.getSingle());

        stmt.bindLong(13, entity.getConsume());

        stmt.bindLong(14, entity.getPlaylist());

        stmt.bindLong(15, entity.getPlaylistlength());

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(16, state);
        }

        stmt.bindLong(17, entity.getSong());

        stmt.bindLong(18, entity.getSongid());

        stmt.bindLong(19, entity.getNextsong());

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(20, time);
        }

        stmt.bindDouble(21, entity.getDuration());

        stmt.bindLong(22, entity.getXfade());

        String updatingDb = entity.getUpdatingDb();
        if (updatingDb != null) {
            stmt.bindString(23, updatingDb);
        }
    }

    /**
     * Only the key column is read, at offset+0, where offset is the first of this entity's columns
     * in the cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Stats readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 22. Nullable columns go through isNull, while NOT
        // NULL columns are read directly with getInt or getDouble. For example, with offset 0 the
        // duration comes from column 20.
        Stats entity = new Stats( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sn
                cursor.getInt(offset + 2), // artists
                cursor.getInt(offset + 3), // albums
                cursor.getInt(offset + 4), // songs
                cursor.getInt(offset + 5), // uptime
                cursor.getInt(offset + 6), // dbPlaytime
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dbUpdate
                cursor.getInt(offset + 8), // playtime
                cursor.getInt(offset + 9), // repeat
                cursor.getInt(offset + 10), // random
                cursor.getInt(offset + 11), // single
                cursor.getInt(offset + 12), // consume
                cursor.getInt(offset + 13), // playlist
                cursor.getInt(offset + 14), // playlistlength
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // state
                cursor.getInt(offset + 16), // song
                cursor.getInt(offset + 17), // songid
                cursor.getInt(offset + 18), // nextsong
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // time
                cursor.getDouble(offset + 20), // duration
                cursor.getInt(offset + 21), // xfade
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // updatingDb
        );
        // The new entity is handed to the caller; this method keeps no reference to it.
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Stats entity, int offset) {
        // Refills an existing instance with exactly the reads of the constructor form above, so
        // the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArtists(cursor.getInt(offset + 2));
        entity.setAlbums(cursor.getInt(offset + 3));
        entity.setSongs(cursor.getInt(offset + 4));
        entity.setUptime(cursor.getInt(offset + 5));
        entity.setDbPlaytime(cursor.getInt(offset + 6));
        entity.setDbUpdate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlaytime(cursor.getInt(offset + 8));
        entity.setRepeat(cursor.getInt(offset + 9));
        entity.setRandom(cursor.getInt(offset + 10));
        entity.setSingle(cursor.getInt(offset + 11));
        entity.setConsume(cursor.getInt(offset + 12));
        entity.setPlaylist(cursor.getInt(offset + 13));
        entity.setPlaylistlength(cursor.getInt(offset + 14));
        entity.setState(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSong(cursor.getInt(offset + 16));
        entity.setSongid(cursor.getInt(offset + 17));
        entity.setNextsong(cursor.getInt(offset + 18));
        entity.setTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        // Duration is read with getDouble from column offset+20, matching its REAL type.
        entity.setDuration(cursor.getDouble(offset + 20));
        entity.setXfade(cursor.getInt(offset + 21));
        // The last column, offset+22, must line up with the last parameter bound, 23.
        entity.setUpdatingDb(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Stats entity, long rowId) {
        // Runs after an insert: the row id SQLite assigned becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Stats entity) {
        // A null entity gives a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Stats entity) {
        // True once the entity has an id; the entity itself must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into existing Stats instances, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
