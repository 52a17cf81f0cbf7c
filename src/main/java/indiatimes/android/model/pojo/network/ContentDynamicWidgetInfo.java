/*
 * Title and description of a dynamic widget, compared and hashed by both fields, each of which may
 * be null.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetInfo implements Serializable {
    public static final int $stable = 0;
    private String description;
    private String title;

    public final String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetInfo(description=");
        builder.append(this.description);
        builder.append(", title=");
        return builder.append(this.title).append(')').toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetInfo)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so an info with both fields unset equals
        // any other such info.
        ContentDynamicWidgetInfo contentDynamicWidgetInfo = (ContentDynamicWidgetInfo) obj;
        if (!Intrinsics.areEqual(this.description, contentDynamicWidgetInfo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, contentDynamicWidgetInfo.title)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes description*31 + title, treating null as 0. Example: description null and title
        // "a" give 0 + 97 = 97, and both null give 0.
        String description = this.description;
        int titleHash = 0;
        int hashCode = (description == null ? 0 : description.hashCode()) * 31;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return hashCode + titleHash;
    }
}
