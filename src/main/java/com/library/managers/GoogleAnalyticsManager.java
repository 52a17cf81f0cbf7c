package com.library.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.a;
import com.google.android.gms.analytics.b;
import com.google.android.gms.analytics.d;
import com.google.android.gms.analytics.f_2;
import com.library.constants.AppConstants;

public class GoogleAnalyticsManager 
{
	private static final String 				TRACKING_PREF_KEY 	= "trackingPreference";
	private static String 						GA_PROPERTY_ID 		= AppConstants.GOOGLE_ANALYTICS_ID;
	private static final boolean 				GA_IS_DRY_RUN 		= false;
	private static GoogleAnalyticsManager 		mGAManager;
	
	/**
	 * Not read anywhere in this class.
	 */
	private static final int 					GA_DISPATCH_PERIOD 	= 1;
	// Use a tracker to send data to Google Analytics.
	private static f_2 							mTracker;
	private static a 							mGa;
	private Boolean								isDebuggable 		= false;
	private Context 							mContext;

	

	private GoogleAnalyticsManager()
	{
		
	}

	public static a getGaInstance() 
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
	
	public f_2 getGaTracker() {
		// Creates the tracker lazily if a property id is set but initializeGa ran before it was
		// known.
		if (GA_PROPERTY_ID != null && !GA_PROPERTY_ID.isEmpty() && mTracker == null) 
		{
			mTracker 			= mGa.l(GA_PROPERTY_ID);
			mTracker.s0(true);
		}
		
		if (mTracker == null) 
		{
			// Throws rather than returning null, so the null checks in callers below never take
			// the false branch.
			throw new IllegalStateException("Tracker is not initalised. You must call initializeGa before using. ");
		}
		
		return mTracker;
	}
	
	public void initializeGa(Context context) 
	{
		this.mContext			= context;
		// Reads the debuggable flag from the application info; not used elsewhere in this class.
		isDebuggable 			= (0 != (context.getApplicationInfo().flags &ApplicationInfo.FLAG_DEBUGGABLE));
		
		mGa 					= a.i(context);
		if (GA_PROPERTY_ID != null && !GA_PROPERTY_ID.isEmpty()) 
		{
			mTracker 			= mGa.l(GA_PROPERTY_ID);
		}

		// Dry run is false, so hits are really sent.
		mGa.n(GA_IS_DRY_RUN);

		PreferenceManager.getDefaultSharedPreferences(context)
							.registerOnSharedPreferenceChangeListener(	new SharedPreferences.OnSharedPreferenceChangeListener() 
																		{
																			@Override
																			public void onSharedPreferenceChanged(	final SharedPreferences pSharedPreferences,
																													final String pKey) 
																			{
																				// Only changes to trackingPreference are acted on; a
																				// missing value reads as false.
																				if (TRACKING_PREF_KEY.equals(pKey)) {
																													a
																													.i(context)
																													.m(pSharedPreferences
																													.getBoolean(pKey, false));
																				}
																			}
																		});
	}
	
	public void initializeGa(Context context,String propertyId) 
	{
		// Also overwrites the shared constant, so other code reading GOOGLE_ANALYTICS_ID sees the
		// new id.
		AppConstants.GOOGLE_ANALYTICS_ID	= propertyId;
		GA_PROPERTY_ID						= propertyId;
		initializeGa(context);
	}
	
	public void setGAScreenView(String screenName) 
	{
		if (getGaTracker() != null) 
		{
			getGaTracker().v0(screenName);
			d screenViewBuilder = new d();
			// The screen name is passed as both arguments.
			screenViewBuilder.e(screenName, screenName);
			getGaTracker().t0(screenViewBuilder.d());
		}
	}
	
	public void setGoogleAnalyticsEvent(String category,String action , String lable)
	{
		if(getGaTracker()!=null)
		{
			b eventBuilder = new b();
			eventBuilder.i(category);
			eventBuilder.h(action);
			eventBuilder.j(lable);
			getGaTracker().t0(eventBuilder.d());
		}
	}
	
	
}
