/*
 * Sets system bar appearance and behavior through the insetsController inherited from
 * InsetsControllerApi30. setSystemBarsAppearance takes a value and a mask and changes only the
 * masked bits. Each setter therefore passes one light flag as the mask and either that flag or 0
 * as the value, leaving other appearance bits untouched. isLightStatusBars tests that same status
 * bit.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class ModernSystemBarsController extends InsetsControllerApi30 {

    public ModernSystemBarsController(Window statusBarWindow, TargetWrapper view) {
        super(statusBarWindow, view);
    }

    @Override
    public final void setLightStatusBars(boolean isLight) {
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        insetsController.setSystemBarsAppearance(isLight ? mask : 0, mask);
    }

    @Override
    public final boolean isLightStatusBars() {
        return (insetsController.getSystemBarsAppearance()
                & WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS) != 0;
    }

    @Override
    public final void setLightNavigationBars(boolean isLight) {
        int mask = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        insetsController.setSystemBarsAppearance(isLight ? mask : 0, mask);
    }

    @Override
    public final void showTransientBarsBySwipe() {
        insetsController.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
