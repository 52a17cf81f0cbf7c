/*
 * Instance wrapper around the preferences file named by R.string.login_preferences, opened in the
 * constructor and then read and written by key. Readers fall back to the given default, false, ""
 * or null when a key is absent, and objects are kept as strings made by Serializer. Writers call
 * apply, so the in-memory value changes at once while the disk write happens asynchronously.
 */
package com.ixvevel.indiatimes.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.library.util.Serializer;
import com.ixvevel.indiatimes.R;

import java.io.Serializable;

public class LoginSharedPreferences {
    private SharedPreferences mLoginPreferences = null;
    private Context mContext = null;
    public LoginSharedPreferences(Context context) {
        this.mContext = context;
        mLoginPreferences = context.getSharedPreferences(context.getResources().getString(R.string.login_preferences), Context.MODE_PRIVATE);
    }
    /**
     * Reopens the file if the field is null before reading; getBoolean throws ClassCastException
     * when the key holds a non-boolean value.
     */
    public boolean  getBooleanPrefrences(String key, boolean defaultvalue) {

        if (mLoginPreferences == null) {
            mLoginPreferences = mContext.getSharedPreferences(mContext.getResources().getString(R.string.login_preferences), Context.MODE_PRIVATE);
        }

        if (mLoginPreferences != null) {
            return mLoginPreferences.getBoolean(key, defaultvalue);
        }
        return defaultvalue;
    }

    /**
     * Unlike the boolean and string readers, this and getLongPrefrences do not reopen the file and
     * rely on the constructor having set it.
     */
    public int getIntPrefrences(String key, int defaultvalue) {

        if (mLoginPreferences != null) {
            return mLoginPreferences.getInt(key, defaultvalue);
        }
        return defaultvalue;
    }
    public long getLongPrefrences(String key, long defaultvalue) {

        if (mLoginPreferences != null) {
            return mLoginPreferences.getLong(key, defaultvalue);
        }
        return defaultvalue;
    }
    /**
     * Reads the string twice, first to test for empty and then to deserialize; a missing or empty
     * value yields null.
     */
    public Object getObjectPrefrences(String key) {
        if (mLoginPreferences != null) {
            if(!TextUtils.isEmpty(mLoginPreferences.getString(key, "")))
                return Serializer.deserialize(mLoginPreferences.getString(key, ""));
        }

        return null;
    }
    /**
     * Absent keys and stored empty strings both return "", so use prefrencesContains to tell them
     * apart.
     */
    public String getStringPrefrences(String key) {
        if (mLoginPreferences == null) {
            mLoginPreferences = mContext.getSharedPreferences(mContext.getResources().getString(R.string.login_preferences), Context.MODE_PRIVATE);
        }
        if (mLoginPreferences != null) {
            return mLoginPreferences.getString(key, "");
        }
        return "";

    }

    public boolean prefrencesContains(String key) {
        if (mLoginPreferences == null) {
            mLoginPreferences = mContext.getSharedPreferences(mContext.getResources().getString(R.string.login_preferences), Context.MODE_PRIVATE);
        }
        return mLoginPreferences != null && mLoginPreferences.contains(key);
    }

    /**
     * Writers use the field without a null check and rely on the constructor having opened the
     * file.
     */
    public  void writeIntToPrefrences(String key, int value) {
        SharedPreferences.Editor editor = mLoginPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }
    public  void writeLongToPrefrences(String key, long value) {
        SharedPreferences.Editor editor = mLoginPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }
    /**
     * Serialises value with Serializer and writes the result under key; a value that is not
     * Serializable fails the cast with ClassCastException.
     */
    public  void writeToPreferences(String key, Object value) {
        writeToPreferences(key, Serializer.serialize((Serializable)value));
    }
    public  void writeToPrefrences(String key, boolean value) {
        SharedPreferences.Editor editor = mLoginPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public  void writeToPreferences(String key, String value) {
        SharedPreferences.Editor editor = mLoginPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * Same behaviour as writeToPreferences(String, String); both spellings are public.
     */
    public  void writeToPrefrences(String key, String value) {
        SharedPreferences.Editor editor = mLoginPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
    public boolean getBooleanPrefrences(String key) {
        if (mLoginPreferences == null) {
            mLoginPreferences = mContext.getSharedPreferences(mContext.getResources().getString(R.string.login_preferences), Context.MODE_PRIVATE);
        }
        if (mLoginPreferences != null) {
            return mLoginPreferences.getBoolean(key, false);
        }
        return false;
    }

}
