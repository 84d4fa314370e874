/*
 * Orders CacheGroup items by name ignoring case; other item types fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return String.CASE_INSENSITIVE_ORDER.compare(((CacheGroup) t).name, ((CacheGroup) t2).name);
    }
}
