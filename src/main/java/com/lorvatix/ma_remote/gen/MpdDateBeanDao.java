/*
 * Persists MpdDateBean rows in a three-column SQLite table (_id, DATE, SN) through greenDAO's
 * AbstractDao, with a unique index that rejects a second row carrying the same DATE value.
 * bindValues fills positions 1 to 3 before an insert or update, readEntity and readKey read the
 * columns back from a cursor offset, and updateKeyAfterInsert stores the generated row id in the
 * entity. Property ordinals, bind positions and cursor offsets all follow the CREATE TABLE column
 * order.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.MpdDateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MpdDateBean to the MPD_DATE_BEAN table, keyed on the _id column.
 */
public class MpdDateBeanDao extends AbstractDao<MpdDateBean, Long> {

    public static final String TABLENAME = "MPD_DATE_BEAN";

    /**
     * Properties of entity MpdDateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so Date binds at position 2 and reads from offset+1; its column carries the
         * unique index.
         */
        public final static Property Date = new Property(1, String.class, "Date", false, "DATE");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
    }


    public MpdDateBeanDao(DaoConfig config) {
        super(config);
    }

    public MpdDateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The second statement adds a unique index on DATE with the same prefix, so ifNotExists
        // covers both; afterwards inserting a row whose DATE already exists fails with a
        // constraint error, while SQLite still allows several NULL dates.
        db.execSQL("CREATE TABLE " + constraint + "\"MPD_DATE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DATE\" TEXT," + // 1: Date
                "\"SN\" TEXT);"); // 2: sn
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MPD_DATE_BEAN_DATE ON \"MPD_DATE_BEAN\"" +
                " (\"DATE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops the unique index together with the table, so no separate DROP INDEX is
        // issued.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MPD_DATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MpdDateBean entity) {
        // Null fields are skipped below, so without the clear a reused statement would keep the
        // previous entity's values.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Date = entity.getDate();
        // A null Date stays NULL, which the unique index does not treat as a duplicate.
        if (Date != null) {
            stmt.bindString(2, Date);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MpdDateBean entity) {
        // Same binding for the Android SQLiteStatement type; both overloads must agree.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(2, Date);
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
    public MpdDateBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset+1 and offset+2; with offset 3 these are columns 3, 4 and 5,
        // and NULL cells become null fields.
        MpdDateBean entity = new MpdDateBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Date
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sn
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MpdDateBean entity, int offset) {
        // Overwrites all fields, id included, on an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MpdDateBean entity, long rowId) {
        // Writes the inserted row id back so later updates and deletes find this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MpdDateBean entity) {
        // Null for a null entity, otherwise the current id, possibly null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MpdDateBean entity) {
        // Requires a non-null entity; true once id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
