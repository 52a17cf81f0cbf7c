/*
 * Wraps a Context to store single string and boolean values in shared preferences and to read
 * screen metrics. Each key gets its own preferences file named after the key, so reads and clears
 * must use the same key as the write. Density and the default display are fetched once and cached
 * in fields.
 */
package com.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class DeviceResourceManager {
	private Context mContext = null;
	private Display display = null;
	private float mScreenDinsity = 0;
	private SharedPreferences mPref = null;
	private SharedPreferences.Editor mEditor = null;

	public DeviceResourceManager(Context context) {
		mContext = context;
	}

	public void addToSharedPref(String key, String value) {
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		mEditor = mPref.edit();
		mEditor.putString(key, value);
		// apply writes to disk in the background, but a later read in the same process already
		// sees the new value.
		mEditor.apply();
	}

	public void clearSharedPref(String key) {
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		mEditor = mPref.edit();
		mEditor.remove(key);
		mEditor.apply();
	}

	public void addToSharedPref(String key, Boolean value) {
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		mEditor = mPref.edit();
		mEditor.putBoolean(key, value);
		mEditor.apply();
	}

	public int convertDIPToPX(int inputSize) {

		// Example: 16 dip at density 1.5 gives Math.round(24.0) = 24 px; 10 dip at 0.75 gives
		// Math.round(7.5) = 8.
		return Math.round(inputSize * getScreenDensity());
	}

	public Boolean getBooleanFromSharedPref(String key, Boolean defValue) {
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		return mPref.getBoolean(key, defValue);
	}

	public String getDataFromSharedPref(String key) {
		mPref = mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
		return mPref.getString(key, null);
	}

	public float getScreenDensity() {
		// Zero means not yet loaded, so the lookup runs only on the first call.
		if (mScreenDinsity == 0) {
			mScreenDinsity = mContext.getResources().getDisplayMetrics().density;
		}

		return mScreenDinsity;
	}

	public int getScreenHeight() {
		if (display == null)
			display = ((WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

		return display.getHeight();
	}

	public int getScreenWidth() {
		if (display == null)
			display = ((WindowManager) mContext
					.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();

		return display.getWidth();
	}

	public int getSwipeMinDistance() {
		// The scaled touch slop, the distance a touch moves before it counts as a scroll, serves
		// as the swipe minimum.
		return ViewConfiguration.get(mContext).getScaledTouchSlop();
	}

}
