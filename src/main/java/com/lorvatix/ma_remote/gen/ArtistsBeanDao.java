/*
 * Maps ArtistsBean objects to the ARTISTS_BEAN table for greenDAO. createTable and dropTable
 * manage the schema, the two bindValues methods copy bean fields into statement parameters for
 * inserts and updates, and the readEntity methods rebuild beans from cursor rows. One column order
 * is shared by the SQL columns, the Properties ordinals, the bind positions (ordinal plus one) and
 * the cursor offsets, so all four must change together. SQLite assigns the long primary key, which
 * is written back into the bean after each insert.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.ArtistsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ArtistsBeanDao extends AbstractDao<ArtistsBean, Long> {

    public static final String TABLENAME = "ARTISTS_BEAN";

    /**
     * Properties of entity ArtistsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is flagged as the primary key and is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Artist = new Property(1, String.class, "Artist", false, "ARTIST");
        public final static Property Album = new Property(2, String.class, "Album", false, "ALBUM");
        public final static Property Sn = new Property(3, String.class, "sn", false, "SN");
        public final static Property AlbumNum = new Property(4, String.class, "albumNum", false, "ALBUM_NUM");
    }


    public ArtistsBeanDao(DaoConfig config) {
        super(config);
    }

    public ArtistsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left in place without error; with false,
        // creating the table a second time fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ARTISTS_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ARTIST\" TEXT," + // 1: Artist
                "\"ALBUM\" TEXT," + // 2: Album
                "\"SN\" TEXT," + // 3: sn
                "\"ALBUM_NUM\" TEXT);"); // 4: albumNum
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ARTISTS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ArtistsBean entity) {
        // Clears the parameters left over from the last use of this reused statement. A null field
        // is then simply not bound, so its parameter stays NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind positions count from one: ordinal 0 (id) goes to parameter 1, and ordinal 4
            // (albumNum) goes to parameter 5.
            stmt.bindLong(1, id);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(2, Artist);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(3, Album);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(4, sn);
        }

        String albumNum = entity.getAlbumNum();
        if (albumNum != null) {
            stmt.bindString(5, albumNum);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ArtistsBean entity) {
        // Binds the same fields as the DatabaseStatement variant, but for the platform
        // SQLiteStatement, so both must be kept in step when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(2, Artist);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(3, Album);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(4, sn);
        }

        String albumNum = entity.getAlbumNum();
        if (albumNum != null) {
            stmt.bindString(5, albumNum);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first column of this entity's block, and offset moves that
        // block when the row starts with other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ArtistsBean readEntity(Cursor cursor, int offset) {
        // Builds the bean through its all-field constructor in ordinal order, and a NULL column
        // becomes a null field rather than 0 or an empty string. For example, with offset 2 the sn
        // value comes from cursor column 5.
        ArtistsBean entity = new ArtistsBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Artist
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Album
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sn
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // albumNum
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ArtistsBean entity, int offset) {
        // Refills an existing bean in place with the same column order, overwriting every field,
        // nulls included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArtist(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlbum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSn(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbumNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ArtistsBean entity, long rowId) {
        // Stores the SQLite row id in the bean, so after an insert the bean carries its
        // AUTOINCREMENT key and hasKey returns true.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ArtistsBean entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ArtistsBean entity) {
        // A null id means the bean has not been inserted yet or was built without a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO set fields such as the generated key on these beans.
        return true;
    }

}
