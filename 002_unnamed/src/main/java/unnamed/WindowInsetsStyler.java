/*
 * Styles a window for edge-to-edge drawing. It calls `y6.黲` with false, makes both system bars
 * transparent, and sets contrast enforcement (off for the status bar, on for the navigation bar).
 * It then picks an insets controller by API level and passes it the inverted dark-bar flags.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class WindowInsetsStyler extends WindowStylerBase {
    @Override
    public void applyStyle(PositionedAction statusBarInsidePosition, PositionedAction navigationBarInsidePosition, Window window, View view, boolean isStatusBarDark, boolean isNavigationBarDark) {
        y6.黲(window, false);
        ColorUtils2 insetsController;
        int systemBarColor = Color.TRANSPARENT;
        window.setStatusBarColor(systemBarColor);
        window.setNavigationBarColor(systemBarColor);
        window.setStatusBarContrastEnforced(false);
        // Status bar contrast enforcement is turned off and navigation bar enforcement is turned
        // on.
        window.setNavigationBarContrastEnforced(true);

        AccessibilityProvider decorViewProvider = new AccessibilityProvider(view);
        // Checks run newest first: API 35 and up, then 30 (R), then 26 (O), otherwise the legacy
        // controller.
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            insetsController = new SystemBarsController(window, decorViewProvider);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            insetsController = new InsetsControllerApi30(window, decorViewProvider);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            insetsController = new StatusBarWindowAdapter(window, decorViewProvider);
        } else {
            insetsController = new InsetsControllerLegacy(window, decorViewProvider);
        }

        // Both flags are inverted, so a dark status bar passes false to `setActive` and a dark
        // navigation bar passes false to `onEnabledChanged`.
        boolean fallbackEnabled = !isStatusBarDark;
        insetsController.setActive(fallbackEnabled);
        insetsController.onEnabledChanged(!isNavigationBarDark);
    }
}
