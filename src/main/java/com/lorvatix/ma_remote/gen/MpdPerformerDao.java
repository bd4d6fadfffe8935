/*
 * Stores MpdPerformer objects in the MPD_PERFORMER table through greenDAO's AbstractDao:
 * createTable and dropTable manage the schema, the bindValues overloads copy an entity's fields
 * into the statements the base class runs, and readKey and the readEntity methods rebuild entities
 * from a cursor. Every method relies on the same column order: property ordinal n is cursor column
 * offset+n and statement parameter n+1. A change to the Properties list, the CREATE TABLE text or
 * any method must therefore be made in all of them. A null id is written as NULL so SQLite assigns
 * the row id, which updateKeyAfterInsert copies back into the entity.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.MpdPerformer;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MpdPerformer to the MPD_PERFORMER table, keyed on the _id column.
 */
public class MpdPerformerDao extends AbstractDao<MpdPerformer, Long> {

    /**
     * The SQL strings below spell the table name out again instead of using this constant, so
     * renaming the table means changing them as well.
     */
    public static final String TABLENAME = "MPD_PERFORMER";

    /**
     * Properties of entity MpdPerformer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 set each column's place: the reads use cursor column offset+ordinal and
         * the binds use parameter ordinal+1; only Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Performer = new Property(1, String.class, "Performer", false, "PERFORMER");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
    }


    public MpdPerformerDao(DaoConfig config) {
        super(config);
    }

    public MpdPerformerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the same prefix goes on both the table and the index, so calling this
        // again on an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The unique index makes an insert fail when another row already has the same PERFORMER;
        // SQLite still lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"MPD_PERFORMER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PERFORMER\" TEXT," + // 1: Performer
                "\"SN\" TEXT);"); // 2: sn
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MPD_PERFORMER_PERFORMER ON \"MPD_PERFORMER\"" +
                " (\"PERFORMER\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MPD_PERFORMER\"";
        db.execSQL(sql);
    }

    /**
     * Parameters are 1-based and one past the ordinal: Performer, ordinal 1, goes to parameter 2.
     * A statement keeps its bindings between runs, so without clearBindings a null field here
     * would reuse the previous entity's value instead of being NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MpdPerformer entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so _id is NULL and SQLite chooses the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Performer = entity.getPerformer();
        if (Performer != null) {
            stmt.bindString(2, Performer);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
    }

    /**
     * Same steps as the DatabaseStatement overload, for Android's own SQLiteStatement; a column
     * change must be made in both bodies.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MpdPerformer entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Performer = entity.getPerformer();
        if (Performer != null) {
            stmt.bindString(2, Performer);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }
    }

    /**
     * Reads only the key at offset+0; offset is where this entity's columns start in the cursor,
     * for example 4 when four columns of another table come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MpdPerformer readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order 0 to 2, and a NULL column becomes a null
        // field.
        MpdPerformer entity = new MpdPerformer( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Performer
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // sn
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MpdPerformer entity, int offset) {
        // Refills an existing instance with the same reads as the constructor form above, so the
        // two must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPerformer(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MpdPerformer entity, long rowId) {
        // Runs after an insert: the row id SQLite assigned becomes the entity's id, so later
        // updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MpdPerformer entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MpdPerformer entity) {
        // True once the entity has an id; unlike getKey it expects a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into existing instances, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
