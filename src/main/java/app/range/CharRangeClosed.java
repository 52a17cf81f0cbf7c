package app.range;

import kotlin.jvm.internal.Intrinsics;

public final class CharRangeClosed extends CharRange implements ClosedRange {
    static {
        // Empty range: first > last
        new CharRangeClosed('\u0001', '\u0000');
    }

    public CharRangeClosed(char c, char c2) {
        super(c, c2);
    }

    public final boolean equals(Object other) {
        boolean z;
        boolean z2 = false;
        if (other instanceof CharRangeClosed) {
            if (Intrinsics.compare(this.first, this.last) > 0) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                if (Intrinsics.compare(((CharRangeClosed) other).first, ((CharRangeClosed) other).last) > 0) {
                    z2 = true;
                }
                if (z2) {
                    return true;
                }
            }
            if (this.first == ((CharRangeClosed) other).first && this.last == ((CharRangeClosed) other).last) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Comparable getStart() {
        return Character.valueOf(this.first);
    }

    public final int hashCode() {
        boolean z;
        if (Intrinsics.compare(this.first, this.last) > 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    @Override
    public final Comparable getEndInclusive() {
        return Character.valueOf(this.last);
    }

    public final String toString() {
        return this.first + ".." + this.last;
    }
}
