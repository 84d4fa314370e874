/*
 * Looks up android.os.SystemProperties.get(String, String) by reflection once, at class load.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class SystemPropertiesAccess {
    public static final Method GET_METHOD;

    static {
        Method method = null;
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            method = cls.getMethod("get", String.class, String.class);
            // These lookups only check that the methods exist. If one fails, the exception is
            // printed, but method already holds get.
            cls.getMethod("getInt", String.class, Integer.TYPE);
            cls.getMethod("getLong", String.class, Long.TYPE);
            cls.getMethod("getBoolean", String.class, Boolean.TYPE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Assigning in finally sets GET_METHOD on every path. It stays null only when the
            // class or its get method is not found, for example outside Android.
            GET_METHOD = method;
        }
    }
}
