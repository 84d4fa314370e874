/*
 * Probes the runtime once, at class load, by looking up two classes by name. isJvmOnly is true
 * only when libcore.io.Memory was found and Robolectric was not.
 */
package unnamed;

public abstract class RuntimeEnv {
    public static final Class<?> memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class<?> robolectricClass = null;
        Class<?> clsClassForName = null;
        // Any Throwable is swallowed, not just ClassNotFoundException, and the class is then left
        // null.
        try {
            clsClassForName = Class.forName("libcore.io.Memory");
        } catch (Throwable unused) {
        }
        memoryClass = clsClassForName;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable unused2) {
        }
        robolectricPresent = robolectricClass != null;
    }

    public static boolean isJvmOnly() {
        return (memoryClass == null || robolectricPresent) ? false : true;
    }
}
