/*
 * Wraps one mutable token string as a value object. equals compares tokens with null-safe
 * equality, and hashCode hashes a one-element array holding the token, so equal tokens, including
 * two nulls, give equal hashes.
 */
package app.token;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class AuthToken {
    public String token;

    public AuthToken(String str) {
        this.token = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AuthToken) {
            return Objects.equal(this.token, ((AuthToken) obj).token);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        toStringHelper.add(this.token, "token");
        return toStringHelper.toString();
    }
}
