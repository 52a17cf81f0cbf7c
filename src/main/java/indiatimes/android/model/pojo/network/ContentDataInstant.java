/*
 * Wraps a list of ContentData records with value equality, hashing and a readable string.
 */
package indiatimes.android.model.pojo.network;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDataInstant {
    public static final int $stable = 8;
    private List<ContentData> records;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDataInstant)) {
            return false;
        }
        // Two null lists count as equal; otherwise the lists compare element by element in order,
        // which calls ContentData.equals on each pair.
        return Intrinsics.areEqual(this.records, ((ContentDataInstant) obj).records);
    }

    public final List<ContentData> getRecords() {
        return this.records;
    }

    /**
     * A null list hashes to 0 and an empty list to 1 under the List hash rule, so the two states
     * hash differently.
     */
    public final int hashCode() {
        List<ContentData> list = this.records;
        return list == null ? 0 : list.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDataInstant(records=");
        builder.append(this.records);
        builder.append(')');
        return builder.toString();
    }
}
