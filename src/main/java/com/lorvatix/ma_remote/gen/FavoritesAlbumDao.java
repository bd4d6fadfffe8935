/*
 * greenDAO data access for favourite albums: it maps the id, sn, Album and Artist of
 * FavoritesAlbum to the four columns of FAVORITES_ALBUM. createTable and dropTable manage the
 * schema. bindValues fills insert and update statements from an entity. readEntity and readKey
 * turn a cursor row back into one, and updateKeyAfterInsert writes SQLite's row id into the entity
 * after an insert. All of these share one column order, which must stay in step: the Properties
 * ordinals, the CREATE TABLE columns, the bind indexes 1 to 4 and the cursor offsets 0 to 3.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.FavoritesAlbum;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FavoritesAlbum to the FAVORITES_ALBUM table, keyed on the _id column.
 */
public class FavoritesAlbumDao extends AbstractDao<FavoritesAlbum, Long> {

    public static final String TABLENAME = "FAVORITES_ALBUM";

    /**
     * Properties of entity FavoritesAlbum.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position, used for cursor offsets. The last argument
         * is the SQL column name, so a condition on Properties.Sn resolves to the SN column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
        public final static Property Album = new Property(2, String.class, "Album", false, "ALBUM");
        public final static Property Artist = new Property(3, String.class, "Artist", false, "ARTIST");
    }


    public FavoritesAlbumDao(DaoConfig config) {
        super(config);
    }

    public FavoritesAlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id and assigns one
        // when an insert leaves it unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITES_ALBUM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SN\" TEXT," + // 1: sn
                "\"ALBUM\" TEXT," + // 2: Album
                "\"ARTIST\" TEXT);"); // 3: Artist
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITES_ALBUM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoritesAlbum entity) {
        // Null fields are skipped below rather than bound. Clearing first makes them SQL NULL
        // instead of a value left over from an earlier binding of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one more than the Properties position. A null id stays
            // unbound, so SQLite picks the key.
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(3, Album);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(4, Artist);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoritesAlbum entity) {
        // Same binding for the platform SQLiteStatement; both overloads must bind the same columns
        // at the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(3, Album);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(4, Artist);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, 0 for a plain query. A
        // NULL _id returns null rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FavoritesAlbum readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL id comes back as null and not 0.
        FavoritesAlbum entity = new FavoritesAlbum( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sn
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Album
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Artist
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FavoritesAlbum entity, int offset) {
        // Refills an existing entity in place from the row, overwriting all four fields, including
        // setting them to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtist(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(FavoritesAlbum entity, long rowId) {
        // rowId is the id SQLite assigned. Storing it gives the entity a key, so hasKey becomes
        // true and later updates or deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FavoritesAlbum entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoritesAlbum entity) {
        // Unlike getKey, this does not guard against a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write entity changes back to the row by key.
        return true;
    }

}
