/*
 * Maps SubPackage records, sixteen fields, to the SUB_PACKAGE table for greenDAO, keyed by a Long
 * id in the "_id" column that SQLite assigns on insert and updateKeyAfterInsert writes back.
 * Fifteen fields are objects that are bound only when non-null and read back as null from SQL
 * NULL. download_time is a primitive long in a NOT NULL column, so it is bound and read
 * unconditionally. Property ordinal n corresponds to bind index n+1 and cursor column offset+n.
 * Adding or moving a column means changing createTable, Properties, both bindValues, both
 * readEntity methods and the constructor call together.
 */
package com.dalsalor.guardian.mvp.model.api.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.guardian.mvp.model.entity.SubPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUB_PACKAGE", written by hand in the form greenDAO 3.2.2's generator emits.
 * A pending request is matched by Userid, Channel, Platformid and Pfgameid.
 */
public class SubPackageDao extends AbstractDao<SubPackage, Long> {

    public static final String TABLENAME = "SUB_PACKAGE";

    /**
     * Properties of entity SubPackage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary key, mapped to column "_id"; it is null on an entity that has not been
         * inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property GameId = new Property(1, String.class, "gameId", false, "GAME_ID");
        public final static Property Userid = new Property(2, String.class, "userid", false, "USERID");
        public final static Property Appid = new Property(3, String.class, "appid", false, "APPID");
        public final static Property Channel = new Property(4, String.class, "channel", false, "CHANNEL");
        public final static Property Channelname = new Property(5, String.class, "channelname", false, "CHANNELNAME");
        public final static Property Platformid = new Property(6, String.class, "platformid", false, "PLATFORMID");
        public final static Property Status = new Property(7, String.class, "status", false, "STATUS");
        /**
         * Times are kept as TEXT exactly as the entity holds them, so ordering by these columns
         * compares strings, not numbers or dates.
         */
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(9, String.class, "update_time", false, "UPDATE_TIME");
        public final static Property Platformname = new Property(10, String.class, "platformname", false, "PLATFORMNAME");
        public final static Property Pfgameid = new Property(11, String.class, "pfgameid", false, "PFGAMEID");
        public final static Property Pfgamename = new Property(12, String.class, "pfgamename", false, "PFGAMENAME");
        public final static Property Download_url = new Property(13, String.class, "download_url", false, "DOWNLOAD_URL");
        /**
         * long.class marks the one primitive property, matching the NOT NULL column in
         * createTable.
         */
        public final static Property Download_time = new Property(14, long.class, "download_time", false, "DOWNLOAD_TIME");
        public final static Property Icon = new Property(15, String.class, "icon", false, "ICON");
    }

    public SubPackageDao(DaoConfig config) {
        super(config);
    }

    public SubPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases rowid, so a null id on insert lets SQLite assign one.
        // DOWNLOAD_TIME NOT NULL is the only other constraint, so every insert must supply that
        // column.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_PACKAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GAME_ID\" TEXT ," + // 1: gameId
                "\"USERID\" TEXT ," + // 2: userid
                "\"APPID\" TEXT ," + // 3: appid
                "\"CHANNEL\" TEXT ," + // 4: channel
                "\"CHANNELNAME\" TEXT ," + // 5: channelname
                "\"PLATFORMID\" TEXT ," + // 6: platformid
                "\"STATUS\" TEXT ," + // 7: status
                "\"CREATE_TIME\" TEXT ," + // 8: create_time
                "\"UPDATE_TIME\" TEXT ," + // 9: update_time
                "\"PLATFORMNAME\" TEXT ," + // 10: platformname
                "\"PFGAMEID\" TEXT ," + // 11: pfgameid
                "\"PFGAMENAME\" TEXT ," + // 12: pfgamename
                "\"DOWNLOAD_URL\" TEXT ," + // 13: download_url
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 14: download_time
                "\"ICON\" TEXT );"); // 15: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_PACKAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubPackage entity) {
        // Statements are reused, so clearing first makes each skipped null field SQL NULL instead
        // of a leftover value from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are the Property ordinal plus one: gameId (ordinal 1) binds at 2,
            // pfgameid (ordinal 11) at 12, icon (ordinal 15) at 16.
            stmt.bindLong(1, id);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(4, appid);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(5, channel);
        }

        String channelname = entity.getChannelname();
        if (channelname != null) {
            stmt.bindString(6, channelname);
        }

        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(7, platformid);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }

        String platformname = entity.getPlatformname();
        if (platformname != null) {
            stmt.bindString(11, platformname);
        }

        String pfgameid = entity.getPfgameid();
        if (pfgameid != null) {
            stmt.bindString(12, pfgameid);
        }

        String pfgamename = entity.getPfgamename();
        if (pfgamename != null) {
            stmt.bindString(13, pfgamename);
        }

        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(14, download_url);
        }

        // Bound with no null check at index 15 (ordinal 14); left unbound, clearBindings would
        // make it NULL and the NOT NULL column would reject the insert.
        stmt.bindLong(15, entity.getDownload_time());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(16, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubPackage entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; greenDAO
        // calls the one matching its statement type, so the two must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(2, gameId);
        }

        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(3, userid);
        }

        String appid = entity.getAppid();
        if (appid != null) {
            stmt.bindString(4, appid);
        }

        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(5, channel);
        }

        String channelname = entity.getChannelname();
        if (channelname != null) {
            stmt.bindString(6, channelname);
        }

        String platformid = entity.getPlatformid();
        if (platformid != null) {
            stmt.bindString(7, platformid);
        }

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(8, status);
        }

        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(9, create_time);
        }

        String update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindString(10, update_time);
        }

        String platformname = entity.getPlatformname();
        if (platformname != null) {
            stmt.bindString(11, platformname);
        }

        String pfgameid = entity.getPfgameid();
        if (pfgameid != null) {
            stmt.bindString(12, pfgameid);
        }

        String pfgamename = entity.getPfgamename();
        if (pfgamename != null) {
            stmt.bindString(13, pfgamename);
        }

        String download_url = entity.getDownload_url();
        if (download_url != null) {
            stmt.bindString(14, download_url);
        }

        stmt.bindLong(15, entity.getDownload_time());

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(16, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity, non-zero when the row comes from a
        // join; the key sits at that column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubPackage readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally in column order, so fifteen of them are Strings in a
        // row; reordering them would still compile but put values into the wrong fields.
        // download_time is read without isNull because its column is NOT NULL.
        SubPackage entity = new SubPackage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // gameId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // channel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // channelname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // platformid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // create_time
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // update_time
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // platformname
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pfgameid
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pfgamename
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // download_url
            cursor.getLong(offset + 14), // download_time
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubPackage entity, int offset) {
        // Fills an existing instance in place from the same columns as the constructor form, e.g.
        // when refreshing an object already held by a caller.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGameId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChannelname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlatformid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUpdate_time(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPlatformname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPfgameid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPfgamename(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDownload_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // No isNull check, matching the NOT NULL column and the primitive long field.
        entity.setDownload_time(cursor.getLong(offset + 14));
        entity.setIcon(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubPackage entity, long rowId) {
        // rowId is the value SQLite gave "_id", usually one more than the largest existing id,
        // e.g. 3 when the highest is 2; it is written back so later updates and deletes find the
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubPackage entity) {
        // Returns null both for a null entity and for one that has not been inserted.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SubPackage entity) {
        // Unlike getKey, this needs a non-null entity; a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO fill an existing instance through the three-argument readEntity
        // instead of always building a new one.
        return true;
    }
}
