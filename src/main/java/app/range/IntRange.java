/*
 * An inclusive int range with step 1 built on IntProgression's first and last. EMPTY is 1..0.
 * Every empty range equals every other one and hashes to -1.
 */
package app.range;

public final class IntRange extends IntProgression implements ClosedRange {
    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int i, int i2) {
        super(i, i2, 1);
    }

    /**
     * Both ends are inclusive, so 2..5 contains 2 and 5 but not 6.
     */
    public final boolean contains(int value) {
        if (this.first <= value && value <= this.last) {
            return true;
        }
        return false;
    }

    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // This branch is reached unless both ranges are empty. A non-empty range then needs
            // matching first and last.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                if (this.first == ((IntRange) other).first) {
                    if (this.last == ((IntRange) other).last) {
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
        return Integer.valueOf(this.first);
    }

    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 2*31+5 = 67. Large bounds wrap around in int arithmetic.
        return (this.first * 31) + this.last;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Integer.valueOf(this.last);
    }

    public final boolean isEmpty() {
        if (this.first > this.last) {
            return true;
        }
        return false;
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }
}
