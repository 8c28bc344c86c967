// Stand-in for RxDownload2 (zlc.season.rxdownload2): keeps the download records in a small SQLite table.
package zlc.season.rxdownload2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import zlc.season.rxdownload2.entity.DownloadRecord;

/** The records table; every statement takes its values as parameters. */
class RecordStore extends SQLiteOpenHelper {
    private static final String TABLE = "download_record";
    private static final String[] COLUMNS = {"url", "save_name", "save_path", "date", "extra1", "extra2", "extra3",
            "extra4", "extra5", "flag", "download_size", "total_size"};

    RecordStore(Context context) {
        super(context, "rxdownload.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, save_name TEXT, save_path TEXT, date INTEGER,"
                + " extra1 TEXT, extra2 TEXT, extra3 TEXT, extra4 TEXT, extra5 TEXT, flag INTEGER,"
                + " download_size INTEGER, total_size INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    List<DownloadRecord> loadAll() {
        List<DownloadRecord> records = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, "date")) {
            while (c.moveToNext()) {
                records.add(new DownloadRecord(c.getString(0), c.getString(1), c.getString(2), c.getLong(3),
                        c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8),
                        c.getInt(9), c.getLong(10), c.getLong(11)));
            }
        } catch (RuntimeException e) {
            Log.w("RxDownload", "cannot read the download records", e);
        }
        return records;
    }

    void save(DownloadRecord r) {
        ContentValues v = new ContentValues();
        v.put("url", r.getUrl());
        v.put("save_name", r.getSaveName());
        v.put("save_path", r.getSavePath());
        v.put("date", r.getDate());
        v.put("extra1", r.getExtra1());
        v.put("extra2", r.getExtra2());
        v.put("extra3", r.getExtra3());
        v.put("extra4", r.getExtra4());
        v.put("extra5", r.getExtra5());
        v.put("flag", r.getFlag());
        v.put("download_size", r.getDownloadSize());
        v.put("total_size", r.getTotalSize());
        try {
            getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (RuntimeException e) {
            Log.w("RxDownload", "cannot save the record of " + r.getUrl(), e);
        }
    }

    void delete(String url) {
        try {
            getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
        } catch (RuntimeException e) {
            Log.w("RxDownload", "cannot delete the record of " + url, e);
        }
    }
}
