/*
 * Wraps a section page's payload in a single data field, so the JSON nests the page under a data
 * key.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetSectionPageData implements Serializable {
    public static final int $stable = 8;
    private ContentDynamicWidgetSectionPageDataData data;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetSectionPageData(data=");
        builder.append(this.data);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetSectionPageData)) {
            return false;
        }
        // Two wrappers are equal exactly when their payloads are equal, including when both
        // payloads are null.
        if (!Intrinsics.areEqual(this.data, ((ContentDynamicWidgetSectionPageData) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Returns the nested payload's hash unchanged and needs data to be non-null.
        return this.data.hashCode();
    }
}
