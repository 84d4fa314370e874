package unnamed;

import com.google.android.material.color.DynamicColors;

/**
 * Computes, once for ThemeAttrReader's lazy flag, whether the system offers dynamic (wallpaper)
 * colours; the settings hide the "sys_colors" option when it does not.
 */
public final class FlagInitializer implements Supplier<Boolean> {
    @Override
    public final Boolean invoke() {
        return DynamicColors.isDynamicColorAvailable();
    }
}
