/*
 * Static helpers that call newer Android platform APIs for locales, back navigation, parcels, text
 * layout, input methods and processes, plus a few cached lookups. Most methods are thin
 * pass-throughs that cast an Object argument to a platform type, so callers must pass that type
 * and must only call them where the API exists. Two caches are shared across threads.
 * isAppLocaleSupported fills localeSupportCache, supportedLocales and localeConfigEnabled under
 * localeLock. getLocalizedResources calls it first, then fills localizedResources under
 * resourcesLock. addClearCacheTile keeps its once-only state in the tile_clear_cache store.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.LocaleConfig;
import android.app.LocaleManager;
import android.app.StatusBarManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Icon;
import android.graphics.text.LineBreakConfig;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import com.lorsaza.gphone.acc.QsTiles.ClearCacheTileSrvc;

import java.util.ArrayList;
import java.util.List;

public abstract class LocaleCompat {
    public static Context appContext;
    /**
     * Guards the one-time fill of localeSupportCache, supportedLocales and localeConfigEnabled.
     */
    public static final Object localeLock = new Object();
    /**
     * Guards the one-time listener registration and the one-time build of localizedResources.
     */
    public static final Object resourcesLock = new Object();

    /**
     * The Object argument must be a LocaleManager, or the cast throws ClassCastException.
     */
    public static void setAppLocales(Object appLocaleManager, LocaleList localeList) {
        LocaleManager localeManager = (LocaleManager) appLocaleManager;
        localeManager.setApplicationLocales(localeList);
    }

    /**
     * Converts the rectangle with AsyncUtils and uses it as both the editor bounds and the
     * handwriting bounds of the info set on the builder.
     */
    public static final void setEditorBoundsInfo(CursorAnchorInfo.Builder builder, Rect2 rect2) {
        builder.setEditorBoundsInfo(CursorAnchorInfoBuilderFactory.create().setEditorBounds(AsyncUtils.toAndroidRectF(rect2)).setHandwritingBounds(AsyncUtils.toAndroidRectF(rect2)).build());
    }

    /**
     * Uses the typed overload, so each element is read as a Parcelable.
     */
    public static Object[] getParcelableArrayCompat(String key, Bundle bundle) {
        return bundle.getParcelableArray(key, Parcelable.class);
    }

    public static void startStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.startStylusHandwriting(view);
    }

    public static Object getParcelableCompat(Bundle bundle, String key, Class clazz) {
        return bundle.getParcelable(key, clazz);
    }

    public static void excludeFromSurfaces(ShortcutInfo.Builder builder) {
        builder.setExcludedFromSurfaces(0);
    }

    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Looks up this app's own package with flags of 0. NameNotFoundException goes to the
        // caller.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static void unregisterBackCallback(Object dispatcher, BackCallbackWrapper backCallbackWrapper) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallbackWrapper);
    }

    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * Below API 33 it returns false without calling Process.isSdkSandbox.
     */
    public static boolean isSdkSandbox() { return Build.VERSION.SDK_INT >= 33 ? android.os.Process.isSdkSandbox() : false; }

    public static boolean isSelectedChildViewEnabled(ChildViewGroup childViewGroup) {
        return childViewGroup.isSelectedChildViewEnabled();
    }

    public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    /**
     * Registers a new wrapper around the delegate with priority 1000000 and returns it. The caller
     * must keep this instance, because unregistering needs the same object.
     */
    public static BackCallbackWrapper createAndRegisterBackCallback(Object dispatcher, ActivityDelegate activityDelegate) {
        BackCallbackWrapper backCallbackWrapper = new BackCallbackWrapper(activityDelegate, (byte) 0);
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallbackWrapper);
        return backCallbackWrapper;
    }

    public static final boolean isStaticLayoutFallbackSpacing(StaticLayout staticLayout) {
        return staticLayout.isFallbackLineSpacingEnabled();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    /**
     * Uses the same priority as createAndRegisterBackCallback, for a wrapper the caller already
     * holds.
     */
    public static void registerOnBackCallback(Object dispatcher, BackCallbackWrapper backCallbackWrapper) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, backCallbackWrapper);
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    /**
     * True when either low power standby is enabled or the device is in light idle mode.
     */
    public static boolean isLowPowerStandby(PowerManager powerManager) {
        return powerManager.isLowPowerStandbyEnabled() || powerManager.isDeviceLightIdleMode();
    }

    public static void unregisterOnBackCallback(Object dispatcher, BackCallbackWrapper backCallbackWrapper) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = (OnBackInvokedDispatcher) dispatcher;
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(backCallbackWrapper);
    }

    public static void setSelectedChildEnabled(ChildViewGroup childViewGroup, boolean enabled) {
        childViewGroup.setSelectedChildViewEnabled(enabled);
    }

    /**
     * Returns one ProcessDetails for each running process that shares this app's uid. It drops
     * null entries, then filters by uid, then marks the entry whose name matches the application's
     * process name.
     */
    public static ArrayList getRunningProcessInfos(Context context) {
        int uid = context.getApplicationInfo().uid;
        String ownProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        List runningAppProcesses;
        // A missing ActivityManager and a null process list both fall back to the empty list, and
        // the result is then empty.
        if (activityManager == null || (runningAppProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningAppProcesses = CollectionDefaults.EMPTY_LIST;
        }
        Iterable iterable = runningAppProcesses;
        ArrayList nonNullProcesses = new ArrayList<>();
        // Nulls are removed before the uid filter casts each element.
        for (Object element : iterable) {
            if (element != null) {
                nonNullProcesses.add(element);
            }
        }
        ArrayList ownUidProcesses = new ArrayList<>();
        for (Object element : nonNullProcesses) {
            if (((ActivityManager.RunningAppProcessInfo) element).uid == uid) {
                ownUidProcesses.add(element);
            }
        }
        ArrayList result = new ArrayList<>(ListPartitioner.partition(ownUidProcesses, 10));
        for (Object element : ownUidProcesses) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) element;
            String processName = info.processName;
            // Only a name equal to the main process name is marked as its own. For example, with
            // processes app and app:remote under the same uid and app as the main name, only the
            // first entry is marked.
            ProcessDetails processDetails = new ProcessDetails(processName, info.pid, info.importance, processName.equals(ownProcessName));
            result.add(processDetails);
        }
        return result;
    }

    public static LocaleList getApplicationLocales2(Object appLocaleManager) {
        LocaleManager localeManager = (LocaleManager) appLocaleManager;
        return localeManager.getApplicationLocales();
    }

    /**
     * Any exception becomes null. A name that is not found makes getIdentifier return 0, so
     * callers must treat both null and 0 as no resource.
     */
    public static Integer getResourceId(Resources resources, String name, String defType, String defPackage) {
        try {
            return resources.getIdentifier(name, defType, defPackage);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Builds a LineBreakConfig from the two style values and sets it on the builder.
     */
    public static final void setLineBreakStyle2(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        builder.setLineBreakConfig(new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build());
    }

    /**
     * Does nothing when the row has no dispatcher. Otherwise it creates one adapter and gives it
     * first to the consumer, then to the action, so both see the same instance.
     */
    public static final void observeBackDispatcher(PackageRow packageRow, BackDispatcherConsumer backDispatcherConsumer, DispatcherAction dispatcherAction) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher = packageRow.findOnBackInvokedDispatcher();
        if (findOnBackInvokedDispatcher == null) {
            return;
        }
        BackDispatcherAdapter backDispatcherAdp = new BackDispatcherAdapter(findOnBackInvokedDispatcher);
        backDispatcherConsumer.accept(backDispatcherAdp);
        dispatcherAction.invoke(backDispatcherAdp);
    }

    /**
     * The flags are passed only on API 26 and above. Older devices register without them.
     */
    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        if (Build.VERSION.SDK_INT >= 26) {
            return context.registerReceiver(broadcastReceiver, intentFilter, null, null, flags);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter, null, null);
    }

    /**
     * Null until the first isAppLocaleSupported call finishes. It is volatile so that the unlocked
     * read sees the value set inside the lock.
     */
    public static volatile Boolean localeSupportCache;
    /**
     * Uses double-checked caching. The fast path returns the cached answer, and otherwise the
     * check runs under localeLock. The answer is true only when BuildChecker allows it, a
     * LocaleManager service exists and the app's LocaleConfig loads with status 0. A false answer
     * is cached too, so the check never runs again in this process.
     */
    public static final boolean isAppLocaleSupported(Context context) {
        Boolean bool = localeSupportCache;
        if (bool != null) {
            return bool.booleanValue();
        }
        synchronized (localeLock) {
            Boolean bool2 = localeSupportCache;
            // Checks again inside the lock, because another thread may have filled the cache after
            // the unlocked read.
            if (bool2 == null) {
                if (BuildChecker.isSupported() && context.getSystemService(JavaCompat.getLocaleManagerClass()) != null) {
                    // LocaleConfig is read only while supportedLocales is null. Once it is set,
                    // later computations reuse localeConfigEnabled from that first read.
                    if (supportedLocales == null) {
                        LocaleConfig localeConfig = new LocaleConfig(context);
                        // Status 0 stores the config's locales and turns the feature on. Any other
                        // status stores the empty list and turns it off.
                        if (localeConfig.getStatus() == 0) {
                            localeConfigEnabled = true;
                            supportedLocales = SupportedLocaleList.of(localeConfig.getSupportedLocales());
                        } else {
                            localeConfigEnabled = false;
                            supportedLocales = SupportedLocaleList.EMPTY;
                        }
                    }
                    bool2 = Boolean.valueOf(localeConfigEnabled);
                } else {
                    bool2 = Boolean.FALSE;
                }
                localeSupportCache = bool2;
            }
            return bool2.booleanValue();
        }
    }

    /**
     * Set together with localeConfigEnabled inside isAppLocaleSupported while localeLock is held.
     */
    public static SupportedLocaleList supportedLocales;
    public static boolean localeConfigEnabled;

    /**
     * Returns the entry from getRunningProcessInfos whose pid matches this process. If none
     * matches, it builds a fallback entry with importance 0 that is not marked as its own.
     */
    public static ProcessDetails getCurrentProcessInfo(Context context) {
        int myPid = android.os.Process.myPid();
        ArrayList<ProcessDetails> runningProcessInfos = getRunningProcessInfos(context);
        ProcessDetails exist = null;
        for (ProcessDetails element : runningProcessInfos) {
            if (element.pid == myPid) {
                exist = element;
                break;
            }
        }
        if (exist != null) {
            return exist;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String processName;
        // The name comes from a source chosen by API level. Above 33 it uses
        // Process.myProcessName, and from 28 to 33 it uses Application.getProcessName. Below 28,
        // or when that returns null, it uses ActivityThreadFactory, and an empty string if that
        // also gives null. For example, API 33 takes the middle branch.
        if (sdkInt > 33) {
            processName = android.os.Process.myProcessName();
        } else if (sdkInt < 28 || (processName = Application.getProcessName()) == null) {
            processName = ActivityThreadFactory.getCurrentProcessNameSafe();
            if (processName == null) {
                processName = "";
            }
        }
        return new ProcessDetails(processName, myPid, 0, false);
    }

    /**
     * Passes true for fallback line spacing and null metrics, so isBoring allocates new Metrics.
     * The result is null when the text is not boring.
     */
    public static final BoringLayout.Metrics getBoringMetrics(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        return BoringLayout.isBoring(charSequence, textPaint, textDirectionHeuristic, true, null);
    }

    public static final boolean isBoringLayoutFallbackSpacing(BoringLayout boringLayout) {
        return boringLayout.isFallbackLineSpacingEnabled();
    }

    // Asks once to add the clear cache tile to quick settings.
    public static void addClearCacheTile(ClearCacheWnd clearCacheWnd) {
        // Returns early, before any stored state is read, when BuildChecker rejects the device or
        // no StatusBarManager is available.
        if (!BuildChecker.isSupported()) {
            return;
        }
        StatusBarManager statusBarManager = clearCacheWnd.getSystemService(StatusBarManager.class);
        if (statusBarManager == null) {
            return;
        }
        // The stored t value defaults to 0. The request goes ahead only when t is still 0 and ct
        // is false.
        long lastShow = MultiTypeHolder3.getCacheStore(clearCacheWnd, "tile_clear_cache").getLong(0L, "t");
        if (MultiTypeHolder3.getCacheStore(clearCacheWnd, "tile_clear_cache").getBoolean("ct", false)) {
            return;
        }
        if (lastShow != 0) {
            return;
        }
        CacheEntryStore accState = MultiTypeHolder3.getCacheStore(clearCacheWnd, "tile_clear_cache");
        // Writes t back, still 0 here, and sets ct to true. Both are applied before the request,
        // so a later call returns early even if the request throws.
        StatsEditor editor4 = new StatsEditor(accState);
        editor4.putLong(lastShow, "t");
        // ct is written on the inner editor while the editor's lock is held.
        synchronized (editor4.lock) {
            ((StoreEditor) editor4.editor).putBoolean("ct", true);
        }
        editor4.apply();
        // Any failure of the tile request is ignored, since the stored ct flag already stops a
        // second attempt.
        try {
            ComponentName componentName = new ComponentName(clearCacheWnd, ClearCacheTileSrvc.class);
            statusBarManager.requestAddTileService(componentName, clearCacheWnd.getString(2131886881), Icon.createWithResource(clearCacheWnd, 2131230981), new TileActionCallback((byte) 1), new TileStateCallback((byte) 0));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same as setEditorBoundsInfo: one converted rectangle serves as both editor and handwriting
     * bounds.
     */
    public static final void setEditorBoundsInfoCompat(CursorAnchorInfo.Builder builder, Rect2 rect2) {
        builder.setEditorBoundsInfo(CursorAnchorInfoBuilderFactory.create().setEditorBounds(AsyncUtils.toAndroidRectF(rect2)).setHandwritingBounds(AsyncUtils.toAndroidRectF(rect2)).build());
    }

    /**
     * Uses the typed overload, so a stored value of another class is not returned as clazz.
     */
    public static Object getParcelableExtraCompat(Intent intent, String key, Class clazz) {
        return intent.getParcelableExtra(key, clazz);
    }

    /**
     * Built once by getLocalizedResources and then reused. It is volatile for the unlocked null
     * check there.
     */
    public static volatile Resources localizedResources;
    public static volatile boolean localeResourcesInitialized;
    /**
     * Returns the plain system Resources unless an application instance exists and
     * isAppLocaleSupported is true. In that case it adds a ScanEvent listener once. It then builds
     * and caches a Resources that keeps the system assets and display metrics but uses the
     * LocaleManager's system locales.
     */
    public static Resources getLocalizedResources() {
        Resources resources = Resources.getSystem();
        BaseApplication instance = BaseApplication.instance;
        BaseApplication application = Injection.getApplication();
        if (application != null && isAppLocaleSupported(application)) {
            if (!localeResourcesInitialized) {
                synchronized (resourcesLock) {
                    // Checked again under the lock so that concurrent callers add the listener
                    // only once.
                    if (!localeResourcesInitialized) {
                        localeResourcesInitialized = true;
                        application.addListener(new ScanEvent((byte) 3));
                    }
                }
            }
            if (localizedResources == null) {
                synchronized (resourcesLock) {
                    if (localizedResources == null) {
                        LocaleManager localeManager = (LocaleManager) application.getSystemService(JavaCompat.getLocaleManagerClass());
                        // Without a LocaleManager, the unmodified system Resources is cached
                        // instead.
                        if (localeManager != null) {
                            // Copies the configuration so the shared system Resources is left
                            // unchanged.
                            Configuration configuration = new Configuration(resources.getConfiguration());
                            configuration.setLocales(localeManager.getSystemLocales());
                            resources = new Resources(resources.getAssets(), resources.getDisplayMetrics(), configuration);
                        }
                        localizedResources = resources;
                    }
                }
            }
            resources = localizedResources;
        }
        return resources;
    }
}
