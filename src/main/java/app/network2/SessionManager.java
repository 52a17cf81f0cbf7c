/*
 * Both helpers are static and keep no state. clearSession works on the same saveUserLoginInfo file
 * that JsonFields.applySession fills.
 */
package app.network2;

import android.content.Context;

import java.util.UUID;

/**
 * Session upkeep of the sign-in SDK: a new device id, and dropping the stored session when the
 * service no longer accepts it. The device id (TGID) stays.
 */
public final class SessionManager {
    private SessionManager() {
    }

    public static String generateDeviceId() {
        // Returns a random UUID in its 36-character text form; nothing here stores it.
        return UUID.randomUUID().toString();
    }

    public static void clearSession(Context context) {
        // The removals go into one edit and are applied together. Removing a key that is not there
        // does nothing.
        context.getSharedPreferences("saveUserLoginInfo", Context.MODE_PRIVATE).edit()
                .remove("SSECID")
                .remove("TICKETID")
                .remove("SOCIALTYPE")
                .remove("SESSION")
                .remove("USER_DETAILS")
                .apply();
    }
}
