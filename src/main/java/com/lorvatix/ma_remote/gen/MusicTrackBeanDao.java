/*
 * Stores MusicTrackBean objects in the MUSIC_TRACK_BEAN table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads copy an entity's four
 * fields into the statements the base class runs, and readKey and the readEntity methods turn
 * cursor rows back into entities. Every method relies on the same order: ordinal n is cursor
 * column offset+n and statement parameter n+1. A null id is stored as NULL so SQLite picks the row
 * id, and updateKeyAfterInsert then puts it into the entity.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.MusicTrackBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps MusicTrackBean to the MUSIC_TRACK_BEAN table, keyed on the _id column.
 */
public class MusicTrackBeanDao extends AbstractDao<MusicTrackBean, Long> {

    /**
     * The CREATE, DROP and INDEX strings below repeat this name literally, so a rename has to
     * change them too.
     */
    public static final String TABLENAME = "MUSIC_TRACK_BEAN";

    /**
     * Properties of entity MusicTrackBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 set the column order used by every read and bind; Id alone is the
         * primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property Sn = new Property(2, String.class, "sn", false, "SN");
        public final static Property Artist = new Property(3, String.class, "Artist", false, "ARTIST");
    }


    public MusicTrackBeanDao(DaoConfig config) {
        super(config);
    }

    public MusicTrackBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is applied to both the table and its index, so with ifNotExists a second call
        // leaves an existing schema untouched.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Artist is the last column, at ordinal 3, so it is parameter 4 when binding and column
        // offset+3 when reading.
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_TRACK_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: Title
                "\"SN\" TEXT," + // 2: sn
                "\"ARTIST\" TEXT);"); // 3: Artist
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MUSIC_TRACK_BEAN_TITLE ON \"MUSIC_TRACK_BEAN\"" +
                " (\"TITLE\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_TRACK_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Parameter index is ordinal plus one: Title is parameter 2, sn 3, Artist 4. clearBindings
     * comes first because bindings survive between runs of a statement; without it a null field
     * would carry over the previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicTrackBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // Leaving a null id unbound inserts NULL into _id, so SQLite assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(4, Artist);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both bodies
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicTrackBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(3, sn);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(4, Artist);
        }
    }

    /**
     * offset is the first of this entity's columns in the cursor; the key sits at offset+0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public MusicTrackBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order 0 to 3; each NULL column becomes a null field rather than
        // an empty string.
        MusicTrackBean entity = new MusicTrackBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sn
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // Artist
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, MusicTrackBean entity, int offset) {
        // Reads the same columns as the constructor form into an existing instance; keep the two
        // in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSn(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setArtist(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(MusicTrackBean entity, long rowId) {
        // After an insert the SQLite row id becomes the entity's id, so the entity now carries its
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(MusicTrackBean entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicTrackBean entity) {
        // True once an id is set; the entity itself must not be null here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class set fields on existing instances, as
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }

}
