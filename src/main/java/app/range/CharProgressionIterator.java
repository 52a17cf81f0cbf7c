/*
 * Walks a char progression from a start toward finalElement, which must be reachable in whole
 * steps. The constructor decides emptiness from the step's direction. For example, ('a', 'c', 1)
 * yields a, b, c, and ('b', 'a', 1) starts with hasNext false.
 */
package app.range;

import kotlin.collections.CharIterator;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class CharProgressionIterator extends CharIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public CharProgressionIterator(char c, char c2, int i) {
        this.step = i;
        this.finalElement = c2;
        boolean z = true;
        if (i > 0 ? Intrinsics.compare(c, c2) > 0 : Intrinsics.compare(c, c2) < 0) {
            z = false;
        }
        this.hasNext = z;
        if (!z) {
            // For an empty progression, next is parked on the final element so a call to nextChar
            // goes straight to the exhausted branch.
            c = c2;
        }
        this.next = c;
    }

    @Override
    public final char nextChar() {
        int i = this.next;
        if (i != this.finalElement) {
            this.next = this.step + i;
        } else {
            if (!this.hasNext) {
                // Reached only after the final element has already been returned, or for an empty
                // progression.
                throw new NoSuchElementException();
            }
            this.hasNext = false;
        }
        return (char) i;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }
}
