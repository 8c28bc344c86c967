package com.dalsalor.guardian.mvp.model.api.db.base;

import android.content.Context;

import com.dalsalor.guardian.mvp.model.api.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the app database. The tables only cache server data and the local download
 * list, so an upgrade drops every table and creates the new schema.
 */
public class MyDBHelper extends DaoMaster.OpenHelper {

    /**
     * The name is the database file the helper opens or creates.
     */
    public MyDBHelper(Context context, String name) {
        super(context, name);
    }

    /**
     * Both versions are ignored: any upgrade drops every table, including the download list, and
     * recreates the current schema empty.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
