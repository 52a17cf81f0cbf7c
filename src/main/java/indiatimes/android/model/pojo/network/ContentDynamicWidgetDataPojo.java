/*
 * Wraps ContentDynamicWidgetData with a response code and message behind the BaseContentPojo
 * status accessors it overrides. The int constructor assigns code -1 and message null, the
 * no-argument constructor delegates to it, and data carries its null initializer. equals, hashCode
 * and toString visit data, code and message in that order.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDynamicWidgetDataPojo extends BaseContentPojo implements Serializable {
    public static final int $stable = 8;
    private final ContentDynamicWidgetData data = null;
    private final int code;
    private final String message;

    // The argument is not used; every field gets its default.
    public ContentDynamicWidgetDataPojo(int i) {
        // Final fields must be assigned once on every constructor path, so both are set here and
        // the no-argument constructor gets them by delegating.
        this.code = -1;
        this.message = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDynamicWidgetDataPojo)) {
            return false;
        }
        ContentDynamicWidgetDataPojo contentDynamicWidgetDataPojo = (ContentDynamicWidgetDataPojo) obj;
        // Delegates to ContentDynamicWidgetData.equals, which compares the wrapped templates.
        if (!Intrinsics.areEqual(this.data, contentDynamicWidgetDataPojo.data)) {
            return false;
        }
        if (this.code != contentDynamicWidgetDataPojo.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, contentDynamicWidgetDataPojo.message);
    }

    public final ContentDynamicWidgetData getData() {
        return this.data;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int getStatusCode() {
        return this.code;
    }

    /**
     * Null data with code 200 and null message gives (0 * 31 + 200) * 31 + 0 = 6200; a default
     * instance gives -31.
     */
    public final int hashCode() {
        ContentDynamicWidgetData contentDynamicWidgetData = this.data;
        int messageHash = 0;
        int hashCode = ((((contentDynamicWidgetData == null ? 0 : contentDynamicWidgetData.hashCode()) * 31) + this.code) * 31);
        String str = this.message;
        if (str != null) {
            messageHash = str.hashCode();
        }
        return hashCode + messageHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDynamicWidgetDataPojo(data=");
        builder.append(this.data);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        return builder.append(this.message).append(')').toString();
    }

    public ContentDynamicWidgetDataPojo() {
        this(0);
    }
}
