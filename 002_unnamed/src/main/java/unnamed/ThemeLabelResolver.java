/*
 * Picks an int constant for a Context and a boolean: type 0 runs themeResource, any other type
 * contrastOverlayResource, and invoke returns the result as an Integer. Both methods read
 * useSystemColors and the app theme from CleanerSettings, derive followSystem and dark the same
 * way, then choose from fixed tables. An Application context with owner.allowsAppContext false
 * gets a fixed value without reading settings.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.lorsaza.gphone.acc.acs.AutoAccessPipWnd;
import com.lorsaza.gphone.acc.misc.AdAppOpenSplashWnd;
import com.lorsaza.gphone.acc.pref.PrefsWnd;

public final class ThemeLabelResolver implements BinaryFunction {
    public final byte type;

    public ThemeLabelResolver(AppBase base, byte b) {
        this.type = b;
        this.owner = base;
    }

    public final AppBase owner;

    @Override
    public final Object invoke(Object invoked, Object invoked2) {
        int i = -1129250816 - 2011693056;
        switch (this.type) {
            case 0:
                return themeResource((Context) invoked, ((Boolean) invoked2).booleanValue());
            default:
                return Integer.valueOf(contrastOverlayResource((Context) invoked, ((Boolean) invoked2).booleanValue()));
        }
    }

    private final int themeResource(Context context, boolean z) {
        boolean isApplication = context instanceof Application;
        // This value equals the Application entry for light theme without system colors further
        // down.
        if (isApplication && !this.owner.allowsAppContext) {
            return 2131952565;
        }
        String obj = PrefsWnd.configChanges;
        boolean useSystemColors = CleanerSettings.useSystemColors();
        ThemeMode appTheme = CleanerSettings.getAppTheme();
        boolean followSystem = appTheme == ThemeMode.SYSTEM_DEFAULT;
        boolean dark;
        // With z true the system default collapses to dark or light and followSystem is cleared;
        // with z false, dark holds only for an explicit DARK theme.
        if (z) {
            // The system default is resolved against the current night mode.
            dark = followSystem ? (context.getResources().getConfiguration().uiMode & 48) == 32 : appTheme == ThemeMode.DARK;
            followSystem = false;
        } else {
            dark = !followSystem && appTheme == ThemeMode.DARK;
        }
        // followSystem and dark are never both true, so each table has three cases times two for
        // useSystemColors, and the final fallback testing dark first gives the same result.
        if (isApplication) {
            if (followSystem) {
                return useSystemColors ? 2131952564 : 2131952563;
            }
            if (dark) {
                return useSystemColors ? 2131952560 : 2131952559;
            }
            return useSystemColors ? 2131952566 : 2131952565;
        }
        // instanceof checks run in order and the first match wins, so a context matching two
        // classes gets the earlier table.
        if (context instanceof AdAppOpenSplashWnd) {
            return followSystem ? useSystemColors ? 2131952555 : 2131952554
                    : dark ? useSystemColors ? 2131952553 : 2131952552 : useSystemColors ? 2131952557 : 2131952556;
        }
        if ((context instanceof AdManagerActivity) || (context instanceof AdFreeRewardGateWnd)) {
            return followSystem ? useSystemColors ? 2131952603 : 2131952602
                    : dark ? useSystemColors ? 2131952601 : 2131952600 : useSystemColors ? 2131952605 : 2131952604;
        }
        if (context instanceof AutoAccessPipWnd) {
            return followSystem ? useSystemColors ? 2131952592 : 2131952591
                    : dark ? useSystemColors ? 2131952590 : 2131952589 : useSystemColors ? 2131952594 : 2131952593;
        }
        if (context instanceof TransitionActivity) {
            return followSystem ? useSystemColors ? 2131952585 : 2131952584
                    : dark ? useSystemColors ? 2131952583 : 2131952582 : useSystemColors ? 2131952587 : 2131952586;
        }
        if (context instanceof GenericWnd) {
            return followSystem ? useSystemColors ? 2131952575 : 2131952574
                    : dark ? useSystemColors ? 2131952571 : 2131952570 : useSystemColors ? 2131952579 : 2131952578;
        }
        // Example: z true, system default, night mode on, system colors off, a context matching
        // none of the classes above: dark true, followSystem false, giving 2131952568.
        return dark ? useSystemColors ? 2131952569 : 2131952568
                : followSystem ? useSystemColors ? 2131952573 : 2131952572 : useSystemColors ? 2131952577 : 2131952576;
    }

    /**
     * Returns 0 early for a disallowed Application, when ApiLevelChecker.isSupported is false, or
     * when the theme attribute resolves false, with true passed as the fallback argument.
     */
    private final int contrastOverlayResource(Context context, boolean z) {
        if (context instanceof Application) {
            if (!this.owner.allowsAppContext) {
                return 0;
            }
        }
        if (!ApiLevelChecker.isSupported() || !ThemeAttrs.resolveBooleanAttr(context, 2130968592, true)) {
            return 0;
        }
        String obj = PrefsWnd.configChanges;
        boolean useSystemColors = CleanerSettings.useSystemColors();
        ThemeMode appTheme = CleanerSettings.getAppTheme();
        boolean followSystem = appTheme == ThemeMode.SYSTEM_DEFAULT;
        boolean dark;
        if (z) {
            // 48 and 32 are Configuration's UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES.
            dark = followSystem ? (context.getResources().getConfiguration().uiMode & 48) == 32 : appTheme == ThemeMode.DARK;
            followSystem = false;
        } else {
            dark = !followSystem && appTheme == ThemeMode.DARK;
        }
        // 0 = standard, 1 = medium, 2 = high contrast, -1 = unknown setting
        int contrast;
        if (!ApiLevelChecker.isSupported()) {
            contrast = 0;
        } else {
            switch (ContrastPrefs.getContrastLevel()) {
                case "default":
                    contrast = 0;
                    break;
                case "medium":
                    contrast = 1;
                    break;
                case "high":
                    contrast = 2;
                    break;
                default:
                    contrast = -1;
                    break;
            }
            // With system colors on, or an unrecognized setting, the level comes from
            // SystemContrast instead of the saved preference.
            if (useSystemColors || contrast == -1) {
                contrast = SystemContrast.getLevel(context);
            }
        }
        // Level 0 here, and any level other than 1 or 2 after the tables, yields 0.
        if (contrast == 0) {
            return 0;
        }
        if (followSystem) {
            if (contrast == 1) {
                return useSystemColors ? 2131952865 : 2131952864;
            }
            if (contrast == 2) {
                return useSystemColors ? 2131952863 : 2131952862;
            }
        } else if (dark) {
            if (contrast == 1) {
                return useSystemColors ? 2131952859 : 2131952858;
            }
            if (contrast == 2) {
                return useSystemColors ? 2131952857 : 2131952856;
            }
        } else {
            // Example: a theme neither DARK nor system default, z false, preference high, system
            // colors off: contrast 2, giving 2131952871.
            if (contrast == 1) {
                return useSystemColors ? 2131952874 : 2131952873;
            }
            if (contrast == 2) {
                return useSystemColors ? 2131952872 : 2131952871;
            }
        }
        return 0;
    }
}
