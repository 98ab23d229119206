/*
 * Stores search terms in a SQLite table and reads, deletes or clears them through one shared
 * instance. Every call opens the database through db, which creates the DbHelper on first use from
 * the application context. So the Context passed in only matters on that first call, and an
 * activity context is not held. Rows get an autoincrement _id, which gives the insertion order
 * used when reading back.
 */
package com.gw.hmjcplaylet.free.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, one row per saved term in the "history" table of search_history.db.
 */
public class HistoryExpertSeekDAO {
    public static final HistoryExpertSeekDAO INSTANCE = new HistoryExpertSeekDAO();
    private static final String TABLE = "history";
    private DbHelper helper;

    private HistoryExpertSeekDAO() {
    }

    /**
     * Synchronized so two threads cannot both create a helper. getWritableDatabase opens or
     * creates the file and runs onCreate on the first open.
     */
    private synchronized SQLiteDatabase db(Context context) {
        if (helper == null) {
            helper = new DbHelper(context.getApplicationContext());
        }
        return helper.getWritableDatabase();
    }

    /**
     * Every saved term, oldest first. The same term can appear more than once.
     */
    public List<String> queryHistoryData(Context context) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = db(context).query(TABLE, new String[]{"name"}, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    /**
     * No check is made for duplicates or empty names, and a null name is stored as a NULL row.
     */
    public void insertHistory(Context context, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        db(context).insert(TABLE, null, values);
    }

    /**
     * Deletes every row holding this term.
     */
    public void removePosition(Context context, String name) {
        db(context).delete(TABLE, "name = ?", new String[]{name});
    }

    public void deleteHistory(Context context) {
        db(context).delete(TABLE, null, null);
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "search_history.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
