package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.library.util.Serializer;

import java.util.Date;
import java.util.Map;

/**
 * The feed cache table: one row per url with its body (or serialized model) and the time it was
 * stored.
 */
public class FeedDBHelper extends BaseDBHelper {

    public FeedDBHelper(Context context) {
        super(context);
    }

    /**
     * Reads the row of url into the caches (the model when isModel, else the body) and its time
     * stamp; false when there is no row.
     */
    public boolean getFeed(String url, Map<String, Object> cache,
            Map<String, String> timeStamps, Boolean isModel) {
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery("SELECT * FROM " + FEED_TABLE + " WHERE " + COL_FEED_URL + " = ?",
                    new String[] { url });
            if (cursor.moveToFirst()) {
                String content = cursor.getString(cursor.getColumnIndex(COL_FEED_CONTENT));
                Object value = isModel ? Serializer.deserialize(content) : content;
                if (value == null) {
                    return false;
                }
                cache.put(url, value);
                timeStamps.put(url, cursor.getString(cursor.getColumnIndex(FEED_TIME_STAMP)));
                return true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return false;
    }

    public void insertFeed(String url, String content, Boolean isModel) {
        ContentValues values = new ContentValues();
        values.put(COL_FEED_URL, url);
        values.put(COL_FEED_CONTENT, content);
        values.put(FEED_TIME_STAMP, String.valueOf(new Date().getTime()));
        values.put(USER_TYPE, isModel ? 1 : 0);
        try {
            getDB().insert(FEED_TABLE, null, values);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    /** Deletes the oldest rows so that at most count stay. */
    public void maintainCapping(int count) {
        try {
            getDB().execSQL("DELETE FROM " + FEED_TABLE + " WHERE " + COL_FEED_ID + " NOT IN (SELECT "
                    + COL_FEED_ID + " FROM " + FEED_TABLE + " ORDER BY " + COL_FEED_ID + " DESC LIMIT "
                    + Math.max(count - 1, 0) + ")");
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void clearData() {
        try {
            getDB().delete(FEED_TABLE, null, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
