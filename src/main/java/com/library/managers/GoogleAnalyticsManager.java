/*
 * Wraps a single Google Analytics tracker for sending screen views and events. initializeGa must
 * run first: it obtains the GoogleAnalytics instance, creates the tracker when a property id is
 * set, and registers a preference listener that switches app-wide opt-out. The tracker and
 * GoogleAnalytics instance are static, so every caller of getInstance shares them, and
 * getGaTracker is the single gate both send methods go through.
 */
package com.library.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.library.constants.AppConstants;

public class GoogleAnalyticsManager 
{
	private static final String 				TRACKING_PREF_KEY 	= "trackingPreference";
	private static String 						GA_PROPERTY_ID 		= AppConstants.GOOGLE_ANALYTICS_ID;
	private static final boolean 				GA_IS_DRY_RUN 		= false;
	private static GoogleAnalyticsManager 		mGAManager;
	
	private static final int 					GA_DISPATCH_PERIOD 	= 1;
	// Use a tracker to send data to Google Analytics.
	private static Tracker 							mTracker;
	private static GoogleAnalytics 							mGa;
	private Boolean								isDebuggable 		= false;
	private Context 							mContext;
	/**
	 * Kept in a field because SharedPreferences holds registered listeners only weakly; without a
	 * strong reference the listener could be collected and opt-out changes ignored.
	 */
	private SharedPreferences.OnSharedPreferenceChangeListener	mPrefListener;

	

	private GoogleAnalyticsManager()
	{
		
	}

	public static GoogleAnalytics getGaInstance() 
	{
		return mGa;
	}
	
	public static GoogleAnalyticsManager getInstance() 
	{
		if(mGAManager == null )
		{
			mGAManager = new GoogleAnalyticsManager();
		}
		return mGAManager;
	}
	
	/**
	 * Creates the tracker on demand if the property id became available after initializeGa; this
	 * path needs mGa already set. The method either returns a tracker or throws, so callers never
	 * see null.
	 */
	public Tracker getGaTracker() {
		if (GA_PROPERTY_ID != null && !GA_PROPERTY_ID.isEmpty() && mTracker == null) 
		{
			mTracker 			= mGa.newTracker(GA_PROPERTY_ID);
			mTracker.enableAdvertisingIdCollection(true);
		}
		
		if (mTracker == null) 
		{
			throw new IllegalStateException("Tracker is not initalised. You must call initializeGa before using. ");
		}
		
		return mTracker;
	}
	
	public void initializeGa(Context context) 
	{
		this.mContext			= context;
		// True when the app is built debuggable.
		isDebuggable 			= (0 != (context.getApplicationInfo().flags &ApplicationInfo.FLAG_DEBUGGABLE));
		
		mGa 					= GoogleAnalytics.getInstance(context);
		if (GA_PROPERTY_ID != null && !GA_PROPERTY_ID.isEmpty()) 
		{
			mTracker 			= mGa.newTracker(GA_PROPERTY_ID);
		}

		mGa.setDryRun(GA_IS_DRY_RUN);

		PreferenceManager.getDefaultSharedPreferences(context)
							.registerOnSharedPreferenceChangeListener(	mPrefListener = new SharedPreferences.OnSharedPreferenceChangeListener() 
																		{
																			@Override
																			public void onSharedPreferenceChanged(	final SharedPreferences pSharedPreferences,
																													final String pKey) 
																			{
																				// Only the trackingPreference key matters; a missing
																				// value leaves tracking on.
																				if (TRACKING_PREF_KEY.equals(pKey)) {
																													GoogleAnalytics
																													.getInstance(context)
																													.setAppOptOut(pSharedPreferences
																													.getBoolean(pKey, false));
																				}
																			}
																		});
	}
	
	public void initializeGa(Context context,String propertyId) 
	{
		// Also overwrites the shared constant, so other readers of AppConstants see the new id.
		AppConstants.GOOGLE_ANALYTICS_ID	= propertyId;
		GA_PROPERTY_ID						= propertyId;
		initializeGa(context);
	}
	
	public void setGAScreenView(String screenName) 
	{
		// Each getGaTracker call here re-runs its checks; the null test always passes once the
		// call returns.
		if (getGaTracker() != null) 
		{
			getGaTracker().setScreenName(screenName);
			HitBuilders.ScreenViewBuilder screenViewBuilder = new HitBuilders.ScreenViewBuilder();
			screenViewBuilder.set(screenName, screenName);
			getGaTracker().send(screenViewBuilder.build());
		}
	}
	
	public void setGoogleAnalyticsEvent(String category,String action , String lable)
	{
		if(getGaTracker()!=null)
		{
			HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder();
			eventBuilder.setCategory(category);
			eventBuilder.setAction(action);
			eventBuilder.setLabel(lable);
			getGaTracker().send(eventBuilder.build());
		}
	}
	
	
}
