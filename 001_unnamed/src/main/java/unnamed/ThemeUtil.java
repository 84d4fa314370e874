package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.google.android.material.color.DynamicColors;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

/**
 * The app's theme choice (preference "app_theme2", see PrefWnd.getAppTheme) and what follows from
 * it: whether the screens are dark or light, and whether the system offers dynamic colours.
 */
public final class ThemeUtil {
    private ThemeUtil() {
    }

    /** The stored theme choices, in the order of their stored ordinals. */
    public enum ThemeMode {
        DARK,
        LIGHT,
        SYSTEM_DEFAULT
    }

    /** True for the dark choice, and for "follow system" while the system is in night mode. */
    public static boolean isDarkTheme(Context context) {
        ThemeMode mode = PrefWnd.getAppTheme(context);
        if (mode == ThemeMode.SYSTEM_DEFAULT) {
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    == Configuration.UI_MODE_NIGHT_YES;
        }
        return mode == ThemeMode.DARK;
    }

    /** The screens use the light theme; their status bar then takes the toolbar's colour. */
    public static boolean isLightTheme(Context context) {
        return !isDarkTheme(context);
    }

    /** True when the system supplies dynamic (wallpaper) colours. */
    public static boolean supportsDynamicColor(Context context) {
        return DynamicColors.isDynamicColorAvailable();
    }
}
