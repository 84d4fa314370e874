/*
 * Probes once, when the class loads, for libcore's Memory class and for Robolectric, keeping each
 * result in a static field. The check reports true only when Memory exists and Robolectric does
 * not.
 */
package unnamed;

public abstract class PlatformDetector {

    public static final boolean robolectricPresent;

    public static final Class memoryClass;

    static {
        Class memory;
        try {
            memory = Class.forName("libcore.io.Memory");
        } catch (Throwable throwable) {
            memory = null;
        }
        memoryClass = memory;

        Class robolectric;
        try {
            robolectric = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable throwable) {
            robolectric = null;
        }
        robolectricPresent = (robolectric != null);
    }

    public static boolean isLibcoreWithoutRobolectric() {
        return ((memoryClass != null) && !robolectricPresent);
    }
}
