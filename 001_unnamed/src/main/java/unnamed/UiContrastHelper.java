/*
 * Maps the user's contrast setting to a level: 0 standard, 1 medium, 2 high. The setting is read
 * only on Android 14 or later. Older versions, a missing UiModeManager, or any failure all give 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;

public final class UiContrastHelper {
    @SuppressLint({"NewApi"})
    public static int getContrastLevel(Context context) {
        if (DeviceChecks.isAtLeastAndroid14()) {
            try {
                UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
                if (uiModeManager != null) {
                    // getContrast reports a value from -1 to 1, and these thresholds split the
                    // range from 0 to 1 into thirds. For example, 0.5 gives 1, 0.7 gives 2, and
                    // any negative value gives 0.
                    float contrast = uiModeManager.getContrast();
                    if (contrast >= 0.6666667f) {
                        return 2;
                    }
                    if (contrast >= 0.33333334f) {
                        return 1;
                    }
                }
            } catch (Throwable th) {
            }
        }
        return 0;
    }
}
