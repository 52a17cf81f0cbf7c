/*
 * Stores serialized BusinessObjects in the generic object table, tagged with a caller-chosen type
 * and the model's id. Readers fetch them newest first by type or singly by id. Rows go through
 * Serializer in both directions, and anything that fails to come back as a BusinessObject is
 * skipped rather than reported.
 */
package com.library.db.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.library.basemodels.BusinessObject;
import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.Date;

/**
 * The generic object table: serialized models kept by type (e.g. recently seen items), newest
 * first, with the model's id in the string column.
 */
public class GenericDBHelper extends BaseDBHelper {

    public GenericDBHelper(Context context) {
        super(context);
    }

    public ArrayList<BusinessObject> getSerializedObjectByObjectType(String objectType, int limit) {
        ArrayList<BusinessObject> list = new ArrayList<BusinessObject>();
        Cursor cursor = null;
        try {
            // limit is an int joined into the SQL text; ordering by id descending returns the
            // latest inserts first.
            cursor = getDB().rawQuery("SELECT * FROM " + GENERIC_OBJECT_TABLE + " WHERE " + GENERIC_OBJECT_TYPE
                    + " = ? ORDER BY " + GENERIC_COLUMN_ID + " DESC LIMIT " + limit, new String[] { objectType });
            while (cursor.moveToNext()) {
                Object object = Serializer.deserialize(cursor.getString(cursor.getColumnIndex(GENERIC_OBJECT)));
                // Rows that fail to deserialize, or that give something other than a
                // BusinessObject, are skipped, so the list can hold fewer than limit items.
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

    public BusinessObject getSerializedObjectByPrimeryKey(String id) {
        Cursor cursor = null;
        try {
            // Matches on the string column, which insertObject fills from getId(). insertObject
            // never replaces earlier rows, so when one id has several rows, only the first one the
            // query yields is returned.
            cursor = getDB().rawQuery("SELECT * FROM " + GENERIC_OBJECT_TABLE + " WHERE " + GENERIC_OBJECT_STRING
                    + " = ?", new String[] { id });
            if (cursor.moveToFirst()) {
                Object object = Serializer.deserialize(cursor.getString(cursor.getColumnIndex(GENERIC_OBJECT)));
                if (object instanceof BusinessObject) {
                    return (BusinessObject) object;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // null covers three cases alike: no row, a row that is not a BusinessObject, and a
        // database error.
        return null;
    }

    public void insertObject(String objectType, BusinessObject businessObject) {
        ContentValues values = new ContentValues();
        values.put(GENERIC_OBJECT_TYPE, objectType);
        values.put(GENERIC_OBJECT_STRING, businessObject.getId());
        values.put(GENERIC_TIME_STAMP, String.valueOf(new Date().getTime()));
        // Serializer.serialize gives null for a model it cannot serialize. The row is then stored
        // with a null object column, which both readers skip because deserialize(null) returns
        // null.
        values.put(GENERIC_OBJECT, Serializer.serialize(businessObject));
        try {
            getDB().insert(GENERIC_OBJECT_TABLE, null, values);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteObjectsByType(String objectType) {
        try {
            // Removes every row of that type, whatever its id.
            getDB().delete(GENERIC_OBJECT_TABLE, GENERIC_OBJECT_TYPE + " = ?", new String[] { objectType });
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
    }
}
