/*
 * A float closed range whose bounds are fixed at 0.0f..0.0f, so every instance is non-empty and
 * equal to every other. Emptiness uses the negation of <=, so a NaN bound counts as empty. All
 * empty ranges compare equal and hash to -1.
 */
package app.range;

public final class FloatRange implements ClosedComparableRange {
    public final float start = 0.0f;
    public final float endInclusive = 0.0f;

    public FloatRange() {
    }

    /**
     * Two empty ranges are equal whatever their bounds. Otherwise both bounds must match by float
     * ==, under which 0.0f equals -0.0f.
     */
    public final boolean equals(Object other) {
        if (other instanceof FloatRange) {
            if (!isEmpty() || !((FloatRange) other).isEmpty()) {
                if (this.start == ((FloatRange) other).start) {
                    if (this.endInclusive == ((FloatRange) other).endInclusive) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 0.0f..0.0f, each Float hash is 0, so the result is 0*31+0 = 0.
        return Float.valueOf(this.start).hashCode() * 31 + Float.valueOf(this.endInclusive).hashCode();
    }

    @Override
    public final Comparable getEndInclusive() {
        return Float.valueOf(this.endInclusive);
    }

    @Override
    public final boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Number instances or the casts throw ClassCastException.
        return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
    }

    public final boolean isEmpty() {
        return !(this.start <= this.endInclusive);
    }

    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
