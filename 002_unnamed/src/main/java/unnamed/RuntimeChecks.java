/*
 * Probes once, at class load, whether libcore.io.Memory and the Robolectric class can be loaded.
 * It caches the first class and keeps a flag for the second.
 */
package unnamed;

public abstract class RuntimeChecks {
    public static final Class memoryClass;
    public static final boolean isRobolectric;

    static {
        Class<?> forName2 = null;
        Class<?> forName = null;
        // Catching Throwable means a missing class or any loading error just leaves the result
        // null instead of failing class initialisation.
        try {
            forName = Class.forName("libcore.io.Memory");
        }
        catch (Throwable t) {}
        memoryClass = forName;
        try {
            forName2 = Class.forName("org.robolectric.Robolectric");
        }
        catch (Throwable t) {}
        isRobolectric = (forName2 != null);
    }

    // the memory class is only used on a real device, not under Robolectric
    public static boolean isMemoryClassUsable() {
        return RuntimeChecks.memoryClass != null && !RuntimeChecks.isRobolectric;
    }
}
