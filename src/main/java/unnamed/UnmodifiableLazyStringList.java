/*
 * A read-only List view over a ReadOnlyList delegate. It forwards size, element access and toList
 * to the delegate and returns its own iterator types. It overrides no mutator, so add, set and
 * remove inherited from AbstractList throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * 注意：此类已过时。
 */
@Deprecated
public final class UnmodifiableLazyStringList extends AbstractList implements RandomAccess, ReadOnlyList {

  public final ReadOnlyList delegate;

  public UnmodifiableLazyStringList(ReadOnlyList objects) {
    this.delegate = objects;
  }

  @Override
  public final Object getElement(int index) {
    return delegate.getElement(index);
  }

  @Override
  public final ReadOnlyList mutableCopy() {
    // The view is already read-only, so it returns itself.
    return this;
  }

  @Override
  public final List toList() {
    return delegate.toList();
  }

  @Override
  public final Object get(int index) {
    // Casts the delegate to LazyStringArrayList, so any other kind of delegate throws
    // ClassCastException here. Decoding can also cache a String back into the delegate's slot.
    return ((LazyStringArrayList) delegate).get(index);
  }

  @Override
  public final int size() {
    return delegate.size();
  }

  @Override
  public final Iterator iterator() {
    return new UnmodifiableIterator(this);
  }

  @Override
  public final ListIterator listIterator(int index) {
    return new UnmodifiableListIterator(this, index);
  }

  public static ReadOnlyList getDelegate(UnmodifiableLazyStringList list) {
    return list.delegate;
  }
}
