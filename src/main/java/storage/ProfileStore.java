/*
 * Every method works on the private saveUserLoginInfo preferences. saveSession and saveResult turn
 * JSON into text and store it through setString, under SESSION and under USER_DETAILS, where
 * ProfileDao reads it back.
 */
package storage;

import android.content.Context;

import model.SessionResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes the sign-in SDK's stored data in its preferences ("saveUserLoginInfo"): single values,
 * the device id (TGID), the session a login started, and the user's details.
 */
public final class ProfileStore {
    private ProfileStore() {
    }

    public static String getTgid(Context context) {
        // Null when no TGID has been stored.
        return context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE).getString("TGID", null);
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background, and a read made right after it already sees
        // the new value in memory.
        context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    // The session as a whole (TGID, SSECID, TICKETID, SOCIALTYPE), kept as the device's session.
    public static void saveSession(Context context, JSONObject session) {
        setString(context, "SESSION", session.toString());
    }

    public static void saveResult(Context context, SessionResult result) {
        JSONObject details = new JSONObject();
        try {
            // put with a null value removes the key instead of storing it, so ProfileDao reads
            // that field back as null.
            details.put("firstName", result.firstName);
            details.put("lastName", result.lastName);
            details.put("gender", result.gender);
            details.put("dob", result.dob);
            details.put("city", result.city);
            details.put("facebookLinked", result.facebookLinked);
            details.put("googlePlusLinked", result.googlePlusLinked);
        } catch (JSONException e) {
            // Rethrown unchecked, so callers need not handle JSONException.
            throw new IllegalStateException(e);
        }
        setString(context, "USER_DETAILS", details.toString());
    }
}
