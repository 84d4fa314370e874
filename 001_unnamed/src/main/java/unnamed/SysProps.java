package unnamed;

import java.lang.reflect.Method;

/**
 * Reads Android system properties ("ro.miui.ui.version.name", ...) through the platform's hidden
 * android.os.SystemProperties class.
 */
public final class SysProps {

    /**
     * The property's value, or def when it is unset, empty or cannot be read.
     */
    public static String get(String key, String def) {
        try {
            final Class<?> cls = Class.forName("android.os.SystemProperties");
            final Method get = cls.getMethod("get", String.class);
            final String value = (String) get.invoke(null, key);
            return (value == null || value.isEmpty()) ? def : value;
        } catch (Throwable e) {
            return def;
        }
    }

    /**
     * The property parsed as an int; 0 when it is unset or not a number.
     */
    public static int getInt(String key) {
        final String value = get(key, null);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
