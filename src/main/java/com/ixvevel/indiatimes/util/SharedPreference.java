/*
 * Static access to the preferences file named by R.string.home_settings_file, through one
 * SharedPreferences handle cached for the whole process. Most methods open the file on first use
 * with the Context they are given and reuse the handle afterwards, while the String writer
 * writeToPreferences reopens it on every call. Readers fall back to the given default, false, ""
 * or null, objects are stored as Serializer strings, and every write goes through apply.
 */
package com.ixvevel.indiatimes.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.library.util.Serializer;
import com.ixvevel.indiatimes.R;

import java.io.Serializable;

/**
 * this class use for storing data into Preferences
 */

public class SharedPreference {

    /**
     * Once set, the handle is reused whatever Context later callers pass; until then every method
     * except getStringPrefrences needs a non-null context or throws NullPointerException.
     */
    private static SharedPreferences mSettings = null;

    /**
     * Returns defaultvalue when the key is absent; a non-boolean value stored under the same key
     * throws ClassCastException.
     */
    public static boolean getBooleanPrefrences(Context context, String key, boolean defaultvalue) {

        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }

        if (mSettings != null) {
            return mSettings.getBoolean(key, defaultvalue);
        }
        return defaultvalue;
    }

    public static int getIntPrefrences(Context context, String key, int defaultvalue) {

        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            return mSettings.getInt(key, defaultvalue);
        }
        return defaultvalue;
    }
    /**
     * A value stored with the int overload makes getLong throw ClassCastException rather than
     * widen; store through the Long overload.
     */
    public static long getLongPrefrences(Context context, String key, long defaultvalue) {

        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            return mSettings.getLong(key, defaultvalue);
        }
        return defaultvalue;
    }
    /**
     * The stored string is fetched twice, once for the emptiness test and once for deserialize; a
     * missing or empty value gives null.
     */
    public static Object getObjectPrefrences(Context context, String key) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {

            if(!TextUtils.isEmpty(mSettings.getString(key, "")))
                return Serializer.deserialize(mSettings.getString(key, ""));
        }

        return null;
    }
    /**
     * Returns "" for a null context or key before touching the cache; an absent key and a stored
     * empty string also both give "".
     */
    public static String getStringPrefrences(Context context, String key) {
        if(context==null||key==null){
            return "";
        }
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            return mSettings.getString(key, "");
        }


        return "";

    }

    /**
     * Use this to tell an absent key from one that holds the default value.
     */
    public static boolean prefrencesContains(Context context, String key) {

        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }

        return mSettings != null && mSettings.contains(key);
    }


    /**
     * Serialises value with Serializer and writes the result under key; a value that is not
     * Serializable throws ClassCastException at the cast.
     */
    public static  void writeToPreferences(Context context, String key, Object value) {
        writeToPreferences(context, key, Serializer.serialize((Serializable)value));
    }
    public static  void writeToPrefrences(Context context, String key, boolean value) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

    }

    /**
     * Reopens the file on every call and replaces the cached handle with it, so this writer always
     * needs a non-null context.
     */
    public static  void writeToPreferences(Context context, String key, String value) {

        mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putString(key, value);
            editor.apply();
        }


    }

    /**
     * The two-argument form defaults to false.
     */
    public static boolean getBooleanPrefrences(Context context, String key) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            return mSettings.getBoolean(key, false);
        }

        return false;

    }


    /**
     * Same result as writeToPreferences above, but reuses the cached handle instead of reopening
     * it.
     */
    public static  void writeToPrefrences(Context context, String key, String value) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }



    public static  void writeToPrefrences(Context context, String key, int value) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }
    /**
     * The boxed Long is unboxed for putLong, so a null value throws NullPointerException.
     */
    public static  void writeToPrefrences(Context context, String key, Long value) {
        if (mSettings == null) {
            mSettings = context.getSharedPreferences(context.getResources().getString(R.string.home_settings_file), Context.MODE_PRIVATE);
        }
        if (mSettings != null) {
            SharedPreferences.Editor editor = mSettings.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }


}
