/*
 * Fixes the pool size once at class load from the system property
 * kotlinx.serialization.json.pool.size, using 2097152 when it is absent, not an integer, or
 * reading it throws.
 */
package unnamed;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        final Object fallback = null;
        Object parsed;
        try {
            final String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                parsed = kotlin.text.StringsKt.toIntOrNull(property);
            } else {
                parsed = null;
            }
        } catch (Throwable t) {
            parsed = new Failure(t);
        }
        // Example: "4096" gives 4096, while "abc" parses to null and yields 2097152.
        final Integer n = (Integer)(!(parsed instanceof Failure) ? parsed : fallback);
        int n2;
        if (n != null) {
            n2 = n;
        } else {
            n2 = 2097152;
        }
        poolSize = n2;
    }
}
