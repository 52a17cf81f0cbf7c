/*
 * Carries an error's code, issue and message strings. Equality, hashing and the printed form cover
 * all three fields, in that order.
 */
package indiatimes.android.model.pojo.network;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorObj {
    public static final int $stable = 0;
    private String code;
    private String issue;
    private String message;

    @Override
    public final int hashCode() {
        // hashCode calls hashCode on each string directly, so it throws NullPointerException if
        // any of them is null, whereas equals accepts nulls through areEqual. The result is
        // (h(code)*31+h(issue))*31+h(message).
        int result = this.code.hashCode();
        result = result * 31 + this.issue.hashCode();
        return result * 31 + this.message.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ErrorObj(code=");
        builder.append(this.code);
        builder.append(", issue=");
        builder.append(this.issue);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Checks identity, then rejects null and other classes, then compares code, issue and
        // message in turn.
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorObj)) {
            return false;
        } else {
            ErrorObj that = (ErrorObj) other;
            if (!Intrinsics.areEqual(this.code, that.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.issue, that.issue)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.message, that.message);
            }
        }
    }
}
