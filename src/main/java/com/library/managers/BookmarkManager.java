package com.library.managers;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.library.basemodels.BusinessObject;
import com.library.constants.AppConstants;
import com.library.db.helper.BookmarkDBHelper;
import com.library.util.Serializer;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * public class BookmarkManager <br>
 * This class is responsible for maintaining Bookmarked BusinessObject in
 * Application.
 * 
 * Two major usages of this class are following, 1. To keep track of all
 * Bookmarked BusinessObjects 2. Local offline storage for easy access.
 * 
 */

public class BookmarkManager {

	private static BookmarkManager mBookmarkManager;
	/**
	 * Cached copy of every stored bookmark; isBookmarked reads only this list, so every write to
	 * the database must be followed by updateList().
	 */
	private ArrayList<BusinessObject> mBookarkedItemList = null;
	private BookmarkDBHelper mBookmarkDBHelper = null;

	private BookmarkManager(Context context) {
		mBookmarkDBHelper = new BookmarkDBHelper(context);
		updateList();
	}

	/**
	 * static synchronized BookmarkManager getInstance(Context context) <br>
	 * @param
	 * context <br>
	 * @return instance of BookmarkManager class.
	 * 
	 *         <br>
	 *         This is an implementation of Singleton design pattern to make
	 *         BookmarkManager as Singleton class.
	 */
	public static synchronized BookmarkManager getInstance(Context context) {
		// The context passed on the first call is the one the database helper keeps; later calls
		// ignore their context argument.
		if (mBookmarkManager == null) {
			mBookmarkManager = new BookmarkManager(context);
		}
		return mBookmarkManager;
	}

	private void updateList() {

		// Replaces the whole list with a fresh read, so callers holding the old list from
		// getBookmarksList() do not see later changes.
		mBookarkedItemList = mBookmarkDBHelper.getAllBookmarks();

	}

	/**
	 * boolean addBookmark(BusinessObject businessObject) <br>
	 * 
	 * @param businessObject
	 * @return boolean flag with success or failure
	 */
	public boolean addBookmark(BusinessObject businessObject) {
		boolean returnValue = false;
		// Check if already present or not
		if (!isBookmarked(businessObject)) {
			mBookmarkDBHelper.insert(
					Serializer.serialize(businessObject),
					businessObject.getId());
			// Reloading after the insert keeps the cached list in step, so a second add of the
			// same id returns false.
			updateList();
			returnValue = true;
		} else {
			if (AppConstants.DBG_LEVEL) {
				Log.d("Test",
						"BusinessObject is already present in Bookmarked list");
			}
		}

		return returnValue;
	}

	/**
	 * public boolean checkIfExist(BusinessObject businessObject)
	 * 
	 * @param businessObject
	 * @return boolean
	 */
	public boolean checkIfExist(BusinessObject businessObject) {
		// Asks the database directly rather than the cached list, unlike isBookmarked.
		return mBookmarkDBHelper.checkIfExist(businessObject);
	}

	/**
	 * void clearBookMark()
	 */
	public void clearBookMark() {
		mBookmarkDBHelper.clearData();
		if (mBookarkedItemList != null) {
			// Empties the existing list in place, so a list already handed out by
			// getBookmarksList() also becomes empty.
			mBookarkedItemList.clear();
		}

	}

	/**
	 * boolean deleteBookmark(BusinessObject businessObject)
	 * 
	 * @param businessObject
	 * @return boolean flag with success or failure
	 */
	public boolean deleteBookmark(BusinessObject businessObject) {
		boolean returnValue = false;
		if (businessObject != null) {
			// Deletes by id only; returns true even when no row had that id.
			mBookmarkDBHelper.delete(businessObject.getId());
			updateList();
			returnValue = true;
		}

		return returnValue;
	}

	/**
	 * ArrayList<BusinessObject> getBookmarksList()
	 * 
	 * @return Complete list of BusinessObject maintained in Bookmarks
	 */
	public ArrayList<BusinessObject> getBookmarksList() {
		// Never returns null, so callers can iterate without checking.
		if (mBookarkedItemList == null) {
			mBookarkedItemList = new ArrayList<>();
		}
		return mBookarkedItemList;
	}

	/**
	 * ArrayList<String> getRawBookmarkList()
	 * 
	 * @return return database raw row
	 */
	public ArrayList<String> getRawBookmarkList() {

		return mBookmarkDBHelper.getRawBookmarks();
	}

	public ArrayList<String> getUnUpdatedMSID(int id) {

		return mBookmarkDBHelper.getUnUpdatedMSID(id);
	}

	/**
	 * isBookmarked(BusinessObject businessObject)
	 * 
	 * @param businessObject
	 * @return
	 */
	public boolean isBookmarked(BusinessObject businessObject) {
		boolean returnValue = false;
		String id = businessObject.getId();
		if (id != null) {
			Iterator<BusinessObject> itr = mBookarkedItemList.iterator();
			while (itr.hasNext()) {
				BusinessObject bo = itr.next();
				// Matching is by id alone; two objects with equal ids count as the same bookmark.
				if (id.equals(bo.getId())) {
					returnValue = true;
					break;
				}
			}
		} else {
			throw new NullPointerException(
					"BusinessObject id should not be null.. businessObject.getId() returning null.. ");
		}
		return returnValue;
	}

	/**
	 * void updateDB()
	 */
	public void updateDB(ArrayList<?> arrList) {

		mBookmarkDBHelper.updateDB(arrList);

		updateList();
	}

	/**
	 * ArrayList<BusinessObject>getBookmarksList(int maxLimit)
	 * 
	 * @param maxLimit
	 * @return
	 */
	public ArrayList<BusinessObject> getBookmarksList(int maxLimit) {

		// Reads straight from the database and leaves the cached list untouched.
		return mBookmarkDBHelper.getAllBookmarks(maxLimit);
	}

	/*
	 * boolean addBookmark(BusinessObject businessObject) <br>
	 * 
	 * @param businessObject
	 * 
	 * @param businessObjectType
	 * @return boolean flag with success or failure
	 */
	public boolean addBookmark(BusinessObject businessObject,
			BusinessObjectType businessObjectType) {
		boolean returnValue = false;
		// Check if already present or not
		if (!isBookmarked(businessObject)) {
			mBookmarkDBHelper.insert(
					Serializer.serialize(businessObject),
					new Gson().toJson(businessObject),
					businessObject.getId(), businessObjectType.ordinal());
			updateList();
			returnValue = true;
		} else {
			if (AppConstants.DBG_LEVEL) {
				Log.d("Test",
						"BusinessObject is already present in Bookmarked list");
			}
		}

		return returnValue;
	}

	public enum BusinessObjectType {
		NEWS,
		PHOTO,
		VIDEO,
		MOVIEW_REVIEW,
		PHOTO_STORY
	}
}
