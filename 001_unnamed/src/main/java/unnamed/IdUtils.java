package unnamed;

/**
 * Stable list ids for entries known by a text key, such as a file path.
 */
public final class IdUtils {

    /** A 64-bit FNV-1a hash of the text: the same text always gives the same id; null gives 0. */
    public static long stableId(String key) {
        if (key == null) {
            return 0L;
        }
        long hash = 0xcbf29ce484222325L;
        for (int i = 0, n = key.length(); i < n; ++i) {
            hash ^= key.charAt(i);
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
