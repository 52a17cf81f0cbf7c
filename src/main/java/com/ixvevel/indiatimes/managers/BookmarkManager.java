/*
 * A process-wide singleton over the app's bookmark helper. Adding first checks the id, and
 * deleting and lookups go by id. Lists are read by type, which is passed as the enum's ordinal.
 */
package com.ixvevel.indiatimes.managers;

import android.content.Context;

import com.ixvevel.indiatimes.helpers.BookmarkDBHelper;
import com.library.basemodels.BusinessObject;
import com.library.util.Serializer;

import java.util.ArrayList;

/**
 * The older app's saved stories, kept by type in the app's bookmark table (BookmarkDBHelper)
 * with the story's domain.
 */
public class BookmarkManager {

    private static BookmarkManager mInstance;
    private final BookmarkDBHelper mHelper;

    private BookmarkManager(Context context) {
        // Passes the application context, so the singleton does not keep an activity alive.
        mHelper = BookmarkDBHelper.getInstance(context.getApplicationContext());
    }

    public static synchronized BookmarkManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BookmarkManager(context);
        }
        return mInstance;
    }

    public void addBookmark(Context context, BusinessObject businessObject, BusinessObjectType type, String domain) {
        // Skips objects that are already saved, so through this method one id is stored at most
        // once.
        if (!isBookmarked(businessObject)) {
            mHelper.insert(Serializer.serialize(businessObject), businessObject.getId(), domain, type.ordinal());
        }
    }

    public void deleteBookmark(BusinessObject businessObject) {
        mHelper.delete(businessObject.getId());
    }

    public boolean isBookmarked(BusinessObject businessObject) {
        // An object with no id counts as not bookmarked, and the helper is not asked.
        return businessObject.getId() != null && mHelper.isBookMarked(businessObject.getId());
    }

    /** The saved stories of the given type, newest first. */
    public ArrayList<BusinessObject> getBookmarksList(Context context, BusinessObjectType type) {
        return mHelper.getAllBookmarks(type.ordinal());
    }

    /**
     * Stored by ordinal (NEWS 0, PHOTO 1, VIDEO 2), so reordering or inserting constants changes
     * what saved rows mean.
     */
    public enum BusinessObjectType {
        NEWS,
        PHOTO,
        VIDEO
    }
}
