package unnamed;

import java.util.Iterator;

public final class IterableUtils {
    // Returns the first element, or null when the iterable is empty; the second argument is not used.
    public static Object firstOrNull(Iterable iterable, Object obj) {
        Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return null;
    }
}
