package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences-backed PrefsHost.
 * Uses getSharedPreferences() with the given name, NOT default prefs.
 */
public final class SharedPrefsStore implements PrefsHost {

    public final SharedPreferences prefs;

    public SharedPrefsStore(Context context, String name) {
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        // Opens the named file in private mode; a null name is passed through unchecked, and only
        // context is validated.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
