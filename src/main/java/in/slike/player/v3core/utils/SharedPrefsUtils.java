/*
 * Wraps the app's default SharedPreferences for single string and long values. Every method first
 * resolves the preferences through prefs, which yields null for a null context, and then either
 * reads with a fallback or writes through one edit that is applied in the background.
 */
package in.slike.player.v3core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default shared preferences. A missing string reads
 * as ""; a null context reads as the default value and writes nothing.
 */
public final class SharedPrefsUtils {
    private SharedPrefsUtils() {
    }

    /**
     * Returns null only for a null context, and each caller tests for that before touching the
     * preferences.
     */
    private static SharedPreferences prefs(Context context) {
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getStringPreference(Context context, String key) {
        SharedPreferences p = prefs(context);
        return p == null ? "" : p.getString(key, "");
    }

    public static boolean setStringPreference(Context context, String key, String value) {
        SharedPreferences p = prefs(context);
        if (p == null) return false;
        // apply() updates the in-memory values at once and writes to disk later. So true means
        // later reads see the value, not that it has reached disk.
        p.edit().putString(key, value).apply();
        return true;
    }

    public static long getLongPreference(Context context, String key, long defaultValue) {
        SharedPreferences p = prefs(context);
        // A key stored with a non-long value makes getLong throw ClassCastException rather than
        // return the default.
        return p == null ? defaultValue : p.getLong(key, defaultValue);
    }

    public static boolean setLongPreference(Context context, String key, long value) {
        SharedPreferences p = prefs(context);
        if (p == null) return false;
        p.edit().putLong(key, value).apply();
        return true;
    }
}
