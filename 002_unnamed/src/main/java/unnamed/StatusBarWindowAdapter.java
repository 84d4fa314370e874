/*
 * Switches a window's navigation bar between light and non-light appearance using window flags and
 * system UI visibility bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarWindowAdapter extends InsetsControllerLegacy {
    public StatusBarWindowAdapter(Window window, AccessibilityProvider inputMethodManager) {
        super(window, inputMethodManager);
    }

    @Override
    public final void setAppearanceLight(boolean light) {
        // Turning light on also clears translucent navigation and sets system bar background
        // drawing; turning it off only clears the light flag and leaves the window flags as they
        // are.
        if (light) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            setSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            return;
        }
        clearSystemUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }
}
