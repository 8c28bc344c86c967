/*
 * Maps AppMessage objects to rows of APP_MESSAGE for greenDAO's AbstractDao, which drives every
 * call here: on insert or update it asks bindValues to fill statement parameters, on query it asks
 * readEntity to build or refill objects from cursor columns, and after insert it stores the new
 * row id through updateKeyAfterInsert. Column order is the shared rule: a Properties ordinal, its
 * place in createTable, its bind index minus one and its cursor offset must all agree.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.AppMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "APP_MESSAGE", written by hand in the form greenDAO 3.2.2's generator emits.
 * Rows are looked up by {@link Properties#Url}; nothing makes the url unique, callers query first.
 */
public class AppMessageDao extends AbstractDao<AppMessage, Long> {

    public static final String TABLENAME = "APP_MESSAGE";

    /**
     * Properties of entity AppMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; ordinal
         * 0 with true marks the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column has no unique or not-null constraint, so a query on Url may return several
         * rows or none.
         */
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property PlatformId = new Property(2, String.class, "platformId", false, "PLATFORM_ID");
        public final static Property PlatfromName = new Property(3, String.class, "platfromName", false, "PLATFROM_NAME");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(5, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property GameId = new Property(6, String.class, "gameId", false, "GAME_ID");
        public final static Property FilePath = new Property(7, String.class, "filePath", false, "FILE_PATH");
    }

    public AppMessageDao(DaoConfig config) {
        super(config);
    }

    public AppMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false the statement is a plain CREATE TABLE, which fails if the table already
        // exists; DaoMaster's onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, so in SQLite it aliases the row id and an insert with a null
        // id gets a new id assigned; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"URL\" TEXT ," + // 1: url
                "\"PLATFORM_ID\" TEXT ," + // 2: platformId
                "\"PLATFROM_NAME\" TEXT ," + // 3: platfromName
                "\"NAME\" TEXT ," + // 4: name
                "\"PACKAGE_NAME\" TEXT ," + // 5: packageName
                "\"GAME_ID\" TEXT ," + // 6: gameId
                "\"FILE_PATH\" TEXT );"); // 7: filePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, as the upgrade helpers pass, dropping a missing table is not an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppMessage entity) {
        // Clearing first matters because statements are reused: a null field skips its bind, and a
        // cleared parameter is NULL, so no value from the previous object leaks into this row.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind index is ordinal plus one, since statement parameters count from 1; with a null
            // id _id stays NULL and SQLite picks the row id.
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String platformId = entity.getPlatformId();
        if (platformId != null) {
            stmt.bindString(3, platformId);
        }

        String platfromName = entity.getPlatfromName();
        if (platfromName != null) {
            stmt.bindString(4, platfromName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(6, packageName);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(7, gameId);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
    }

    /**
     * Same bindings for Android's own SQLiteStatement; a change to one overload must be made to
     * the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppMessage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }

        String platformId = entity.getPlatformId();
        if (platformId != null) {
            stmt.bindString(3, platformId);
        }

        String platfromName = entity.getPlatfromName();
        if (platfromName != null) {
            stmt.bindString(4, platfromName);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(6, packageName);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(7, gameId);
        }

        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(8, filePath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, nonzero when the row holds
        // other columns first; e.g. offset 3 reads the key from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppMessage readEntity(Cursor cursor, int offset) {
        // Builds a new object in column order; with offset 0, column 1 becomes url and column 7
        // filePath, and SQL NULL stays null.
        AppMessage entity = new AppMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // platformId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // platfromName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // packageName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gameId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // filePath
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AppMessage entity, int offset) {
        // Overwrites every field of an object already in memory from the row, as a refresh of that
        // object needs.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPlatformId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPlatfromName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPackageName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGameId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilePath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppMessage entity, long rowId) {
        // Worked case: inserting an object with null id, SQLite assigns row id 7; it is written
        // back here so the object and the identity scope both use key 7.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppMessage entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AppMessage entity) {
        // Unlike getKey, this reads entity directly, so the caller must pass a non-null object.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class call updateKeyAfterInsert and refresh objects in place, since
        // AppMessage has setters.
        return true;
    }
}
