package unnamed;

import androidx.collection.ArrayMap;

public abstract class CacheUtils {
    public static final ArrayMap CACHE = new ArrayMap(0);

    /**
     * Holds the class lock, so this cannot interleave with other class-locked access.
     */
    public static void clearAll() {
        synchronized (CacheUtils.class) {
            for (Object obj : CACHE.values()) {
                if (obj == null) {
                    throw null;
                }
                throw new ClassCastException();
            }
            CACHE.clear();
        }
    }
}
