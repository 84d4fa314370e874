/*
 * Groups a static cache marker with a cache entry type that pairs a total size with a raw list of
 * items.
 */
package unnamed;

import java.util.ArrayList;

public final class ApkScanEvents {
    public static CacheMarker cachedMarker;

    public static final class CacheMarker {}

    public static final class CacheEntry {
        public long totalSize;
        public ArrayList items;

        public CacheEntry() {
            throw null;
        }

        public CacheEntry(int i) {}
    }
}
