/*
 * Holds an int code, a Data1 payload and a String message; equals, hashCode and toString all use
 * exactly these fields, in the order code, data, message.
 */
package indiatimes.android.model.pojo;


import kotlin.jvm.internal.Intrinsics;

public final class HomeCategoryPojo {
    public static final int $stable = 8;

    private Data1 data;
    private String message;
    private int code;

    @Override
    public final int hashCode() {
        // Computes (code*31 + data hash)*31 + message hash, so code 1 with zero hashes for the
        // other two gives 961.
        return this.message.hashCode() + ((this.data.hashCode() + (this.code * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeCategoryPojo(code=");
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
        if (!(obj instanceof HomeCategoryPojo)) {
            return false;
        }
        HomeCategoryPojo homeCategoryPojo = (HomeCategoryPojo) obj;
        // Two instances are equal only when code matches by == and data and message match under
        // the null-safe Intrinsics.areEqual.
        return this.code == homeCategoryPojo.code && Intrinsics.areEqual(this.data, homeCategoryPojo.data) && Intrinsics.areEqual(this.message, homeCategoryPojo.message);
    }
}
