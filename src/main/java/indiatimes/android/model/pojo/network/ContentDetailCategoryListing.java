/*
 * Wraps a ContentDataCategoryListing with a response code and message, exposed through the
 * BaseContentPojo status accessors it overrides. The int constructor sets code to -1 and message
 * to null, the no-argument constructor delegates to it, and data carries its null initializer.
 * equals, hashCode and toString use data, code and message in that order.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDetailCategoryListing extends BaseContentPojo implements Serializable {
    public static final int $stable = 8;

    private final ContentDataCategoryListing data = null;
    private final int code;
    private final String message;

    // The argument is not used; every field gets its default.
    public ContentDetailCategoryListing(int i) {
        // Final fields must be assigned exactly once on every constructor path, so code and
        // message are set here and the no-argument constructor reaches them by delegating.
        this.code = -1;
        this.message = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDetailCategoryListing)) {
            return false;
        }
        ContentDetailCategoryListing contentDetailCategoryListing = (ContentDetailCategoryListing) obj;
        if (!Intrinsics.areEqual(this.data, contentDetailCategoryListing.data)) {
            return false;
        }
        // The primitive code is checked with != between the two null-safe comparisons.
        if (this.code != contentDetailCategoryListing.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, contentDetailCategoryListing.message);
    }

    public final ContentDataCategoryListing getData() {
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
     * Follows data, code, message with two multiplies by 31; a default instance with null data and
     * null message hashes to -1 * 31 = -31.
     */
    public final int hashCode() {
        ContentDataCategoryListing contentDataCategoryListing = this.data;
        int messageHash = 0;
        int hashCode = ((((contentDataCategoryListing == null ? 0 : contentDataCategoryListing.hashCode()) * 31) + this.code) * 31);
        String str = this.message;
        if (str != null) {
            messageHash = str.hashCode();
        }
        return hashCode + messageHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDetailCategoryListing(data=");
        builder.append(this.data);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        return builder.append(this.message).append(')').toString();
    }

    /**
     * Although declared after toString, this delegates to the int constructor, so a no-argument
     * instance also has code -1 and null message.
     */
    public ContentDetailCategoryListing() {
        this(0);
    }
}
