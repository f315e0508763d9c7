/*
 * List subtype adding indexed lookup, another ReadOnlyList from mutableCopy, and conversion to
 * List.
 */
package unnamed;

import java.util.List;

public interface ReadOnlyList extends List {
    Object getElement(int i);

    ReadOnlyList mutableCopy();

    List toList();
}
