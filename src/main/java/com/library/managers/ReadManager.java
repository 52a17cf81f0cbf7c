/*
 * Records which items the user has read. The read table is mirrored in a HashSet so that isRead
 * never touches the database. The set is filled once, when the single instance is built.
 */
package com.library.managers;

import android.content.Context;

import com.library.basemodels.BusinessObject;
import com.library.db.helper.ReadDBHelper;

import java.util.HashSet;

/**
 * Keeps the ids of the items the user has read (in the read table and in memory), so lists can
 * show them as read.
 */
public class ReadManager {

    private static ReadManager mInstance;
    private final ReadDBHelper mReadDBHelper;
    private final HashSet<String> mReadIds = new HashSet<String>();

    private ReadManager(Context context) {
        mReadDBHelper = new ReadDBHelper(context);
        mReadIds.addAll(mReadDBHelper.getAllRead());
    }

    public static synchronized ReadManager getInstance(Context context) {
        if (mInstance == null) {
            // The application context is kept so the long-lived instance holds no activity.
            mInstance = new ReadManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void addReadItem(BusinessObject businessObject) {
        String id = businessObject == null ? null : businessObject.getId();
        // HashSet.add returns false for an id already present, so each id is inserted into the
        // table only once. Items with no id are ignored.
        if (id != null && mReadIds.add(id)) {
            mReadDBHelper.insert(id);
        }
    }

    public boolean isRead(BusinessObject businessObject) {
        String id = businessObject == null ? null : businessObject.getId();
        return id != null && mReadIds.contains(id);
    }

    public void clearReadItems() {
        mReadDBHelper.clearData();
        // Both stores are cleared so that memory and table stay in step.
        mReadIds.clear();
    }
}
