// Stand-in for the audience-data SDK's configuration store (the SDK is not served; the task beside
// this package that fetches the config is in the tree). The config is kept as the JSON it came as.
package com.ixvevel.colombia.dmp.android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The SDK's root config and the device-registration states kept in its preferences. */
final class DmpConfig {
    /** The config in force, read back from the preferences by resetConfig. */
    static JSONObject config = new JSONObject();

    private DmpConfig() {
    }

    /** The device-registration states, as stored under "dmpPcrFlag". */
    enum PcrStatus {
        BLOCKED("blocked"),
        USER_EXIST("user_exist");

        private final String responseVal;

        PcrStatus(String responseVal) {
            this.responseVal = responseVal;
        }

        String getResponseVal() {
            return responseVal;
        }
    }

    static void saveConfig(Context context, JSONObject configObj) {
        Utils.setPreferences(context, "ColombiaDMPPref", "dmpConfig", configObj.toString());
    }

    /** Puts the saved config in force; with none saved, or an unreadable one, the config is empty. */
    static void resetConfig(Context context) {
        String saved = Utils.getPreferences(context, "ColombiaDMPPref", "dmpConfig");
        try {
            config = saved == null ? new JSONObject() : new JSONObject(saved);
        } catch (JSONException e) {
            config = new JSONObject();
        }
    }
}
