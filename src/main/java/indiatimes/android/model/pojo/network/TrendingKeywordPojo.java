/*
 * Holds a keyword map response with a status code and a message, exposed through the
 * BaseContentPojo getters, with equals, hashCode and toString all based on the three field values.
 */
package indiatimes.android.model.pojo.network;


import java.io.Serializable;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingKeywordPojo extends BaseContentPojo implements Serializable {
    /**
     * Final with a null initializer, so no code in this class gives it another value; getData
     * returns whatever the field holds.
     */
    private final HashMap<String, String> data = null;
    private final int code;
    private final String message;

    /**
     * A new instance starts with code -1 and message null.
     */
    public TrendingKeywordPojo() {
        code = -1;
        message = null;
    }

    @Override
    public final int getStatusCode() {
        return code;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public final HashMap<String, String> getData() {
        return data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrendingKeywordPojo)) {
            return false;
        }
        TrendingKeywordPojo trendingKeywordPojo = (TrendingKeywordPojo) obj;
        return Intrinsics.areEqual(this.data, trendingKeywordPojo.data) && this.code == trendingKeywordPojo.code && Intrinsics.areEqual(this.message, trendingKeywordPojo.message);
    }

    public final int hashCode() {
        HashMap<String, String> data = this.data;
        // Combines the fields with multiplier 31, counting null as 0: a fresh instance (data null,
        // code -1, message null) gives (0*31 + -1)*31 + 0 = -31.
        int result = (((data == null ? 0 : data.hashCode()) * 31) + this.code) * 31;
        String message = this.message;
        return result + (message != null ? message.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TrendingKeywordPojo(data=");
        builder.append(this.data);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", message=");
        return builder.append(this.message).append(')').toString();
    }
}
