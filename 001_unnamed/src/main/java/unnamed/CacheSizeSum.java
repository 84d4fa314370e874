package unnamed;

import androidx.collection.ObjectLongMap;

/**
 * Sums of package sizes kept in package-to-size maps.
 */
public final class CacheSizeSum {
    /** The sum of all values of the map; 0 for an empty map. */
    public static long totalSize(ObjectLongMap<?> sizes) {
        long[] total = new long[1];
        sizes.forEachValue(value -> {
            total[0] += value;
            return kotlin.Unit.INSTANCE;
        });
        return total[0];
    }
}
