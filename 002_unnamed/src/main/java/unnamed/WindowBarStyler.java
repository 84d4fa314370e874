/*
 * Styles the Android system bars for a window. It turns off fits-system-windows and sets both bar
 * colors. It then picks an insets controller by SDK level to set light status bar appearance.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowBarStyler extends SystemBarsStyler {
    @Override
    public void applySystemBars(PositionedAction statusBarColors,
                                PositionedAction navigationBarColors,
                                Window window,
                                View view,
                                boolean isLight,
                                boolean isNavigationBarContrastEnforced) {
        ResultUtils.setFitsSystemWindows(window, false);
        // The status bar takes toIndex when isLight is true and fromIndex otherwise; the
        // navigation bar always takes toIndex.
        window.setStatusBarColor(isLight ? statusBarColors.toIndex : statusBarColors.fromIndex);
        window.setNavigationBarColor(navigationBarColors.toIndex);

        LayoutRequester requester = new LayoutRequester(view);
        int sdkVersion = Build.VERSION.SDK_INT;

        // The controller is chosen by SDK level: 35 and up, 30 and up, 26 and up, else legacy.
        // Each controller receives the inverse of isLight.
        boolean useDarkIcons = !isLight;
        (sdkVersion >= 35 ? new SystemBarsController(window, requester)
                : sdkVersion >= 30 ? new InsetsControllerApi30(window, requester)
                : sdkVersion >= 26 ? new StatusBarWindowAdapter(window, requester)
                : new InsetsControllerLegacy(window, requester)).setLightStatusBars(useDarkIcons);

    }

}
