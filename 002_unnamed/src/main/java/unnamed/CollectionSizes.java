/*
 * Returns a size without iterating: the real size for any Collection, otherwise the caller's
 * default, as with a plain Iterable.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionSizes extends Logger3 {
    public static int sizeOrDefault(Iterable collection, int defaultInt) {
        if (collection instanceof Collection) {
            int unused = 0xfe5ac80c ^ 3;
            defaultInt = ((Collection) collection).size();
        }
        return defaultInt;
    }
}
