/*
 * Registers HockeyApp crash reporting for a context, either with a given app id or with the
 * app-wide constant, which is skipped when null or blank.
 */
package com.library.util;

import android.content.Context;

import com.library.constants.AppConstants;

import net.hockeyapp.android.CrashManager;

public class CrashUtil {

	public static void checkCrashesByHockey(final Context context,
			final String appId) {
		CrashManager.register(context, appId);
	}

	public static void checkCrashesByHockey(final Context context) {

		final String appId = AppConstants.HOCKEY_APP_ID;
		if (appId != null && appId.trim().length() > 0) {
			CrashManager.register(context, appId);
		}
	}

}
