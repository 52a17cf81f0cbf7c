/*
 * Wraps one ContentDynamicWidgetDetailPageData under data, with value equality, hashing and a
 * readable string.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetDetailPage implements Serializable {
    public static final int $stable = 8;
    private ContentDynamicWidgetDetailPageData data;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetDetailPage)) {
            return false;
        }
        // Two null data values count as equal; otherwise ContentDynamicWidgetDetailPageData.equals
        // compares the widget list and both positions.
        return Intrinsics.areEqual(this.data, ((ContentDynamicWidgetDetailPage) obj).data);
    }

    public final ContentDynamicWidgetDetailPageData getData() {
        return this.data;
    }

    /**
     * Returns the data object's own hash, so this wrapper hashes exactly like the page data it
     * holds.
     */
    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetDetailPage(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
