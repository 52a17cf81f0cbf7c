/*
 * Holds a response shape made of an int code, a Data payload and a message, with value equality
 * over all three in that order and a hash built from the same fields.
 */
package indiatimes.android.model.pojo;

import android.support.v4.media.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingStoryPojo {
    public static final int $stable = 8;
    private int code;
    private Data data;
    private String message;

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("TrendingStoryPojo(code=");
        builder.append(this.code);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", message=");
        return StringBuilderHelper.appendAndClose(builder, this.message, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrendingStoryPojo)) {
            return false;
        }
        TrendingStoryPojo trendingStoryPojo = (TrendingStoryPojo) obj;
        // The primitive code is compared with != first, before the null-safe object comparisons.
        if (this.code != trendingStoryPojo.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, trendingStoryPojo.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, trendingStoryPojo.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds as (code*31 + dataHash)*31 + messageHash. For example, code 200 gives 6200 before
        // data is added. data and message are dereferenced, so both must be non-null.
        int result = this.code * 31;
        return this.message.hashCode() + ((this.data.hashCode() + result) * 31);
    }
}
