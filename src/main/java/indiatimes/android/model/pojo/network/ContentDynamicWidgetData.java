/*
 * Wraps a single ContentDynamicWidgetTemplateData with value equality, hashing and a readable
 * string.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetData implements Serializable {
    public static final int $stable = 8;
    private ContentDynamicWidgetTemplateData template_data;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetData)) {
            return false;
        }
        // Equal when both templates are null or the template's equals reports a match.
        return Intrinsics.areEqual(this.template_data, ((ContentDynamicWidgetData) obj).template_data);
    }

    /**
     * Reads the same field as getData, so either getter returns the same object.
     */
    public final ContentDynamicWidgetTemplateData getTemplateData() {
        return this.template_data;
    }

    /** The template under the name the feed reads it by. */
    public final ContentDynamicWidgetTemplateData getData() {
        return this.template_data;
    }

    /**
     * A null template hashes to 0 and two null templates are equal, which keeps equals and
     * hashCode consistent; otherwise the template's own hash is returned.
     */
    public final int hashCode() {
        ContentDynamicWidgetTemplateData contentDynamicWidgetTemplateData = this.template_data;
        return contentDynamicWidgetTemplateData == null ? 0 : contentDynamicWidgetTemplateData.hashCode();
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetData(template_data=");
        builder.append(this.template_data);
        builder.append(')');
        return builder.toString();
    }
}
