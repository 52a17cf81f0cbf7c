/*
 * Persists an encoded keyset string into Android SharedPreferences. One editor is opened at
 * construction and reused for every save.
 */
package app.auth.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.IOException;

public final class KeysetPreferencesWriter {

    public final SharedPreferences.Editor editor;

    public KeysetPreferencesWriter(Context context, String sharedPreferencesName) {
        Context applicationContext = context.getApplicationContext();
        SharedPreferences sharedPreferences;

        // A null name selects the app's default preferences file. Otherwise a named file is opened
        // with mode 0, which is private.
        if (sharedPreferencesName == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext);
        } else {
            sharedPreferences = applicationContext.getSharedPreferences(sharedPreferencesName, 0);
        }

        // The editor is created once, so a value staged but never committed stays pending into the
        // next save on this instance.
        editor = sharedPreferences.edit();
    }

    public final void saveEncryptedKeyset(EncryptedKeyset keysetData) throws IOException {
        // Both save methods write the same key, so each save replaces whatever keyset was stored
        // before.
        editor.putString("GenericIdpKeyset", util.BytesEncoder.encode(keysetData.getPrefix()));

        // commit() writes synchronously and returns false on failure, which becomes an IOException
        // so callers cannot miss a lost write.
        if (!editor.commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }

    public final void saveKeyset(Keyset keyset) throws IOException {
        editor.putString("GenericIdpKeyset", util.BytesEncoder.encode(keyset.getPrefix()));

        if (!editor.commit()) {
            throw new IOException("Failed to write to SharedPreferences");
        }
    }
}
