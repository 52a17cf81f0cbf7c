/*
 * A closed range that also supplies its own ordering test and emptiness check.
 */
package app.range;

public interface ClosedComparableRange<T extends Comparable<? super T>> extends ClosedRange<T>
{
    boolean lessThanOrEqual(T first, T second);
    boolean isEmpty();
}
