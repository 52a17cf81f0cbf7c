/*
 * Read-only list iterator over the strings of a StringListSource, starting at a given index.
 * Navigation and index queries delegate to the underlying list's iterator, and every mutating
 * operation throws UnsupportedOperationException.
 */
package app.auth.internal;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
  public final ListIterator delegate;

  public StringListIterator(StringListSource list, int index) {
    // listIterator throws IndexOutOfBoundsException when the index is outside 0 to the list size.
    this.delegate = list.list.listIterator(index);
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  public final Object next() {
    // Elements are cast to String, so a non-string element throws ClassCastException here.
    String next = (String) delegate.next();
    return next;
  }

  @Override
  public final boolean hasPrevious() {
    return delegate.hasPrevious();
  }

  @Override
  public final Object previous() {
    String previous = (String) delegate.previous();
    return previous;
  }

  @Override
  public final int nextIndex() {
    return delegate.nextIndex();
  }

  @Override
  public final int previousIndex() {
    return delegate.previousIndex();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void set(Object element) {
    // The cast runs before the throw, so a non-string argument raises ClassCastException rather
    // than UnsupportedOperationException.
    String element2 = (String) element;
    throw new UnsupportedOperationException();
  }

  @Override
  public final void add(Object element) {
    String element2 = (String) element;
    throw new UnsupportedOperationException();
  }
}
