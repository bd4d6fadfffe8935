/*
 * Persists MpdGenreBean rows in a three-column SQLite table (_id, GENRE, SN) through greenDAO's
 * AbstractDao, and a unique index keeps each non-null GENRE value to one row. bindValues fills
 * positions 1 to 3 for inserts and updates, readEntity and readKey read the same columns back from
 * a cursor offset, and updateKeyAfterInsert gives a newly inserted entity its row id. Property
 * ordinals, bind positions and cursor offsets all follow the CREATE TABLE column order.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.MpdGenreBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MpdGenreBean to the MPD_GENRE_BEAN table, keyed on the _id column.
 */
public class MpdGenreBeanDao extends AbstractDao<MpdGenreBean, Long> {

    public static final String TABLENAME = "MPD_GENRE_BEAN";

    /**
     * Properties of entity MpdGenreBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so Genre binds at position 2 and reads from offset+1; its column is uniquely
         * indexed.
         */
        public final static Property Genre = new Property(1, String.class, "Genre", false, "GENRE");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
    }


    public MpdGenreBeanDao(DaoConfig config) {
        super(config);
    }

    public MpdGenreBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The index statement reuses the same prefix, so ifNotExists applies to both; once it
        // exists, inserting an already stored GENRE fails with a constraint error, while several
        // NULL genres are still allowed by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"MPD_GENRE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GENRE\" TEXT," + // 1: Genre
                "\"SN\" TEXT);"); // 2: sn
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MPD_GENRE_BEAN_GENRE ON \"MPD_GENRE_BEAN\"" +
                " (\"GENRE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes the genre index along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MPD_GENRE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MpdGenreBean entity) {
        // Clearing keeps skipped null fields from inheriting the previous entity's values on a
        // reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL so SQLite assigns a rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Genre = entity.getGenre();
        // A null Genre stays NULL and does not collide with other NULLs in the unique index.
        if (Genre != null) {
            stmt.bindString(2, Genre);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MpdGenreBean entity) {
        // Same positions for the Android SQLiteStatement type; keep both overloads identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Genre = entity.getGenre();
        if (Genre != null) {
            stmt.bindString(2, Genre);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the _id cell is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MpdGenreBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+2 in table order; with offset 0 these are columns 0,
        // 1 and 2, and NULL cells become null fields.
        MpdGenreBean entity = new MpdGenreBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Genre
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sn
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MpdGenreBean entity, int offset) {
        // Overwrites all three fields of an existing entity, id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGenre(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MpdGenreBean entity, long rowId) {
        // Copies the inserted row id into the entity so it now has a key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MpdGenreBean entity) {
        // Null for a null entity, otherwise the current id, possibly still null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MpdGenreBean entity) {
        // Needs a non-null entity; true only once id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
