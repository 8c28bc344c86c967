/*
 * Maps Platform objects to rows of the PLATFORM table for greenDAO. createTable and dropTable
 * manage the schema, and the Properties ordinals fix each field's column position. The bindValues
 * overloads write an entity into a statement in that column order, and readKey and readEntity read
 * it back from a cursor at the same positions. After an insert, greenDAO passes the new SQLite row
 * id to updateKeyAfterInsert, which stores it in platformKey. The schema, Properties, bind indexes
 * and cursor offsets must therefore change together.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.Platform;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PLATFORM", written by hand in the form greenDAO 3.2.2's generator emits.
 * The key is the local Long platformKey; the server's String id is the plain column "ID".
 */
public class PlatformDao extends AbstractDao<Platform, Long> {

    public static final String TABLENAME = "PLATFORM";

    /**
     * Properties of entity Platform.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the column position used below: statements bind at ordinal plus one, and
         * cursors read at offset plus ordinal.
         */
        public final static Property PlatformKey = new Property(0, Long.class, "platformKey", true, "PLATFORM_KEY");
        /**
         * The server id is stored as TEXT in the column named "_id" and is not the key; queries by
         * server id go through this Property, e.g. Properties.Id.eq("3").
         */
        public final static Property Id = new Property(1, String.class, "id", false, "_id");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
    }

    public PlatformDao(DaoConfig config) {
        super(config);
    }

    public PlatformDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PLATFORM_KEY as INTEGER PRIMARY KEY aliases SQLite's rowid, so inserting with a null key
        // lets SQLite pick the next row id, e.g. 1 in an empty table.
        db.execSQL("CREATE TABLE " + constraint + "\"PLATFORM\" (" + //
                "\"PLATFORM_KEY\" INTEGER PRIMARY KEY ," + // 0: platformKey
                "\"_id\" TEXT ," + // 1: id
                "\"NAME\" TEXT ," + // 2: name
                "\"ICON\" TEXT );"); // 3: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLATFORM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Platform entity) {
        // Statements are reused across entities, so bindings are cleared first; any field skipped
        // below as null is then written as SQL NULL rather than a value left over from the
        // previous entity.
        stmt.clearBindings();

        Long platformKey = entity.getPlatformKey();
        if (platformKey != null) {
            // Bind indexes are one-based: platformKey (ordinal 0) binds at 1, and so on through
            // icon (ordinal 3) at 4.
            stmt.bindLong(1, platformKey);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Platform entity) {
        // Binds the same columns as the DatabaseStatement overload, for Android's SQLiteStatement.
        // greenDAO calls whichever matches its statement type, so both overloads must stay
        // identical.
        stmt.clearBindings();

        Long platformKey = entity.getPlatformKey();
        if (platformKey != null) {
            stmt.bindLong(1, platformKey);
        }

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, which is not zero when
        // the row comes from a join; the key is the first of those columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Platform readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull so that SQL NULL becomes a null field; with offset 4,
        // name would be read from column 6.
        Platform entity = new Platform( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // platformKey
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Platform entity, int offset) {
        // Fills an existing instance in place from the same columns as the constructor form, for
        // callers that reuse an object, such as a refresh.
        entity.setPlatformKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Platform entity, long rowId) {
        // rowId is the value SQLite assigned to PLATFORM_KEY, written back so the entity can later
        // be updated or deleted by its key.
        entity.setPlatformKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Platform entity) {
        if (entity != null) {
            return entity.getPlatformKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Platform entity) {
        // Unlike getKey, this expects a non-null entity; a null argument throws
        // NullPointerException.
        return entity.getPlatformKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
