/*
 * Wraps author-list data with a status code and message, and exposes the code and message through
 * the BaseContentPojo overrides getStatusCode and getMessage. All three fields are final and the
 * constructor sets data and message to null, so getStatusCode returns -1 right after construction.
 * data has no getter and is read only by toString, equals and hashCode.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ContentNativeAuthorListPojo extends BaseContentPojo implements Serializable {

    public static final int $stable = 8;
    private final int code;
    private final String message;
    private final ContentNativeAuthorListData data = null;

    public ContentNativeAuthorListPojo() {
        this.code = -1;
        this.message = null;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int getStatusCode() {
        return this.code;
    }

    @Override
    public final String toString() {
        return "ContentNativeAuthorListPojo(data=" + this.data + ", code=" + this.code + ", message=" + this.message + ')';
    }

    @Override
    public final int hashCode() {
        // A null data counts as 0. A freshly constructed instance hashes to (0*31 + -1)*31 + 0 =
        // -31.
        int dataHash = 0;
        if (this.data != null) {
            dataHash = this.data.hashCode();
        }

        int result = dataHash * 31;
        int result2 = result + this.code;
        return result2 * 31 + (this.message != null ? this.message.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ContentNativeAuthorListPojo)) {
            return false;
        } else {
            ContentNativeAuthorListPojo pojo = (ContentNativeAuthorListPojo)o;
            // Compares data, then code, then message, and stops at the first difference.
            if (!Intrinsics.areEqual(this.data, pojo.data)) {
                return false;
            } else if (this.code != pojo.code) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, pojo.message);
            }
        }
    }
}
