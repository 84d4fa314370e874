/*
 * Holds a NONE constant of 0. The static block runs when the class is first initialized, and on
 * API 30 or higher it loads the SDK extension versions for four levels.
 */
package unnamed;

import android.os.Build;

public abstract class ApiLevelConfig {
    public static final int NONE;

    static {
        NONE = 0;
        // Loads the SDK extension versions on API 30 and above
        if (Build.VERSION.SDK_INT >= 30) {
            DisplayPermissionUtils.loadSdkExtensionVersion(30);
            DisplayPermissionUtils.loadSdkExtensionVersion(31);
            DisplayPermissionUtils.loadSdkExtensionVersion(33);
            DisplayPermissionUtils.loadSdkExtensionVersion(1000000);
        }
    }
}
