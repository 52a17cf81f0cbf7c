/*
 * Wraps one ContentDynamicWidgetHomePageData under data, with value equality, hashing and a
 * readable string.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetHomePage implements Serializable {
    public static final int $stable = 8;
    private ContentDynamicWidgetHomePageData data;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetHomePage)) {
            return false;
        }
        // Two null data values count as equal; otherwise the nested data's equals decides.
        return Intrinsics.areEqual(this.data, ((ContentDynamicWidgetHomePage) obj).data);
    }

    public final ContentDynamicWidgetHomePageData getData() {
        return this.data;
    }

    /**
     * Returns the data object's own hash, so this wrapper hashes exactly like the home-page data
     * it holds.
     */
    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetHomePage(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }
}
