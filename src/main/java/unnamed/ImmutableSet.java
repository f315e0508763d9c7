/*
 * Base for immutable sets. It defines Set equality as equal size plus containsAll and takes its
 * hash from Sets.hashCodeImpl. Its list view is built on first use and cached in a transient
 * field.
 */
package unnamed;

import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ImmutableSet extends AbstractImmutableCollection implements Set {

  @CheckForNull
  public transient ImmutableList asListCache;

  @Override
  public final boolean equals(@CheckForNull Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Set) {
      Set set = (Set) o;
      try {
        // A containsAll that throws on a set of incompatible elements or one that holds null
        // counts as not equal.
        return (size() == set.size() && containsAll(set));
      } catch (NullPointerException ignored) {
        return false;
      } catch (ClassCastException ignored) {
        return false;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return Sets.hashCodeImpl(this);
  }

  @Override
  public ImmutableList asList() {
    // Reads the cache once into a local variable. Threads that race here may each build a list,
    // and the last write is kept.
    ImmutableList list = asListCache;
    if (list == null) {
      list = createAsList();
      asListCache = list;
    }
    return list;
  }

  public ImmutableList createAsList() {
    Object[] elements = toArray();
    int characteristics = ImmutableList.SPLITERATOR_CHARACTERISTICS;
    return ImmutableList.asImmutableList(elements, elements.length);
  }

}
