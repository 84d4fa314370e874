/*
 * Looks up libcore.io.Memory once at class load, keeping null when the lookup throws anything;
 * users must check MEMORY_CLASS for null.
 */
package unnamed;

public abstract class MemoryHelper {
    public static final Class MEMORY_CLASS;

    static {
        Class cls;
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable th) {
            cls = null;
        }
        MEMORY_CLASS = cls;
    }
}
