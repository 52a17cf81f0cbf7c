/*
 * Serializable record of one cast member tied to a review through review_id, with a name and a
 * thumbnail id; only name has a getter. equals, hashCode and toString all use the four fields in
 * declaration order.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentCastDetail implements Serializable {
    private int id;
    private int review_id;
    private String name;
    private String thumbnail_id;

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentCastDetail)) {
            return false;
        } else {
            ContentCastDetail detail = (ContentCastDetail) other;
            // The ints are compared first, so a differing id or review_id returns before any
            // string is compared.
            if (this.id != detail.id) {
                return false;
            } else if (this.review_id != detail.review_id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, detail.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.thumbnail_id, detail.thumbnail_id);
            }
        }
    }

    @Override
    public int hashCode() {
        int castId = this.id;
        int reviewId = this.review_id;
        String text =  this.name;
        int hashCode = text == null ? 0 : text.hashCode();
        text = this.thumbnail_id;
        // Example: id 1, review_id 2 and both strings null give ((1 * 31 + 2) * 31 + 0) * 31 + 0 =
        // 31713.
        return (((((castId * 31 + reviewId) * 31) + hashCode) * 31) + (text == null ? 0 : text.hashCode()));
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentCastDetail(id=").append(id);
        sb.append(", review_id=").append(review_id);
        sb.append(", name=").append(name);
        sb.append(", thumbnail_id=").append(thumbnail_id);
        sb.append(')');
        return sb.toString();
    }
}
