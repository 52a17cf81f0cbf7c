/*
 * Response envelope carrying a list of integer ids with a status code and message, the last two
 * also reported through the base type's getStatusCode and getMessage. The initializer fixes code
 * at -1 and data and message at null, and nothing in the class reassigns them. Equality and
 * hashing both follow the order code, data, message.
 */
package indiatimes.android.model.pojo.network;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentBookMarkIdsPojo extends BaseContentPojo implements Serializable {
    private final int code;
    private final List<Integer> data;
    private final String message;

    {
        this.code = -1;
        this.data = null;
        this.message = null;
    }

    public ContentBookMarkIdsPojo() {
        this(0);
    }

    /**
     * The parameter is unused; both constructors leave the fields at their initializer values.
     */
    public ContentBookMarkIdsPojo(int ignored) {
    }

    @Override
    public int getStatusCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContentBookMarkIdsPojo)) {
            return false;
        } else {
            ContentBookMarkIdsPojo pojo = (ContentBookMarkIdsPojo) other;
            // List equality compares elements in order, so the same ids in a different order are
            // not equal.
            if (this.code != pojo.code) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, pojo.data)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, pojo.message);
            }
        }
    }

    public int getCode() {
        return this.code;
    }

    public List<Integer> getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        // zero only resets partHash before the message step, so a null message adds 0. With the
        // defaults, result starts at -1, becomes (-1 * 31 + 0) * 31 = -961, and -961 is returned.
        byte zero = 0;
        int result = this.code;
        List<Integer> ids = this.data;
        int partHash;
        if (ids == null) {
            partHash = 0;
        } else {
            partHash = ids.hashCode();
        }

        result = (result * 31 + partHash) * 31;
        String text = this.message;
        partHash = zero;
        if (text != null) {
            partHash = text.hashCode();
        }

        return result + partHash;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ContentBookMarkIdsPojo(code=").append(code);
        sb.append(", data=").append(data);
        sb.append(", message=").append(message);
        sb.append(')');
        return sb.toString();
    }
}
