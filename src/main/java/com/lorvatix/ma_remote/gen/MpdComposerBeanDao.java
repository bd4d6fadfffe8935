/*
 * Persists MpdComposerBean rows in a three-column SQLite table (_id, COMPOSER, SN) through
 * greenDAO's AbstractDao. bindValues writes positions 1 to 3 from the entity before an insert or
 * update, readEntity and readKey read the same columns back from a cursor offset, and
 * updateKeyAfterInsert copies the generated row id into the entity. Property ordinals, bind
 * positions and cursor offsets all follow the CREATE TABLE column order. No unique index is
 * created, so repeated composer names are accepted.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.MpdComposerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MpdComposerBean to the MPD_COMPOSER_BEAN table, keyed on the _id column.
 */
public class MpdComposerBeanDao extends AbstractDao<MpdComposerBean, Long> {

    public static final String TABLENAME = "MPD_COMPOSER_BEAN";

    /**
     * Properties of entity MpdComposerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so Composer binds at position 2 and is read from offset+1.
         */
        public final static Property Composer = new Property(1, String.class, "Composer", false, "COMPOSER");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
    }


    public MpdComposerBeanDao(DaoConfig config) {
        super(config);
    }

    public MpdComposerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order fixes the ordinals; only _id, the rowid, has a constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"MPD_COMPOSER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"COMPOSER\" TEXT," + // 1: Composer
                "\"SN\" TEXT);"); // 2: sn
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // A missing table is skipped only when ifExists is true; otherwise execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MPD_COMPOSER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MpdComposerBean entity) {
        // Without the clear, a null Composer or sn would keep the value bound for the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves the key NULL so SQLite picks the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Composer = entity.getComposer();
        if (Composer != null) {
            stmt.bindString(2, Composer);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MpdComposerBean entity) {
        // Same binding for the Android SQLiteStatement type; keep both overloads in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Composer = entity.getComposer();
        if (Composer != null) {
            stmt.bindString(2, Composer);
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
    public MpdComposerBean readEntity(Cursor cursor, int offset) {
        // With offset 0 the columns read are 0, 1 and 2; a nonzero offset shifts all three by the
        // same amount, and NULL cells become null fields.
        MpdComposerBean entity = new MpdComposerBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Composer
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sn
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MpdComposerBean entity, int offset) {
        // Overwrites all three fields, id included, on an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setComposer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MpdComposerBean entity, long rowId) {
        // Copies the inserted row id into the entity so it now has a key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MpdComposerBean entity) {
        // Null for a null entity, otherwise the current id, which may also be null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MpdComposerBean entity) {
        // Needs a non-null entity; true only once id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
