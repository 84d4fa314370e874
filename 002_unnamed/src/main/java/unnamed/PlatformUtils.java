package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.collection.ArrayMap;

public abstract class PlatformUtils {
    public static final ArrayMap classCache = new ArrayMap(0);
    public static Boolean isolatedCache;

    /**
     * Cached in a static field after the first call. It is not synchronized, so concurrent first
     * calls may each compute it.
     */
    public static boolean isIsolated() {
        Boolean isIsolated = isolatedCache;
        if (isIsolated == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                isIsolated = Boolean.valueOf(android.os.Process.isIsolated());
                isolatedCache = isIsolated;
            } else {
                try {
                    // Below API 28 the method is looked up reflectively. Any reflective failure
                    // counts as not isolated.
                    isIsolated = (Boolean) android.os.Process.class.getMethod("isIsolated", new Class[0]).invoke(android.os.Process.class, new Object[0]);
                } catch (ReflectiveOperationException e) {
                    isIsolated = Boolean.FALSE;
                }
            }
            isolatedCache = isIsolated;
        }
        return isIsolated;
    }

    /**
     * Returns "str#packageName", e.g. "tag" with package "a.b" gives "tag#a.b". Returns null after
     * a warning if str already contains '#'.
     */
    public static String qualifyName(Context context, String str) {
        if (!str.contains("#")) {
            String packageName = context.getPackageName();
            StringBuilder sb = new StringBuilder(str.length() + 1 + String.valueOf(packageName).length());
            sb.append(str);
            sb.append('#');
            sb.append(packageName);
            return sb.toString();
        }
        Logger5.warn("The passed in package cannot already have a subpackage: ".concat(str));
        return null;
    }
}
