/*
 * Keeps one SQLite table of item ids so that items can be flagged as read. insert adds an id,
 * delete removes it, and getAllRead lists every stored id. clearData, onUpgrade and onDowngrade
 * each drop the table and then hand the database to onCreate. Every data method goes through
 * getDB, which lazily opens a writable database and caches it in a static field. All instances
 * therefore share one handle, and closeDB closes it for all of them.
 */
package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

/**
 * {@link ReadDBHelper} is created to manage list of Ids, so that
 * items can be marked as Read/ unread.
 */
public class ReadDBHelper extends BaseDBHelper {

    /**
     * COL_READ_ID holds the id of an item that has been read.
     */
    public static final String COL_READ_ID = "read_id";

    public static final String READ_TABLE = "read_table";

    private static SQLiteDatabase mDB;

    public ReadDBHelper(Context context) {
        super(context);
    }

    public void clearData() {
        SQLiteDatabase db = getDB();
        // Every stored id is discarded here before onCreate receives the same handle.
        db.execSQL("DROP TABLE IF EXISTS " + READ_TABLE);
        onCreate(db);
    }

    @Override
    public void closeDB() {

        if (null != mDB && mDB.isOpen()) {
            mDB.close();
        }
    }

    public void delete(String id) {
        SQLiteDatabase db = null;
        try {
            db = getDB();
            db.beginTransaction();
            // Removes every row with a matching id, so duplicate inserts of one id are all
            // cleared; an id with no row leaves the table unchanged.
            db.delete(READ_TABLE, COL_READ_ID + "=?", new String[] { id });
            db.setTransactionSuccessful();
        } catch (SQLiteException e) {
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Get Data from Read Table.
     */
    public ArrayList<String> getAllRead() {
        SQLiteDatabase db = getDB();
        Cursor cur = null;
        ArrayList<String> readList = new ArrayList<String>();
        try {
            // Walks rows from first to after-last. An empty table skips the loop and gives an
            // empty list, and an exception stops the walk and returns the ids collected so far.
            cur = db.rawQuery("SELECT * FROM " + READ_TABLE, null);
            if (cur.moveToFirst()) {
                while (!cur.isAfterLast()) {
                    readList.add(cur.getString(cur.getColumnIndex(COL_READ_ID)));
                    cur.moveToNext();
                }
            }
        } catch (SQLiteException e) {

        } catch (Exception e) {

        } finally {
            if (null != cur)
                cur.close();
        }

        return readList;

    }

    @Override
    public synchronized SQLiteDatabase getDB() {

        try {
            // Opens only when there is no handle or the cached one was closed, so a call after
            // closeDB reopens it; synchronized stops two threads opening at once.
            if (mDB == null || (!mDB.isOpen())) {
                mDB = getWritableDatabase();
            }
        } catch (Exception e) {

        }

        return mDB;
    }

    public void insert(String id) {

        SQLiteDatabase db = getDB();

        ContentValues contValues = new ContentValues();

        contValues.put(COL_READ_ID, id);

        // No existence check is made, so inserting one id twice stores it twice unless the table
        // forbids it.
        db.insert(READ_TABLE, COL_READ_ID, contValues);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + READ_TABLE);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change, up or down, discards the stored read ids instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + READ_TABLE);
        onCreate(db);
    }

}
