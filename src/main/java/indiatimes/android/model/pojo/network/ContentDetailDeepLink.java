/*
 * Wraps a ContentDataDeepLink with a response code and message. getCode and getStatusCode both
 * return the code, and getMessage and getStatusMessage both return the message. The no-argument
 * and int constructors funnel into the three-argument one with null data, code -1 and null
 * message. All fields are final, and equals, hashCode and toString use data, code and message in
 * that order.
 */
package indiatimes.android.model.pojo.network;


import kotlin.jvm.internal.Intrinsics;

public final class ContentDetailDeepLink extends BaseContentPojo {
    public static final int $stable = 8;
    private final ContentDataDeepLink data;
    private final int code;
    private final String message;

    public ContentDetailDeepLink(ContentDataDeepLink contentDataDeepLink, int code, String str) {
        this.data = contentDataDeepLink;
        this.code = code;
        this.message = str;
    }

    public ContentDetailDeepLink() {
        this(0);
    }

    // The argument is not used; every field gets its default.
    public ContentDetailDeepLink(int i) {
        // Supplies null data, code -1 and null message to the three-argument constructor, so the
        // no-argument constructor yields the same values.
        this(null, -1, null);
    }

    public final int getCode() {
        return code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentDetailDeepLink)) {
            return false;
        }
        ContentDetailDeepLink contentDetailDeepLink = (ContentDetailDeepLink) obj;
        // Delegates to ContentDataDeepLink.equals, which compares the nested ContentData and type
        // in turn.
        if (!Intrinsics.areEqual(this.data, contentDetailDeepLink.data)) {
            return false;
        }
        if (this.code != contentDetailDeepLink.code) {
            return false;
        }
        return Intrinsics.areEqual(this.message, contentDetailDeepLink.message);
    }

    public final ContentDataDeepLink getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    /**
     * Returns the same field as getMessage, so either name gives the same text.
     */
    public final String getStatusMessage() {
        return this.message;
    }

    @Override
    public final int getStatusCode() {
        return this.code;
    }

    /**
     * Null data with code 404 and null message gives (0 * 31 + 404) * 31 + 0 = 12524; the code
     * sits between two multiplies by 31, so moving it changes every hash.
     */
    public final int hashCode() {
        ContentDataDeepLink contentDataDeepLink = this.data;
        int messageHash = 0;
        int hashCode = ((((contentDataDeepLink == null ? 0 : contentDataDeepLink.hashCode()) * 31) + this.code) * 31);
        String str = this.message;
        if (str != null) {
            messageHash = str.hashCode();
        }
        return hashCode + messageHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ContentDetailDeepLink(data=");
        builder.append(this.data);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        return builder.append(this.message).append(')').toString();
    }
}
