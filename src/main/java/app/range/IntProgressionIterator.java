/*
 * Steps an int progression toward finalElement, which must be hit exactly. For example, (5, 1, -2)
 * yields 5, 3, 1. The direction check uses the step's sign, so (1, 5, -2) begins exhausted.
 */
package app.range;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntProgressionIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntProgressionIterator(int i, int i2, int i3) {
        this.step = i3;
        this.finalElement = i2;
        boolean z = true;
        // A positive step is empty when the start is past the end. A negative or zero step is
        // empty when the start is below it.
        if (i3 > 0 ? i > i2 : i < i2) {
            z = false;
        }
        this.hasNext = z;
        if (!z) {
            i = i2;
        }
        this.next = i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final int nextInt() {
        int i = this.next;
        // Advancing only while short of finalElement keeps next from stepping past it and
        // overflowing when the last element is near Integer.MAX_VALUE.
        if (i != this.finalElement) {
            this.next = this.step + i;
        } else {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return i;
    }
}
