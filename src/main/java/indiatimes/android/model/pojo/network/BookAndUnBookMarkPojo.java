/*
 * Response wrapper holding a status code, an optional BookAndUnBookMarkData payload and a message.
 * It exposes code and message to BaseContentPojo, so isSuccess and resolveErrorMessage work on it.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class BookAndUnBookMarkPojo extends BaseContentPojo implements Serializable {
    private final int code;
    private final BookAndUnBookMarkData data;
    private final String message;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BookAndUnBookMarkPojo(code=");
        sb.append(this.code);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }

    public BookAndUnBookMarkPojo() {
        this(0);
    }

    /**
     * Whatever i is, the instance starts with code -1 and null data and message, so isSuccess
     * returns false and resolveErrorMessage skips the server-message branch.
     */
    public BookAndUnBookMarkPojo(int i) {
        this.code = -1;
        this.data = null;
        this.message = null;
    }

    /**
     * Supplies the code that BaseContentPojo.isSuccess tests against 200.
     */
    @Override
    public final int getStatusCode() {
        return this.code;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookAndUnBookMarkPojo)) {
            return false;
        }
        BookAndUnBookMarkPojo bookAndUnBookMarkPojo = (BookAndUnBookMarkPojo) obj;
        if (this.code != bookAndUnBookMarkPojo.code) {
            return false;
        }
        // data is compared through BookAndUnBookMarkData.equals, field by field.
        if (!Intrinsics.areEqual(this.data, bookAndUnBookMarkPojo.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, bookAndUnBookMarkPojo.message)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same value as getStatusCode.
     */
    public final int getCode() {
        return this.code;
    }

    public final BookAndUnBookMarkData getData() {
        return this.data;
    }

    @Override
    public final int hashCode() {
        // Null data or message add 0. Example: code 200 with both null gives (200*31 + 0)*31 + 0 =
        // 192200.
        int i = (this.code + 0) * 31;
        BookAndUnBookMarkData bookAndUnBookMarkData = this.data;
        int hashCode = (i + (bookAndUnBookMarkData == null ? 0 : bookAndUnBookMarkData.hashCode())) * 31;
        String message = this.message;
        if (message != null) {
            return hashCode + message.hashCode();
        }
        return hashCode + 0;
    }
}
