/*
 * Base SQLite helper for the "TOI_DB" database at version 25. It creates the feed, read,
 * generic-object and bookmark tables and adds missing bookmark columns. On any version change it
 * drops and recreates the feed and generic tables. It is abstract, so concrete subclasses build on
 * it. All instances share one writable connection through getDB, which opens it lazily, and
 * closeDB, which closes it.
 */
package com.library.db.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

abstract class BaseDBHelper extends SQLiteOpenHelper {

    public static final String FEED_TABLE = "feed_table";
    public static final String READ_TABLE = "read_table";
    public static final String GENERIC_OBJECT_TABLE = "generic_table";
    public static final String BOOKMARK_TABLE = "bookmark_table";
    // column names
    public static final String COL_FEED_ID = "feed_id";
    public static final String COL_FEED_URL = "feed_url";
    public static final String COL_FEED_CONTENT = "feed_content";
    public static final String FEED_TIME_STAMP = "feed_time_stamp";
    public static final String USER_TYPE ="feed_user_type";
    public static final String COL_READ_ID = "read_id";

    // generic columns
    public static final String GENERIC_OBJECT_TYPE = "generic_object_type";
    public static final String GENERIC_OBJECT_STRING = "generic_object_string";
    public static final String GENERIC_OBJECT = "generic_object";
    public static final String GENERIC_COLUMN_ID = "generic_id";
    public static final String GENERIC_TIME_STAMP = "feed_time_stamp";


    // bookmarks columns
    public static final String COL_BMARK_ID = "bookmark_id";
    public static final String COL_BMARK_ITEM = "bookmark_item";
    public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";
    public static final String COL_BMARK_STRING = "bookmark_string";
    public static final String COL_BMARK_TYPE = "bookmark_type";

    /**
     * Static, so every helper instance shares this one connection; getDB replaces it whenever it
     * is null or has been closed.
     */
    private static SQLiteDatabase mDB = null;
    private static final String DB_NAME = "TOI_DB";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A higher value here
     * triggers onUpgrade and a lower one triggers onDowngrade.
     */
    private static final int DB_VERSION = 25;

    public BaseDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onDowngrade(
            SQLiteDatabase database,
            int oldVersion,
            int newVersion) {

        // Only the feed and generic tables are dropped. Because onCreate uses IF NOT EXISTS, the
        // read and bookmark tables keep their rows, and only the dropped tables are rebuilt empty.
        database.execSQL("DROP TABLE IF EXISTS " + FEED_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + GENERIC_OBJECT_TABLE);
        onCreate(database);

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Same drop-and-recreate path as onDowngrade: cached feed and generic rows are discarded,
        // and bookmarks and read ids survive.
        database.execSQL("DROP TABLE IF EXISTS " + FEED_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + GENERIC_OBJECT_TABLE);
        onCreate(database);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // UNIQUE ON CONFLICT REPLACE on the URL means inserting a row whose URL already exists
        // deletes the old row first. The table therefore holds at most one row per URL.
        String CREATE_FEED_TABLE = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(FEED_TABLE)
                .append(" (" + COL_FEED_ID + " INTEGER PRIMARY KEY , ")
                .append(COL_FEED_URL + " TEXT UNIQUE ON CONFLICT REPLACE, ")
                .append(COL_FEED_CONTENT + " TEXT, ")
                .append(FEED_TIME_STAMP + " TEXT, ")
                .append(USER_TYPE + " INTEGER)").toString();

        String CREATE_READ_TABLE = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(READ_TABLE)
                .append(" (" + COL_READ_ID + " INTEGER PRIMARY KEY )").toString();

        // The timestamp column uses FEED_TIME_STAMP, whose text equals GENERIC_TIME_STAMP, so
        // queries written with either constant address this column.
        String CREATE_GENERIC_OBJECT_TABLE = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(GENERIC_OBJECT_TABLE)
                .append(" (" + GENERIC_COLUMN_ID + " INTEGER PRIMARY KEY , ")
                .append(GENERIC_OBJECT_TYPE + " TEXT, ")
                .append(GENERIC_OBJECT_STRING + " TEXT, ")
                .append(FEED_TIME_STAMP + " TEXT, ")
                .append(GENERIC_OBJECT + " TEXT)").toString();


        // The bookmark table starts with only three columns. The string and type columns are
        // always added afterwards by addBookmarksExtraColumns.
        String CREATE_BMARK_TABLE = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS ")
                .append(BOOKMARK_TABLE)
                .append(" (" + COL_BMARK_ID + " INTEGER PRIMARY KEY , ")
                .append(COL_BMARK_ITEM + " TEXT , ")
                .append(COL_BMARK_TIME_STAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP )").toString();

        db.execSQL(CREATE_FEED_TABLE);
        db.execSQL(CREATE_BMARK_TABLE);
        db.execSQL(CREATE_GENERIC_OBJECT_TABLE);
        db.execSQL(CREATE_READ_TABLE);

        // Runs after the CREATE statements so the SELECT inside it finds the bookmark table. On a
        // fresh database it adds the string and type columns.
        addBookmarksExtraColumns(db);
    }

    // Adds the bookmark columns that older schemas may be missing
    private void addBookmarksExtraColumns(SQLiteDatabase db) {
        String updatetedColumn1 = null, updatetedColumn2 = null, updatetedColumn3 = null;
        // The query only serves to expose the table's current column names. getColumnIndex returns
        // -1 for any column the table lacks.
        Cursor cursor = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE,null);
        // A freshly created table already has this column, so this ALTER is only built for a
        // bookmark table made under an older schema.
        if (cursor.getColumnIndex(COL_BMARK_TIME_STAMP) == -1) {
            String sql = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_TIME_STAMP + "' DATETIME";
            updatetedColumn1 = sql;
        }
        if (cursor.getColumnIndex(COL_BMARK_STRING) == -1) {
            String sql = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_STRING + "' TEXT";
            updatetedColumn2 = sql;
        }
        if (cursor.getColumnIndex(COL_BMARK_TYPE) == -1) {
            // Adding a NOT NULL column to a table that may hold rows needs a default. Existing
            // bookmarks get -1 as their type.
            String sql = "ALTER TABLE " + BOOKMARK_TABLE + " ADD '" + COL_BMARK_TYPE + "' INTEGER NOT NULL DEFAULT (-1)";
            updatetedColumn3 = sql;
        }
        // The ALTERs run in a fixed order. A SQLiteException skips any remaining ones, is only
        // printed, and lets onCreate return normally.
        try {
            if (updatetedColumn1 != null) {
                db.execSQL(updatetedColumn1);
            }
            if (updatetedColumn2 != null) {
                db.execSQL(updatetedColumn2);
            }
            if (updatetedColumn3 != null) {
                db.execSQL(updatetedColumn3);
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }


    /**
     * Synchronized so two threads cannot both open a connection at once. getWritableDatabase may
     * itself create or migrate the file, running onCreate, onUpgrade or onDowngrade.
     */
    public synchronized SQLiteDatabase getDB() {
        if (mDB == null || !mDB.isOpen()) {
            mDB = getWritableDatabase();
        }
        return mDB;
    }

    /**
     * mDB is left non-null after closing, but getDB still reopens it because isOpen() then reports
     * false.
     */
    public void closeDB() {
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
    }

}
