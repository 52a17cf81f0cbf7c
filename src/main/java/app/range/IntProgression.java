/*
 * The bounds are fixed once at construction, so iteration never needs to recompute where the
 * sequence ends.
 */
package app.range;

import kotlin.internal.ProgressionUtilKt;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A progression of ints from first to last by step; last is the last element actually reached
 * (10..1 by -3 ends at 1, 1..10 by 4 ends at 9). IntRange is the progression by 1.
 */
public class IntProgression implements Iterable<Integer>, KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int start, int endInclusive, int step) {
        this.first = start;
        // Throws IllegalArgumentException for step 0. When start already lies past endInclusive in
        // the step's direction, last is endInclusive, so 5..1 by 2 keeps first 5 and last 1.
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        // Each call returns a new iterator, so the progression can be iterated any number of times.
        return new IntProgressionIterator(first, last, step);
    }
}
