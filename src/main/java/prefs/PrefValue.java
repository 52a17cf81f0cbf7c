package prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

/**
 * Typed value stored in SharedPreferences through a PrefConverter.
 */
public final class PrefValue<T> {

    public final PrefsHost store;
    public final PrefConverter<T> converter;
    public final String key;

    public PrefValue(PrefsHost store, PrefConverter<T> converter, String key) {
        this.store = store;
        this.converter = converter;
        this.key = key;
    }

    /**
     * Serializes the value and stores it under the key.
     */
    @SuppressLint("CommitPrefEdits")
    public void save(T value) {
        // Casts to SharedPrefsStore, so any other PrefsHost throws ClassCastException here.
        SharedPrefsStore sharedPrefsStore = ((SharedPrefsStore) store);
        // Uses apply, so the write is asynchronous and returns before reaching disk.
        sharedPrefsStore.prefs.edit().putString(key, converter.serialize(value)).apply();
    }
}
