/*
 * Reads run raw queries that catch SQLite errors, print them, close the cursor in every case, and
 * return whatever was read so far, possibly an empty list. Rows are matched by id. The
 * two-argument insert stores only the serialized model; updateDB later fills the serialized and
 * JSON forms of rows whose id matches. getUnUpdatedMSID finds the rows of a type that still lack
 * JSON. Writes also print and ignore SQLite errors, so a failed write is not reported to the
 * caller.
 */
package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.google.gson.Gson;
import com.library.basemodels.BusinessObject;
import com.library.util.Serializer;

import java.util.ArrayList;

/**
 * The library's bookmark table: each row holds the serialized model, its JSON form and its type,
 * newest first.
 */
public class BookmarkDBHelper extends BaseDBHelper {

    public BookmarkDBHelper(Context context) {
        super(context);
    }

    public ArrayList<BusinessObject> getAllBookmarks() {
        // -1 means no LIMIT clause, so every row comes back.
        return getAllBookmarks(-1);
    }

    /** Up to maxLimit bookmarks (all when maxLimit is not positive), newest first. */
    public ArrayList<BusinessObject> getAllBookmarks(int maxLimit) {
        ArrayList<BusinessObject> list = new ArrayList<BusinessObject>();
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery("SELECT * FROM " + BOOKMARK_TABLE + " ORDER BY " + COL_BMARK_TIME_STAMP
                    + " DESC" + (maxLimit > 0 ? " LIMIT " + maxLimit : ""), null);
            while (cursor.moveToNext()) {
                Object object = Serializer.deserializeBookmark(cursor.getString(cursor.getColumnIndex(COL_BMARK_ITEM)));
                // Rows whose stored form does not deserialize to a BusinessObject are skipped, so
                // the list can be shorter than the row count.
                if (object instanceof BusinessObject) {
                    list.add((BusinessObject) object);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /** The JSON form of every bookmark that has one. */
    public ArrayList<String> getRawBookmarks() {
        return readColumn("SELECT " + COL_BMARK_STRING + " FROM " + BOOKMARK_TABLE + " WHERE " + COL_BMARK_STRING
                + " IS NOT NULL", null);
    }

    /** The ids of the bookmarks of the given type that have no JSON form yet. */
    public ArrayList<String> getUnUpdatedMSID(int type) {
        return readColumn("SELECT " + COL_BMARK_ID + " FROM " + BOOKMARK_TABLE + " WHERE " + COL_BMARK_TYPE
                + " = ? AND " + COL_BMARK_STRING + " IS NULL", new String[] { String.valueOf(type) });
    }

    /**
     * Returns the first column of every row, with args bound to the query's ? placeholders.
     */
    private ArrayList<String> readColumn(String query, String[] args) {
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery(query, args);
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Leaves the JSON and type columns unset, so getRawBookmarks skips the row until updateDB
     * fills its JSON.
     */
    public void insert(String item, String id) {
        ContentValues values = new ContentValues();
        values.put(COL_BMARK_ITEM, item);
        values.put(COL_BMARK_ID, id);
        insert(values);
    }

    public void insert(String item, String json, String id, int type) {
        ContentValues values = new ContentValues();
        values.put(COL_BMARK_ITEM, item);
        values.put(COL_BMARK_STRING, json);
        values.put(COL_BMARK_ID, id);
        values.put(COL_BMARK_TYPE, type);
        insert(values);
    }

    private void insert(ContentValues values) {
        try {
            getDB().insert(BOOKMARK_TABLE, null, values);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public boolean checkIfExist(BusinessObject businessObject) {
        // True when any row has this id; the type is not checked.
        return !readColumn("SELECT " + COL_BMARK_ID + " FROM " + BOOKMARK_TABLE + " WHERE " + COL_BMARK_ID + " = ?",
                new String[] { businessObject.getId() }).isEmpty();
    }

    /** Stores the given models' serialized and JSON forms in their rows. */
    public void updateDB(ArrayList<?> arrList) {
        // A null list does nothing, and elements that are not BusinessObjects are skipped.
        if (arrList == null) {
            return;
        }
        for (Object object : arrList) {
            if (object instanceof BusinessObject) {
                BusinessObject businessObject = (BusinessObject) object;
                ContentValues values = new ContentValues();
                values.put(COL_BMARK_ITEM, Serializer.serialize(businessObject));
                values.put(COL_BMARK_STRING, new Gson().toJson(businessObject));
                try {
                    // Update only: a model whose id has no row changes nothing, and every row with
                    // that id gets the same values.
                    getDB().update(BOOKMARK_TABLE, values, COL_BMARK_ID + " = ?",
                            new String[] { businessObject.getId() });
                } catch (SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void delete(String id) {
        try {
            // Removes every row with this id, whatever its type.
            getDB().delete(BOOKMARK_TABLE, COL_BMARK_ID + " = ?", new String[] { id });
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void clearData() {
        try {
            // A null where-clause deletes all rows; the table itself stays.
            getDB().delete(BOOKMARK_TABLE, null, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
