/*
 * Computes once, at class load, whether the device runs API level 27 or later; loaded and method
 * start unset.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class SdkVersionCompat {

    public static final boolean isApi27OrLater;
    public static boolean loaded;
    public static Method method;

    static {
        final int sdkVersion = Build.VERSION.SDK_INT;
        isApi27OrLater = (sdkVersion >= 27);
    }
}
