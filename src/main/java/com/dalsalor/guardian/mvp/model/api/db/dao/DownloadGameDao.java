/*
 * Maps DownloadGame objects to rows of DOWNLOAD_GAME for greenDAO's AbstractDao, which calls
 * bindValues to write an object, readEntity to read one and updateKeyAfterInsert to store a new
 * row id. The download id is the key and the SQLite row id. The Properties ordinals, the column
 * order in createTable, bind indexes (ordinal plus one) and cursor offsets must agree. Unlike the
 * nullable text and date fields, the game id and percent are primitives kept in NOT NULL columns
 * and always written.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.DownloadGame;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_GAME", written by hand in the form greenDAO 3.2.2's generator emits.
 * The date is stored as epoch milliseconds.
 */
public class DownloadGameDao extends AbstractDao<DownloadGame, Long> {

    public static final String TABLENAME = "DOWNLOAD_GAME";

    /**
     * Properties of entity DownloadGame.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and primary-key flag true make downloadId the key; its column keeps its own
         * name instead of _id.
         */
        public final static Property DownloadId = new Property(0, Long.class, "downloadId", true, "DOWNLOAD_ID");
        /**
         * Primitive int, so the property maps to a NOT NULL column and a game id of 0 is a stored
         * value, not an absent one.
         */
        public final static Property GameId = new Property(1, int.class, "gameId", false, "GAME_ID");
        public final static Property ImageUrl = new Property(2, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property GameName = new Property(3, String.class, "gameName", false, "GAME_NAME");
        public final static Property Channel = new Property(4, String.class, "channel", false, "CHANNEL");
        public final static Property Percent = new Property(5, float.class, "percent", false, "PERCENT");
        /**
         * Stored as INTEGER epoch milliseconds, not as text.
         */
        public final static Property Date = new Property(6, java.util.Date.class, "date", false, "DATE");
        public final static Property PackageSize = new Property(7, String.class, "packageSize", false, "PACKAGE_SIZE");
        public final static Property DownloadUrl = new Property(8, String.class, "downloadUrl", false, "DOWNLOAD_URL");
    }

    public DownloadGameDao(DaoConfig config) {
        super(config);
    }

    public DownloadGameDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // False gives a plain CREATE TABLE that fails if the table exists; the open helper's
        // onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DOWNLOAD_ID as INTEGER PRIMARY KEY aliases SQLite's row id, so an insert with a null id
        // gets one assigned; the NOT NULL columns match the two primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_GAME\" (" + //
                "\"DOWNLOAD_ID\" INTEGER PRIMARY KEY ," + // 0: downloadId
                "\"GAME_ID\" INTEGER NOT NULL ," + // 1: gameId
                "\"IMAGE_URL\" TEXT ," + // 2: imageUrl
                "\"GAME_NAME\" TEXT ," + // 3: gameName
                "\"CHANNEL\" TEXT ," + // 4: channel
                "\"PERCENT\" REAL NOT NULL ," + // 5: percent
                "\"DATE\" INTEGER ," + // 6: date
                "\"PACKAGE_SIZE\" TEXT ," + // 7: packageSize
                "\"DOWNLOAD_URL\" TEXT );"); // 8: downloadUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true, as upgrades pass, tolerates a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_GAME\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadGame entity) {
        // Statements are reused, so clearing first makes every skipped null field bind as NULL
        // instead of the previous object's value.
        stmt.clearBindings();

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(1, downloadId);
        }

        // Always bound: an int cannot be null, and the column is NOT NULL.
        stmt.bindLong(2, entity.getGameId());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(4, gameName);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(5, channel);
        }

        // float widens exactly to double, so e.g. 0.75f is stored as 0.75 and getFloat returns
        // 0.75f.
        stmt.bindDouble(6, entity.getPercent());

        java.util.Date date = entity.getDate();
        if (date != null) {
            // Saves getTime(); e.g. a Date of 90000 ms since the epoch is stored as 90000 and read
            // back as new Date(90000).
            stmt.bindLong(7, date.getTime());
        }

        String packageSize = entity.getPackageSize();
        if (packageSize != null) {
            stmt.bindString(8, packageSize);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement; keep the two overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadGame entity) {
        stmt.clearBindings();

        Long downloadId = entity.getDownloadId();
        if (downloadId != null) {
            stmt.bindLong(1, downloadId);
        }

        stmt.bindLong(2, entity.getGameId());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(3, imageUrl);
        }

        String gameName = entity.getGameName();
        if (gameName != null) {
            stmt.bindString(4, gameName);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(5, channel);
        }

        stmt.bindDouble(6, entity.getPercent());

        java.util.Date date = entity.getDate();
        if (date != null) {
            stmt.bindLong(7, date.getTime());
        }

        String packageSize = entity.getPackageSize();
        if (packageSize != null) {
            stmt.bindString(8, packageSize);
        }

        String downloadUrl = entity.getDownloadUrl();
        if (downloadUrl != null) {
            stmt.bindString(9, downloadUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key is read at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DownloadGame readEntity(Cursor cursor, int offset) {
        // Builds a new object in column order; gameId and percent are read without a null check,
        // which holds because their columns are NOT NULL.
        DownloadGame entity = new DownloadGame( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // downloadId
            cursor.getInt(offset + 1), // gameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imageUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gameName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // channel
            cursor.getFloat(offset + 5), // percent
            cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)), // date
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // packageSize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // downloadUrl
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadGame entity, int offset) {
        // Refills an object already in memory from the row, as refresh needs, with the same null
        // handling as the constructor path.
        entity.setDownloadId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.getInt(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGameName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPercent(cursor.getFloat(offset + 5));
        entity.setDate(cursor.isNull(offset + 6) ? null : new java.util.Date(cursor.getLong(offset + 6)));
        entity.setPackageSize(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDownloadUrl(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadGame entity, long rowId) {
        // After inserting with downloadId null and SQLite choosing row id 12, the object gets 12
        // and the base class caches it under that key.
        entity.setDownloadId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadGame entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getDownloadId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadGame entity) {
        // Reads entity directly, so it must not be null.
        return entity.getDownloadId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class write row ids back and refresh objects, since DownloadGame has
        // setters.
        return true;
    }
}
