/*
 * Maps the controller's bar appearance and behaviour calls onto the window field, writing or
 * reading a single appearance bit each time.
 */
package unnamed;

import android.view.Window;

public final class SystemBarsController
extends SystemBarsControllerBase {
    // 16 = APPEARANCE_LIGHT_NAVIGATION_BARS
    @Override
    public final void setAppearanceLightNavigationBars(boolean light) {
        // The mask limits the write to that one bit, so other appearance bits stay as they are;
        // passing false clears it.
        this.window.setSystemBarsAppearance(light ? 16 : 0, 16);
    }

    // 8 = APPEARANCE_LIGHT_STATUS_BARS
    @Override
    public final void setAppearanceLightStatusBars(boolean light) {
        this.window.setSystemBarsAppearance(light ? 8 : 0, 8);
    }

    // 2 = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    @Override
    public final void setSystemBarsBehavior() {
        this.window.setSystemBarsBehavior(2);
    }

    @Override
    public final boolean isAppearanceLightStatusBars() {
        // Only the status-bar bit is tested, and all other appearance bits are ignored.
        boolean light = (this.window.getSystemBarsAppearance() & 8) != 0;
        return light;
    }

    public SystemBarsController(Window window, AccessibilityProvider accessibilityProvider) {
        super(window, accessibilityProvider);
    }
}
