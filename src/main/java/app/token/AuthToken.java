package app.token;

import java.util.Arrays;

import util.ObjectHelper;

/**
 * Value type around a single token string; equality and hash depend only on that string.
 */
public final class AuthToken {
    public String token;

    public AuthToken(String str) {
        this.token = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AuthToken) {
            // Two tokens that are both null count as equal.
            return ObjectHelper.equal(this.token, ((AuthToken) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same single field as equals, so equal tokens share a hash code.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        ObjectHelper.ToStringHelper toStringHelper = new ObjectHelper.ToStringHelper(this);
        toStringHelper.add(this.token, "token");
        return toStringHelper.toString();
    }
}
