/*
 * Backs the app's settings screen and the static accessors that the rest of the app uses to read
 * and write settings; all of them go through the preferences file returned by
 * SettingsFragment.getPrefs. When the activity is created, onCreate writes defaults for keys that
 * are still missing and only then calls settingsFragment.initialize(), so the screen and the
 * getters start from the same stored values. SettingsFragment fills in summaries and listeners,
 * keeps dependent items enabled or disabled, and, between onStartListening and onStopListening,
 * reacts to each changed key by refreshing the UI and rescheduling cache checks. notyIconGuard
 * handles the notification-icon switch, and onActivityResultFragments stores the folders and
 * permission results that come back from other screens.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;

import androidx.core.content.IntentCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.TwoStatePreference;

import com.lorsaza.gphone.acc.main.CacheCheckerScheduler;
import com.lorsaza.gphone.acc.main.CacheCheckerWorker;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import com.lorsaza.gphone.playbilling.BillingGateway;

import java.util.Collections;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActivityStateChecker;
import unnamed.AdBaseFragment;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.AppListTask;
import unnamed.AutoClearCallLogDialog;
import unnamed.BaseApplication;
import unnamed.BaseAsyncTask;
import unnamed.BuilderUtils;
import unnamed.CacheCheckJob;
import unnamed.CacheNotifier;
import unnamed.CacheSizeTask;
import unnamed.ClearCacheDialogs;
import unnamed.ConsentClickListener;
import unnamed.ConsentUtils;
import unnamed.CustomTabLauncher;
import unnamed.DateRangeFormatter;
import unnamed.DeviceChecks;
import unnamed.ConfirmDialogFragment4;
import unnamed.AppInterstitialManager;
import unnamed.HashUtils;
import unnamed.IgnoredAppsStore;
import unnamed.InterstitialAdManager;
import unnamed.LicenseState;
import unnamed.LocaleHelper;
import unnamed.LogFacade;
import unnamed.MainThreadDispatcher;
import unnamed.MoreAppsEvent;
import unnamed.NotificationHelper;
import unnamed.PackageUtils;
import unnamed.PrefBaseFragment;
import unnamed.PreferenceStates;
import unnamed.PreferenceChangeHandler;
import unnamed.PreferenceListenerObserver;
import unnamed.PrefsCommit;
import unnamed.PrivacyPolicyClickListener;
import unnamed.RootUtils;
import unnamed.SafFile;
import unnamed.StartupWnd;
import unnamed.StateGuard;
import unnamed.StorageDirs;
import unnamed.StorageUtils;
import unnamed.StoredPurchase;
import unnamed.ResourceCloser;
import unnamed.Supplier;
import unnamed.TextUtils2;
import unnamed.ThemeAttrReader;
import unnamed.ThemeUtil;
import unnamed.ThemeUtils;
import unnamed.Transform;
import unnamed.UiUtils;
import unnamed.UnclearableCache;

/**
 * Activity with ads that hosts the single SettingsFragment. It exposes that fragment through
 * PrefBaseFragment.Host and implements the interstitial ad listener with an empty onAdReady.
 */
public final class PrefWnd extends AdBaseFragment implements PrefBaseFragment.Host, InterstitialAdManager.AdListener2 {

    /**
     * Intent extra that carries the ComponentName of the window that opened this screen. onCreate
     * compares its class name with PrefWnd to decide whether to register with
     * AppInterstitialManager.
     */
    public static final String componentExtraKey;
    /**
     * Intent extra with an int page id (pageBasic, pageCacheChecker or pageIo). onPrepareScreen
     * reads it and falls back to pageBasic when the extra is missing.
     */
    public static final String pageExtraKey;

    // pages the settings window can be opened on
    private static final int pageBasic = 1;
    /**
     * Opens the screen rooted at the "cache_checker_group" preference, with its own title.
     */
    private static final int pageCacheChecker = 2;
    /**
     * Opens the screen rooted at "io_group". The request-code-13 branch of
     * onActivityResultFragments starts a new PrefWnd on this page.
     */
    private static final int pageIo = 3;

    /**
     * Guard for the notification-icon switch, created with a Supplier and a Transform.
     * onSharedPreferenceChanged calls refresh on it whenever "noty_icon_enable" changes.
     */
    public final StateGuard notyIconGuard;
    /**
     * The one preference fragment of this activity. It is created in the constructor with this
     * activity as its ad host and is returned by getPrefFragment.
     */
    public final SettingsFragment settingsFragment;

    static {
        // Both extra keys are built once, from the fully qualified class name.
        String clsName = PrefWnd.class.getName();
        // Extra keys are scoped by the class name, e.g. "com.lorsaza.gphone.acc.wnd.PrefWnd.cr".
        componentExtraKey = ResourceCloser.concat(clsName, ".cr");
        // Page-selection extra key; it gets the ".sp" suffix on the same class-name prefix.
        pageExtraKey = ResourceCloser.concat(clsName, ".sp");
    }

    public PrefWnd() {
        // The guard is built before settingsFragment is assigned. Both callbacks read that field
        // only when they run later, so it is already set by the time they use it.
        notyIconGuard = new StateGuard(this
                , new Supplier() {
            @Override
            public final Object invoke() {
                // If the icon option is on, returns TRUE and changes nothing. Otherwise it
                // refreshes the two dependent preferences and the sticky check, then returns
                // FALSE.
                final PrefWnd self = PrefWnd.this;
                if (isNotyIconEnabled(self)) {
                    return Boolean.TRUE;
                }
                final SettingsFragment prefFrg = self.settingsFragment;
                prefFrg.updateNotyIconDuringPref();
                prefFrg.updateNotyIconSizeEnabled();
                // When scheduleStickyCheck reports that no check was scheduled, any cache
                // notification already posted is cancelled. This same pattern follows each refresh
                // in this class.
                if (!CacheCheckerScheduler.scheduleStickyCheck(self)) {
                    CacheNotifier.cancelCacheNotification(self);
                }
                return Boolean.FALSE;
            }
        }
                , new Transform() {
            @Override
            public final Object apply(Object input) {
                // The guard's result, read as a Boolean. ThemeUtils.isTrue decides which branch
                // runs.
                final Boolean granted = (Boolean) input;
                final PrefWnd self = PrefWnd.this;
                final SettingsFragment prefFrg = self.settingsFragment;
                if (!ThemeUtils.isTrue(granted)) {
                    // not granted: switch the notification icon off again
                    SharedPreferences.Editor edit = SettingsFragment.getPrefs(self).edit();
                    edit.putBoolean("noty_icon_enable", false);
                    PrefsCommit.commit(edit);
                    CacheCheckerWorker.schedule(self);
                    if (!CacheCheckerScheduler.scheduleStickyCheck(self)) {
                        CacheNotifier.cancelCacheNotification(self);
                    }
                    // The visible switch is unchecked too, so the screen matches the value that
                    // was just stored.
                    final TwoStatePreference pref = (TwoStatePreference) prefFrg.getPreferenceManager().findPreference("noty_icon_enable");
                    if (pref != null) {
                        pref.setChecked(false);
                    }
                    // With the option now off, the "during" and "size" items are re-evaluated so
                    // they become disabled.
                    prefFrg.updateNotyIconDuringPref();
                    prefFrg.updateNotyIconSizeEnabled();
                    if (!CacheCheckerScheduler.scheduleStickyCheck(self)) {
                        CacheNotifier.cancelCacheNotification(self);
                    }
                } else {
                    // On a positive result only the dependent items and the sticky check are
                    // refreshed; the stored value is left alone.
                    prefFrg.updateNotyIconDuringPref();
                    prefFrg.updateNotyIconSizeEnabled();
                    if (!CacheCheckerScheduler.scheduleStickyCheck(self)) {
                        CacheNotifier.cancelCacheNotification(self);
                    }
                }
                return null;
            }
        });

        // Created last, so the guard's callbacks can reach it through self.settingsFragment.
        settingsFragment = new SettingsFragment(this);
    }

    /**
     * Returns the large-cache threshold in KB as a string. "large_cache" wins when it is stored.
     * Otherwise the value comes from "noty_large_cache", where "0" is replaced by "1024". Example:
     * if noty_large_cache is "0" and large_cache is absent, the result is "1024". If it is "2048",
     * the result is "2048".
     */
    public static String getLargeCache(Context ctx) {
        final String key = "noty_large_cache";
        final SharedPreferences prefs = SettingsFragment.getPrefs(ctx);
        final String cacheDef = "1024";
        String value = prefs.getString(key, cacheDef);
        if (value.equals("0")) {
            value = cacheDef;
        }

        // The fallback value computed above is used only when "large_cache" has never been
        // written.
        return SettingsFragment.getPrefs(ctx).getString("large_cache", value);
    }

    public static String[] getSortSizeNames(Context context) {
        // Display names for size sorting, taken from an array resource. On Oreo and later the
        // whole array is returned.
        final String[] names = context.getResources().getStringArray(2130903056);
        if (DeviceChecks.isAtLeastOreo()) {
            return names;
        }
        // the last entry is the "otime" sort, which is not offered here
        final ArrayList<String> list = new ArrayList<>(Arrays.asList(names));
        // Drops the last name only. Example: a 4-entry array becomes 3 entries. It stays
        // index-aligned with getSortSizeIndex, which never returns the "otime" position below
        // Oreo.
        list.remove(names.length - 1);
        return list.toArray(new String[0]);
    }

    /**
     * Opens a fixed web page in a custom tab, then sends a MoreAppsEvent only when analytics is
     * enabled.
     */
    public static void openMoreApps(Context context) {
        CustomTabLauncher.openUrl(context, Uri.parse("https://apps.example/more_apps.htm"));
        ScreenAnalytics.getInstance();
        if (!Analytics.isAnalyticsEnabled()) {
            return;
        }
        MoreAppsEvent.send(context);
    }

    /**
     * The minimum big-file size is stored as a string, with default "3096". A stored value that is
     * not a number makes Long.parseLong throw NumberFormatException.
     */
    public static long getBigFileMinSize(Context context) {
        final String key = "big_file_min_size";
        final SharedPreferences prefs = SettingsFragment.getPrefs(context);
        final String value = prefs.getString(key, Integer.toString(3096));
        return Long.parseLong(value);
    }

    /**
     * With no stored value, the default is on below Android 13 and off on Android 13 and later.
     * onCreate writes the same rule.
     */
    public static boolean isNotyIconEnabled(Context ctx) {
        final String key = "noty_icon_enable";
        final SharedPreferences prefs = SettingsFragment.getPrefs(ctx);
        final boolean notyIconEnable = !DeviceChecks.isAtLeastAndroid13();
        return prefs.getBoolean(key, notyIconEnable);
    }

    /**
     * Opens the settings screen on the basic page and records the calling window. Because that
     * caller is not PrefWnd, the new screen registers for interstitials.
     */
    public static void launchPrefWnd(blBaseGgFrgWnd wnd) {
        final Intent itPref = new Intent(wnd, PrefWnd.class);
        final ComponentName callerCmp = new ComponentName(wnd, wnd.getClass());
        itPref.putExtra(componentExtraKey, callerCmp);
        itPref.putExtra(pageExtraKey, pageBasic);
        wnd.startActivity(itPref);
    }

    /**
     * Hour interval for the notification icon, stored as a string with default "24". A value that
     * is not a number makes parseInt throw.
     */
    public static int getNotyIconInterval(Context ctx) {
        final String notyIconInterval = "noty_icon_interval";
        final SharedPreferences prefs = SettingsFragment.getPrefs(ctx);
        final String value = prefs.getString(notyIconInterval, "24");
        return Integer.parseInt(value);
    }

    /**
     * Converts the stored sort key into its position in the value array. Below Oreo, a stored
     * "otime" is treated as "cache". A key that is not found returns 1. Example: with stored
     * "otime" on Nougat, the loop searches for "cache".
     */
    public static int getSortSizeIndex(Context context) {
        final String[] vals = context.getResources().getStringArray(2130903055);
        final SharedPreferences prefs = SettingsFragment.getPrefs(context);
        String val = "cache";
        final String stored = prefs.getString("sort_size", "cache");
        if (DeviceChecks.isAtLeastOreo() || !stored.equals("otime")) {
            val = stored;
        }
        for (int i = 0; i < vals.length; i++) {
            if (val.equals(vals[i])) {
                return i;
            }
        }
        return 1;
    }

    /**
     * Counter read as an int, with default 0.
     */
    public static int getAppUseCount(Context ctx) {
        final String key = "app_use_count";
        final SharedPreferences prefs = SettingsFragment.getPrefs(ctx);
        return prefs.getInt(key, 0);
    }

    /**
     * Turns getIoPath into a SafFile. Absolute paths and file: URIs are wrapped with
     * DocumentFile.fromFile; any other URI is opened as a document tree. Returns null when no path
     * is available.
     */
    public static SafFile getIoPathFile(Context context) {
        final String ioPath = getIoPath(context);
        if (null == ioPath) {
            return null;
        }
        String rootPath = null;
        Uri rootUri = null;
        // A leading separator marks a plain local path, such as one stored before Android 10.
        // Anything else is parsed as a URI.
        if (ioPath.startsWith(File.separator)) {
            // local file path
            rootPath = ioPath;
        } else {
            rootUri = Uri.parse(ioPath);
            if ("file".equalsIgnoreCase(rootUri.getScheme())) {
                rootPath = rootUri.getPath();
            }
        }
        if (null != rootPath) {
            // local file
            final File rootFile = new File(rootPath);
            // A local target is returned when it does not exist yet or is a directory. An existing
            // regular file at that path falls through and the method returns null.
            if (!rootFile.exists() || rootFile.isDirectory()) {
                return new SafFile(DocumentFile.fromFile(rootFile));
            }
        } else if ("file".equalsIgnoreCase(rootUri.getScheme())) {
            final String uriPath = rootUri.getPath();
            if (!TextUtils.isEmpty(uriPath)) {
                final File srcFile = new File(uriPath);
                return new SafFile(DocumentFile.fromFile(srcFile));
            }
        } else {
            // a document tree uri
            try {
                final DocumentFile docFile = DocumentFile.fromTreeUri(context, rootUri);
                return new SafFile(docFile);
            } catch (Throwable ignored) {}
        }
        return null;
    } //// getIoPathFile

    /**
     * Maps the stored theme string to a ThemeMode by ordinal. The default is 2 on Android 10 and
     * later, and 1 otherwise. Example: a stored "2" on Pie becomes 1, and a stored "x" becomes the
     * device default.
     */
    public static ThemeUtil.ThemeMode getAppTheme(Context ctx) {
        final String key = "app_theme2";
        final SharedPreferences prefs = SettingsFragment.getPrefs(ctx);
        final int defVal = DeviceChecks.isAtLeastAndroid10() ? 2 : 1;
        final String value = prefs.getString(key, Integer.toString(defVal));
        int idx;
        try {
            idx = Integer.parseInt(value);
        } catch (Throwable ignored) {
            idx = defVal;
        }
        if (idx == 2 && DeviceChecks.isAtMostPie()) {
            // "follow system" is not offered on Pie and below
            idx = defVal;
        }
        // The resulting index is used directly as a position in ThemeMode.values().
        return ThemeUtil.ThemeMode.values()[idx];
    } //// getAppTheme

    /**
     * System colors apply only when ThemeAttrReader allows them and the "sys_colors" switch is on;
     * that switch defaults to on.
     */
    public static boolean isSysColorsEnabled(Context ctx) {
        return ThemeAttrReader.isFlagEnabled()
                && SettingsFragment.getPrefs(ctx).getBoolean("sys_colors", true);
    }

    /**
     * Stores the sort key at the given index. An index outside the array stores the first value
     * instead. Example: index -1 or index vals.length both store vals[0].
     */
    public static void setSortSize(Context context, int index) {
        final String key = "sort_size";
        final String[] vals = context.getResources().getStringArray(2130903055);
        String val;
        if (index < 0 || index >= vals.length) {
            val = vals[0];
        } else {
            val = vals[index];
        }
        final SharedPreferences prefs = SettingsFragment.getPrefs(context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, val);
        PrefsCommit.commit(edit);
    }

    /**
     * Converts the KB string from getLargeCache into bytes. A value that is not a number counts as
     * 0, and a negative value becomes 1024. Example: "2048" gives 2097152, and "-5" gives 1048576.
     */
    public static long getLargeCacheBytes(Context context) {
        String sizeKb = PrefWnd.getLargeCache(context);
        int size_kb_4 = 0;
        try {
            size_kb_4 = Integer.parseInt(sizeKb);
        } catch (NumberFormatException ignored) {
        }
        if (size_kb_4 < 0) {
            size_kb_4 = 1024;
        }
        return 1024L * size_kb_4;
    }

    /**
     * Records the current widgetVersion under "last_ver", then cancels notification id 100. If the
     * notification service fails, the error is ignored after the version has already been
     * committed.
     */
    public static void dismissUpdateNotice(Context ctx) {
        // remember the current version
        {
            final String key = "last_ver";
            final SharedPreferences prefs = SettingsFragment.getPrefs(ctx);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putInt(key, CoreApp.Companion.getInstance().widgetVersion);
            PrefsCommit.commit(edit);
        }
        // hide the notification
        try {
            NotificationManager notyMgr = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            notyMgr.cancel(100);
        } catch (Exception ignored) {
        }
    } //// dismissUpdateNotice

    /**
     * The "ignore tiny cache" option defaults to on. onCreate writes the same default.
     */
    public static boolean isIgnoreTinyCache(Context context) {
        return SettingsFragment.getPrefs(context).getBoolean("ignore_tiny_cache2", true);
    }

    /**
     * With nothing stored, external sizes are counted only when external storage is emulated.
     */
    public static boolean isCountExternalSize(Context context) {
        final boolean value = isExternalStorageEmulated();
        return SettingsFragment.getPrefs(context).getBoolean("count_external_size", value);
    } //// isCountExternalSize

    /**
     * Any Throwable from the platform call is treated as "not emulated".
     */
    public static boolean isExternalStorageEmulated() {
        try {
            return Environment.isExternalStorageEmulated();
        } catch (Throwable ignored) {
            return false;
        }
    } //// isExternalStorageEmulated

    /**
     * @return null if no default folder is available
     */
    public static String getIoPath(Context context) {
        final String key = "io_path";
        final SharedPreferences prefs = SettingsFragment.getPrefs(context);
        String ioPath = prefs.getString(key, null);
        if (!TextUtils.isEmpty(ioPath)) {
            // Android 10+ stores a uri, older versions a local path
            if (DeviceChecks.isAtLeastAndroid10()) {
                if (ioPath.startsWith(File.separator)) {
                    LogFacade.isAllowed(context, "reset export folder as it is not a uri path, " + ioPath);
                    ioPath = null;
                }
            } else {
                if (!ioPath.startsWith(File.separator)) {
                    LogFacade.isAllowed(context, "reset export folder as it is not a local file path, " + ioPath);
                    ioPath = null;
                }
            }
        }
        // Default on Android 10 and later: an "export" folder next to the app's external files
        // dir. For example, .../Android/data/<pkg>/files gives .../Android/data/<pkg>/export.
        // Returns null when no external files dir exists.
        if (TextUtils.isEmpty(ioPath)) {
            if (DeviceChecks.isAtLeastAndroid10()) {
                final File filesDir = context.getExternalFilesDir(null);
                if (null != filesDir) {
                    final File appDir = filesDir.getParentFile();
                    if (null != appDir) {
                        final File destPath = new File(appDir, "export");
                        return destPath.getAbsolutePath();
                    }
                }
                return null;
            }
            // On older versions the default folder is placed under external storage. If that
            // lookup fails, "/sdcard" is used.
            File sdcard = null;
            try {
                sdcard = Environment.getExternalStorageDirectory();
            } catch (Throwable ignored) {}
            if (null == sdcard) {
                sdcard = new File("/sdcard");
            }
            final File destPath = new File(sdcard, TextUtils2.appendBoth(new StringBuilder("1TapCleaner"), File.separator, "export"));
            return destPath.getAbsolutePath();
        }
        return ioPath;
    } //// getIoPath

    /**
     * Auto-clear interval in hours, stored as a string with default "0". Other methods treat 0 as
     * "auto clear off". A value that is not a number makes parseInt throw.
     */
    public static int getAutoClear(Context context) {
        final String key = "auto_clear";
        final SharedPreferences prefs = SettingsFragment.getPrefs(context);
        final String value = prefs.getString( key, "0");
        return Integer.parseInt(value);
    }

    /**
     * Root mode counts only when the option is on and RootUtils still reports a rooted device. If
     * the option is off, the root check is skipped.
     */
    public static boolean isRootAccessEnabled(Context context) {
        final SharedPreferences prefs = SettingsFragment.getPrefs(context);
        final String key = "root_access";
        final boolean enabled = prefs.getBoolean(key, false);
        if (!enabled) {
            return false;
        }
        return RootUtils.isRooted();
    } //// isRootAccessEnabled

    /**
     * External sizes are counted only when enabled. Below Oreo that is enough; from Oreo on,
     * StorageDirs must also return a first directory.
     */
    public static boolean hasExternalAccess(Context context) {
        if(!isCountExternalSize(context)) {
            return false;
        }
        if(!DeviceChecks.isAtLeastOreo()) {
            return true;
        }
        return null != StorageDirs.getFirstDir(context);
    } //// hasExternalAccess

    /**
     * Notification-icon size threshold as a string, with default "1024".
     */
    public static String getNotyIconSize(Context ctx) {
        final String notyIconSize = "noty_icon_size";
        final SharedPreferences prefs = SettingsFragment.getPrefs(ctx);
        return prefs.getString(notyIconSize, "1024");
    }

    /**
     * The size-history option defaults to on.
     */
    public static boolean isSizeHistEnabled(Context context) {
        return SettingsFragment.getPrefs(context).getBoolean("size_hist_enable", true);
    }

    @Override
    public final void onActivityResultFragments(int requestCode, int resultCode, Intent itResult) {
        if (requestCode == 14) {
            // folder chosen with the app's folder chooser
            if (resultCode == 1 && null != itResult) {
                final String selDirPath = itResult.getStringExtra("selected_dir");
                if (!TextUtils.isEmpty(selDirPath)) {
                    final FragmentActivity ctx = settingsFragment.getHostActivity();
                    SharedPreferences.Editor edit = SettingsFragment.getPrefs(ctx).edit();
                    edit.putString("io_path", selDirPath);
                    PrefsCommit.commit(edit);
                    PreferenceManager mgr = settingsFragment.getPreferenceManager();
                    final Preference pref = mgr.findPreference("io_path");
                    if (null != pref) {
                        pref.setSummary(SettingsFragment.getIoPathLabel(ctx));
                    }
                }
            }
        } else if (requestCode == 15) {
            // folder chosen through the storage access framework
            if (resultCode == Activity.RESULT_OK && null != itResult) {
                final Uri treeUri = itResult.getData();
                final int grantUriPermFlags = itResult.getFlags();
                if (null != treeUri) {
                    // Both read and write grants are required. If either flag is missing, an error
                    // dialog shows the URI and nothing is stored.
                    if ((grantUriPermFlags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                            != (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) {
                        final String errMsg = getString(2131886109, treeUri.toString());
                        ConfirmDialogFragment4.show(this, null, errMsg);
                    } else {
                        // keep the access after reboot
                        getContentResolver().takePersistableUriPermission(treeUri
                                , Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The tree URI string is stored as "io_path". getIoPath accepts that form
                        // on Android 10 and later.
                        final String selDirPath = treeUri.toString();
                        final FragmentActivity ctx = settingsFragment.getHostActivity();
                        SharedPreferences.Editor edit = SettingsFragment.getPrefs(ctx).edit();
                        edit.putString("io_path", selDirPath);
                        PrefsCommit.commit(edit);
                        PreferenceManager mgr = settingsFragment.getPreferenceManager();
                        final Preference pref = mgr.findPreference("io_path");
                        if (null != pref) {
                            pref.setSummary(SettingsFragment.getIoPathLabel(ctx));
                        }
                    }
                }
            }
        } else if (requestCode == 11) {
            // Anything other than RESULT_OK turns the tip popup off, and setTipPopup also unchecks
            // its switch.
            final boolean grantOk = resultCode == Activity.RESULT_OK;
            SettingsFragment.setTipPopup(this, settingsFragment, grantOk);
        } else if (requestCode == 13 && resultCode == Activity.RESULT_OK
                && (DeviceChecks.isAtLeastAndroid10() || RuntimePermissionsWnd.hasStoragePermissions(this))) {
            // Starts a new settings instance on the I/O page. The caller recorded here is PrefWnd
            // itself, so that instance skips interstitial registration.
            Intent itPrefPerms = new Intent(this, PrefWnd.class);
            final ComponentName callerCmp = new ComponentName(this, getClass());
            itPrefPerms.putExtra(componentExtraKey, callerCmp);
            itPrefPerms.putExtra(pageExtraKey, pageIo);
            startActivity(itPrefPerms);
        }
    } //// onActivityResultFragments

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131493722);

        // Insets are applied to a second view only when the transparent navigation bar call
        // returns true.
        final View wndNode = requireView(2131297803);
        SharedPreferences.Editor edit = null;
        if (ShowTransparentNavigationBar(wndNode, null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this, blBaseGgFrgWnd.InsetHelper.of(requireView(2131296336)));
        }

        SetSupportActionBar(2131297804);

        // Caller component from the launch intent; it is null when the extra is absent.
        final ComponentName callerCmp = IntentCompat.getParcelableExtra(this.getIntent(), componentExtraKey, ComponentName.class);
        // Registration happens only when another window opened this screen. onDestroy unregisters
        // in every case.
        if (null != callerCmp && !PrefWnd.class.getName().equals(callerCmp.getClassName())) {
            // opened from another window; unregistered in onDestroy
            AppInterstitialManager.getInstance().register(this);
        }

        SharedPreferences prefs = SettingsFragment.getPrefs(this);

        // Writes defaults for keys that have never been stored, using one editor that is created
        // the first time a key is missing and committed once. Without this, the preference widgets
        // could show values that differ from the static getters' defaults.
        if (!prefs.contains("count_external_size")) {
            edit = prefs.edit();
            edit.putBoolean("count_external_size", isExternalStorageEmulated());
        }
        if (!prefs.contains("ignore_tiny_cache2")) {
            edit = (null == edit) ? prefs.edit() : edit;
            edit.putBoolean("ignore_tiny_cache2", true);
        }
        if (!prefs.contains("auto_clear_during")) {
            edit = (null == edit) ? prefs.edit() : edit;
            edit.putString("auto_clear_during", Integer.toString(0));
        }
        if (!prefs.contains("noty_large_cache_enable")) {
            edit = (null == edit) ? prefs.edit() : edit;
            // Derived from the older "noty_large_cache" value, where "0" meant off. Example: a
            // stored "0" gives false, and no stored value (read as "1024") gives true.
            edit.putBoolean("noty_large_cache_enable", !prefs.getString("noty_large_cache", "1024").equals("0"));
        }
        if (!prefs.contains("noty_icon_enable")) {
            edit = (null == edit) ? prefs.edit() : edit;
            edit.putBoolean("noty_icon_enable", !DeviceChecks.isAtLeastAndroid13());
        }
        if (!prefs.contains("noty_icon_during")) {
            edit = (null == edit) ? prefs.edit() : edit;
            edit.putString("noty_icon_during", Integer.toString(0));
        }
        if (!prefs.contains("app_theme2")) {
            edit = (null == edit) ? prefs.edit() : edit;
            final int theme = DeviceChecks.isAtLeastAndroid10() ? 2 : 1;
            edit.putString("app_theme2", Integer.toString(theme));
        }
        // If every key already existed, no editor was created and nothing is committed.
        if (null != edit) {
            PrefsCommit.commit(edit);
        }

        // Runs after the defaults are committed, so the fragment reads the final values.
        settingsFragment.initialize();
    } //// onCreate

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);

        // A CacheCheckJob is queued on the main thread each time the screen is destroyed, so any
        // changed settings can take effect.
        MainThreadDispatcher.dispatch(new CacheCheckJob());

        super.onDestroy();
    } //// onDestroy

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // Only the first onResumeFragments of this instance requests the settings ad and reports
        // the first resume. Later resumes skip both.
        if (1 == GetResumeFragmentsCalledCount()) {
            requestAd("/Ad/Settings");
            AppInterstitialManager.onFirstResume(this);
        }
    } //// onResumeFragments

    @Override
    public final void onStart() {
        super.onStart();

        ScreenAnalytics.getInstance();
        Analytics.initForActivity(this);
    } //// onStart

    @Override
    public final void onStop() {
        super.onStop();

        ScreenAnalytics.getInstance();
        Analytics.isAnalyticsEnabled();
    } //// onStop

    /**
     * Nothing depends on whether an ad became ready.
     */
    @Override
    public final void onAdReady(boolean hasAd) {}

    @Override
    public final PrefBaseFragment getPrefFragment() {
        return settingsFragment;
    }

    /**
     * Preference fragment shown by PrefWnd. It reacts to stored changes through
     * OnSharedPreferenceChangeListener and keeps summaries and enabled states in line with what is
     * stored.
     */
    public static final class SettingsFragment extends PrefBaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

        /**
         * Hash of the key of the root preference shown, or 0 when that root has no key.
         * onPrepareScreen uses it to recognise one specific group.
         */
        public int pageGroupId;

        /**
         * Builds the label for a 4-hour window that starts at the given hour. It changes the
         * Calendar passed in. Calendar is lenient, so hour 20 plus 4 rolls over to midnight of the
         * next day, giving a window from 20:00 to 00:00.
         */
        public static String formatNotyIconDuring(FragmentActivity activity, Calendar c, int hour) {
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.set(Calendar.HOUR_OF_DAY, hour);
            long timeStart = c.getTimeInMillis();
            c.set(Calendar.HOUR_OF_DAY, hour + 4);
            final long timeEnd = c.getTimeInMillis();

            final Locale defLoc = LocaleHelper.getAppLocale();
            final int dateFmtFeats = DateUtils.FORMAT_ABBREV_TIME | DateUtils.FORMAT_SHOW_TIME;
            return DateRangeFormatter.formatDateRange(activity, defLoc, timeStart, timeEnd, dateFmtFeats);
        }

        /**
         * Stores the tip-popup flag. If a fragment is given, its switch is updated, but only when
         * it differs, so a switch already in the right state is left untouched.
         */
        public static void setTipPopup(FragmentActivity activity, SettingsFragment frg, boolean tipPopup) {
            final String key = "tip_popup";
            final SharedPreferences prefs = SettingsFragment.getPrefs(activity);
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(key, tipPopup);
            PrefsCommit.commit(edit);
            if (null != frg) {
                PreferenceManager mgr = frg.getPreferenceManager();
                final TwoStatePreference pref = (TwoStatePreference) mgr.findPreference(key);
                if (null != pref && pref.isChecked() != tipPopup) {
                    pref.setChecked(tipPopup);
                }
            }
        }

        /**
         * Every setting in this class lives in this file. Its name follows the package name plus
         * "_preferences", the same form PreferenceManager uses for its default preferences.
         */
        public static SharedPreferences getPrefs(Context context) {
            return context.getSharedPreferences(context.getPackageName() + "_preferences"
                    , Context.MODE_PRIVATE);
        }

        /**
         * Builds the summary for the export/import folder, or returns null when there is none.
         * Tree URIs are percent-decoded and get a warning line first when the folder is missing or
         * not writable. A further line is added when the path lies inside one of the app's
         * external files dirs.
         */
        public static String getIoPathLabel(Context context) {
            final SafFile ioFile = PrefWnd.getIoPathFile(context);
            if (null == ioFile) {
                return null;
            }
            final DocumentFile docFile = ioFile.document;
            String label = ioFile.getPath2();
            if (!"file".equalsIgnoreCase(docFile.getUri().getScheme())) {
                label = Uri.decode(label);
                if (!docFile.exists() || !docFile.canWrite()) {
                    label = context.getString(2131886161) + "\n" + label;
                }
            }
            // The label is resolved as a file path. If that fails with an IOException, the
            // absolute path is used instead.
            final File labelFile = new File(label);
            String canonicalPath;
            try {
                canonicalPath = labelFile.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = labelFile.getAbsolutePath();
            }
            // mark folders that lie inside the app's own external files dirs
            final ArrayList<File> dirs = StorageUtils.getExternalFilesDirsForPackage(context);
            final int cnt = dirs.size();
            for (int i = 0; i < cnt; i++) {
                final File dir = dirs.get(i);
                String dirPath;
                try {
                    dirPath = dir.getCanonicalPath();
                } catch (IOException e) {
                    dirPath = dir.getAbsolutePath();
                }
                // This is a plain string prefix test. For example, a label under
                // .../Android/data/<pkg>/files/export matches a dir of
                // .../Android/data/<pkg>/files.
                if (canonicalPath.startsWith(dirPath)) {
                    label = BuilderUtils.start(label, "\n").append(context.getString(2131886218)).toString();
                    break;
                }
            }
            return label;
        } //// getIoPathLabel

        /**
         * Same 4-hour-window labelling as formatNotyIconDuring, used for the auto-clear setting.
         * It also changes the Calendar passed in.
         */
        public static String formatAutoClearDuring(FragmentActivity activity, Calendar c, int hour) {
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.set(Calendar.HOUR_OF_DAY, hour);
            long timeStart = c.getTimeInMillis();
            c.set(Calendar.HOUR_OF_DAY, hour + 4);
            final long timeEnd = c.getTimeInMillis();

            final Locale defLoc = LocaleHelper.getAppLocale();
            final int dateFmtFeats = DateUtils.FORMAT_ABBREV_TIME | DateUtils.FORMAT_SHOW_TIME;
            return DateRangeFormatter.formatDateRange(activity, defLoc, timeStart, timeEnd, dateFmtFeats);
        }

        @Override
        public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            final FragmentActivity activity = getHostActivity();
            if (null == activity) {
                return;
            }
            if (key.equals("noty_icon_size")) {
                updateNotyIconSizeSummary();
            } else if (key.equals("large_cache")) {
                // The summary uses the label at the same index as the stored KB value in the
                // parallel value array. If the value is not found, a null argument is used. After
                // the summaries, a forced cache-size recalculation starts.
                PreferenceManager mgr = getPreferenceManager();
                Preference pref = mgr.findPreference("large_cache");
                if (null != pref) {
                    final String sizeKb = PrefWnd.getLargeCache(activity);
                    final Resources rs = activity.getResources();
                    final String[] sizes = rs.getStringArray(2130903053);
                    final int szIdx = Arrays.asList(rs.getStringArray(2130903052)).indexOf(sizeKb);
                    pref.setSummary(activity.getString(2131886804, szIdx >= 0 ? sizes[szIdx] : null));
                }

                pref = mgr.findPreference("noty_large_cache_enable");
                if (null != pref) {
                    final String sizeKb = PrefWnd.getLargeCache(activity);
                    final Resources rs = activity.getResources();
                    final String[] sizes = rs.getStringArray(2130903053);
                    final int szIdx = Arrays.asList(rs.getStringArray(2130903052)).indexOf(sizeKb);
                    pref.setSummary(activity.getString(2131886807, szIdx >= 0 ? sizes[szIdx] : null));
                }

                CacheSizeTask.startForcedCalc(activity);
            } else if (key.equals("noty_icon_enable")) {
                ((PrefWnd) activity).notyIconGuard.refresh(activity);
            } else if (key.equals("noty_icon_sticky")) {
                // Size stays disabled while the icon is sticky. The sticky check is rescheduled,
                // or the notification is cancelled.
                updateNotyIconSizeEnabled();

                if (!CacheCheckerScheduler.scheduleStickyCheck(activity)) {
                    CacheNotifier.cancelCacheNotification(activity);
                }
            } else if (key.equals("noty_icon_interval")) {
                // An interval change affects both the interval summary and whether "during"
                // applies, since "during" needs whole days.
                updateNotyIconIntervalPref();

                updateNotyIconDuringPref();
            } else if (key.equals("noty_icon_during")) {
                PreferenceManager mgr = getPreferenceManager();
                Preference pref = mgr.findPreference("noty_icon_during");
                if (null != pref) {
                    final FragmentActivity hostActivity = getHostActivity();
                    final Calendar c = Calendar.getInstance();
                    // The stored hour string is parsed directly, so a value that is not a number
                    // would throw here.
                    final int hour = Integer.parseInt(SettingsFragment.getPrefs(hostActivity).getString("noty_icon_during", Integer.toString(0)));
                    pref.setSummary(formatNotyIconDuring(hostActivity, c, hour));
                }
            } else if (key.equals("auto_clear")) {
                // Changing the interval refreshes every auto-clear item that depends on it.
                updateAutoClearPref();
                updateAutoClearDuringPref();
                updateAutoClearCachePref();
                updateAutoClearHistoryPref();
                updateAutoClearNotyPref();
            } else if (key.equals("auto_clear_during")) {
                PreferenceManager mgr = getPreferenceManager();
                Preference pref = mgr.findPreference("auto_clear_during");
                if (null != pref) {
                    final FragmentActivity hostActivity = getHostActivity();
                    final Calendar c = Calendar.getInstance();
                    final int hour = Integer.parseInt(SettingsFragment.getPrefs(hostActivity).getString("auto_clear_during", Integer.toString(0)));
                    pref.setSummary(formatAutoClearDuring(hostActivity, c, hour));
                }
            } else if (key.equals("auto_clear_on_boot")) {
                updateAutoClearCachePref();

                updateAutoClearHistoryPref();

                updateAutoClearNotyPref();
            } else if (key.equals("big_file_min_size")) {
                updateBigFileMinSizePref();
            } else if (key.equals("root_access")) {
                // The root check runs only when the option is on and the device reports root. The
                // tag lookup stops a second RootAccessTask from being added while one is already
                // attached.
                if (PrefWnd.isRootAccessEnabled(activity)) {
                    final FragmentActivity prefWnd = (PrefWnd) activity;
                    FragmentManager frgMgr = prefWnd.getSupportFragmentManager();
                    if ((RootAccessTask) frgMgr.findFragmentByTag("com.lorsaza.gphone.acc.wnd.PrefWnd$inj$btu") == null) {
                        final RootAccessTask rootTask = new RootAccessTask();
                        FragmentTransaction trans = frgMgr.beginTransaction();
                        trans.add(rootTask, "com.lorsaza.gphone.acc.wnd.PrefWnd$inj$btu");
                        UiUtils.commitSafely(prefWnd, trans);
                    }
                }
            } else if (key.equals("tip_popup")) {
                final boolean tipPopup = SettingsFragment.getPrefs(activity).getBoolean("tip_popup", true);
                // Turning the popup off is written back at once. Turning it on asks for the
                // overlay permission under request code 11. If requestIfNeeded returns true, the
                // value is written now; otherwise the value is set when the result comes back in
                // onActivityResultFragments.
                if (!tipPopup || RuntimePermissionsWnd.requestIfNeeded(11, activity, RuntimePermissionsWnd.getOverlayPermissions())) {
                    SettingsFragment.setTipPopup(activity, this, tipPopup);
                }
            } else if (key.equals("ignore_tiny_cache2")) {
                final boolean ignoreTinyCache = SettingsFragment.getPrefs(activity).getBoolean("ignore_tiny_cache2", true);
                // The enabled flag of the shared UnclearableCache is changed while holding the
                // lock on its entries.
                UnclearableCache tinyList = UnclearableCache.Holder.INSTANCE;
                synchronized (tinyList.entries) {
                    tinyList.enabled = ignoreTinyCache;
                }
            } else if (key.equals("disable_access_on_exit")) {
                boolean checked = false;
                // Below Nougat the option is treated as off. When it is on, a confirmation dialog
                // is shown.
                if (DeviceChecks.isAtLeastNougat()) {
                    checked = SettingsFragment.getPrefs(activity).getBoolean("disable_access_on_exit", false);
                }
                if (checked) {
                    ConfirmDialogFragment4.show(activity, activity.getString(2131886401), activity.getString(2131886400));
                }
            } else if (key.equals("app_theme2") || key.equals("sys_colors") || key.equals("bl_color_contrast")) {
                // apply the new theme and restart the UI
                BaseApplication app = CoreApp.Companion.getInstance();
                app.lifecycleManager.attach(app, false);

                StartupWnd.launch(activity);
            }
        } //// onSharedPreferenceChanged

        /**
         * The interval summary comes from parallel title and value arrays. If more than one value
         * matches, the last match wins; if none does, the summary is empty.
         */
        public final void updateNotyIconIntervalPref() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("noty_icon_interval");
            if (null != pref) {
                final Context ctx = getHostContext();
                final String baseVal = Integer.toString(getNotyIconInterval(ctx));
                String[] intTitles = ctx.getResources().getStringArray(2130903049);
                String[] intVals = ctx.getResources().getStringArray(2130903048);
                String intTitle = "";
                for (int i = 0; i < intVals.length; ++i) {
                    String val = intVals[i];
                    if (val.equals(baseVal)) {
                        intTitle = intTitles[i];
                    }
                }
                pref.setSummary(intTitle);
            }
        }

        /**
         * Enabled when auto clear is on (interval not 0) or when clearing on boot is on. The
         * summary shows how many apps AppListTask counts as selected.
         */
        public final void updateAutoClearHistoryPref() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("auto_clear_history");
            if (null != pref) {
                FragmentActivity activity = getHostContext();
                final SharedPreferences prefs = SettingsFragment.getPrefs(activity);
                final boolean autoClearOnBoot = prefs.getBoolean("auto_clear_on_boot", false);
                boolean enabled = PrefWnd.getAutoClear(activity) != 0 || autoClearOnBoot;
                pref.setEnabled(enabled);
                final int selCnt = AppListTask.countSelected(activity);
                String msg = activity.getString(2131886756, selCnt);
                pref.setSummary(msg);
            }
        }

        /**
         * Enabled only when ClearCacheDialogs says app caches can be cleared. Otherwise the
         * summary gets a fixed FAQ pointer appended.
         */
        public final void updateAutoClearCachePref() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("auto_clear_cache");
            if (null != pref) {
                final Context ctx = getHostContext();
                boolean enabled = ClearCacheDialogs.canClearAppCache(ctx);
                pref.setEnabled(enabled);
                String msg;
                if (enabled) {
                    msg = ctx.getString(2131886308);
                } else {
                    LocaleHelper.getAppLocale();
                    msg = ResourceCloser.concat(ctx.getString(2131886250), ". Read FAQ #2");
                }
                pref.setSummary(msg);
            }
        } //// updateAutoClearCachePref

        @Override
        public final void onStopListening() {
            SettingsFragment.getPrefs(getHostContext()).unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * The summary is the title that matches the stored interval, a newline, then a fixed note.
         * With no match, only the note is shown.
         */
        public final void updateAutoClearPref() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("auto_clear");
            if (null != pref) {
                final Context ctx = getHostContext();
                int during = PrefWnd.getAutoClear(ctx);
                final String duringValue = Integer.toString(during);
                String[] dnTitles = ctx.getResources().getStringArray(2130903045);
                String[] dnVals = ctx.getResources().getStringArray(2130903044);
                String dnTitle = null;
                for (int i = 0; i < dnVals.length; ++i) {
                    String val = dnVals[i];
                    if (val.equals(duringValue)) {
                        dnTitle = dnTitles[i];
                    }
                }
                if (null == dnTitle) {
                    pref.setSummary(pref.getContext().getString(2131886780));
                } else {
                    pref.setSummary(BuilderUtils.start(dnTitle, "\n").append(ctx.getString(2131886780)).toString());
                }
            }
        } //// updateAutoClearPref

        /**
         * Example: 24 or 48 enable it, while 0 or 12 leave it disabled.
         */
        public final void updateAutoClearDuringPref() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("auto_clear_during");
            if (null != pref) {
                final int autoClear = PrefWnd.getAutoClear(getHostActivity());
                // only for whole-day intervals
                pref.setEnabled(autoClear > 0 && autoClear % 24 == 0);
            }
        }

        @Override
        public final void onPrepareScreen() {
            getPreferenceManager();
            final Activity activity = getHostContext();

            final BaseBundle launchExtras = activity.getIntent().getExtras();
            String sliceRoot = null;
            if (null != launchExtras) {
                // pageBasic and any unknown page leave sliceRoot null, so the full screen is shown
                // with the default title.
                int slicePage = launchExtras.getInt(pageExtraKey, pageBasic);
                switch (slicePage) {
                    case pageCacheChecker:
                        activity.setTitle(2131886792);
                        sliceRoot = "cache_checker_group";
                        break;
                    case pageIo:
                        activity.setTitle(2131886229);
                        sliceRoot = "io_group";
                        break;
                }
            }
            setupPreferences(2132082706, sliceRoot);

            pageGroupId = 0;
            Preference rootPref = getPreferenceScreen().root.current;
            if (null != rootPref) {
                String rootPrefKey = rootPref.getKey();
                if (null != rootPrefKey) {
                    pageGroupId = rootPrefKey.hashCode();
                }
            }

            // For one root group, a dialog is shown on a fresh launch only. A recreated window,
            // such as after a rotation, skips it.
            if (pageGroupId == 132144934) {
                blBaseGgFrgWnd hostWnd = (PrefWnd) getHostContext();
                if (!hostWnd.IsReCreated()) {
                    AutoClearCallLogDialog.show(hostWnd);
                }
            }
        } //// onPrepareScreen

        /**
         * The size option applies only while the icon is enabled and not sticky.
         */
        public final void updateNotyIconSizeEnabled() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("noty_icon_size");
            if (null != pref) {
                FragmentActivity activity = getHostActivity();
                pref.setEnabled(PrefWnd.isNotyIconEnabled(activity)
                        && !SettingsFragment.getPrefs(activity).getBoolean("noty_icon_sticky", false));
            }
        }

        /**
         * Looks up the label of the stored size in parallel arrays. The last match wins; with no
         * match, the summary is empty.
         */
        public final void updateNotyIconSizeSummary() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("noty_icon_size");
            if (null != pref) {
                final Context ctx = getHostContext();
                final String sizeValue = PrefWnd.getNotyIconSize(ctx);
                final String[] szLabels = ctx.getResources().getStringArray(2130903051);
                final String[] sizeVals = ctx.getResources().getStringArray(2130903050);
                String sizeLabel = "";
                for (int i = 0; i < sizeVals.length; i++) {
                    String val = sizeVals[i];
                    if (val.equals(sizeValue)) {
                        sizeLabel = szLabels[i];
                    }
                }
                pref.setSummary(sizeLabel);
            }
        }

        @Override
        public final void onCreatePreferences() {
            final FragmentActivity activity = getHostContext();
            final PreferenceManager mgr = getPreferenceManager();

            // The preference-state host is tied to the activity lifecycle through an observer, and
            // gets a remover bound to this fragment.
            final PreferenceStates.PrefHost prefHost = new PreferenceStates.PrefHost(activity, mgr, new PreferenceRemover(this));
            activity.getLifecycle().addObserver(new PreferenceListenerObserver(prefHost));
            final CrashlyticsConsentListener usageHost = new CrashlyticsConsentListener();
            final RemoteConfigSaver remoteCfgHost = new RemoteConfigSaver();

            // privacy policy
            Preference pref = mgr.findPreference("privacy_policy");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new PrivacyPolicyClickListener(activity));
            }

            // usage diagnostics
            TwoStatePreference pref2 = (TwoStatePreference) mgr.findPreference("bl_send_usage_diagnostics");
            if (null != pref2) {
                // The diagnostics switch is kept only when isDebugMode() returns true. Its checked
                // state is the opposite of the analytics opt-out. In every other case it is
                // disabled and removed.
                if (BaseApplication.AppHolder.getInstance().isDebugMode()) {
                    pref2.setChecked(!Analytics.isOptedOut());
                    pref2.setOnPreferenceChangeListener(new PreferenceChangeHandler(usageHost, remoteCfgHost));
                } else {
                    pref2.setEnabled(false);
                    removePreference(pref2);
                }
            }

            // ad consent
            Preference consentPref = mgr.findPreference("ad_consent");
            // When privacy options are required, the item is enabled and consentPref is cleared,
            // which skips the removal below.
            if (null != consentPref && ConsentUtils.isPrivacyOptionsRequired()) {
                consentPref.setEnabled(true);
                consentPref.setOnPreferenceClickListener(new ConsentClickListener());
                consentPref = null;
            }
            if (null != consentPref) {
                consentPref.setEnabled(false);
                removePreference(consentPref);
            }

            // auto clear
            updateAutoClearPref();
            ListPreference listPref = (ListPreference) mgr.findPreference("auto_clear");
            if (null != listPref) {
                // The list value is set from the parsed interval, so it matches getAutoClear even
                // for an unusual stored string.
                int mode = getAutoClear(activity);
                listPref.setValue(Integer.toString(mode));
                listPref.setOnPreferenceChangeListener(new ReminderChangeListener(this));
            }
            listPref = (ListPreference) mgr.findPreference("auto_clear_during");
            if (null != listPref) {
                // Six choices at hours 0, 4, 8, 12, 16 and 20. Each stored value is the start
                // hour, and each label covers 4 hours, so together they span the day.
                CharSequence[] entries = new CharSequence[6];
                CharSequence[] values = new CharSequence[6];
                Calendar c = Calendar.getInstance();
                for (int i = 0; i < 6; i++) {
                    final int hour = i * 4;
                    entries[i] = formatAutoClearDuring(activity, c, hour);
                    values[i] = Integer.toString(hour);
                }
                listPref.setEntries(entries);
                listPref.setEntryValues(values);

                // The summary uses the stored start hour. It is refreshed again in
                // onSharedPreferenceChanged whenever that hour changes.
                final Preference pref3 = getPreferenceManager().findPreference("auto_clear_during");
                if (null != pref3) {
                    final FragmentActivity hostActivity = getHostActivity();
                    final Calendar c2 = Calendar.getInstance();
                    final int hour = Integer.parseInt(SettingsFragment.getPrefs(hostActivity).getString("auto_clear_during", Integer.toString(0)));
                    pref3.setSummary(formatAutoClearDuring(hostActivity, c2, hour));
                }

                updateAutoClearDuringPref();
            }
            pref = mgr.findPreference("auto_clear_history_setting");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new HistoryCleanerClickListener(this));
            }

            // licensed here is LicenseState.licensed, which is also the flag read as purchase
            // further below.
            if (LicenseState.INSTANCE.licensed.get()) {
                LicWnd.resetAppsDb(activity);
            }

            pref = mgr.findPreference("noty_large_cache_enable");
            if (null != pref) {
                final String sizeKb = PrefWnd.getLargeCache(activity);
                final Resources rs = activity.getResources();
                final String[] sizes = rs.getStringArray(2130903053);
                final int szIdx = Arrays.asList(rs.getStringArray(2130903052)).indexOf(sizeKb);
                pref.setSummary(activity.getString(2131886807, szIdx >= 0 ? sizes[szIdx] : null));
            }

            // Items with the v26 suffix open per-channel settings on Oreo and later. On older
            // versions they are removed.
            pref = mgr.findPreference("noty_large_cache_addl_settings_v26");
            if (null != pref) {
                if (DeviceChecks.isAtLeastOreo()) {
                    pref.setOnPreferenceClickListener(new LargeCacheClickListener(this));
                } else {
                    removePreference(pref);
                }
            }

            updateNotyIconSizeSummary();
            // The size-enabled state is refreshed only when the sticky switch is present on this
            // screen.
            if (null != mgr.findPreference("noty_icon_sticky")) {
                updateNotyIconSizeEnabled();
            }
            listPref = (ListPreference) mgr.findPreference("noty_icon_during");
            if (null != listPref) {
                CharSequence[] entries = new CharSequence[6];
                CharSequence[] values = new CharSequence[6];
                Calendar c = Calendar.getInstance();
                for (int i = 0; i < 6; i++) {
                    final int hour = i * 4;
                    entries[i] = formatNotyIconDuring(activity, c, hour);
                    values[i] = Integer.toString(hour);
                }
                listPref.setEntries(entries);
                listPref.setEntryValues(values);

                final Preference pref3 = getPreferenceManager().findPreference("noty_icon_during");
                if (null != pref3) {
                    final FragmentActivity hostActivity = getHostActivity();
                    final Calendar c2 = Calendar.getInstance();
                    final int hour = Integer.parseInt(SettingsFragment.getPrefs(hostActivity).getString("noty_icon_during", Integer.toString(0)));
                    pref3.setSummary(formatNotyIconDuring(hostActivity, c2, hour));
                }

                updateNotyIconDuringPref();
            }
            listPref = (ListPreference) mgr.findPreference("noty_icon_interval");
            if (null != listPref) {
                updateNotyIconIntervalPref();
                // The list value is set from the parsed interval, and changes go through
                // ProIntervalChangeListener.
                int interval = getNotyIconInterval(activity);
                listPref.setValue(Integer.toString(interval));
                listPref.setOnPreferenceChangeListener(new ProIntervalChangeListener(this));
            }

            pref = mgr.findPreference("clear_cache_ignored_apps");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new IgnoredAppsClickListener(this));
            }
            pref = mgr.findPreference("noty_cache_checker_addl_settings_v26");
            if (null != pref) {
                if (DeviceChecks.isAtLeastOreo()) {
                    pref.setOnPreferenceClickListener(new CurrentCacheSizeClickListener(this));
                } else {
                    removePreference(pref);
                }
            }

            updateBigFileMinSizePref();

            // select language
            Preference pref3 = mgr.findPreference("sel_lang");
            if (null != pref3) {
                pref3.setOnPreferenceClickListener(new LanguageClickListener(this));
                // The summary is the display name of the override locale. When no override is set,
                // a default string is shown.
                LocaleHelper languageMgr = CoreApp.Companion.getInstance().languageManager;
                Locale locale = languageMgr.getOverrideLocale();
                if (null != locale) {
                    pref3.setSummary(LocaleHelper.getLocaleDisplayName(locale));
                } else {
                    pref3.setSummary(activity.getString(2131886271));
                }
            }

            // theme setting
            listPref = (ListPreference) mgr.findPreference("app_theme2");
            if (null != listPref) {
                String[] labels = activity.getResources().getStringArray(2130903043);
                String[] values = activity.getResources().getStringArray(2130903042);
                // On Android 10 and later a "follow system" entry with value "2" is appended,
                // matching the default used by getAppTheme.
                if (DeviceChecks.isAtLeastAndroid10()) {
                    // add "follow system"
                    String[] labels2 = Arrays.copyOf(labels, labels.length + 1);
                    labels2[labels.length] = activity.getString(2131886297);
                    String[] values2 = Arrays.copyOf(values, values.length + 1);
                    values2[values.length] = Integer.toString(2);
                    values = values2;
                    labels = labels2;
                }
                listPref.setEntries(labels);
                listPref.setEntryValues(values);
                listPref.setValue(Integer.toString(getAppTheme(activity).ordinal()));
                ThemeUtil.ThemeMode themeMode = getAppTheme(activity);
                String summary;
                // For other modes the label is picked by ordinal and clamped to the label array.
                // Example: ordinal 3 with 3 labels uses index 2.
                if(themeMode == ThemeUtil.ThemeMode.SYSTEM_DEFAULT) {
                    summary = activity.getString(2131886297);
                } else {
                    int idx = themeMode.ordinal();
                    final String[] labels2 = activity.getResources().getStringArray(2130903043);
                    if (idx >= labels2.length) {
                        idx = labels2.length - 1;
                    }
                    summary = labels2[idx < 0 ? 0 : idx];
                }
                listPref.setSummary(summary);
            }
            // The system-colors switch is removed when ThemeAttrReader reports the feature off,
            // which matches isSysColorsEnabled.
            if(!ThemeAttrReader.isFlagEnabled()) {
                pref = mgr.findPreference("sys_colors");
                if (null != pref) {
                    removePreference(pref);
                }
            }

            // drop the license state if the app signature does not match
            final LicenseState licState = LicenseState.INSTANCE;
            // The local names are used as they stand: licensed holds LicenseState.purchased and
            // purchase holds LicenseState.licensed. The check below clears verified and purchased.
            final AtomicBoolean licensed = licState.purchased;
            final AtomicBoolean purchase = licState.licensed;
            if (licensed.get() && HashUtils.sha1Hex(PackageUtils.getSignatureBytes(activity)).hashCode() != 559284713) {
                licState.verified.set(false);
                licensed.set(false);
            }

            // system settings
            pref = mgr.findPreference("noty_sys_settings_v26");
            if (null != pref) {
                if (DeviceChecks.isAtLeastOreo()) {
                    pref.setOnPreferenceClickListener(new NotificationSettingsClickListener(this));
                } else {
                    removePreference(pref);
                }
            }

            // Root mode can be switched only on a device that RootUtils reports as rooted.
            pref = mgr.findPreference("root_access");
            if (null != pref) {
                pref.setEnabled(RootUtils.isRooted());
            }

            TwoStatePreference checkPref = (TwoStatePreference) mgr.findPreference("disable_access_on_exit");
            // This option is removed on API 23 and lower. onSharedPreferenceChanged also ignores
            // it below Nougat.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                removePreference(checkPref);
            }

            pref3 = mgr.findPreference("io_group");
            if (null != pref3) {
                // The group summary shows the current folder label. It is refreshed again in
                // refreshSummaries.
                pref = getPreferenceManager().findPreference("io_group");
                if (null != pref) {
                    pref.setSummary(SettingsFragment.getIoPathLabel(activity));
                }
                pref3.setOnPreferenceClickListener(new PermissionCheckClickListener(this));
            }

            pref = mgr.findPreference("ag_export");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new DataExportClickListener(this));
            }

            pref = mgr.findPreference("ag_import");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new ImportAppGroupsClickListener(this));
            }

            pref = mgr.findPreference("clear_cache_ignored_group");
            if (null != pref) {
                // The title is two strings joined as "A (B)". It is set only when it differs from
                // the current title.
                final String title = activity.getString(2131886454) + " (" + activity.getString(2131886848) + ")";
                if (!TextUtils.equals(title, pref.getTitle())) {
                    pref.setTitle(title);
                }
            }

            pref = mgr.findPreference("clear_cache_ignored_export");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new ClearCacheIgnoredExportClickListener(this));
            }

            pref = mgr.findPreference("clear_cache_ignored_import");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new ClearCacheIgnoredImportClickListener(this));
            }

            pref3 = mgr.findPreference("io_path");
            if (null != pref3) {
                // The folder item shows the same label as io_group. The result handlers for codes
                // 14 and 15 refresh it after a pick.
                pref = getPreferenceManager().findPreference("io_path");
                if (null != pref) {
                    pref.setSummary(SettingsFragment.getIoPathLabel(activity));
                }
                pref3.setOnPreferenceClickListener(new ExportDirClickListener(this));
            }

            Preference logPref = mgr.findPreference("log");
            if (null != logPref) {
                logPref.setOnPreferenceClickListener(new HistoryClickListener(this));
            }

            pref = mgr.findPreference("share");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new ShareClickListener(this));
            }

            pref = mgr.findPreference("more_apps");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new MoreAppsClickListener(this));
            }

            pref = mgr.findPreference("view_on_market");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new RateAppClickListener(this));
            }

            pref = mgr.findPreference("open_source_licenses");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new OpenSourceLicensesClickListener(this));
            }

            pref = mgr.findPreference("manage_permissions");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new ManagePermissionsClickListener(this));
            }

            pref = mgr.findPreference("purchased_lic");
            if (null != pref) {
                // The license item is kept only when LicenseState.licensed is set. A purchase
                // summary is added when LicenseState.purchased is also set and a level-1 purchase
                // is cached.
                if (purchase.get()) {
                    pref.setOnPreferenceClickListener(new LicenseClickListener(this));

                    if (licensed.get()) {
                        final StoredPurchase purchased = LicWnd.findLevel1(Collections.unmodifiableList(
                                BillingGateway.getInstance().getCachedPurchases()));
                        if (null != purchased) {
                            final String item = LicWnd.describeProduct(purchased.getProductId());
                            // Purchase time is formatted with kk, which is the hour of day from 1
                            // to 24.
                            final String purchaseTime = DateFormat.format("yyyy/MM/dd kk:mm:ss"
                                    , purchased.purchase.getPurchaseTime()).toString();
                            pref.setSummary(activity.getString(2131886497, item, purchaseTime));
                        }
                    }
                } else {
                    removePreference(pref);
                }
            }

            pref = mgr.findPreference("about");
            if (null != pref) {
                pref.setOnPreferenceClickListener(new AboutClickListener(this));

                if (!purchase.get()) {
                    CoreApp.Companion.getInstance();
                }
            }

            updateAutoClearNotyPref();
            updateAutoClearCachePref();

            // The large-cache list offers every size except the first one in the shared arrays.
            // The value is set from getLargeCache.
            ListPreference largeCachePref = (ListPreference) mgr.findPreference("large_cache");
            if (null != largeCachePref) {
                final Resources rs = activity.getResources();
                final ArrayList<String> szLabels = new ArrayList<String>(Arrays.asList(rs.getStringArray(2130903053)));
                final ArrayList<String> szVals = new ArrayList<String>(Arrays.asList(rs.getStringArray(2130903052)));
                // the first size is not offered for this setting
                szLabels.remove(0);
                szVals.remove(0);
                largeCachePref.setEntries(szLabels.toArray(new String[0]));
                largeCachePref.setEntryValues(szVals.toArray(new String[0]));
                largeCachePref.setValue(PrefWnd.getLargeCache(activity));
                final Preference summaryPref = getPreferenceManager().findPreference("large_cache");
                if (null != summaryPref) {
                    final String sizeKb = PrefWnd.getLargeCache(activity);
                    final Resources res = activity.getResources();
                    final String[] sizes = res.getStringArray(2130903053);
                    // The summary indexes the full arrays, not the shortened list, so labels for
                    // the first size still resolve here.
                    final int szIdx = Arrays.asList(res.getStringArray(2130903052)).indexOf(sizeKb);
                    summaryPref.setSummary(activity.getString(2131886804, szIdx >= 0 ? sizes[szIdx] : null));
                }
            }
        } //// onCreatePreferences

        /**
         * Enabled under the same rule as the history item: clearing on boot, or an interval that
         * is not 0.
         */
        public final void updateAutoClearNotyPref() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("auto_clear_noty");
            if (null != pref) {
                FragmentActivity activity = getHostContext();
                pref.setEnabled(SettingsFragment.getPrefs(activity).getBoolean("auto_clear_on_boot", false)
                        || PrefWnd.getAutoClear(activity) != 0);
            }
        }

        @Override
        public final void onStartListening() {
            SettingsFragment.getPrefs(getHostContext()).registerOnSharedPreferenceChangeListener(this);
        }

        /**
         * The stored size is compared as a Long string against the value array. The last matching
         * title wins; with no match, the summary is empty.
         */
        public final void updateBigFileMinSizePref() {
            PreferenceManager mgr = getPreferenceManager();
            Preference pref = mgr.findPreference("big_file_min_size");
            if (null != pref) {
                final Context context = getHostContext();
                final String baseVal = Long.toString(getBigFileMinSize(context));
                String[] dnTitles = context.getResources().getStringArray(2130903047);
                String[] dnVals = context.getResources().getStringArray(2130903046);
                String dnTitle = "";
                for (int i = 0; i < dnVals.length; ++i) {
                    String val = dnVals[i];
                    if (val.equals(baseVal)) {
                        dnTitle = dnTitles[i];
                    }
                }
                pref.setSummary(dnTitle);
            }
        }

        @Override
        public final void refreshSummaries() {
            final Context ctx = getHostContext();
            PreferenceManager mgr = getPreferenceManager();

            Preference pref = mgr.findPreference("clear_cache_ignored_apps");
            if (null != pref) {
                final int ignoredAppCnt = IgnoredAppsStore.countInstalledIgnored(ctx);
                String summary;
                // With no installed ignored apps, a separate string is shown instead of a count of
                // 0.
                if (0 == ignoredAppCnt) {
                    summary = ctx.getString(2131886455);
                } else {
                    summary = ctx.getString(2131886756, ignoredAppCnt);
                }
                pref.setSummary(summary);
            }

            updateAutoClearHistoryPref();

            if (DeviceChecks.isAtLeastOreo()) {
                pref = mgr.findPreference("noty_sys_settings_v26");
                if (null != pref) {
                    // The summary is null while notifications are enabled, and a warning string
                    // while they are disabled.
                    final String msg = NotificationHelper.areNotificationsEnabled(ctx) ? null : ctx.getString(2131886195);
                    pref.setSummary(msg);
                }
            }

            pref = mgr.findPreference("io_group");
            if (null != pref) {
                String ioPath = SettingsFragment.getIoPathLabel(ctx);
                pref.setSummary(ioPath);
            }
        } //// refreshSummaries

        public final void updateNotyIconDuringPref() {
            PreferenceManager prefMgr = getPreferenceManager();
            Preference pref = prefMgr.findPreference("noty_icon_during");
            if (null != pref) {
                FragmentActivity activity = getHostActivity();
                int interval = getNotyIconInterval(activity);
                // Example: interval 24 with the icon on enables it. Interval 12, interval 0, or
                // the icon off disable it.
                boolean enabled = PrefWnd.isNotyIconEnabled(activity) && interval > 0 && interval % 24 == 0;
                pref.setEnabled(enabled);
            }
        }

        public SettingsFragment(AdBaseFragment adHost) {
            super(adHost);
        }

        /**
         * Headless fragment task that checks for root access in the background. It unchecks the
         * root switch when access is refused, then removes itself by its fragment tag.
         */
        public static class RootAccessTask extends BaseAsyncTask {

            public static final int TASK_ID = 0;

            @Override
            public final Object doInBackground(Object[] params) {
                final FragmentActivity activity = getActivity();
                if (null == activity) {
                    return null;
                }

                // A device that is not rooted yields false without running the verification.
                boolean granted = false;
                if (RootUtils.isRooted()) {
                    if (RootUtils.verifyRootId(new StringBuilder(128))) {
                        LogFacade.isAllowed(activity, "root permission granted!");
                        granted = true;
                    } else {
                        LogFacade.isAllowed(activity, "root permission not granted!");
                    }
                }
                return granted;
            } //// doInBackground

            @Override
            public final void startTask() {
                final Void[] noParams = new Void[0];
                task.execute(noParams);
            }

            @Override
            public final void onPostExecute(Object result) {
                final Boolean ok = (Boolean) result;
                // Only an explicit false unchecks the switch. A null result, returned when no
                // activity was attached, leaves the switch as it is.
                if (null != ok && !ok) {
                    // root was refused: switch the option off again
                    final FragmentActivity activity = getActivity();
                    final PrefWnd prefWnd = activity instanceof PrefWnd ? (PrefWnd) activity : null;
                    if (null != prefWnd) {
                        TwoStatePreference pref = (TwoStatePreference) prefWnd.settingsFragment.getPreferenceManager().findPreference("root_access");
                        if (null != pref) {
                            pref.setChecked(false);
                        }
                    }
                }

                // requireActivity throws when the fragment is detached. The self-removal is
                // committed only while the window is still valid, and a failed commit is ignored.
                FragmentActivity activity = requireActivity();
                final String tag = fragmentTag;
                FragmentManager frgMgr = activity.getSupportFragmentManager();
                Fragment self = frgMgr.findFragmentByTag(tag);
                if (null != self) {
                    FragmentTransaction trans = frgMgr.beginTransaction();
                    trans.remove(self);
                    if (!ActivityStateChecker.isWindowInvalid(activity)) {
                        try {
                            trans.commit();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            } //// onPostExecute

        } //// RootAccessTask

    } //// SettingsFragment

}
