/*
 * Reads the SDK level once, at class load, into a flag for API 28 or later.
 */
package unnamed;

import android.os.Build;

public abstract class BuildVersionCheck {
    public static final boolean isApi28;

    static {
        isApi28 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
