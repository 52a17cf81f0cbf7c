/*
 * Wraps a map from string keys to ContentCoversMicrositeDataDetails and hands equality, hashing
 * and the text form to that map.
 */
package indiatimes.android.model.pojo.network;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCoversMicrositeData {
    private HashMap<String,ContentCoversMicrositeDataDetails> hashMap;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentCoversMicrositeData)) {
            return false;
        } else {
            ContentCoversMicrositeData data = (ContentCoversMicrositeData) other;
            // Map equality ignores insertion order: two maps match when they hold the same keys
            // mapped to equal details.
            return Intrinsics.areEqual(this.hashMap, data.hashMap);
        }
    }

    @Override
    public int hashCode() {
        // A HashMap's hash is the sum over its entries of the key hash XOR the value hash, so an
        // empty map hashes to 0.
        return this.hashMap.hashCode();
    }

    @Override
    public String toString() {
        return "ContentCoversMicrositeData(hashMap=" + this.hashMap + ')';
    }
}
