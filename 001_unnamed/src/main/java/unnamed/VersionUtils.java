/*
 * Reports whether the device runs Android 8.0 (API 26) or later.
 */
package unnamed;

import android.os.Build;

public final class VersionUtils {
    public static final boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
