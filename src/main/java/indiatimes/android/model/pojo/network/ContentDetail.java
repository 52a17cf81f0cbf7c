/*
 * Wraps a ContentData item with the numeric code and message of its response, exposing code and
 * message through the BaseContentPojo status accessors it overrides. All three fields are final
 * and set once by the three-argument constructor; the no-argument and int constructors both end
 * there with null data, code -1 and null message. equals, hashCode and toString use data, code and
 * message in that order.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDetail extends BaseContentPojo implements Serializable {
    public static final int $stable = 8;

    private final ContentData data;
    private final int code;
    private final String message;

    public ContentDetail(ContentData contentData, int code, String str) {
        this.data = contentData;
        this.code = code;
        this.message = str;
    }

    public ContentDetail() {
        this(0);
    }

    // The argument is not used; every field gets its default.
    public ContentDetail(int i) {
        this(null, -1, null);
    }

    /**
     * Reads the same field as getStatusCode, so the two always agree.
     */
    public final int getCode() {
        return code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDetail)) {
            return false;
        }
        ContentDetail contentDetail = (ContentDetail) obj;
        if (!Intrinsics.areEqual(this.data, contentDetail.data)) {
            return false;
        }
        // The code is a primitive and is compared with != between the two null-safe object checks.
        if (this.code != contentDetail.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, contentDetail.message);
    }

    public final ContentData getData() {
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
     * Data hash times 31 plus code, times 31, plus message hash; null data with code 200 and
     * message "OK" gives 200 * 31 + 2524 = 8724, and a default instance gives -1 * 31 = -31.
     */
    public final int hashCode() {
        ContentData contentData = this.data;
        int messageHash = 0;
        int hashCode = ((((contentData == null ? 0 : contentData.hashCode()) * 31) + this.code) * 31);
        String str = this.message;
        if (str != null) {
            messageHash = str.hashCode();
        }
        return hashCode + messageHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDetail(data=");
        builder.append(this.data);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        return builder.append(this.message).append(')').toString();
    }
}
