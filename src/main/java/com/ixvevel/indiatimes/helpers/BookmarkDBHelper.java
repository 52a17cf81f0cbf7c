/*
 * Keeps bookmarks in one SQLite table through a process-wide singleton helper that shares one
 * cached connection. getDB opens or reopens that connection on demand, and closeDB may close it
 * between uses. Each row holds a serialized item string keyed by its bookmark id, with a type, a
 * timestamp and a domain, and getAllBookmarks turns the rows of one type back into
 * BusinessObjects, newest first. Schema changes are handled by recreating the table if it is
 * missing and adding any missing columns, not by dropping data.
 */
package com.ixvevel.indiatimes.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.library.basemodels.BusinessObject;
import com.library.util.Serializer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class BookmarkDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "Toi_DB";
    public static final String BOOKMARK_TABLE = "bookmark_table";
    public static final String COL_BMARK_ITEM = "bookmark_item";
    public static final String COL_BMARK_ID = "bookmark_id";
    public static final String COL_BMARK_TYPE = "bookmark_type";
    public static final String COL_BMARK_TIME_STAMP = "bookmark_time_stamp";
    public static final String COL_BMARK_DF = "bookmark_df";
    public static final String COL_BMARK_DOMAIN = "bookmark_domain";

    /**
     * The helper keeps the Context passed to its first getInstance call; later contexts are
     * ignored.
     */
    private static BookmarkDBHelper mHelper = null;
    private static SQLiteDatabase mDB = null;

    private BookmarkDBHelper(Context context) {
        // On any version change, upgrade or downgrade runs CREATE IF NOT EXISTS and upgrade adds
        // any missing columns, so an existing table's rows are kept.
        super(context, DB_NAME, null, 25);
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm:ss", the value insert stores in the timestamp
     * column and getAllBookmarks sorts on.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static BookmarkDBHelper getInstance(Context context) {

        if (mHelper == null) {
            mHelper = new BookmarkDBHelper(context);
        }
        return mHelper;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is an INTEGER PRIMARY KEY, so it is also the row id, and rows inserted
        // without a timestamp get CURRENT_TIMESTAMP.
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ").append(BOOKMARK_TABLE)
                .append(" (").append(COL_BMARK_ID)
                .append(" INTEGER PRIMARY KEY").append(" , ")
                .append(COL_BMARK_ITEM).append(" TEXT").append(" , ")
                .append(COL_BMARK_TYPE).append(" INTEGER").append(" , ")
                .append(COL_BMARK_TIME_STAMP).append(" DATETIME DEFAULT CURRENT_TIMESTAMP")
                .append(" , ").append(COL_BMARK_DF)
                .append(" TEXT").append(" , ").append(COL_BMARK_DOMAIN)
                .append(" TEXT").append(" )");
        db.execSQL(builder.toString());
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is recreated first in case it is missing, then each column is checked so
        // tables from earlier schemas keep their rows.
        onCreate(db);
        addColumnIfMissing(db, COL_BMARK_ITEM, "TEXT");
        addColumnIfMissing(db, COL_BMARK_TYPE, "INTEGER");
        addColumnIfMissing(db, COL_BMARK_TIME_STAMP, "DATETIME");
        addColumnIfMissing(db, COL_BMARK_DF, "TEXT");
        addColumnIfMissing(db, COL_BMARK_DOMAIN, "TEXT");
    }

    private static void addColumnIfMissing(SQLiteDatabase db, String column, String type) {
        // A LIMIT 0 query returns no rows but still reports the table's column names, which is
        // enough to test for the column.
        Cursor cursor = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE + " LIMIT 0", null);
        try {
            if (cursor.getColumnIndex(column) == -1) {
                db.execSQL("ALTER TABLE " + BOOKMARK_TABLE + " ADD COLUMN " + column + " " + type);
            }
        } finally {
            cursor.close();
        }
    }

    public void clearData() {
        SQLiteDatabase db = this.getDB();
        StringBuilder builder = new StringBuilder();
        // Dropping and recreating the table removes every bookmark while leaving an empty table
        // with the current schema.
        builder.append("DROP TABLE IF EXISTS ").append(BOOKMARK_TABLE);
        db.execSQL(builder.toString());
        onCreate(db);
    }

    // Delete a bookmark
    public void delete(String bookmarkID) {
        SQLiteDatabase db = null;
        try {
            db = this.getDB();
            // If the delete throws a SQLiteException, it is swallowed and the transaction ends
            // without being marked successful, so it is rolled back.
            db.beginTransaction();
            db.delete(BOOKMARK_TABLE, COL_BMARK_ID + "=?",
                    new String[] { bookmarkID });
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
        } finally {
            if (null != db) {
                db.endTransaction();
            }
        }
    }

    public ArrayList<BusinessObject> getAllBookmarks(int BookmarkType) {

        SQLiteDatabase db = this.getDB();
        ArrayList<BusinessObject> businessObjects = new ArrayList<BusinessObject>();
        Cursor cursor = null;
        try {
            // This first query is used only to check whether the timestamp column exists before
            // choosing the sort order.
            cursor = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE, null);

            String query = "SELECT * FROM " + BOOKMARK_TABLE
                    + " WHERE " + COL_BMARK_TYPE + " = "
                    + BookmarkType;
            // Without the timestamp column, rows come back in SQLite's default order.
            if (cursor.getColumnIndex(COL_BMARK_TIME_STAMP) != -1) {
                query = query + " ORDER BY " + COL_BMARK_TIME_STAMP + " DESC";
            }

            cursor.close();
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                // Looping through all rows and adding to list
                do {
                    if (!cursor.isAfterLast()) {
                        String data = cursor.getString(cursor
                                .getColumnIndex(COL_BMARK_ITEM));
                        // Rows whose data deserializes to null are skipped, so the list can be
                        // shorter than the row count.
                        BusinessObject businessObject = (BusinessObject) Serializer.deserializeBookmark(data);
                        if (businessObject != null) {
                            businessObjects.add(businessObject);
                        }

                    }
                } while (cursor.moveToNext());
            }

        } catch (SQLiteException e) {
            Log.d("test", "ex " + e.toString());
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        return businessObjects;
    }

    public boolean isBookMarked(String bookmarkId) {
        SQLiteDatabase db = this.getDB();
        Cursor cursor = null;
        boolean isBookmarked = false;

        try {

            cursor = db.rawQuery("SELECT * FROM " + BOOKMARK_TABLE + " WHERE "
                    + COL_BMARK_ID + " = ?", new String[] { bookmarkId });
            // The id is bound as a parameter, and any matching row marks the item as bookmarked.
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                isBookmarked = true;
            }

        } catch (SQLiteException e) {
            Log.d("test", "ex " + e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isBookmarked;

    }

    /**
     * Reopens the connection when it is missing or closed, because closeDB may close it.
     */
    public synchronized SQLiteDatabase getDB() {
        if (mDB == null || !mDB.isOpen()) {
            mDB = this.getWritableDatabase();
        }

        return mDB;
    }

    public void closeDB() {
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
    }

    /**
     * Stores the int argument in the type column that getAllBookmarks filters on; the df column is
     * not set here. SQLiteDatabase.insert reports a failed insert, such as a duplicate id, by
     * returning -1 rather than throwing.
     */
    public void insert(String bookmarkItem, String bookmarkID,
                       String bookmarDomain, int bookmarDFType) {
        SQLiteDatabase db = this.getDB();
        ContentValues values = new ContentValues();
        values.put(COL_BMARK_ITEM, bookmarkItem);
        values.put(COL_BMARK_ID, bookmarkID);
        values.put(COL_BMARK_TIME_STAMP, getDateTime());
        values.put(COL_BMARK_TYPE, bookmarDFType);
        values.put(COL_BMARK_DOMAIN, bookmarDomain);
        // inserting row
        db.insert(BOOKMARK_TABLE, COL_BMARK_ID, values);
    }
}
