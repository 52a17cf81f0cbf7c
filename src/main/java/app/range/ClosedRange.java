/*
 * A closed interval exposed through its inclusive start and end bounds.
 */
package app.range;

public interface ClosedRange<T extends Comparable<? super T>>
{
    T getStart();
    T getEndInclusive();
}
