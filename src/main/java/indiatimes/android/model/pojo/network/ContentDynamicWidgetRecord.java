/*
 * One entry of a page's widget list, pairing a type string with the widget's query params and
 * display info. Equality and hashing delegate to ContentDynamicWidgetParams and
 * ContentDynamicWidgetInfo, so two records match only when the nested values match field by field.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetRecord implements Serializable {
    public static final int $stable = 0;
    private ContentDynamicWidgetInfo info;
    private ContentDynamicWidgetParams params;
    private String type;

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetRecord(params=");
        builder.append(this.params);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetRecord)) {
            return false;
        }
        ContentDynamicWidgetRecord contentDynamicWidgetRecord = (ContentDynamicWidgetRecord) obj;
        // Nested objects are compared with their own equals, which checks every field of params
        // and info.
        if (!Intrinsics.areEqual(this.params, contentDynamicWidgetRecord.params)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, contentDynamicWidgetRecord.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, contentDynamicWidgetRecord.info)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes (params*31 + type)*31 + info, with null treated as 0. Example: params and info
        // null and type "a" give 97*31 = 3007.
        ContentDynamicWidgetParams contentDynamicWidgetParams = this.params;
        int infoHash = 0;
        int hashCode = (contentDynamicWidgetParams == null ? 0 : contentDynamicWidgetParams.hashCode()) * 31;
        String type = this.type;
        int hashCode2 = (hashCode + (type == null ? 0 : type.hashCode())) * 31;
        ContentDynamicWidgetInfo contentDynamicWidgetInfo = this.info;
        if (contentDynamicWidgetInfo != null) {
            infoHash = contentDynamicWidgetInfo.hashCode();
        }
        return hashCode2 + infoHash;
    }
}
