// Stand-in for the audience-data SDK's helpers (the SDK is not served; the tasks beside this
// package that use them are in the tree). The stand-in has no service: the service addresses are
// empty, so those tasks stop before they connect, and the advertising id is one made on the device.
package com.ixvevel.colombia.dmp.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/** Preferences, ids, network state and the service addresses of the audience-data SDK. */
final class Utils {
    /** How long a fetched root config holds, in seconds. */
    private static final long ROOT_CONFIG_TTL = 24 * 60 * 60;

    private Utils() {
    }

    /** The advertising id: made once and kept in the SDK's preferences. */
    static synchronized String getAAID(Context context) {
        String aaid = getPreferences(context, "ColombiaDMPPref", "dmpAaid");
        if (aaid == null) {
            aaid = UUID.randomUUID().toString();
            setPreferences(context, "ColombiaDMPPref", "dmpAaid", aaid);
        }
        return aaid;
    }

    static String getPreferences(Context context, String name, String key) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null);
    }

    static void setPreferences(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static void setPreferences(Context context, String name, String key, long value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    /** A blocked device stays blocked: only the service could lift the block. */
    static boolean isPcrBlocked(Context context) {
        return true;
    }

    /** True when no root config was fetched within the last day. */
    static boolean isRootConfigExpired(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ColombiaDMPPref", Context.MODE_PRIVATE);
        long fetchedAt = prefs.getLong("configTs", 0L);
        return System.currentTimeMillis() / 1000 - fetchedAt >= ROOT_CONFIG_TTL;
    }

    static String getRootConfigUrl(Context context) {
        return "";
    }

    static String getSsoSyncUrl() {
        return "";
    }

    static String getTokenSyncUrl() {
        return "";
    }

    static boolean checkNetworkAvailibility(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
