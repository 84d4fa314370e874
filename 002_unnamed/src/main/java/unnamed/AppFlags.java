/*
 * Snapshots settings once, when the class loads. ServiceLocator.init runs first, then each
 * constant reads a CleanerSettings value, either directly as a boolean or wrapped in a FlagValue.
 * The two booleans are never read again while the class is loaded.
 */
package unnamed;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.Random;

public final class AppFlags {
    public static final AppFlags INSTANCE = new AppFlags();
    public static final boolean IS_PREMIUM;
    public static final boolean IS_TRIAL;
    public static final FlagValue LAUNCH_COUNT;
    public static final FlagValue SHOW_TIPS;
    public static final FlagValue ADS_ENABLED;
    public static final FlagValue DARK_THEME;

    static {
        Random random = AppBase.random;
        // Runs before any of the CleanerSettings reads below.
        ServiceLocator.init();
        final String key = PrefsWnd.KEY;

        IS_PREMIUM = CleanerSettings.hasStoragePermission();
        IS_TRIAL = CleanerSettings.isIgnoreTinyCache();
        LAUNCH_COUNT = new FlagValue(Integer.valueOf(CleanerSettings.getSortSizeIndex()));
        SHOW_TIPS = new FlagValue(Boolean.valueOf(CleanerSettings.isReverseSort()));
        ADS_ENABLED = new FlagValue(Boolean.valueOf(CleanerSettings.isShowSystemAppsInGroups()));
        DARK_THEME = new FlagValue(Boolean.valueOf(CleanerSettings.isShowNonOpenableApps()));
    }

    public static int getLaunchCount() {
        final Integer i = (Integer) AppFlags.LAUNCH_COUNT.get();
        // A null flag value counts as 0; otherwise the Integer is unboxed.
        return i != null ? i : 0;
    }

}
