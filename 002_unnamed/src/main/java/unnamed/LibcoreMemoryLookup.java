/*
 * Looks up libcore.io.Memory reflectively once at class load, leaving memoryClass null if any
 * Throwable occurs.
 */
package unnamed;

public abstract class LibcoreMemoryLookup {
    public static final Class memoryClass;

    static {
        Class cls;
        try {
            cls = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
            cls = null;
        }
        memoryClass = cls;
    }
}
