/*
 * Collects the DMP_LOGS array from JsonFields.getFields. It does so only when AppContext.instance
 * has a callback, the SDK is initialised, the network is connected and a non-empty TICKETID is
 * stored in the saveUserLoginInfo preferences.
 */
package com.obmevel;

import sso.AppContext;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import be.ApiError;

import app.network2.JsonFields;
import app.network2.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetching data for DMP
 */

public class ObmeVel {

    /**
     * Returns null when there is no callback or after an error is reported through it, and an
     * empty array when no ticket is stored. Otherwise it returns the stored log array or an empty
     * one.
     */
    public static Object getAllData(Context context) {
        JSONArray obmeVel = null;
        if (AppContext.instance.callback != null) {
            boolean isSdkInitialised = AppContext.instance.isInitialized();
            if (AppContext.instance.callback != null && !isSdkInitialised) {
                AppContext.instance.callback.onError(new ApiError(4000, "SDK_NOT_INITIALIZED"));
            } else if (isSdkInitialised && !SessionManager.isConnected(AppContext.instance.context)) {
                AppContext.instance.callback.onError(new ApiError(4001, "NO_INTERNET_CONNECTION"));
            } else {
                Context appContext = AppContext.instance.context;
                SharedPreferences pref = appContext.getSharedPreferences("saveUserLoginInfo", 0);
                JSONObject dmpProfile = new JSONObject();
                try {
                    // JSONObject.put with a null value drops the key, so a missing preference
                    // leaves no TICKETID entry, which the check below treats like an empty string.
                    dmpProfile.put("TGID", pref.getString("TGID", null));
                    dmpProfile.put("TICKETID", pref.getString("TICKETID", null));
                    dmpProfile.put("SOCIALTYPE", pref.getString("SOCIALTYPE", null));
                    dmpProfile.put("SSECID", pref.getString("SSECID", null));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    if (!dmpProfile.has("TICKETID") || (dmpProfile.has("TICKETID") && TextUtils.isEmpty(dmpProfile.getString("TICKETID")))) {
                        return new JSONArray();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject dmpJsonObject = JsonFields.getFields(appContext);
                if (dmpJsonObject.has("DMP_LOGS")) {
                    // optJSONArray yields null if DMP_LOGS holds something other than an array, so
                    // null can be returned on this path too.
                    obmeVel = dmpJsonObject.optJSONArray("DMP_LOGS");
                } else {
                    obmeVel = new JSONArray();
                }

            }
        }
        return obmeVel;
    }
}
