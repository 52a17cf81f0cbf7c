/*
 * Holds a list of ContentDynamicWidgetRecord entries with value equality, hashing and a readable
 * string; ContentDynamicWidgetDetailPageData keeps a list of these.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetBottomWidget implements Serializable {
    public static final int $stable = 8;
    private List<ContentDynamicWidgetRecord> records;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetBottomWidget)) {
            return false;
        }
        // Two null lists count as equal; otherwise the lists compare element by element in order.
        return Intrinsics.areEqual(this.records, ((ContentDynamicWidgetBottomWidget) obj).records);
    }

    public final List<ContentDynamicWidgetRecord> getRecords() {
        return this.records;
    }

    /**
     * The hash is the list's own, so an empty list gives 1 under the List hash rule and reordering
     * the records changes it.
     */
    public final int hashCode() {
        return this.records.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetBottomWidget(records=");
        builder.append(this.records);
        builder.append(')');
        return builder.toString();
    }
}
