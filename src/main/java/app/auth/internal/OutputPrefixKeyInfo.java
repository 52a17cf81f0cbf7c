/*
 * Key parameters holding a type URL and an integer output prefix type, which toString prints in
 * readable form.
 */
package app.auth.internal;

import common.KeyParameters;
import enums.IntEnums;

public final class OutputPrefixKeyInfo extends KeyParameters {
    public final String typeUrl;
    public final int outputPrefixType;

    public OutputPrefixKeyInfo(String str, int i) {
        this.typeUrl = str;
        this.outputPrefixType = i;
    }

    @Override // java.lang.Object
    public final String toString() {
        Object[] objArr = new Object[2];
        objArr[0] = this.typeUrl;
        int ordinal = IntEnums.ordinal(this.outputPrefixType);
        // Maps the prefix type by ordinal: ordinals 1 to 4 give the four named prefix labels, and
        // any other ordinal prints UNKNOWN.
        objArr[1] = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? "UNKNOWN" : "CRUNCHY" : "RAW" : "LEGACY" : "TINK";
        return String.format("(typeUrl=%s, outputPrefixType=%s)", objArr);
    }
}
