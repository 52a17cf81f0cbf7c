/*
 * A char range with step 1 that iterates from first to last inclusive through
 * CharProgressionIterator. For first greater than last, it yields nothing.
 */
package app.range;

import kotlin.internal.ProgressionUtilKt;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public class CharRange implements Iterable<Character>, KMappedMarker {
    public final char first;
    public final char last;
    public final int step;

    public CharRange(char c, char c2) {
        this.first = c;
        // With step 1 this keeps the end as given. Normalising it ensures the iterator reaches
        // last exactly.
        this.last = (char) ProgressionUtilKt.getProgressionLastElement(c, c2, 1);
        this.step = 1;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(first, last, step);
    }
}
