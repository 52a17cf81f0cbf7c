/*
 * Holds the widget's latest news items and widget id in one process-wide instance created on the
 * first getInstance call; RemoteFetchService writes them and ListProvider reads them. With a
 * single id slot, the last writer wins.
 */
package com.ixvevel.indiatimes.widget;

import com.library.basemodels.BusinessObject;

import java.util.ArrayList;

public class WidgetDataManager {

	private ArrayList<BusinessObject> widgetListItems;
	private int widgetId;
	private static WidgetDataManager mInstance;

	private WidgetDataManager() {

	}

	public static WidgetDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new WidgetDataManager();
		}
		return mInstance;
	}

	public int getWidgetId() {
		return widgetId;
	}

	public ArrayList<BusinessObject> getWidgetListItems() {
		return widgetListItems;
	}

	public void setWidgetId(int widgetId) {
		this.widgetId = widgetId;
	}

	public void setWidgetListItems(ArrayList<BusinessObject> results) {
		this.widgetListItems = results;
	}
}
