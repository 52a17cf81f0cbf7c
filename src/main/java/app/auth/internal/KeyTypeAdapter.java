/*
 * Wraps a key entry and exposes its type URL and output prefix type as key parameters through k().
 */
package app.auth.internal;

import common.KeyParameters;
import enums.IntEnums;

import java.security.GeneralSecurityException;

public final class KeyTypeAdapter extends com.google.gson.internal.g {
    public final KeyEntry format;

    public KeyTypeAdapter(KeyEntry entry) throws GeneralSecurityException {
        // the table lookup fails for a mode outside the table
        int prefixIndex = PrefixTypeTable.ordinals[IntEnums.ordinal(entry.mode)];
        // The entry is kept as given; k() builds a new parameters object from it on each call.
        this.format = entry;
    }

    @Override
    public final KeyParameters k() {
        KeyEntry entry = this.format;
        return new OutputPrefixKeyInfo(entry.typeUrl, entry.outputPrefixType);
    }
}
