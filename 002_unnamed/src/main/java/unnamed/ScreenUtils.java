/*
 * Static Android helpers for screen geometry, dp/px conversion and permission status. initDensity
 * caches the display density from the first usable context, and every conversion reads that cached
 * value, so any conversion made before that call treats density as 1.0. Screen-size helpers use
 * WindowMetrics on API 30 and later and fall back to the deprecated Display calls otherwise.
 * hasPermission sends special-access permissions to their own checks and uses checkSelfPermission
 * for the rest, while getPermissionLabel maps a similar set to app string resources.
 */
package unnamed;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.ext.SdkExtensions;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import com.lorsaza.gphone.acc.R;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.window.layout.WindowMetricsCalculator;

import java.util.ArrayList;
import java.util.HashSet;

public abstract class ScreenUtils {

    /**
     * Keeps the 1.0 default until initDensity reads the real metrics, so toPixels and pxToDp
     * return their input unchanged until then.
     */
    public static float density = 1.0F;

    public static float scaledDensity = 1.0F;

    /**
     * Set once the resources are obtained, even if reading the metrics threw, so a failed read
     * leaves both densities at 1.0 for good.
     */
    public static boolean initialized;

    public static void initDensity (Context ctx) {
        // A null context or an earlier successful run makes this a no-op; later configuration
        // changes are not picked up.
        if ((null != ctx) && !initialized) {
            final Resources res = ctx.getResources();
            if (null != res) {
                try {
                    DisplayMetrics metrics = res.getDisplayMetrics();
                    density = metrics.density;
                    scaledDensity = metrics.scaledDensity;
                } catch (Exception e) {
                }
                initialized = true;
            }
        }
    }

    public static float toPixels (float dpNum) {
        // With density 1 the value is returned as is; any other density scales it, for example 16
        // dp at 2.5 becomes 40 px.
        if (density == 1) {
            return dpNum;
        } else {
            return dpNum * density;
        }
    }

    public static float pxToDp (float pxNum) {
        if (density == 1) {
            return pxNum;
        } else {
            return pxNum / density;
        }
    }

    static public int dpToPx (int dpNum) {
        // Adding 0.5 and truncating rounds non-negative results to the nearest pixel: at density
        // 2.625, 10 dp is 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (toPixels(dpNum) + 0.5f);
    }

    /**
     * The PackageManager comes from the given context, but resource strings are read through the
     * application instance. Special-access permissions with no usable system label get app
     * strings; all others use the system permission label.
     */
    public static String getPermissionLabel(Context context, String permission) {
        PackageManager pm = PackageUtils.packageManagerOf(context);
        final Context ctx = BaseApplication.getInstance();
        if (permission.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
            return ctx.getString(R.string.permission_picture_in_picture);
        } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) && permission.equals(Manifest.permission.POST_NOTIFICATIONS)) {
            return ctx.getString(R.string.notifications);
        } else if (permission.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            return ctx.getString(R.string.notification_access);
        } else if (permission.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
            return ctx.getString(R.string.usage_access);
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && permission.equals(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
            return ctx.getString(R.string.alarms_reminders);
        } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) && permission.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            return ctx.getString(R.string.accessibility_default_service);
        } else {
            if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                // show the storage permission label instead
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            }
            try {
                PermissionInfo pi = pm.getPermissionInfo(permission, 0);
                String label = pi.loadLabel(pm).toString();
                // Capitalizes the first character in the default locale, so "read your contacts"
                // becomes "Read your contacts". An empty label makes substring throw, and the
                // catch below handles it.
                return label.substring(0, 1).toUpperCase(java.util.Locale.getDefault())
                        + label.substring(1);
            } catch (Exception e) {
                // Unknown permissions and label failures return the permission name itself; for
                // MANAGE_EXTERNAL_STORAGE this is the substituted WRITE_EXTERNAL_STORAGE name.
                return permission;
            }
        }
    }

    public static boolean isAutoRevokeEnabled(Context context) {
        // isAutoRevokeWhitelisted is true when the app is exempt from automatic permission
        // revocation, so this returns true when it is not exempt.
        return !context.getPackageManager().isAutoRevokeWhitelisted();
    }

    @SuppressWarnings("deprecation")
    public static Display getDefaultDisplay(Context context) {
        // On API 30 and later the context's own display is preferred; a null result or a
        // non-visual context falls through to the WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Display display = context.getDisplay();
                if (null != display) {
                    return display;
                }
            } catch (UnsupportedOperationException e) {
                // context is not associated with a display
            }
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (null != wm) {
            return wm.getDefaultDisplay();
        } else {
            // Null is returned below only if throwUnsupported returns normally.
            ExceptionThrower.throwUnsupported("check why wm is null!");
        }
        return null;
    }

    public static boolean isManageStorageGranted(Context context) {
        // Reports false below API 30, or when the manifest does not request
        // MANAGE_EXTERNAL_STORAGE, whatever the system setting.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && PackageUtils.containsString(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                PackageUtils.getRequestedPermissions(context))) {
            return Environment.isExternalStorageManager();
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    public static boolean canDrawOverlays(Context context) {
        String[] perms = PackageUtils.getRequestedPermissions(context);
        // A missing requested-permission array or no SYSTEM_ALERT_WINDOW request gives false
        // without asking Settings.
        if ((null != perms) && PackageUtils.containsString(Manifest.permission.SYSTEM_ALERT_WINDOW,
                perms)) {
            return Settings.canDrawOverlays(context);
        }
        return false;
    }

    public static boolean quickRejectRect(Canvas canvas, float left, float top,
                                          float right, float bottom) {
        // These quickReject wrappers return true when the area lies wholly outside the current
        // clip, so drawing it can be skipped.
        return canvas.quickReject(left, top, right, bottom);
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static void getRealScreenSize(Context context, Point size) {
        // On API 30 and later an Activity gets its current window bounds from
        // WindowMetricsCalculator; other contexts get the full real display size, which includes
        // system bars.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) && (context instanceof Activity)) {
            Activity activity = (Activity) context;
            Rect r = WindowMetricsCalculator.Companion.getOrCreate()
                    .computeCurrentWindowMetrics(activity).getBounds();
            size.x = r.width();
            size.y = r.height();
        } else {
            // Depends on getDefaultDisplay, which may throw when no WindowManager is available.
            getDefaultDisplay(context).getRealSize(size);
        }
    }

    public static void getScreenSizeDp(Context ctx, Point point) {
        getScreenSizeWithoutInsets(ctx, point);
        // Converts the inset-free pixel size to rounded dp: a width of 1080 px at density 2.75
        // gives 392.7, which becomes 393.
        point.set(pxToDpInt(point.x), pxToDpInt(point.y));
    }

    public static int pxToDpInt(float pxNum) {
        // Same half-up rounding as dpToPx, applied after dividing by the cached density.
        return (int) (pxToDp(pxNum) + 0.5f);
    }

    @SuppressWarnings("deprecation")
    public static void getScreenSizeWithoutInsets(Context ctx, Point point) {
        // On API 30 and later the window bounds shrink by display-cutout and navigation-bar
        // insets. Visibility is ignored, so hidden bars still count: bounds 1080x2400 with an 80
        // px top cutout and a 63 px bottom bar give 1080x2257.
        final WindowMetrics wm = getCurrentWindowMetrics(ctx);
        if ((null != wm) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            final Rect insets = new Rect();
            final WindowMetrics windowMetrics = getCurrentWindowMetrics(ctx);
            if ((null != windowMetrics) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
                Insets ignoring = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(
                        WindowInsets.Type.displayCutout() | WindowInsets.Type.navigationBars());
                insets.set(ignoring.left, ignoring.top, ignoring.right, ignoring.bottom);
            } else {
                insets.setEmpty();
            }
            final int horizontalInsets = insets.right + insets.left, verticalInsets = insets.top + insets.bottom;
            final Rect bounds = wm.getBounds();
            // Left and right insets are subtracted from the width, and top and bottom insets from
            // the height.
            point.x = bounds.width() - horizontalInsets;
            point.y = bounds.height() - verticalInsets;
        } else {
            // Below API 30 the deprecated Display.getSize reports the app's usable area, with
            // system decorations already excluded.
            getDefaultDisplay(ctx).getSize(point);
        }
    }

    @SuppressWarnings("deprecation")
    public static void setDecorFitsSystemWindowsCompat(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }

    /**
     * Each special-access branch that does not return on its own path, for example when the
     * manifest lacks the request or no service is found, reaches the final return false.
     */
    public static boolean hasPermission(Context context, String permission) {
        // WRITE_SETTINGS counts as granted only when the manifest requests it and
        // Settings.System.canWrite agrees.
        if (permission.equals(Manifest.permission.WRITE_SETTINGS)) {
            String[] perms = PackageUtils.getRequestedPermissions(context);
            if ((null != perms) && PackageUtils.containsString(Manifest.permission.WRITE_SETTINGS, perms)) {
                return Settings.System.canWrite(context);
            }
        } else if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            return ScreenUtils.canDrawOverlays(context);
        } else if (permission.equals(Manifest.permission.PACKAGE_USAGE_STATS)) {
            return PermissionUtils.hasUsageStatsAccess(context);
        } else if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
            return ScreenUtils.isManageStorageGranted(context);
        } else if (permission.equals(Manifest.permission.SCHEDULE_EXACT_ALARM)) {
            return CompatHelper.canScheduleExactAlarmsCompat();
        } else if (permission.equals(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            // Battery-optimization exemption is checked only when the manifest requests it; any
            // error from PowerManager counts as not granted.
            if (PackageUtils.containsString(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    PackageUtils.getRequestedPermissions(context))) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (null != pm) {
                    try {
                        return pm.isIgnoringBatteryOptimizations(context.getPackageName());
                    } catch (Throwable e) {
                        return false;
                    }
                }
            }
        } else if (permission.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            // Collects the app's own accessibility services whose declared permission is
            // BIND_ACCESSIBILITY_SERVICE.
            ArrayList<ServiceInfo> services = new ArrayList<>();
            PackageManager pm = PackageUtils.packageManagerOf(context);
            Intent intent = new Intent("android.accessibilityservice.AccessibilityService");
            intent.setPackage(context.getPackageName());
            for (ResolveInfo resolveInfo : pm.queryIntentServices(intent, 0)) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if ((null != serviceInfo)
                        && Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(serviceInfo.permission)) {
                    services.add(serviceInfo);
                }
            }
            if (!services.isEmpty()) {
                boolean hasEnabled = false;
                for (ServiceInfo info : services) {
                    // ServiceInfo.isEnabled reflects the component's enabled state in the package,
                    // not whether the user turned the service on; that is checked below.
                    if (info.isEnabled()) {
                        hasEnabled = true;
                        break;
                    }
                }
                if (hasEnabled) {
                    // Only the first collected service is matched. Its full and short flattened
                    // component names are compared with each enabled accessibility service id.
                    final ComponentName componentName = new ComponentName(context, services.get(0).name);
                    final String name = componentName.flattenToString(), shortName = componentName.flattenToShortString();
                    try {
                        final AccessibilityManager am = context.getSystemService(AccessibilityManager.class);
                        for (AccessibilityServiceInfo info : am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
                            final String id = info.getId();
                            if (name.equals(id) || shortName.equals(id)) {
                                return true;
                            }
                        }
                    } catch (Throwable e) {
                        // Failures are reported and the method then returns false.
                        BaseApplication.AppHolder.reportError("IsUserEnabledDefaultAccessibilityServices()", e);
                    }
                }
            }
        } else if (permission.equals(Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
            // Notification policy access needs a NotificationManager; without one the result is
            // false.
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            if (null != nm) {
                return nm.isNotificationPolicyAccessGranted();
            }
        } else if (permission.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
            String packageName = context.getPackageName();
            // The app's custom picture-in-picture permission needs both an activity that supports
            // picture-in-picture and the granted PiP setting.
            return PipUtils.hasPictureInPictureActivity(context, packageName) && PipUtils.isPipPermissionGranted(context);
        } else if (permission.equals(Manifest.permission.POST_NOTIFICATIONS)) {
            return NotificationHelper.areNotificationsEnabled(context);
        } else if (permission.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            // Low-RAM devices on Android 10 and later offer no notification listener access.
            if (!(DeviceChecks.isAtLeastAndroid10() && LowRamDeviceCheck.isLowRamDevice(context))) {
                // The enabled listeners' packages, as the setting "enabled_notification_listeners"
                // lists them (androidx caches the parsed set until the setting changes).
                java.util.Set<String> names = androidx.core.app.NotificationManagerCompat.getEnabledListenerPackages(context);
                boolean enabled = false;
                final String ctxPkgName = context.getPackageName();
                for (String pkgName : names) {
                    if (java.util.Objects.equals(ctxPkgName, pkgName)) {
                        enabled = true;
                        break;
                    }
                }
                return enabled;
            }
        } else {
            // a failed check counts as granted
            int status = PackageManager.PERMISSION_GRANTED;
            // checkSelfPermission normally returns PERMISSION_GRANTED or PERMISSION_DENIED; only a
            // thrown exception leaves the preset granted value.
            try {
                status = androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
            } catch (Exception e) {
            }
            return PackageManager.PERMISSION_GRANTED == status;
        }
        return false;
    }

    /**
     * Stops at the first permission that is not granted; an empty argument list returns true.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static float getSmallestScreenWidthDp(Context ctx) {
        // Zero stands for both a failed configuration read and the undefined value, which
        // Configuration also stores as 0.
        int smallestScreenWidthDp = 0;
        try {
            Configuration configuration = ctx.getResources().getConfiguration();
            smallestScreenWidthDp = configuration.smallestScreenWidthDp;
        } catch (Throwable t) {
        }
        if (smallestScreenWidthDp == 0) {
            Point size = new Point();
            getRealScreenSize(ctx, size);
            // Falls back to the smaller real side in unrounded dp: 1080x2400 px at density 3 gives
            // min(360, 800) = 360.
            return Math.min(pxToDp(size.x), pxToDp(size.y));
        }
        return (float) smallestScreenWidthDp;
    }

    public static Rect getCurrentBounds(WindowManager wm) {
        // Uses WindowManager.getCurrentWindowMetrics, which exists from API 30.
        return wm.getCurrentWindowMetrics().getBounds();
    }

    public static final WindowMetrics getCurrentWindowMetrics(Context context) {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            // An Activity uses its own window manager and other contexts use the system service.
            // Below API 30 the method returns null, so callers must check for it.
            WindowManager wm = (context instanceof Activity) ? ((Activity) context).getWindowManager() :
                    context.getSystemService(WindowManager.class);
            return wm.getCurrentWindowMetrics();
        }
        return null;
    }

    /**
     * True when the context's current configuration is in portrait orientation.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static String rotationToString(int rotation) {
        // Maps the four Surface rotation constants to short labels; any other value is shown raw,
        // for example 5 becomes "R_unknown(5)".
        switch (rotation) {
            case Surface.ROTATION_0:
                return "R_0";
            case Surface.ROTATION_90:
                return "R_90";
            case Surface.ROTATION_180:
                return "R_180";
            case Surface.ROTATION_270:
                return "R_270";
            default:
                return "R_unknown(" + rotation + ")";
        }
    }

    public static void setOutlinePath(Outline outline, AndroidPath path) {
        // A null path cannot supply a platform Path, so throwUnsupported is called instead of
        // setting the outline.
        if (null != path) {
            outline.setPath(path.getInternalPath());
        } else {
            ExceptionThrower.throwUnsupported("Unable to obtain android.graphics.Path");
        }
    }

    public static void setStateDescriptionCompat(AccessibilityNodeInfo info,
                                                 CharSequence stateDescription) {
        info.setStateDescription(stateDescription);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo info) {
        return info.getStateDescription();
    }

    public static void markImportantForContentCapture(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }

    public static void setInitialSurroundingText(EditorInfo editorInfo, CharSequence text) {
        // An offset of 0 tells the editor that the given text begins at the start of the field's
        // full text.
        editorInfo.setInitialSurroundingSubText(text, 0);
    }

    public static Insets getWaterfallInsets(DisplayCutout displayCutout) {
        return displayCutout.getWaterfallInsets();
    }

    public static Icon createAdaptiveIcon(Uri uri) {
        // The icon is created from the content URI as an adaptive bitmap, so it is masked like
        // adaptive launcher icons.
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    @SuppressWarnings("deprecation")
    public static void setLayoutStable(Window window, boolean without) {
        View decor = window.getDecorView();
        int systemUi = decor.getSystemUiVisibility();
        if (without) {
            systemUi &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            systemUi |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        decor.setSystemUiVisibility(systemUi);
        window.setDecorFitsSystemWindows(without);
    }

    public static void logExtensionVersion(int extensionType) {
        SdkExtensions.getExtensionVersion(extensionType);
    }

}
