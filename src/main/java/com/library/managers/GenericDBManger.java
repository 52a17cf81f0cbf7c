/*
 * Keeps one shared list of recently stored BusinessObjects of the current object type, backed by
 * GenericDBHelper. getInstance creates the singleton or, when called with a different type,
 * switches the type and reloads the list from the database. insertObject writes to the database
 * and then puts the new item at the front of the list.
 */
package com.library.managers;

import android.content.Context;
import android.text.TextUtils;

import com.library.basemodels.BusinessObject;
import com.library.db.helper.GenericDBHelper;

import java.util.ArrayList;

public class GenericDBManger {

	private static GenericDBManger 		mGenericDBManager;
	private ArrayList<BusinessObject> 	mGenericItems	= null;
	private GenericDBHelper 			mGenericDBHelper = null;
	private String 						objectType;
	/**
	 * Row count requested when the list is loaded from the database.
	 */
	private int limit							= 10;

	private GenericDBManger(Context context, String objectType) {
		mGenericDBHelper = new GenericDBHelper(context);
		this.objectType	 = objectType;
		updateList(objectType);
	}

	public static synchronized GenericDBManger getInstance(Context context, String objectType) {
		if (mGenericDBManager == null)
			mGenericDBManager = new GenericDBManger(context, objectType);
		else if (!TextUtils.equals(mGenericDBManager.objectType, objectType)) {
			mGenericDBManager.objectType = objectType;
			mGenericDBManager.updateList(objectType);
		}
		
		return mGenericDBManager;
	}

	/**
	 * With 11 or more items, the item at index 10 is dropped before the new one goes first, so the
	 * list keeps its size; with 10 or fewer, the list grows by one.
	 */
	private void rearrangeListItems(BusinessObject businessObject){
		if(mGenericItems.size() > limit){
			mGenericItems.remove(10);
			mGenericItems.add(0,businessObject);
		}else{
			mGenericItems.add(0,businessObject);
		}
		
	}

	private void updateList(String objectType) {
		mGenericItems = mGenericDBHelper.getSerializedObjectByObjectType(objectType,limit);
	}

	public void clearDB(String objectType) {
		mGenericDBHelper.deleteObjectsByType(objectType);
		mGenericItems = new ArrayList<BusinessObject>();
	}

	public ArrayList<BusinessObject> getAllObjects() {
		if(mGenericItems == null)
			mGenericItems = new ArrayList<BusinessObject>();
		return mGenericItems;
	}
	/**
	 * An object whose id already has a stored row is skipped entirely; one with an empty id is
	 * always inserted.
	 */
	public void insertObject(BusinessObject businessObject) {
		if(businessObject == null)
			return;
		
		if(!TextUtils.isEmpty(businessObject.getId())){
			BusinessObject obj = mGenericDBHelper.getSerializedObjectByPrimeryKey(businessObject.getId());
			if(obj == null){
				mGenericDBHelper.insertObject(objectType,businessObject);
			}else{
				return;
			}
		}else{
			mGenericDBHelper.insertObject(objectType,businessObject);
		}
		if(mGenericItems == null)
			mGenericItems = new ArrayList<BusinessObject>();
		rearrangeListItems(businessObject);
		
	}

	public enum BusinessObjectType
	{
		NEWS,
		PHOTO,
		VIDEO,
		MOVIEW_REVIEW
	}
}
