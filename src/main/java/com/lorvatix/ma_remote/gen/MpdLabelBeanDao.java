/*
 * Persists MpdLabelBean rows in a three-column SQLite table (_id, LABEL, SN) through greenDAO's
 * AbstractDao, with a unique index that allows each non-null LABEL value once. bindValues fills
 * positions 1 to 3 before an insert or update, readEntity and readKey read the columns back from a
 * cursor offset, and updateKeyAfterInsert writes the generated row id into the entity. Property
 * ordinals, bind positions and cursor offsets all follow the CREATE TABLE column order.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.MpdLabelBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MpdLabelBean to the MPD_LABEL_BEAN table, keyed on the _id column.
 */
public class MpdLabelBeanDao extends AbstractDao<MpdLabelBean, Long> {

    public static final String TABLENAME = "MPD_LABEL_BEAN";

    /**
     * Properties of entity MpdLabelBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1, so Label binds at position 2 and reads from offset+1; its column is uniquely
         * indexed.
         */
        public final static Property Label = new Property(1, String.class, "Label", false, "LABEL");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
    }


    public MpdLabelBeanDao(DaoConfig config) {
        super(config);
    }

    public MpdLabelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The index statement shares the prefix, so ifNotExists covers both; afterwards inserting
        // a LABEL that is already stored fails with a constraint error, while SQLite still accepts
        // several NULL labels.
        db.execSQL("CREATE TABLE " + constraint + "\"MPD_LABEL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"LABEL\" TEXT," + // 1: Label
                "\"SN\" TEXT);"); // 2: sn
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MPD_LABEL_BEAN_LABEL ON \"MPD_LABEL_BEAN\"" +
                " (\"LABEL\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its label index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MPD_LABEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MpdLabelBean entity) {
        // Without the clear, null fields skipped below would keep values bound for the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays NULL so SQLite picks the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Label = entity.getLabel();
        // A null Label stays NULL and is not counted as a duplicate by the unique index.
        if (Label != null) {
            stmt.bindString(2, Label);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MpdLabelBean entity) {
        // Same binding for the Android SQLiteStatement type; both overloads must stay in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Label = entity.getLabel();
        if (Label != null) {
            stmt.bindString(2, Label);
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
    public MpdLabelBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset, offset+1 and offset+2; with offset 5 these are columns 5, 6 and 7,
        // and NULL cells become null fields.
        MpdLabelBean entity = new MpdLabelBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Label
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sn
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MpdLabelBean entity, int offset) {
        // Overwrites all three fields, id included, on an existing entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MpdLabelBean entity, long rowId) {
        // Stores the inserted row id so later updates and deletes target this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MpdLabelBean entity) {
        // Null for a null entity, otherwise the current id, which may be null.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MpdLabelBean entity) {
        // Requires a non-null entity; true once id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
