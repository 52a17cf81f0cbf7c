/*
 * Holds a response made of an int code, a Data payload and a String message; equals, hashCode and
 * toString all cover exactly these three fields, taken in the order code, data, message.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class FeedStoryPojo {
    public static final int $stable = 8;

    private Data data;
    private String message;
    private int code;

    @Override
    public final int hashCode() {
        // Folds code, data and message with multiplier 31: code 2 gives 62, data's hash is added
        // and the sum multiplied by 31, then message's hash is added; int overflow wraps silently.
        return this.message.hashCode() + ((this.data.hashCode() + (this.code * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FeedStoryPojo(code=");
        sb.append(this.code);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", message=");
        return sb.append(this.message).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedStoryPojo)) {
            return false;
        }
        FeedStoryPojo feedStoryPojo = (FeedStoryPojo) obj;
        // The int code is checked first, so differing codes return false without calling Intrinsics.areEqual.
        return this.code == feedStoryPojo.code && Intrinsics.areEqual(this.data, feedStoryPojo.data) && Intrinsics.areEqual(this.message, feedStoryPojo.message);
    }
}
