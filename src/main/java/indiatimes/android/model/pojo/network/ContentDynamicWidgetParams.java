/*
 * Query settings for one dynamic widget: tag, item limit, category id and subsection position. The
 * numeric settings are boxed Integers, so an unset value stays null instead of becoming 0. The
 * toString, equals and hashCode methods treat every field as nullable.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetParams implements Serializable {
    public static final int $stable = 0;
    private String category_id;
    private Integer limit;
    private Integer subsection_position;
    private String tag;

    public final String getCategoryId() {
        return this.category_id;
    }

    /**
     * Returns null when no limit was supplied, so callers must check before unboxing to int.
     */
    public final Integer getLimit() {
        return this.limit;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetParams(tag=");
        builder.append(this.tag);
        builder.append(", limit=");
        builder.append(this.limit);
        builder.append(", category_id=");
        builder.append(this.category_id);
        builder.append(", subsection_position=");
        builder.append(this.subsection_position);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetParams)) {
            return false;
        }
        // Fields are compared in the same order they are hashed, and each comparison is null-safe.
        ContentDynamicWidgetParams contentDynamicWidgetParams = (ContentDynamicWidgetParams) obj;
        if (!Intrinsics.areEqual(this.tag, contentDynamicWidgetParams.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.limit, contentDynamicWidgetParams.limit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category_id, contentDynamicWidgetParams.category_id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subsection_position, contentDynamicWidgetParams.subsection_position)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds tag, limit, category_id and subsection_position in that order with multiplier 31,
        // and nulls count as 0. Example: with only limit = 5 set, 5*31 = 155, then 155*31 = 4805,
        // plus 0 for the position.
        String tag = this.tag;
        int positionHash = 0;
        int hashCode = (tag == null ? 0 : tag.hashCode()) * 31;
        Integer limit = this.limit;
        int hashCode2 = (hashCode + (limit == null ? 0 : limit.hashCode())) * 31;
        String categoryId = this.category_id;
        int hashCode3 = (hashCode2 + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        Integer subsectionPosition = this.subsection_position;
        if (subsectionPosition != null) {
            positionHash = subsectionPosition.hashCode();
        }
        return hashCode3 + positionHash;
    }
}
