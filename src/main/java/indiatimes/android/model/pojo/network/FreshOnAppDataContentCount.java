/*
 * Pairs an id with a total count, with equality, hashing and a printable form over both ints.
 */
package indiatimes.android.model.pojo.network;

public final class FreshOnAppDataContentCount {
    public static final int $stable = 0;
    private int id;
    private int total_count;

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FreshOnAppDataContentCount(id=");
        builder.append(this.id);
        builder.append(", total_count=");
        builder.append(this.total_count);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FreshOnAppDataContentCount)) {
            return false;
        } else {
            FreshOnAppDataContentCount that = (FreshOnAppDataContentCount) other;
            // Compares id first and then total_count; both are primitives, so null never arises.
            if (this.id != that.id) {
                return false;
            } else {
                return this.total_count == that.total_count;
            }
        }
    }

    @Override
    public final int hashCode() {
        // For example, id 2 and total_count 5 hash to 2*31+5=67. Distinct pairs can collide, such
        // as (1,36), which also gives 67.
        return this.id * 31 + this.total_count;
    }
}
