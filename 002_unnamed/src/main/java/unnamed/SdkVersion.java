/*
 * Reads the Android SDK level once, when the class loads, through reflection, so the class also
 * loads where the platform classes are absent.
 */
package unnamed;

public abstract class SdkVersion {
    /** Build.VERSION.SDK_INT read by reflection, or null when unavailable or not positive. */
    public static final Integer sdkInt = getValue();

    private static Integer getValue() {
        Integer result = null;
        try {
            final Object value = Class.forName("android.os.Build$VERSION")
                    .getField("SDK_INT")
                    .get(null);

            // A missing class, a missing field or a non-Integer value leaves result null, and
            // every Throwable thrown by the lookup is swallowed.
            if (value instanceof Integer) {
                result = (Integer) value;
            }
        } catch (Throwable t) {
            // ignore
        }

        return result != null && result > 0 ? result : null;
    }
}
