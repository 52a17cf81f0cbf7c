package app.localstore;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Mirrors SharedPreferences into each PrefKey's value field; reads come from that cache, writes
 * update both.
 */
public final class KeywordPrefStore2 {

    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    /**
     * One editor is created here and reused by every put and clear call.
     */
    public KeywordPrefStore2(SharedPreferences preference) {
        preferences = preference;

        editor = preferences.edit();
        // Loads each stored string, falling back to the key's default when absent.
        for (PrefKey pref : PrefKey.values()) {
            pref.value = preferences.getString(pref.name(), pref.defaultValue);
        }
    }

    /**
     * Put Object to SharedPrefereances
     * It requires PrefKey and Object.
     */
    public final <T> void putObject(PrefKey prefKey, T item, Class<T> clazz) {

        // Serializes with the declared class so the JSON matches clazz, not the runtime subtype.
        Gson gson = new Gson();
        Writer writer = new StringWriter();
        try {
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            gson.toJson(item, clazz, jsonWriter);
        } catch (IOException e) {
            // StringWriter never does real I/O, but the checked exception must still be rethrown
            // unchecked.
            throw new JsonIOException(e);
        }
        prefKey.value = writer.toString();

        // apply writes asynchronously; the in-memory value is already current for readers.
        editor.putString(prefKey.name(), prefKey.value);
        editor.apply();

    }

    /**
     * Get An object from  SharedPreference
     * Object to be defined Explicitly.
     */
    public static <T> T getObject(PrefKey prefKey, Class<T> classType) {
        String stringValue = prefKey.value;
        Gson gson = new Gson();
        T typeClass = gson.fromJson(stringValue, classType);
        return typeClass;
    }

    /**
     * Get Boolean Value from SharedPrefereances
     * It requires PrefKey and returns Boolean.
     */
    public static boolean getBoolean(PrefKey prefKey) {
        // A missing value reads as false; any text other than "true", ignoring case, also parses
        // to false.
        boolean value = false;
        String booleanString = prefKey.value;
        if (booleanString != null) {
            value = Boolean.parseBoolean(booleanString);
        }
        return value;
    }

    /**
     * Put Boolean Value to SharedPrefereances
     * It requires PrefKey and Boolean; null stores the key's default.
     */
    public final void putBoolean(PrefKey prefKey, Boolean value) {
        String defaultValue = (value != null) ? value.toString() : prefKey.defaultValue;
        prefKey.value = defaultValue;

        editor.putString(prefKey.name(), prefKey.value);
        editor.apply();
    }

    /**
     * Put String to SharedPrefereances
     * It requires PrefKey and String.
     */
    public final void putString(PrefKey prefKey, String value) {
        prefKey.value = value;

        editor.putString(prefKey.name(), prefKey.value);
        editor.apply();
    }

    /**
     * Clear SharedPreference Values, keeping recent search, image clear time,
     * language and soft update keys
     */
    public final void clear() {
        // Reset keys return to their defaults in memory and are removed from storage; the five
        // listed keys survive.
        for (PrefKey pref : PrefKey.values()) {
            if (pref != PrefKey.RECENT_SEARCH
                    &&  pref != PrefKey.IMAGE_CLEAR_TIME
                    &&  pref != PrefKey.LANGUAGE
                    &&  pref != PrefKey.LANGUAGE_SELECTED
                    &&  pref != PrefKey.SOFT_UPDATE_DENIED_VERSION) {
                pref.value = pref.defaultValue;
                editor.remove(pref.name());
            }
        }
        editor.apply();
    }

}
