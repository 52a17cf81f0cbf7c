/*
 * Wraps two int flags, with value equality, a two-term hash and a printable form.
 */
package indiatimes.android.model.pojo.network;

public final class Flags {
    public static final int $stable = 0;
    private int is_keyword_safe;
    private int is_keyword_safe2;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Flags(is_keyword_safe=");
        builder.append(this.is_keyword_safe);
        builder.append(", is_keyword_safe2=");
        builder.append(this.is_keyword_safe2);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Flags)) {
            return false;
        } else {
            Flags that = (Flags) other;
            // Compares is_keyword_safe first and only then is_keyword_safe2.
            if (this.is_keyword_safe != that.is_keyword_safe) {
                return false;
            } else {
                return this.is_keyword_safe2 == that.is_keyword_safe2;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash is is_keyword_safe*31+is_keyword_safe2, so the pairs (1,0) and (0,31) both give
        // 31. Equal flags always hash alike, but equal hashes do not imply equal flags.
        return this.is_keyword_safe * 31 + this.is_keyword_safe2;
    }
}
