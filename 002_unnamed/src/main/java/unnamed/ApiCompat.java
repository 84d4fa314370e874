/*
 * Static helpers that wrap platform calls across Android versions: instant-app detection with a
 * per-application-context cache, opening the app's notification or channel settings, mapping
 * bitmap configs to small integer codes and back, building a legacy shortcut result intent with an
 * optionally badged icon, and thin pass-throughs for location accuracy, autofill, WebView and
 * receiver registration. The only shared state is the instant-app cache, guarded by the class
 * lock; the other methods depend only on their arguments and the running SDK level.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.location.Location;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.webkit.WebView;

import androidx.core.graphics.drawable.IconCompat;

import com.lorsaza.gphone.acc.sc.AddClearCacheShortcutWnd;

public abstract class ApiCompat {
    /**
     * Application context that the cached instantAppCache answer belongs to; compared by identity,
     * so a different application context forces a recheck.
     */
    public static Context appContext;
    /**
     * Cached instant-app result, null when not yet computed; read and written only inside the
     * synchronized block of isInstantApp.
     */
    public static Boolean instantAppCache;

    /**
     * Like the other one-line wrappers below, calls a platform method added in Android O with no
     * version check of its own, so callers must check the SDK level first.
     */
    public static void setTooltipText(final View view, final CharSequence tooltipText) {
        view.setTooltipText(tooltipText);
    }

    public static float getVerticalScrollFactor(final ViewConfiguration config) {
        return config.getScaledVerticalScrollFactor();
    }

    public static float getHorizontalScrollFactor(final ViewConfiguration config) {
        return config.getScaledHorizontalScrollFactor();
    }

    public static boolean isInstantApp(Context context) {
        synchronized (ApiCompat.class) {
            Context applicationContext = context.getApplicationContext();
            // A cache hit needs both fields set and the very same application context object;
            // anything else falls through and recomputes.
            if (appContext != null && instantAppCache != null && appContext == applicationContext) {
                return instantAppCache;
            }
            // Cleared first, so if computing throws, the next call sees no cached value and
            // recomputes.
            instantAppCache = null;
            if (CornerUtils.isAtLeastO()) {
                instantAppCache = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Before O there is no platform query, so the presence of the instant-apps
                    // runtime class on this context's class loader is taken as the answer.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    instantAppCache = true;
                } catch (ClassNotFoundException e) {
                    instantAppCache = false;
                }
            }
            appContext = applicationContext;
            return instantAppCache;
        }
    }

    /**
     * Starts the system notification settings screen for this app, or the channel's own screen on
     * O and later when channelId names an existing channel; task decides how it is launched, and
     * the result says whether the launch threw nothing.
     */
    public static boolean openNotificationSettings(Context context, Object task, String channelId, int requestCode) {
        final Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        // Legacy package and uid extras are always set; the platform package extra is added on O
        // and later.
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            // A null or unknown channelId keeps the app-level settings action.
            if (channelId != null && ((NotificationManager) context.getSystemService("notification"))
                    .getNotificationChannel(channelId) != null) {
                intent.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.CHANNEL_ID", channelId);
            }
        }
        try {
            // Activities and both fragment types start it for a result with requestCode; any other
            // object, including null, falls back to starting from context.
            if (task instanceof Activity) {
                ((Activity) task).startActivityForResult(intent, requestCode);
            } else if (task instanceof androidx.fragment.app.Fragment) {
                ((androidx.fragment.app.Fragment) task).startActivityForResult(intent, requestCode, null);
            } else if (task instanceof Fragment) {
                ((Fragment) task).startActivityForResult(intent, requestCode);
            } else {
                // Starting an activity from a non-activity context requires a new task, or the
                // platform refuses the launch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            // Any exception, such as no activity handling the action, is reported as false rather
            // than thrown.
            return false;
        }
    }

    public static boolean notificationsEnabled(Context context) {
        return new NotificationHelper(context).notificationManager.areNotificationsEnabled();
    }

    /**
     * Returns the bitmap held by iconCompat, or reports an error and returns null when iconCompat
     * is null.
     */
    public static final Bitmap toBitmap(final BitmapImage iconCompat) {
        if (iconCompat instanceof BitmapImage) {
            return iconCompat.bitmap;
        }
        ErrorReporter.report("Unable to obtain android.graphics.Bitmap");
        return null;
    }

    /**
     * Encodes a config as 0 to 4: RGB_565 2, ALPHA_8 1, RGBA_F16 3, HARDWARE 4, and ARGB_4444,
     * ARGB_8888 or anything else 0; below O the last two are never matched.
     */
    public static final int toConfigCode(final Bitmap.Config config) {
        if (config == Bitmap.Config.RGB_565) {
            return 2;
        }
        if (config == Bitmap.Config.ARGB_4444) {
            return 0;
        }
        if (config == Bitmap.Config.ALPHA_8) {
            return 1;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return 0;
        }
        if (config == PlatformCompat.getRgbaF16Config()) {
            return 3;
        }
        if (config == PlatformCompat.getHardwareBitmapConfig()) {
            return 4;
        }
        return 0;
    }

    /**
     * Inverse of toConfigCode, except that code 0 and unknown codes both give ARGB_8888, so
     * ARGB_4444 round-trips to ARGB_8888; codes 3 and 4 also fall back to ARGB_8888 below O.
     */
    public static final Bitmap.Config toBitmapConfig(final int config) {
        switch (config) {
            default: {
                return Bitmap.Config.ARGB_8888;
            }
            case 0: {
                return Bitmap.Config.ARGB_8888;
            }
            case 1: {
                return Bitmap.Config.ALPHA_8;
            }
            case 2: {
                return Bitmap.Config.RGB_565;
            }
            case 3: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return PlatformCompat.getRgbaF16Config();
                }
                return Bitmap.Config.ARGB_8888;
            }
            case 4: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    return PlatformCompat.getHardwareBitmapConfig();
                }
                return Bitmap.Config.ARGB_8888;
            }
        }
    }

    /**
     * Builds the result intent for a shortcut-creation screen: on O and later it starts from
     * ShortcutManager's result intent for sc, then always adds the legacy shortcut extras and
     * attaches an icon when sc has one. Returns null only when the icon's type is not handled.
     */
    public static Intent createShortcutIntent(AddClearCacheShortcutWnd wnd, ShortcutSpec sc) {
        Intent intent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = wnd.getSystemService(ShortcutManager.class).createShortcutResultIntent(sc.toShortcutInfo());
        }
        if (intent == null) {
            intent = new Intent();
        }
        // The last of sc.intents is the one the legacy shortcut launches, so sc.intents must be
        // non-empty.
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, sc.intents[sc.intents.length - 1])
              .putExtra(Intent.EXTRA_SHORTCUT_NAME, sc.label.toString());
        if (sc.icon != null) {
            Drawable drawable = null;
            // When alwaysBadged is set, the app's own icon is loaded so it can be drawn as a badge
            // over the shortcut icon.
            if (sc.alwaysBadged) {
                PackageManager pm = sc.context.getPackageManager();
                drawable = sc.context.getApplicationInfo().loadIcon(pm);
            }
            Bitmap bitmap;
            IconCompat icon = sc.icon;
            Context context = sc.context;
            // A resource icon whose name is stored as package:type/name has its id looked up
            // again, e.g. "pkg:drawable/ic_x" yields type drawable, name ic_x, package pkg, and
            // mInt1 is replaced when the lookup differs.
            if (icon.mType == 2 && icon.mObj1 != null) {
                String resName = (String) icon.mObj1;
                if (resName.contains(":")) {
                    String[] arr = resName.split(":", -1);
                    String resType = arr[1].split("/", -1)[0];
                    String resId = arr[1].split("/", -1)[1];
                    String resPackage = arr[0];
                    if (!"0_resource_name_obfuscated".equals(resId)) {
                        String packageName = icon.getResPackage();
                        Resources res;
                        // System resources come from Resources.getSystem(); other packages'
                        // resources come from the package manager, leaving res null if the package
                        // is not found.
                        if ("android".equals(packageName)) {
                            res = Resources.getSystem();
                        } else {
                            res = null;
                            PackageManager pm = context.getPackageManager();
                            try {
                                ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 8192);
                                if (appInfo != null) {
                                    res = pm.getResourcesForApplication(appInfo);
                                }
                            } catch (PackageManager.NameNotFoundException ex) {
                                // Keep null
                            }
                        }
                        int id = res.getIdentifier(resId, resType, resPackage);
                        if (icon.mInt1 != id) {
                            icon.mInt1 = id;
                        }
                    }
                }
            }
            // Types 1 and 5 carry a Bitmap in mObj1, and type 2 a resource id in mInt1 from
            // package getResPackage(); every other type is unsupported.
            switch (icon.mType) {
                case 1:
                    bitmap = (Bitmap) icon.mObj1;
                    if (drawable != null) {
                        // Copied as mutable before the badge is drawn, so the icon's own bitmap is
                        // not altered.
                        bitmap = bitmap.copy(bitmap.getConfig(), true);
                    }
                    if (drawable != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // The badge fills the bottom-right quarter, e.g. a 96 by 96 icon gets
                        // bounds 48,48 to 96,96.
                        drawable.setBounds(width / 2, height / 2, width, height);
                        drawable.draw(new android.graphics.Canvas(bitmap));
                    }
                    intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
                    break;
                case 2:
                    try {
                        Context targetContext = context.createPackageContext(icon.getResPackage(), 0);
                        if (drawable == null) {
                            // Without a badge the intent carries a resource reference in the
                            // icon's own package rather than a rendered bitmap, and returns at
                            // once.
                            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(targetContext, icon.mInt1));
                            return intent;
                        } else {
                            Drawable dr = targetContext.getDrawable(icon.mInt1);
                            // A drawable with no positive intrinsic size is rendered at the
                            // launcher's large icon size instead.
                            if (dr.getIntrinsicWidth() > 0 && dr.getIntrinsicHeight() > 0) {
                                bitmap = Bitmap.createBitmap(dr.getIntrinsicWidth(), dr.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            } else {
                                ActivityManager activityManager = (ActivityManager) targetContext.getSystemService(Context.ACTIVITY_SERVICE);
                                int largeIconSize = activityManager.getLauncherLargeIconSize();
                                bitmap = Bitmap.createBitmap(largeIconSize, largeIconSize, Bitmap.Config.ARGB_8888);
                            }
                            dr.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                            dr.draw(new android.graphics.Canvas(bitmap));
                            if (drawable != null) {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                drawable.setBounds(width / 2, height / 2, width, height);
                                drawable.draw(new android.graphics.Canvas(bitmap));
                            }
                            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
                            break;
                        }
                    } catch (PackageManager.NameNotFoundException ex) {
                        // A resource package that cannot be opened is raised as
                        // IllegalArgumentException, not returned as null.
                        throw new IllegalArgumentException("Can't find package " + icon.mObj1, ex);
                    }
                case 5:
                    // An adaptive bitmap is first converted to a legacy icon bitmap, then badged
                    // the same way.
                    bitmap = IconCompat.createLegacyIconFromAdaptiveIcon((Bitmap) icon.mObj1, true);
                    if (drawable != null) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        drawable.setBounds(width / 2, height / 2, width, height);
                        drawable.draw(new android.graphics.Canvas(bitmap));
                    }
                    intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
                    break;
                default:
                    Logger3.error("Icon type not supported for intent shortcuts");
                    // Unsupported icon types return null rather than an intent without an icon.
                    return null;
            }
        }
        return intent;
    }

    public static boolean hasBearingAccuracy(Location location) {
        return location.hasBearingAccuracy();
    }

    public static float getBearingAccuracy(Location l) {
        return l.getBearingAccuracyDegrees();
    }

    public static boolean hasSpeedAccuracy(Location location) {
        return location.hasSpeedAccuracy();
    }

    public static float getSpeedAccuracyMetersPerSecond(Location l) {
        return l.getSpeedAccuracyMetersPerSecond();
    }

    public static boolean hasVerticalAccuracy(Location location) {
        return location.hasVerticalAccuracy();
    }

    public static float getVerticalAccuracyMeters(Location l) {
        return l.getVerticalAccuracyMeters();
    }

    public static void setAutofillHints(ViewStructure v, String[] hints) {
        v.setAutofillHints(hints);
    }

    public static void setAutofillId(ViewStructure v, AutofillId id, int childId) {
        v.setAutofillId(id, childId);
    }

    public static void setAutofillType(ViewStructure v, int type) {
        v.setAutofillType(type);
    }

    public static void setAutofillValue(ViewStructure v, AutofillValue value) {
        v.setAutofillValue(value);
    }

    public static void setDataIsSensitive(ViewStructure structure, boolean sensitive) {
        structure.setDataIsSensitive(sensitive);
    }

    public static void setPasswordInputType(ViewStructure structure) {
        // Marks the structure as a text password field by combining the text class with the
        // password variation.
        structure.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    public static PackageInfo getWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, int flags) {
        // A null scheduler delivers broadcasts on the main thread; flags is passed through
        // unchanged.
        return context.registerReceiver(receiver, filter, broadcastPermission, null, flags);
    }

    public static AutofillValue createTextAutofillValue(String s) {
        return AutofillValue.forText(ResultUtils.checkNotNull(s));
    }

    public static AutofillValue createToggleAutofillValue(boolean value) {
        return AutofillValue.forToggle(value);
    }

    public static Icon createAdaptiveIcon(Bitmap b) {
        return Icon.createWithAdaptiveBitmap(b);
    }
}
