/*
 * Persists MpdAlbumBean rows in a four-column SQLite table through greenDAO's AbstractDao:
 * bindValues fills statement positions 1 to 4 for inserts and updates, and readEntity or readKey
 * read the same columns back from a cursor offset. Column order is _id, ALBUM, SN, ALBUM_ARTIST,
 * and Property ordinals, bind positions (ordinal plus one) and cursor offsets (offset plus
 * ordinal) all depend on it. Unlike the date, genre and label tables, no unique index is created,
 * so the schema accepts repeated album names.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.MpdAlbumBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MpdAlbumBean to the MPD_ALBUM_BEAN table, keyed on the _id column.
 */
public class MpdAlbumBeanDao extends AbstractDao<MpdAlbumBean, Long> {

    public static final String TABLENAME = "MPD_ALBUM_BEAN";

    /**
     * Properties of entity MpdAlbumBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the key flag set; the field id maps to column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Album = new Property(1, String.class, "Album", false, "ALBUM");
        /**
         * Here sn comes after Album, unlike its position in the track table, so it binds at
         * position 3 and is read from offset+2.
         */
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
        public final static Property AlbumArtist = new Property(3, String.class, "AlbumArtist", false, "ALBUM_ARTIST");
    }


    public MpdAlbumBeanDao(DaoConfig config) {
        super(config);
    }

    public MpdAlbumBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id, the SQLite rowid, accepts NULL, and no index is added.
        db.execSQL("CREATE TABLE " + constraint + "\"MPD_ALBUM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ALBUM\" TEXT," + // 1: Album
                "\"SN\" TEXT," + // 2: sn
                "\"ALBUM_ARTIST\" TEXT);"); // 3: AlbumArtist
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is skipped; with false, execSQL fails on it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MPD_ALBUM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MpdAlbumBean entity) {
        // Needed because null fields below are skipped; without it a reused statement would keep
        // the previous entity's values for them.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so SQLite assigns a rowid on insert, later written
        // back by updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(2, Album);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }

        String AlbumArtist = entity.getAlbumArtist();
        if (AlbumArtist != null) {
            stmt.bindString(4, AlbumArtist);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MpdAlbumBean entity) {
        // Mirror of the DatabaseStatement overload for the Android SQLiteStatement type; both must
        // bind the same positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(2, Album);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }

        String AlbumArtist = entity.getAlbumArtist();
        if (AlbumArtist != null) {
            stmt.bindString(4, AlbumArtist);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MpdAlbumBean readEntity(Cursor cursor, int offset) {
        // Reads four consecutive columns from offset; with offset 2, id is column 2 and
        // AlbumArtist column 5. Each is checked with isNull so NULL cells become null fields.
        MpdAlbumBean entity = new MpdAlbumBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Album
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sn
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // AlbumArtist
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MpdAlbumBean entity, int offset) {
        // Overwrites every field of the given entity, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumArtist(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MpdAlbumBean entity, long rowId) {
        // Stores the row id from the insert in the entity so later updates and deletes target that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MpdAlbumBean entity) {
        // Null-safe for the entity itself, yet still null for an entity inserted without an id
        // before updateKeyAfterInsert runs.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MpdAlbumBean entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
