/*
 * Static helpers that wrap newer platform calls and answer whether this app holds a given
 * permission, including special-access permissions that the ordinary permission check cannot
 * report. isPermissionGranted routes each special permission to its own check. Most of those
 * checks require the permission to be declared in the app's requested list and also granted
 * through its settings screen. Display helpers measure the window or screen in pixels and convert
 * to dp using the shared density, which stays 1 until initDensity has run once. getDefaultDisplay
 * and getWindowMetrics are the common sources that the size helpers build from or fall back on.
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
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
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
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings({"deprecation", "unused"})
public abstract class DisplayPermissionUtils {
    // Pixels per dp, copied from the display metrics by initDensity; while it is 1, the dp and px
    // converters return their input unchanged.
    public static float density = 1f;
    // Font-scale density, copied alongside density by initDensity.
    public static float scaledDensity = 1f;
    // Set by the first initDensity call that reaches non-null Resources, so later calls leave both
    // densities as they are, even if reading the metrics threw.
    public static boolean initialized = false;

    // From API 30 the display is taken from the context itself. Context.getDisplay throws
    // UnsupportedOperationException for a context not tied to a display; that is swallowed so the
    // WindowManager path below is tried instead.
    public static Display getDefaultDisplay(Context context) {
        Display display = null;
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                display = context.getDisplay();
            } catch (UnsupportedOperationException uoe) {
            }

            if (display != null)
                return display;
        }

        // Older releases, or a context without its own display, use the window service's default
        // display.
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null)
            return wm.getDefaultDisplay();
        else {
            // A missing window service is reported through ThrowUtil.throwUnsupported; if that
            // returns, the caller receives null.
            ThrowUtil.throwUnsupported("check why wm is null!");
            return null;
        }
    }

    // Passes 0 as the start offset, so subText is declared to begin at the very start of the
    // surrounding text.
    public static void setInitialSurroundingSubText(EditorInfo editorInfo, CharSequence subText) {
        editorInfo.setInitialSurroundingSubText(subText, 0);
    }

    public static void setStateDescription(AccessibilityNodeInfo node, CharSequence stateDescription) {
        node.setStateDescription(stateDescription);
    }

    public static CharSequence getStateDescription(AccessibilityNodeInfo node) {
        return node.getStateDescription();
    }

    // Inverts the package manager's whitelist flag: auto-revoke counts as enabled whenever the app
    // is not whitelisted from it.
    public static boolean isAutoRevokeEnabled(Context context) {
        return !context.getPackageManager().isAutoRevokeWhitelisted();
    }

    // Each special-access permission below has its own check; any other permission falls through
    // to DarkThemeCheck.checkPermission at the end. The comparisons call equals on the argument,
    // so a null permission throws.
    public static boolean isPermissionGranted(Context context, String permission) {
        if (permission.equals(Manifest.permission.WRITE_SETTINGS)) {
            boolean canWrite = false;

            // WRITE_SETTINGS must also appear in the app's requested list; true needs both that
            // and Settings.System.canWrite, and a null list yields false.
            String[] requestedPermissions = PackageInfoUtils.getRequestedPermissions(context);
            if (requestedPermissions != null && Outline2.contains(Manifest.permission.WRITE_SETTINGS,
                    requestedPermissions)) {
                canWrite = true;
            }

            return canWrite && Settings.System.canWrite(context);
        }
        if (permission.equals(Manifest.permission.SYSTEM_ALERT_WINDOW))
            return canDrawOverlay(context);
        if (permission.equals(Manifest.permission.PACKAGE_USAGE_STATS))
            return ChainSolver.isUsageStatsGranted(context);
        if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
            return hasAllFilesAccess(context);
        if (permission.equals(Manifest.permission.SCHEDULE_EXACT_ALARM))
            return AlarmPermissions.canScheduleExactAlarms();
        // The battery-optimization exemption counts only when the permission is requested and
        // PowerManager reports the package as ignoring optimizations; a missing service or any
        // throwable yields false.
        if (permission.equals(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
            boolean supported = false;

            String[] requestedPermissions = PackageInfoUtils.getRequestedPermissions(context);
            if (Outline2.contains(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                    requestedPermissions)) {
                supported = true;
            }

            if (supported) {
                PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                if (pm != null) {
                    try {
                        return pm.isIgnoringBatteryOptimizations(context.getPackageName());
                    } catch (Throwable ignore) {}
                }
            }

            return false;
        }
        if (permission.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE)) {
            // Collects this package's accessibility services whose manifest entry is guarded by
            // BIND_ACCESSIBILITY_SERVICE. If there are none, the answer is false without asking
            // AccessibilityManager.
            List<ServiceInfo> services = new ArrayList<>();
            PackageManager pm = PackageUtils.getPackageManager(context);

            Intent intent = new Intent(android.accessibilityservice.AccessibilityService.SERVICE_INTERFACE);
            intent.setPackage(context.getPackageName());

            List<ResolveInfo> list = pm.queryIntentServices(intent, 0);
            for (ResolveInfo resolveInfo : list) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                if (serviceInfo != null) {
                    if (Manifest.permission.BIND_ACCESSIBILITY_SERVICE.equals(serviceInfo.permission)) {
                        services.add(serviceInfo);
                    }
                }
            }

            if (services.isEmpty())
                return false;

            // once any service is enabled, only the first one is looked up
            for (ServiceInfo serviceInfo : services) {
                // isEnabled reflects the component's enabled state in the package, not whether the
                // user switched the service on; that is checked against AccessibilityManager
                // below.
                if (serviceInfo.isEnabled()) {
                    ComponentName serviceComponent = new ComponentName(context, services.get(0).name);
                    String serviceFlatName = serviceComponent.flattenToString();
                    String serviceShortName = serviceComponent.flattenToShortString();

                    boolean result = false;
                    try {
                        AccessibilityManager am = context.getSystemService(AccessibilityManager.class);
                        List<AccessibilityServiceInfo> enabledServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
                        for (AccessibilityServiceInfo enabledService : enabledServices) {
                            String id = enabledService.getId();
                            // Enabled service ids are compared with both the full and the short
                            // flattened component name, so either form matches. Any failure in the
                            // lookup is logged and leaves result false.
                            if (serviceFlatName.equals(id) || serviceShortName.equals(id)) {
                                result = true;
                                break;
                            }
                        }
                    } catch (Throwable e) {
                        Logger6.logError("IsUserEnabledDefaultAccessibilityServices()", e);
                    }

                    return result;
                }
            }

            return false;
        }
        // Notification policy access is reported only if the NotificationManager exists and says
        // access is granted.
        if (permission.equals(Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            return nm != null && nm.isNotificationPolicyAccessGranted();
        }
        // The custom picture-in-picture permission needs both the app-level PiP permission and the
        // ability to enter PiP.
        if (permission.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
            return DialogHelpers.hasPipPermission(context, context.getPackageName()) && DialogHelpers.canEnterPip(context);
        }
        if (permission.equals(android.Manifest.permission.POST_NOTIFICATIONS))
            return ActivityLauncher2.canPostNotifications(context);
        if (permission.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE)) {
            if (ComposerOps.isSupported()) {
                // The setting holds flattened component names separated by colons; only the
                // package part of each is kept.
                String enabledListeners = Settings.Secure.getString(context.getContentResolver(),
                        "enabled_notification_listeners");
                HashSet<String> packages;
                // the parsed package set is cached until the setting changes
                synchronized (NotificationListenerCache.LOCK) {
                    // Reparsing happens only when the string differs from the last one parsed; a
                    // null setting keeps whatever set was cached before.
                    if (enabledListeners != null && !enabledListeners.equals(NotificationListenerCache.lastSetting)) {
                        // Splitting with limit -1 keeps empty trailing entries, and
                        // unflattenFromString returns null for entries without a slash, so those
                        // are skipped. Example: "p.one/.A:p.two/p.two.B" yields {p.one, p.two}.
                        String[] components = enabledListeners.split(":", -1);
                        HashSet<String> parsed = new HashSet<>(components.length);
                        for (String component : components) {
                            ComponentName name = ComponentName.unflattenFromString(component);
                            if (name != null) {
                                parsed.add(name.getPackageName());
                            }
                        }
                        // Both cache fields are written together under LOCK, so another caller
                        // never reads a package set paired with a different setting string.
                        NotificationListenerCache.packages = parsed;
                        NotificationListenerCache.lastSetting = enabledListeners;
                    }
                    packages = NotificationListenerCache.packages;
                }
                // Matches when any enabled listener belongs to this package, compared through
                // StringChecks.areEqual.
                String packageName = context.getPackageName();
                Iterator<String> iterator = packages.iterator();
                while (iterator.hasNext()) {
                    if (StringChecks.areEqual(packageName, iterator.next())) {
                        return true;
                    }
                }
                return false;
            }
            // Without ComposerOps support, the listener permission is always reported as not
            // granted.
            return false;
        }

        // All remaining permissions use the standard grant check, and its int result is compared
        // with PERMISSION_GRANTED.
        int result = 0;
        try {
            result = DarkThemeCheck.checkPermission(context, permission);
        } catch (Exception ignored) {}
        return result == PackageManager.PERMISSION_GRANTED;
    }

    // Returns false at the first permission that is not granted, checking in argument order; with
    // no arguments the result is true.
    public static boolean arePermissionsGranted(Context context, String... permissions) {
        boolean result = true;

        for (String perm : permissions) {
            if (!isPermissionGranted(context, perm)) {
                result = false;
                break;
            }
        }

        return result;
    }

    public static Icon createAdaptiveIconFromUri(Uri uri) {
        return Icon.createWithAdaptiveBitmapContentUri(uri);
    }

    public static void loadSdkExtensionVersion(int version) {
        SdkExtensions.getExtensionVersion(version);
    }

    // Overlay access requires SYSTEM_ALERT_WINDOW in the requested list and the overlay setting to
    // be on; a null list yields false.
    public static boolean canDrawOverlay(Context context) {
        boolean canOverlay = false;

        String[] requestedPermissions = PackageInfoUtils.getRequestedPermissions(context);
        if (requestedPermissions != null && Outline2.contains(Manifest.permission.SYSTEM_ALERT_WINDOW,
                requestedPermissions)) {
            canOverlay = true;
        }

        return canOverlay && Settings.canDrawOverlays(context);
    }

    // Returns false below API 30 without calling Environment.isExternalStorageManager, because the
    // short-circuit skips that call while hasPermission is still false.
    public static boolean hasAllFilesAccess(Context context) {
        boolean hasPermission = false;

        if (ApiLevelChecker.isAtLeastR()) {
            String[] requestedPermissions = PackageInfoUtils.getRequestedPermissions(context);
            if (Outline2.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                    requestedPermissions)) {

                hasPermission = true;
            }
        }

        return hasPermission && Environment.isExternalStorageManager();
    }

    // Fills size with the window's usable area in pixels. From API 30 the window bounds are
    // reduced by the cutout and navigation bar insets, ignoring their visibility, so a hidden
    // navigation bar is still subtracted. Example: bounds 1080x2400 with a top cutout of 80 and
    // bottom navigation of 126 give 1080x2194. Earlier releases use Display.getSize.
    public static void getAvailableSize(Context context, Point size) {
        WindowMetrics wm = getWindowMetrics(context);
        Rect bounds;

        if (wm != null && ApiLevelChecker.isAtLeastR()) {
            // Subtract display cutout and navigation bar insets
            Rect insets = new Rect();
            WindowMetrics r = getWindowMetrics(context);
            WindowInsets windowInsets;
            if (r != null && ApiLevelChecker.isAtLeastR()) {
                windowInsets = r.getWindowInsets();
                int wantedInsetTypes = WindowInsets.Type.displayCutout() | WindowInsets.Type.navigationBars();
                Insets wantedInsets = windowInsets.getInsetsIgnoringVisibility(wantedInsetTypes);
                insets.set(PlatformApiHelper.getInsetsLeft(wantedInsets), PlatformApiHelper.getInsetsTop(wantedInsets),
                        PlatformApiHelper.getInsetsRight(wantedInsets), PlatformApiHelper.getInsetsBottom(wantedInsets));
            } else {
                insets.setEmpty();
            }

            // Opposite edges are summed so each dimension loses both of its insets.
            int width = insets.left + insets.right;
            int height = insets.top + insets.bottom;
            bounds = wm.getBounds();
            size.x = bounds.width() - width;
            size.y = bounds.height() - height;
        } else {
            Display display = getDefaultDisplay(context);
            display.getSize(size);
        }
    }

    // Rounds each pixel dimension to the nearest dp. Before initDensity runs, density is 1, so the
    // pixel values pass through unchanged.
    public static void getSizeInDp(Context context, Point size) {
        getAvailableSize(context, size);

        size.set(pxToDpRounded(size.x), pxToDpRounded(size.y));
    }
    public static void getRealScreenSize(ContextWrapper context, Point size) {
        // From API 30 an Activity's bounds come from the window-bounds calculator picked by SDK
        // level (34 and up, 30 and up, or legacy), applied with the default layout config. Other
        // contexts and older releases use the display's real size.
        if (ApiLevelChecker.isAtLeastR() && context instanceof Activity) {
            ConfigKey config = LayoutDefaults.DEFAULT.config;
            Activity activity = (Activity)context;
            int sdkInt = Build.VERSION.SDK_INT;
            Rect bounds = (sdkInt >= 34 ? WindowBoundsApi34.INSTANCE
                    : sdkInt >= 30 ? WindowBoundsApi30.INSTANCE : WindowBoundsLegacy.INSTANCE)
                    .computeActivityLayout(activity, config).bounds.toRect();
            size.x = bounds.width();
            size.y = bounds.height();
        } else {
            Display display = getDefaultDisplay(context);
            display.getRealSize(size);
        }
    }

    // Prefers the configuration's smallestScreenWidthDp; a 0 value or an exception falls back to
    // the smaller side of the real screen size in dp. Example: 1080x2400 at density 2.625 gives
    // min(411.4, 914.3) = 411.4.
    public static float getSmallestScreenWidthDp(ContextWrapper context) {
        int result = 0;
        try {
            result = context.getResources().getConfiguration().smallestScreenWidthDp;
        } catch (Throwable ignore) {}

        if (result == 0) {
            Point screenSize = new Point();
            getRealScreenSize(context, screenSize);

            return Math.min(pxToDp(screenSize.x), pxToDp(screenSize.y));
        }

        return result;
    }

    // Only the first call with a non-null context whose Resources are non-null has any effect. A
    // failure reading the metrics leaves the densities at their previous values but still marks
    // the class initialized.
    public static void initDensity(Context context) {
        if (context != null && !initialized) {
            Resources resources = context.getResources();
            if (resources != null) {
                try {
                    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                    density = displayMetrics.density;
                    scaledDensity = displayMetrics.scaledDensity;
                } catch (Exception ignored) {}
                initialized = true;
            }
        }
    }

    // The comparison with 1 only skips the multiply; the result equals value * density either way.
    public static float dpToPx(float value) {
        return (density == 1f) ? value : value * density;
    }

    // Adds 0.5 and truncates, which rounds half up for non-negative inputs. Example: 10 dp at
    // density 2.75 is 27.5, which becomes 28.
    public static int dpToPxRounded(int value) {
        return (int) (dpToPx(value) + 0.5f);
    }

    public static float pxToDp(float value) {
        return (density == 1f) ? value : value / density;
    }

    // Same rounding on the dp side. Example: 1080 px at density 2.625 is 411.43, which becomes
    // 411.
    public static int pxToDpRounded(float value) {
        return (int) (pxToDp(value) + 0.5f);
    }

    // Relies on getCurrentWindowMetrics, which exists from API 30; this method makes no level
    // check itself.
    public static Rect getWindowBounds(WindowManager windowManager) {
        WindowMetrics windowMetrics = windowManager.getCurrentWindowMetrics();
        return windowMetrics.getBounds();
    }

    // Maps the rotation constants 0 to 3 to degree labels. Any other value reaches the default
    // branch, which passes the number between an "R_unknown(" prefix and a closing parenthesis to
    // StringFormatter.
    public static String rotationToString(int rotation) {
        switch (rotation) {
            default:
                return StringFormatter.format("R_unknown(", rotation, ")");
            case 0:
                return "R_0";
            case 1:
                return "R_90";
            case 2:
                return "R_180";
            case 3:
                return "R_270";
        }
    }

    public static void setDecorFitsWindow(Window window, boolean value) {
        window.setDecorFitsSystemWindows(value);
    }

    public static void setLayoutStable(Window window, boolean layoutStable) {
        View decorView = window.getDecorView();
        int attrs = decorView.getSystemUiVisibility();
        attrs &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!layoutStable)
            attrs |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(attrs);

        window.setDecorFitsSystemWindows(layoutStable);
    }

    // A null wrapper is reported through ThrowUtil.throwUnsupported rather than passed to
    // Outline.setPath.
    public static void setOutlinePath(Outline outline, PathWrapper pathWrapper) {
        if (pathWrapper != null)
            outline.setPath(pathWrapper.path);
        else
            ThrowUtil.throwUnsupported("Unable to obtain android.graphics.Path");
    }

    public static void setContentCaptureImportant(View view) {
        view.setImportantForContentCapture(View.IMPORTANT_FOR_CONTENT_CAPTURE_YES);
    }

    public static boolean quickRejectPath(Canvas canvas, Path path) {
        return canvas.quickReject(path);
    }

    public static boolean quickRejectRect(Canvas canvas, float left, float top, float right, float bottom) {
        return canvas.quickReject(left, top, right, bottom);
    }

    public static boolean quickRejectRectF(Canvas canvas, RectF rect) {
        return canvas.quickReject(rect);
    }

    // Several permissions take their label from the app's own string resources, some only on the
    // API levels tested. MANAGE_EXTERNAL_STORAGE borrows the label of WRITE_EXTERNAL_STORAGE. All
    // other labels come from PackageManager with the first character upper-cased in the app
    // locale.
    public static String getPermissionLabel(Context context, String permission) {
        PackageManager pm = PackageUtils.getPackageManager(context);

        Context appContext = Logger6.getAppContext();
        if (permission.equals("com.lorsaza.gphone.permission.PICTURE_IN_PICTURE")) {
            return appContext.getString(2131886273);
        }
        // Below API 33 the notification permission gets the app's own label; from 33 it takes the
        // platform label below.
        if (Build.VERSION.SDK_INT < 33 && permission.equals(android.Manifest.permission.POST_NOTIFICATIONS))
            return appContext.getString(2131886301);
        if (permission.equals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE))
            return appContext.getString(2131886240);
        if (permission.equals(Manifest.permission.PACKAGE_USAGE_STATS))
            return appContext.getString(2131886270);
        if (ApiLevelChecker.isAtLeastS() && permission.equals(Manifest.permission.SCHEDULE_EXACT_ALARM))
            return appContext.getString(2131886296);
        if (ApiLevelChecker.isAtLeastS() && permission.equals(Manifest.permission.BIND_ACCESSIBILITY_SERVICE))
            return appContext.getString(2131886190);
        if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE))
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;

        try {
            String label = pm.getPermissionInfo(permission, 0).loadLabel(pm).toString();
            return label.substring(0, 1).toUpperCase(LocalePicker.getAppLocale())
                    + label.substring(1);
        } catch (Exception e) {
            return permission;
        }
    }

    public static Insets getWaterfallInsets(DisplayCutout cutout) {
        return cutout.getWaterfallInsets();
    }

    // Returns null below API 30. An Activity's own WindowManager gives that window's metrics;
    // other contexts use the WindowManager system service.
    public static final WindowMetrics getWindowMetrics(Context context) {
        WindowMetrics result = null;

        if (ApiLevelChecker.isAtLeastR()) {
            WindowManager wm;
            if (context instanceof Activity) {
                wm = ((Activity)context).getWindowManager();
            } else {
                wm = context.getSystemService(WindowManager.class);
            }

            result = wm.getCurrentWindowMetrics();
        }

        return result;
    }
}
