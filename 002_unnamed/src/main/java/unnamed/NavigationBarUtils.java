/*
 * Decides whether an on-screen navigation bar is shown and how tall it is in pixels. A system
 * property is read once through reflection when the class loads; the result stays null if that
 * read fails. hasNavigationBar starts from the platform resource config_showNavigationBar,
 * adjusted by that property, or falls back to the menu-key check. It then rules out vendor gesture
 * navigation and Activity windows that hide the bar. getNavigationBarHeight returns zero when
 * there is no bar, and otherwise the larger of the height resource and the cutout inset.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.reflect.Method;

public abstract class NavigationBarUtils {
    public static final String systemNavOverride;

    static {
        String value = null;
        try {
            // SystemProperties is not public API, so it is reached by reflection; a missing class
            // or method is caught by the outer handler.
            Method getter = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            if (getter != null) {
                try {
                    value = (String) getter.invoke(null, "");
                } catch (Exception e) {
                    // the override stays unknown
                }
            }
        } catch (Throwable e) {
            // the override stays unknown
        }
        systemNavOverride = value;
    }

    public static final boolean hasNavigationBar(ContextWrapper contextWrapper) {
        Resources resources = contextWrapper.getResources();
        Integer identifier = ResourceUtils2.getResourceId(resources, "config_showNavigationBar", "bool", "android");
        int resourceId;
        if (identifier == null) {
            // A resource that can't be found is treated as id 0, meaning absent.
            resourceId = 0;
        } else {
            resourceId = identifier.intValue();
        }

        boolean hasNavigationBar;
        if (resourceId != 0) {
            hasNavigationBar = resources.getBoolean(resourceId);
            String override = systemNavOverride;
            // The property is used only when the resource exists: "1" forces no bar, "0" forces a
            // bar, and any other value keeps the resource's answer.
            if (override != null) {
                if ("1".equals(override)) {
                    hasNavigationBar = false;
                } else if ("0".equals(override)) {
                    hasNavigationBar = true;
                }
            }
        } else if (ViewConfiguration.get(contextWrapper).hasPermanentMenuKey()) {
            hasNavigationBar = false;
        } else {
            hasNavigationBar = true;
        }

        if (!hasNavigationBar) {
            return false;
        } else {
            boolean navigationGestureEnabled = false;
            // The vendors are checked in order: Samsung, MIUI, EMUI, then Vivo or Oppo/Realme, the
            // last pair read from Settings.Secure instead of Global. An unset setting reads as 0,
            // and restricted devices and other vendors count as having no gestures.
            if (!DeviceChecks.isRestrictedDevice() && (DeviceChecks.isSamsung() ? Settings.Global.getInt(contextWrapper.getContentResolver(), "navigationbar_hide_bar_enabled", 0) != 0 : (DeviceChecks.isMiui() ? Settings.Global.getInt(contextWrapper.getContentResolver(), "force_fsg_nav_bar", 0) != 0 : (DeviceChecks.isEmuiDevice() ? Settings.Global.getInt(contextWrapper.getContentResolver(), "navigationbar_is_min", 0) != 0 : (DeviceChecks.isVivo() || DeviceChecks.isOppoOrRealme()) && Settings.Secure.getInt(contextWrapper.getContentResolver(), "navigation_gesture_on", 0) != 0)))) {
                navigationGestureEnabled = true;
            }

            if (navigationGestureEnabled) {
                // With gesture navigation on, the bar counts as absent even when the resource says
                // it is shown.
                return false;
            } else if (!(contextWrapper instanceof Activity)) {
                // A context that is not an Activity has no window to inspect, so the earlier
                // answer stands.
                return true;
            } else {
                // a hidden navigation bar flag on the decor view counts as no bar
                Window window = ((Activity) contextWrapper).getWindow();
                // A null window also counts as showing the bar.
                return window == null || (((ViewGroup) window.getDecorView()).getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
            }
        }
    }

    public static final int getNavigationBarHeight(ContextWrapper contextWrapper) {
        int height = 0;
        if (!hasNavigationBar(contextWrapper)) {
            return height;
        } else {
            int safeInsetBottom = 0;
            // Display.getCutout needs API 29, so older devices use only the resource height.
            if (DeviceChecks.isAtLeastAndroid10()) {
                DisplayCutout cutout = ScreenUtils.getDefaultDisplay(contextWrapper).getCutout();
                if (cutout != null) {
                    int inset;
                    // In tablet mode the bottom inset is always used; otherwise the rotation picks
                    // the right inset at 90°, the left at 270° and the bottom for any other
                    // rotation.
                    if (ThemeAttrReader.isTabletMode(contextWrapper)) {
                        inset = cutout.getSafeInsetBottom();
                    } else {
                        int rotation = ScreenUtils.getDefaultDisplay(contextWrapper).getRotation();
                        if (rotation == Surface.ROTATION_90) {
                            inset = cutout.getSafeInsetRight();
                        } else if (rotation == Surface.ROTATION_270) {
                            inset = cutout.getSafeInsetLeft();
                        } else {
                            inset = cutout.getSafeInsetBottom();
                        }
                    }

                    safeInsetBottom = inset;
                }
            }

            // Portrait and landscape use separate height resources; a missing one leaves the
            // height at 0.
            String navBarIdentifier = ScreenUtils.isPortrait(contextWrapper) ? "navigation_bar_height" : "navigation_bar_height_landscape";
            Resources r = contextWrapper.getResources();
            Integer identifier = ResourceUtils2.getResourceId(r, navBarIdentifier, "dimen", "android");
            int resourceId = identifier == null ? 0 : identifier.intValue();
            if (resourceId != 0) {
                height = r.getDimensionPixelSize(resourceId);
            }

            // Example: a 126 px resource height with a 150 px cutout inset gives 150; with no
            // cutout it gives 126.
            return Math.max(height, safeInsetBottom);
        }
    }
}
