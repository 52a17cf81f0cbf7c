/*
 * Keeps no state; both helpers work only on what they are passed.
 */
package app.network2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Field helpers of the sign-in SDK's replies: reading one text field, and making a reply's session
 * (TGID, SSECID, TICKETID, SOCIALTYPE) the app's current one in the SDK's preferences.
 */
public final class JsonFields {
    private JsonFields() {
    }

    // The field's text, or null when the reply lacks it.
    public static String readString(String key, JSONObject json) {
        // Any present value is returned as text, so reading key a from {"a": 5} gives "5".
        return json.optString(key, null);
    }

    public static void applySession(Context context, JSONObject session) {
        SharedPreferences.Editor editor = context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE).edit();
        for (Iterator<String> keys = session.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every key in the object is copied as text, not only the four session keys. Keys
            // already stored but absent here keep their old values.
            editor.putString(key, session.optString(key, null));
        }
        // apply updates the in-memory values at once and writes the file later.
        editor.apply();
    }
}
