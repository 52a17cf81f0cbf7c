/*
 * Static helpers for the app: string checks, id building, font loading applied across a view tree,
 * network and device queries, a day comparison, and a one-time Tag Manager container load. For
 * fonts, setFonts walks the views recursively and asks getTypeface, which dispatches to one of
 * five loaders. Each loader creates its Typeface from assets on first use and keeps it in a static
 * field. The connectivity manager and the container-loaded flag are also static state shared by
 * every call.
 */
package com.ixvevel.indiatimes.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.TagManager;
import com.ixvevel.indiatimes.activities.IndiaTimesApp;
import com.ixvevel.indiatimes.fbvideos.videomanage.utils.Logger;
import com.ixvevel.indiatimes.services.ContainerHolderSingleton;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class Utils {

	public enum FontFamily
	{
		ARIAL,
		OPENSANSBOLD,
		OPENSANSLIGHT,
		OPENSANSREGULAR,
		OSWALDBOLD
	}
	/**
	 * Cached typefaces, null until first requested, so each asset file is read only once per
	 * process.
	 */
	private static Typeface arial = null, opensans_regular, opensans_bold, opensans_light, oswald_bold;

	//google tag manager container
	private static boolean containerLoaded = false;

	/**
	 * Set on the first hasInternetAccess call from that call's context and reused afterwards.
	 */
	private static ConnectivityManager mCM;

	/**
	 * True only for text with a non-blank character that is not exactly "null"; "  " and "null"
	 * give false, but " null" gives true because equals checks the untrimmed text.
	 */
	public static boolean checkNull(String object) {
		if (object != null && object.trim().length()>0  && !object.equals("null")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Joins the track id, position and each extra arg with colons, so ("t1", 3, "a", 7) gives
	 * "t1:3:a:7"; a null element in args throws on toString.
	 */
	public static String genVideoId(String trackId, int position, Object ...args)
	{
		String id;
		StringBuilder idBuilder = new StringBuilder();
		idBuilder.append(trackId);
		idBuilder.append(":");
		idBuilder.append(position);

		if(args != null && args.length > 0){
			for (Object data : args){
				idBuilder.append(":");
				idBuilder.append(data.toString());
			}
		}
		id = idBuilder.toString();
		return id;
	}

    private static Typeface getArial(Context context) {
        if (arial == null)
            arial = Typeface.createFromAsset(context.getAssets(), "fonts/Arial.ttf");
        return arial;
    }

	private static Typeface getOpenSansBold(Context context) {
		if (opensans_bold == null)
			opensans_bold = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Bold.ttf");
		return opensans_bold;
	}

	private static Typeface getOpenSansLight(Context context) {
		if (opensans_light == null)
			opensans_light = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
		return opensans_light;
	}
	private static Typeface getOpenSansRegular(Context context) {
		if (opensans_regular == null)
			opensans_regular = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
		return opensans_regular;
	}

	private static Typeface getOswaldBold(Context context) {
		if (oswald_bold == null)
			oswald_bold = Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Bold.otf");
		return oswald_bold;
	}

	/**
	 * Maps each enum constant to its cached loader; a null f makes the switch throw
	 * NullPointerException, which setFonts catches.
	 */
	private static Typeface getTypeface(Context context, FontFamily f) {
        Typeface tf = null;

        switch (f)
		{
			case ARIAL:
				tf = getArial(context);
				break;
			case OPENSANSBOLD:
				tf = getOpenSansBold(context);
				break;
			case OPENSANSLIGHT:
				tf = getOpenSansLight(context);
				break;
			case OPENSANSREGULAR:
				tf = getOpenSansRegular(context);
				break;
			case OSWALDBOLD:
				tf = getOswaldBold(context);
				break;
		}

		return tf;
	}

    /**
     * Picks the separator for appending a curpg parameter: a URL that already holds "?" gets
     * "&&curpg=", otherwise "?&curpg=" starts the query.
     */
    public static String getUrlExtraParam(String url) {
        if (url.contains("?"))
            return "&&curpg=";

        return "?&curpg=";
    }

	/**
	 * Falls back to 10 when the package lookup throws NameNotFoundException.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = 10;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Device model, an underscore, then the ANDROID_ID setting.
	 */
	public static String getDeviceId(Context context) {
		String deviceId = Build.MODEL + "_";
		return deviceId + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * A network that is still connecting counts as available, so true can come before the link is
	 * usable; no active network gives false.
	 */
	public static boolean hasInternetAccess(Context context) {
		if (mCM == null)
			mCM = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = mCM.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting())
			return true;
		else
			return false;
	}

	/**
	 * containerLoaded turns true only inside the callback, so a call made before the result
	 * arrives starts another load; the callback waits up to 2 seconds for the container.
	 */
	public static void initGoogleTagManager() {

		if (!containerLoaded) {
			TagManager tagManager = TagManager.getInstance(IndiaTimesApp.getInstance()
					.getApplicationContext());
			tagManager.setVerboseLoggingEnabled(true);
			tagManager.loadContainerPreferNonDefault("GTM-XXXXXXX", com.ixvevel.indiatimes.R.raw.gtm_w34r86)
					.setResultCallback(new ResultCallback<ContainerHolder>() {
						@Override
						public void onResult(ContainerHolder containerHolder) {
							// Publishes the holder so other code can read it through
							// ContainerHolderSingleton.
							ContainerHolderSingleton
									.setContainerHolder(containerHolder);
							containerLoaded = true;
							Log.d("containerLoaded","true");
						}
					}, 2, TimeUnit.SECONDS);

		}

	}

	/**
	 * Compares calendar year, month and day in the default time zone, so two times a minute apart
	 * across local midnight give false; a null storedTime throws when it is unboxed.
	 */
	public static boolean isSameDay(Long storedTime) {
		Calendar prevTime = Calendar.getInstance();
		prevTime.setTimeInMillis(storedTime);

		Calendar currentTime = Calendar.getInstance();
		currentTime.setTimeInMillis(System.currentTimeMillis());

		boolean isSame = (prevTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR) && prevTime.get(Calendar.MONTH) == currentTime.get(Calendar.MONTH)
				&& prevTime.get(Calendar.DAY_OF_MONTH) == currentTime.get(Calendar.DAY_OF_MONTH));

		Logger.d("Utils","isSameDay: "+isSame);

		return isSame;
	}

	/**
	 * Recurses through view groups and swaps the typeface of leaf text views, keeping each view's
	 * existing bold or italic style; an exception for one view is printed and the walk goes on
	 * with its siblings.
	 */
	public static void setFonts(Context context, View v, FontFamily f) {
		try {
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					setFonts(context, child, f);
				}
			} else if (v instanceof TextView) {
				// With no current typeface there is no style to keep, so the plain setter is used.
				if(((TextView) v).getTypeface() !=null){
					((TextView) v).setTypeface(getTypeface(context, f), ((TextView) v).getTypeface().getStyle());
				}else{
					((TextView) v).setTypeface(getTypeface(context, f));
				}

			} else if (v instanceof Button) {
				((Button) v).setTypeface(getTypeface(context, f), ((Button) v).getTypeface().getStyle());
			} else if (v instanceof EditText) {
				((EditText) v).setTypeface(getTypeface(context, f), ((EditText) v).getTypeface().getStyle());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
