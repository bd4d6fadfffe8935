/*
 * greenDAO data access for favourite artists: it maps the id, sn, Artist and albumNum of
 * FavoritesArtist to the four columns of FAVORITES_ARTIST. createTable and dropTable manage the
 * schema. bindValues copies an entity into an insert or update statement. readEntity and readKey
 * rebuild it from a cursor row, and updateKeyAfterInsert stores the assigned row id. Properties
 * ordinals, CREATE TABLE columns, bind indexes 1 to 4 and cursor offsets 0 to 3 all describe the
 * same order and must change together.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.FavoritesArtist;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FavoritesArtist to the FAVORITES_ARTIST table, keyed on the _id column.
 */
public class FavoritesArtistDao extends AbstractDao<FavoritesArtist, Long> {

    public static final String TABLENAME = "FAVORITES_ARTIST";

    /**
     * Properties of entity FavoritesArtist.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
        public final static Property Artist = new Property(2, String.class, "Artist", false, "ARTIST");
        /**
         * albumNum is stored as TEXT and read with getString, so it keeps whatever text was saved,
         * not a number.
         */
        public final static Property AlbumNum = new Property(3, String.class, "albumNum", false, "ALBUM_NUM");
    }


    public FavoritesArtistDao(DaoConfig config) {
        super(config);
    }

    public FavoritesArtistDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The optional IF NOT EXISTS makes the call harmless on a database that already has the
        // table; without it a second create fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY becomes SQLite's row id, assigned automatically when an
        // insert binds no id.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITES_ARTIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SN\" TEXT," + // 1: sn
                "\"ARTIST\" TEXT," + // 2: Artist
                "\"ALBUM_NUM\" TEXT);"); // 3: albumNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITES_ARTIST\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoritesArtist entity) {
        // Only non-null fields are bound below. Clearing first ensures a null field is written as
        // SQL NULL and not a value from a previous entity bound to the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the _id column; a null id leaves it unbound so SQLite assigns a new key
            // on insert.
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(3, Artist);
        }

        String albumNum = entity.getAlbumNum();
        if (albumNum != null) {
            stmt.bindString(4, albumNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoritesArtist entity) {
        // Same binding for the platform SQLiteStatement; the two overloads must keep identical
        // indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(3, Artist);
        }

        String albumNum = entity.getAlbumNum();
        if (albumNum != null) {
            stmt.bindString(4, albumNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from this entity's first column at offset. A NULL _id gives null rather
        // than getLong's 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FavoritesArtist readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the four columns starting at offset; for example, with offset 0
        // the Artist comes from column 2.
        FavoritesArtist entity = new FavoritesArtist( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sn
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Artist
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // albumNum
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FavoritesArtist entity, int offset) {
        // Overwrites all fields of an existing entity in place from the row. NULL columns clear
        // the matching field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArtist(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbumNum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(FavoritesArtist entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so hasKey is true afterwards and
        // updates or deletes can address the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FavoritesArtist entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoritesArtist entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() to write changes back to the existing row by key.
        return true;
    }

}
