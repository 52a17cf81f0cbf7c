/*
 * Wraps a ContentDataInstant record list with a response code and message, exposed through the
 * BaseContentPojo status accessors it overrides. The fields are final and set by the
 * three-argument constructor; the int and no-argument constructors reach it with null data, code
 * -1 and null message. equals, hashCode and toString follow the order data, code, message.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentDetailInstatPojo extends BaseContentPojo implements Serializable {
    public static final int $stable = 8;
    private final ContentDataInstant data;
    private final int code;
    private final String message;

    public ContentDetailInstatPojo(ContentDataInstant contentDataInstant, int code, String str) {
        this.data = contentDataInstant;
        this.code = code;
        this.message = str;
    }

    // The argument is not used; every field gets its default.
    public ContentDetailInstatPojo(int i) {
        this(null, -1, null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDetailInstatPojo)) {
            return false;
        }
        ContentDetailInstatPojo contentDetailInstatPojo = (ContentDetailInstatPojo) obj;
        // Delegates to ContentDataInstant.equals, so two wrappers match only when their record
        // lists match element by element.
        if (!Intrinsics.areEqual(this.data, contentDetailInstatPojo.data)) {
            return false;
        }
        if (this.code != contentDetailInstatPojo.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, contentDetailInstatPojo.message);
    }

    public final ContentDataInstant getData() {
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
     * A ContentDataInstant with an empty list hashes to 1, so that data with code 0 and null
     * message gives (1 * 31 + 0) * 31 + 0 = 961.
     */
    public final int hashCode() {
        ContentDataInstant contentDataInstant = this.data;
        int messageHash = 0;
        int hashCode = ((((contentDataInstant == null ? 0 : contentDataInstant.hashCode()) * 31) + this.code) * 31);
        String str = this.message;
        if (str != null) {
            messageHash = str.hashCode();
        }
        return hashCode + messageHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDetailInstatPojo(data=");
        builder.append(this.data);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        return builder.append(this.message).append(')').toString();
    }

    /**
     * Delegates through the int constructor, so a no-argument instance carries code -1 and null
     * data and message.
     */
    public ContentDetailInstatPojo() {
        this(0);
    }
}
