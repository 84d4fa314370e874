/*
 * Runs once at class load: fixes DEFAULT_VALUE at 0, then on API 30 or newer passes four fixed
 * codes to ScreenUtils.logExtensionVersion.
 */
package unnamed;

import android.os.Build;

public abstract class SdkVersionGate {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Queries the extension versions on API 30 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ScreenUtils.logExtensionVersion(30);
            ScreenUtils.logExtensionVersion(31);
            ScreenUtils.logExtensionVersion(33);
            ScreenUtils.logExtensionVersion(1000000);
        }
    }
}
