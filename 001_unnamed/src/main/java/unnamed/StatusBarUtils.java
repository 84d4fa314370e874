/*
 * Answers questions about the system bars and reads or sets the status bar colour. Navigation
 * checks build from gesture mode (read from secure settings or a framework resource) to large
 * screens, and then to whether content is laid out under the navigation bar. For apps targeting
 * Android 15, colour goes through methods looked up by reflection on the base window class and
 * cached in two static fields, and the window's own colour calls are skipped. Other apps use the
 * Window calls directly. Status bar height is the larger of the system dimension and the display
 * cutout's top inset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import java.lang.reflect.Method;

public final class StatusBarUtils {

    /**
     * Cached by loadMethods. It stays null until found and also if the lookup fails.
     */
    public static Method setStatusBarColorMethod;

    public static Method getStatusBarColorMethod;

    /**
     * Returns false before Android 10. Otherwise it reads the navigation mode setting, which
     * defaults to 0 when the setting is absent.
     */
    public static boolean isGestureNavigation(Context context) {
        int mode;
        if (!DeviceChecks.isAtLeastAndroid10()) {
            return false;
        }
        try {
            mode = Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0);
        } catch (Throwable unused) {
            // fall back to the framework's navigation bar interaction mode
            Resources resources = context.getResources();
            // Resolved by name, so no compile-time id is needed. A null or zero id gives mode 0,
            // which is not gesture mode.
            Integer resourceId = ResourceUtils2.getResourceId(resources, "config_navBarInteractionMode", "integer", "android");
            int id;
            if (resourceId != null) {
                id = resourceId.intValue();
            } else {
                id = 0;
            }
            // The id > 0 guard keeps getInteger from being called on an id that does not exist,
            // which would throw.
            mode = id > 0 ? resources.getInteger(id) : 0;
        }
        // mode 2 is gesture navigation
        if (2 == mode) {
            return true;
        }
        return false;
    }

    /**
     * A smallest width of 600dp or more, or a large screen layout, counts even with button
     * navigation. For example, a tablet at 800dp returns true.
     */
    public static boolean isGestureNavOrLargeScreen(Context context) {
        if (isGestureNavigation(context)) {
            return true;
        }
        if (ScreenUtils.getSmallestScreenWidthDp(context) >= 600.0f || context.getResources().getConfiguration().isLayoutSizeAtLeast(Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            return true;
        }
        return false;
    }

    /**
     * True only when the previous check passes, the decor view asks for layout behind the
     * navigation bar, and a navigation bar exists.
     */
    public static boolean isNavBarOverlaid(FragmentActivity activity) {
        if (isGestureNavOrLargeScreen(activity)) {
            Window window = activity.getWindow();
            // SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION lays content out behind the navigation bar.
            if (window != null && (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION && NavigationBarUtils.hasNavigationBar(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks up both methods while either one is missing. getMethod finds only public methods,
     * inherited ones included. If the second lookup fails, the first stays set and both are looked
     * up again on the next call.
     */
    public static void loadMethods() {
        if (getStatusBarColorMethod == null || setStatusBarColorMethod == null) {
            try {
                getStatusBarColorMethod = blBaseGgFrgWnd.class.getMethod("GetStatusBarColorForEdge2EdgeWnd", new Class[0]);
                setStatusBarColorMethod = blBaseGgFrgWnd.class.getMethod("SetStatusBarColorForEdge2EdgeWnd", new Class[]{Integer.TYPE});
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Starts from the system status_bar_height dimension, or 0 if it is missing. From Android 10 a
     * taller cutout wins; for example, a 24px dimension and an 80px safe inset give 80.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        Integer resourceId = ResourceUtils2.getResourceId(resources, "status_bar_height", "dimen", "android");
        int height = 0;
        int heightId;
        if (resourceId == null) {
            heightId = 0;
        } else {
            heightId = resourceId.intValue();
        }
        if (heightId != 0) {
            height = resources.getDimensionPixelSize(heightId);
        }
        if (DeviceChecks.isAtLeastAndroid10()) {
            DisplayCutout cutout = ScreenUtils.getDefaultDisplay(context).getCutout();
            if (cutout != null) {
                return Math.max(height, cutout.getSafeInsetTop());
            }
        }
        return height;
    }

    /**
     * Uses one of three paths. If the activity targets Android 15, eligible activities use the
     * reflected getter and others get 0. Otherwise, if the application targets Android 15, the
     * result is 0. Otherwise the window's colour is read. A missing window or any failure gives 0.
     */
    public static int getStatusBarColor(Activity activity) {
        Window window = activity.getWindow();
        if (window == null) {
            return 0;
        }
        if (DeviceChecks.isAtLeastAndroid15Targeted(activity)) {
            // Only activities that pass this check use the reflected getter, and all others fall
            // through to 0.
            if (BaseFragmentWnd.isBaseFrgWndSubclass(activity)) {
                loadMethods();
                Method method = getStatusBarColorMethod;
                if (method != null) {
                    try {
                        Integer num = (Integer) method.invoke(activity, new Object[0]);
                        if (num != null) {
                            return num.intValue();
                        }
                    } catch (Throwable unused) {
                    }
                }
            }
            return 0;
        }
        BaseApplication app = BaseApplication.instance;
        // A second check on the application context. The window's colour is read only when this
        // check also fails.
        if (DeviceChecks.isAtLeastAndroid15Targeted(BaseApplication.AppHolder.getInstance())) {
            return 0;
        }
        try {
            return window.getStatusBarColor();
        } catch (Throwable unused2) {
            return 0;
        }
    }

    /**
     * Makes sure the window paints system bar backgrounds, then applies the colour through the
     * same three paths as getStatusBarColor. With no window nothing happens, and errors are
     * swallowed.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        Window window2 = activity.getWindow();
        boolean translucentStatus;
        if (window2 != null) {
            // Translucent status is on if the theme sets it or the window has
            // FLAG_TRANSLUCENT_STATUS.
            TypedArray obtainStyledAttributes = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus});
            // Index 0 matches the single attribute requested. recycle releases the TypedArray, so
            // it must come after the read.
            translucentStatus = obtainStyledAttributes.getBoolean(0, false);
            obtainStyledAttributes.recycle();
            if ((window2.getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0) {
                translucentStatus = true;
            }
        } else {
            translucentStatus = false;
        }
        if (!translucentStatus && !drawsSystemBarBackgrounds(activity)) {
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not paint the status bar
            // colour. It is added only when the status bar is not translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        // Activities targeting Android 15 return here even when the reflected setter is absent, so
        // the window colour is never set directly for them.
        if (DeviceChecks.isAtLeastAndroid15Targeted(activity)) {
            if (BaseFragmentWnd.isBaseFrgWndSubclass(activity)) {
                loadMethods();
                Method method = setStatusBarColorMethod;
                if (method != null) {
                    try {
                        method.invoke(activity, color);
                    } catch (Throwable unused) {
                    }
                }
            }
            return;
        }
        BaseApplication app = BaseApplication.instance;
        if (!DeviceChecks.isAtLeastAndroid15Targeted(BaseApplication.AppHolder.getInstance())) {
            try {
                window.setStatusBarColor(color);
            } catch (Throwable unused2) {
            }
        }
    }

    /**
     * Visible only if FLAG_FULLSCREEN is clear, LOW_PROFILE, FULLSCREEN and IMMERSIVE are all
     * unset, and the bar has a height.
     */
    public static boolean isStatusBarVisible(blBaseGgFrgWnd blbasegggfrgwnd) {
        Window window = blbasegggfrgwnd.getWindow();
        // No window, or FLAG_FULLSCREEN set, gives false. A window without a decor view skips the
        // visibility test and is judged by height alone.
        if (window != null && (WindowManager.LayoutParams.FLAG_FULLSCREEN & window.getAttributes().flags) == 0) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                int systemUiVisibility = decorView.getSystemUiVisibility();
                if ((systemUiVisibility & View.SYSTEM_UI_FLAG_LOW_PROFILE) != 0 || (systemUiVisibility & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0 || (systemUiVisibility & View.SYSTEM_UI_FLAG_IMMERSIVE) != 0) {
                    return false;
                }
            }
            if (getStatusBarHeight(blbasegggfrgwnd) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike its callers, this assumes the activity has a window.
     */
    public static boolean drawsSystemBarBackgrounds(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS) != 0;
    }
}
