/*
 * Persists FavoritesTrack objects in a sixteen-column SQLite table through greenDAO's AbstractDao,
 * which calls the overrides below. On insert or update the base class passes a statement to
 * bindValues, which fills positions 1 to 16 in column order. On a query it passes a cursor to
 * readEntity or readKey, which read the same columns back from a start offset. The rule everything
 * shares is ordering: Property ordinals, CREATE TABLE column order, bind positions (ordinal plus
 * one) and cursor offsets (offset plus ordinal) must agree, so adding or moving a column means
 * editing all of them together.
 */
package com.lorvatix.ma_remote.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorvatix.ma_remote.bean.FavoritesTrack;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps FavoritesTrack to the FAVORITES_TRACK table, keyed on the _id column.
 */
public class FavoritesTrackDao extends AbstractDao<FavoritesTrack, Long> {

    /**
     * Same table name that createTable and dropTable spell out literally in their SQL, so a rename
     * has to change all three strings.
     */
    public static final String TABLENAME = "FAVORITES_TRACK";

    /**
     * Properties of entity FavoritesTrack.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag true marks this as the key; the third argument is
         * the entity field name (id) and the last is the SQL column name (_id).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
        public final static Property File = new Property(2, String.class, "file", false, "FILE");
        public final static Property LastModified = new Property(3, String.class, "LastModified", false, "LAST_MODIFIED");
        public final static Property Format = new Property(4, String.class, "Format", false, "FORMAT");
        /**
         * Time is a primitive int, unlike the String fields, matching its NOT NULL INTEGER column;
         * that is why bindValues binds it without a null check and readEntity reads it with getInt
         * directly.
         */
        public final static Property Time = new Property(5, int.class, "Time", false, "TIME");
        public final static Property Duration = new Property(6, String.class, "duration", false, "DURATION");
        public final static Property AlbumArtist = new Property(7, String.class, "AlbumArtist", false, "ALBUM_ARTIST");
        public final static Property Album = new Property(8, String.class, "Album", false, "ALBUM");
        public final static Property Artist = new Property(9, String.class, "Artist", false, "ARTIST");
        public final static Property Composer = new Property(10, String.class, "Composer", false, "COMPOSER");
        public final static Property Date = new Property(11, String.class, "Date", false, "DATE");
        public final static Property Genre = new Property(12, String.class, "Genre", false, "GENRE");
        public final static Property Track = new Property(13, String.class, "Track", false, "TRACK");
        public final static Property Title = new Property(14, String.class, "Title", false, "TITLE");
        /**
         * Pos is the last ordinal, 15, and the other primitive int; it binds at position 16 and is
         * read from offset+15.
         */
        public final static Property Pos = new Property(15, int.class, "Pos", false, "POS");
    }


    /**
     * Passes only the DaoConfig to AbstractDao, with no DaoSession.
     */
    public FavoritesTrackDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to AbstractDao along with the config.
     */
    public FavoritesTrackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the prefix turns the call into a no-op when the table already
        // exists; with false, creating an existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // This column order fixes the ordinals, _id as column 0 through POS as column 15, and the
        // Property list, bind positions and cursor offsets all rely on it; only TIME and POS are
        // NOT NULL, and _id as INTEGER PRIMARY KEY is the SQLite rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITES_TRACK\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SN\" TEXT," + // 1: sn
                "\"FILE\" TEXT," + // 2: file
                "\"LAST_MODIFIED\" TEXT," + // 3: LastModified
                "\"FORMAT\" TEXT," + // 4: Format
                "\"TIME\" INTEGER NOT NULL ," + // 5: Time
                "\"DURATION\" TEXT," + // 6: duration
                "\"ALBUM_ARTIST\" TEXT," + // 7: AlbumArtist
                "\"ALBUM\" TEXT," + // 8: Album
                "\"ARTIST\" TEXT," + // 9: Artist
                "\"COMPOSER\" TEXT," + // 10: Composer
                "\"DATE\" TEXT," + // 11: Date
                "\"GENRE\" TEXT," + // 12: Genre
                "\"TRACK\" TEXT," + // 13: Track
                "\"TITLE\" TEXT," + // 14: Title
                "\"POS\" INTEGER NOT NULL );"); // 15: Pos
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true the
        // statement is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITES_TRACK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoritesTrack entity) {
        // Clearing first matters because null fields below are simply left unbound; without it a
        // reused statement would keep the previous entity's value for them instead of NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 as NULL, so on insert SQLite assigns the next rowid, which
        // updateKeyAfterInsert then copies back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        // Each nullable String follows this pattern: bound at its ordinal plus one when set,
        // otherwise left NULL after the clear; sn, ordinal 1, goes to position 2.
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(3, file);
        }

        String LastModified = entity.getLastModified();
        if (LastModified != null) {
            stmt.bindString(4, LastModified);
        }

        String Format = entity.getFormat();
        if (Format != null) {
            stmt.bindString(5, Format);
        }

        // No null branch because Time is a primitive int; it is widened to long for bindLong, so 0
        // is stored as 0, never NULL.
        stmt.bindLong(6, entity.getTime());

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(7, duration);
        }

        String AlbumArtist = entity.getAlbumArtist();
        if (AlbumArtist != null) {
            stmt.bindString(8, AlbumArtist);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(9, Album);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(10, Artist);
        }

        String Composer = entity.getComposer();
        if (Composer != null) {
            stmt.bindString(11, Composer);
        }

        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(12, Date);
        }

        String Genre = entity.getGenre();
        if (Genre != null) {
            stmt.bindString(13, Genre);
        }

        String Track = entity.getTrack();
        if (Track != null) {
            stmt.bindString(14, Track);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(15, Title);
        }

        stmt.bindLong(16, entity.getPos());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoritesTrack entity) {
        // Same binding as the DatabaseStatement overload, but for the Android SQLiteStatement
        // type; the two must stay identical or rows would differ by which statement type the base
        // class uses.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }

        String file = entity.getFile();
        if (file != null) {
            stmt.bindString(3, file);
        }

        String LastModified = entity.getLastModified();
        if (LastModified != null) {
            stmt.bindString(4, LastModified);
        }

        String Format = entity.getFormat();
        if (Format != null) {
            stmt.bindString(5, Format);
        }

        stmt.bindLong(6, entity.getTime());

        String duration = entity.getDuration();
        if (duration != null) {
            stmt.bindString(7, duration);
        }

        String AlbumArtist = entity.getAlbumArtist();
        if (AlbumArtist != null) {
            stmt.bindString(8, AlbumArtist);
        }

        String Album = entity.getAlbum();
        if (Album != null) {
            stmt.bindString(9, Album);
        }

        String Artist = entity.getArtist();
        if (Artist != null) {
            stmt.bindString(10, Artist);
        }

        String Composer = entity.getComposer();
        if (Composer != null) {
            stmt.bindString(11, Composer);
        }

        String Date = entity.getDate();
        if (Date != null) {
            stmt.bindString(12, Date);
        }

        String Genre = entity.getGenre();
        if (Genre != null) {
            stmt.bindString(13, Genre);
        }

        String Track = entity.getTrack();
        if (Track != null) {
            stmt.bindString(14, Track);
        }

        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(15, Title);
        }

        stmt.bindLong(16, entity.getPos());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null when that _id cell is NULL; offset
        // is above 0 when these columns do not start the result row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public FavoritesTrack readEntity(Cursor cursor, int offset) {
        // Arguments follow column order starting at offset, which must match the FavoritesTrack
        // constructor's parameter order: with offset 0 id is column 0 and Pos column 15, with
        // offset 4 they are columns 4 and 19. Nullable columns are checked with isNull so NULL
        // becomes Java null; Time and Pos rely on their NOT NULL columns.
        FavoritesTrack entity = new FavoritesTrack( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sn
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LastModified
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Format
                cursor.getInt(offset + 5), // Time
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // duration
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // AlbumArtist
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Album
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Artist
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Composer
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Date
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Genre
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Track
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Title
                cursor.getInt(offset + 15) // Pos
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FavoritesTrack entity, int offset) {
        // Refills an existing entity instead of creating one, overwriting every field including
        // id, with the same offsets and null handling as the constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastModified(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFormat(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getInt(offset + 5));
        entity.setDuration(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlbumArtist(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlbum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setArtist(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setComposer(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGenre(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setTrack(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTitle(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setPos(cursor.getInt(offset + 15));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(FavoritesTrack entity, long rowId) {
        // Receives the row id SQLite produced for the insert; storing it in the entity lets later
        // update, delete and hasKey calls find that row, and the boxed value is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FavoritesTrack entity) {
        // Returns null for a null entity rather than failing, and otherwise the current id, which
        // is still null for an entity inserted without one until updateKeyAfterInsert runs.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoritesTrack entity) {
        // Dereferences entity directly, so callers must pass a non-null entity, unlike getKey;
        // true once an id has been set by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place.
        return true;
    }

}
