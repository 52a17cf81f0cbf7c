/*
 * Parses the JSON text stored under USER_DETAILS in the private saveUserLoginInfo preferences back
 * into a SessionResult, field by field, with the same keys ProfileStore.saveResult writes.
 */
package storage;

import android.content.Context;

import model.SessionResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads back the user's details that ProfileStore.saveResult stored.
 */
public final class ProfileDao {
    public final Context context;

    public ProfileDao(Context context) {
        this.context = context;
    }

    // The stored SessionResult, or null when none is stored.
    public Object load() {
        String stored = context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE).getString("USER_DETAILS", null);
        if (stored == null) {
            return null;
        }
        try {
            JSONObject details = new JSONObject(stored);
            SessionResult result = new SessionResult();
            // saveResult's put drops null values, so a missing key here means the field was null,
            // and optString's null fallback gives null back.
            result.firstName = details.optString("firstName", null);
            result.lastName = details.optString("lastName", null);
            result.gender = details.optString("gender", null);
            result.dob = details.optString("dob", null);
            result.city = details.optString("city", null);
            // optBoolean gives false when the key is missing.
            result.facebookLinked = details.optBoolean("facebookLinked");
            result.googlePlusLinked = details.optBoolean("googlePlusLinked");
            return result;
        } catch (JSONException e) {
            return null;
        }
    }
}
