/*
 * Main settings window, plus static accessors that read app settings through PrefHelper.getPrefs,
 * each with its own default and validation. Creation lays out the screen and registers with
 * WndRegistry when opened from another component. It then writes defaults for any missing keys in
 * one commit and only after that calls prefsHelper.setup(). Activity results feed back into the
 * same store: a chosen export folder is saved as io_path and its summary refreshed, while other
 * request codes go to PrefHelper or reopen this window on another page. Lifecycle callbacks keep
 * ActivityTracker and WndRegistry in step with the window.
 */
package com.lorsaza.gphone.acc.wnd;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.IntentCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.lorsaza.gphone.acc.free.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import unnamed.ActivityTracker;
import unnamed.AdExtraSpace;
import unnamed.AppInstance;
import unnamed.AppLog;
import unnamed.AppTheme;
import unnamed.AppUtil;
import unnamed.BaseWnd;
import unnamed.DocFolder;
import unnamed.ExternalStorage;
import unnamed.ExtraSpace;
import unnamed.MessageDialog;
import unnamed.MoreAppsTracker;
import unnamed.Platform;
import unnamed.PrefHelper;
import unnamed.PreferenceHost;
import unnamed.PreferenceHostProvider;
import unnamed.RandomSource;
import unnamed.ResultCallback;
import unnamed.ResultFallback;
import unnamed.ResultHelper;
import unnamed.RootShell;
import unnamed.SpaceView;
import unnamed.StorageUtil;
import unnamed.StrUtil;
import unnamed.ThemeSupport;
import unnamed.ToggleListener;
import unnamed.UrlOpener;
import unnamed.UsageAccess;
import unnamed.UsageTask;
import unnamed.WndRegistry;

final public class PrefWnd extends BaseWnd implements PreferenceHostProvider, ToggleListener {

    final public ResultHelper helper;
    /**
     * Sets up the preference screen after onCreate seeds defaults. It supplies the host activity
     * and preference manager used when a folder result arrives, and is returned as the
     * PreferenceHost.
     */
    final public PrefHelper prefsHelper;
    /**
     * Both extra keys are prefixed with this class name. EXTRA_COMPONENT carries the ComponentName
     * of the launching class and EXTRA_PAGE carries an int page number.
     */
    final public static String EXTRA_COMPONENT = StrUtil.concat(PrefWnd.class.getName(), ".cr");
    final public static String EXTRA_PAGE = StrUtil.concat(PrefWnd.class.getName(), ".sp");

    public PrefWnd() {
        helper = new ResultHelper(this, new ResultCallback(3, this), new ResultFallback(3, this));
        prefsHelper = new PrefHelper(this);
    }

    /**
     * Any Throwable from the platform query is reported as not emulated.
     */
    final public static boolean isExternalStorageEmulated() {
        final File obj = StorageUtil.EXTERNAL_ROOT;
        try {
            return Environment.isExternalStorageEmulated();
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The link opens first; MoreAppsTracker.track runs only when ActivityTracker.detach() returns
     * true.
     */
    final public static void openMoreApps(Context context) {
        UrlOpener.open(context, Uri.parse("https://apps.example/more_apps.htm"));
        AppInstance.getInstance().getClass();
        if (!ActivityTracker.detach()) {
            return;
        }
        MoreAppsTracker.track(context);
    }

    final public static int getAppUseCount(Context context) {
        return PrefHelper.getPrefs(context).getInt("app_use_count", 0);
    }

    /**
     * The default comes from the older noty_large_cache key unless that key holds "0", and a
     * stored large_cache value overrides both. For example, noty_large_cache "512" with no
     * large_cache gives "512", while "0" gives "1024".
     */
    final public static String getLargeCache(Context context) {
        String large_cache;
        final String postfix = PrefHelper.getPrefs(context).getString("noty_large_cache", "1024");
        large_cache = !postfix.equals("0") ? postfix : "1024";
        large_cache = PrefHelper.getPrefs(context).getString("large_cache", large_cache);
        return large_cache;
    }

    /**
     * A non-numeric setting becomes 0 and a negative one becomes 1024 before the multiplication by
     * 1024. For example, "2048" gives 2,097,152.
     */
    final public static long getLargeCacheSize(Context context) {
        final String large_cache = getLargeCache(context);
        int size;
        try {
            size = Integer.parseInt(large_cache);
        } catch (NumberFormatException e) {
            size = 0;
        }
        if (size < 0) {
            size = 1024;
        }
        // Widening to long before multiplying keeps large settings such as Integer.MAX_VALUE from
        // overflowing int.
        return (long) size * 1024;
    }

    final public static boolean isCountExternalSize(Context context) {
        final boolean emulated = isExternalStorageEmulated();
        // Without a stored choice, the default follows whether external storage is emulated.
        return PrefHelper.getPrefs(context).getBoolean("count_external_size", emulated);
    }

    /**
     * Counting external size must be enabled. Where the platform has storage restrictions,
     * ExternalStorage.getVolume must also find a volume; elsewhere the setting alone is enough.
     */
    final public static boolean isExternalAccessible(Context context) {
        if (isCountExternalSize(context)) {
            if (Platform.hasStorageRestrictions()) {
                return ExternalStorage.getVolume(context) != null;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    final public static AppTheme getAppTheme(Context context) {
        // The default theme index is 2 with scoped storage and 1 otherwise.
        final int def_theme = Platform.hasScopedStorage() ? 2 : 1;
        int appTheme = def_theme;
        final String str = PrefHelper.getPrefs(context).getString("app_theme2", Integer.toString(def_theme));
        try {
            // A stored value that fails to parse leaves the default in place.
            appTheme = Integer.parseInt(str);
        } catch (Throwable e) {}

        // theme 2 is only kept above API 28
        if (appTheme == 2 && Build.VERSION.SDK_INT <= 28) {
            appTheme = def_theme;
        }
        // The stored number indexes AppTheme.values() directly, so it must lie within that enum's
        // range; anything else throws ArrayIndexOutOfBoundsException.
        return AppTheme.values()[appTheme];
    }

    /**
     * A value starting with the file separator is a local path, and a file URI is reduced to its
     * path. Any other URI, such as a content tree URI, goes through DocumentFile.欈 inside a catch
     * that turns any failure into null. A local path yields a folder if it does not exist yet or
     * is a directory, while an existing plain file yields null. A file URI whose getPath() is null
     * also yields null.
     */
    final public static DocFolder getIoFolder(Context context) {
        DocFolder io_folder = null;
        final String io_path = getIoPath(context);
        if (io_path == null) {
            io_folder = null;
            return io_folder;
        } else {
            String local_path;
            if (io_path.startsWith(File.separator)) {
                local_path = io_path;
            } else {
                local_path = null;
            }
            final Uri io_uri;
            if (local_path == null) {
                io_uri = Uri.parse(io_path);
                if ("file".equalsIgnoreCase(io_uri.getScheme())) {
                    local_path = io_uri.getPath();
                }
            } else {
                io_uri = null;
            }
            if (local_path != null) {
                final File local_dir = new File(local_path);
                if (!local_dir.exists() || local_dir.isDirectory()) {
                    io_folder = new DocFolder(DocumentFile.fromFile(local_dir));
                } else {
                    return io_folder;
                }
            } else {
                if ("file".equalsIgnoreCase(io_uri.getScheme())) {
                    local_path = io_uri.getPath();
                    if (!TextUtils.isEmpty(local_path)) {
                        final File local_dir = new File(local_path);
                        io_folder = new DocFolder(DocumentFile.fromFile(local_dir));
                    } else {
                        return io_folder;
                    }
                } else {
                    try {
                        io_folder = new DocFolder(DocumentFile.欈(context, io_uri));
                    } catch (Throwable e) {
                        io_folder = null;
                    }
                }
            }
            return io_folder;
        }
    }

    /**
     * A stored value must match the storage model. With scoped storage it must be a URI, and a
     * local path is logged and discarded; without scoped storage a local path is required.
     * Discarding only changes the returned value; the stored io_path stays as it was.
     */
    final public static String getIoPath(Context context) {
        final SharedPreferences sp = PrefHelper.getPrefs(context);
        String io_path = sp.getString("io_path", null);
        if (!TextUtils.isEmpty(io_path)) {
            if (Platform.hasScopedStorage()) {
                if (io_path.startsWith(File.separator)) {
                    AppLog.log(context, "reset export folder as it is not a uri path, " + io_path);
                    io_path = null;
                }
            } else {
                if (!io_path.startsWith(File.separator)) {
                    AppLog.log(context, "reset export folder as it is not a local file path, " + io_path);
                    io_path = null;
                }
            }
        }
        // With scoped storage, the default is an export folder beside the app's external files
        // directory, so a files dir /x/files gives /x/export. The result is null when either
        // directory is unavailable. This default is a plain path, which getIoFolder handles as a
        // local folder.
        if (TextUtils.isEmpty(io_path)) {
            if (Platform.hasScopedStorage()) {
                final File first_ext_dir = context.getExternalFilesDir(null);
                if (first_ext_dir != null) {
                    final File io_root = first_ext_dir.getParentFile();
                    if (io_root != null) {
                        final File io_dir = new File(io_root, "export");
                        io_path = io_dir.getAbsolutePath();
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                // Without scoped storage, the default is a fixed export subfolder under the
                // external storage directory, or under /sdcard when that lookup throws or returns
                // null. It is returned directly, skipping the checks above.
                final File root = StorageUtil.EXTERNAL_ROOT;
                File ext_root = null;
                try {
                    ext_root = Environment.getExternalStorageDirectory();
                } catch (Throwable e) {}
                final File io_root = ext_root == null ? new File("/sdcard") : ext_root;
                return new File(io_root, StrUtil.append(new StringBuilder("1TapCleaner"), File.separator, "export"))
                        .getAbsolutePath();
            }
        }
        return io_path;
    }

    /**
     * Root access needs both the preference and RootShell.isAvailable(); with the preference off,
     * availability is never checked.
     */
    final public static boolean isRootAccessEnabled(Context context) {
        final boolean enabled = PrefHelper.getPrefs(context).getBoolean("root_access", false);
        if (enabled) {
            return RootShell.isAvailable();
        } else {
            return false;
        }
    }

    final public static boolean isIgnoreTinyCache(Context context) {
        return PrefHelper.getPrefs(context).getBoolean("ignore_tiny_cache2", true);
    }

    final public static boolean isSizeHistEnabled(Context context) {
        return PrefHelper.getPrefs(context).getBoolean("size_hist_enable", true);
    }

    final public static boolean isNotyIconEnabled(Context context) {
        // On by default only when the platform has no notification limits, matching the value
        // onCreate seeds.
        return PrefHelper.getPrefs(context).getBoolean("noty_icon_enable", !Platform.hasNotificationLimits());
    }

    final public static String getNotyIconSize(Context context) {
        return PrefHelper.getPrefs(context).getString("noty_icon_size", "1024");
    }

    /**
     * Integer.parseInt throws NumberFormatException if the stored string is not a number, and the
     * same holds for getAutoClear.
     */
    final public static int getNotyIconInterval(Context context) {
        return Integer.parseInt(PrefHelper.getPrefs(context).getString("noty_icon_interval", "24"));
    }

    final public static int getAutoClear(Context context) {
        return Integer.parseInt(PrefHelper.getPrefs(context).getString("auto_clear", "0"));
    }

    /**
     * Returns false when the platform lacks system colors, whatever the stored value.
     */
    final public static boolean useSystemColors(Context context) {
        if (ThemeSupport.hasSystemColors()) {
            return PrefHelper.getPrefs(context).getBoolean("sys_colors", true);
        } else {
            return false;
        }
    }

    /**
     * Passes the caller's own class as EXTRA_COMPONENT and opens page 1. onCreate registers the
     * new window with WndRegistry unless that class is PrefWnd.
     */
    final public static void launchPrefWnd(Context context) {
        final Intent intent = new Intent(context, PrefWnd.class);
        final ComponentName comp = new ComponentName(context, context.getClass());
        intent.putExtra(EXTRA_COMPONENT, comp);
        intent.putExtra(EXTRA_PAGE, 1);
        context.startActivity(intent);
    }

    /**
     * Stores the current versionCode as last_ver and commits it, then cancels notification id 100;
     * any failure while cancelling is ignored.
     */
    final public static void resetLastVersion(Context context) {
        final SharedPreferences.Editor editor = PrefHelper.getPrefs(context).edit();
        final Random random = RandomSource.SHARED;
        editor.putInt("last_ver", AppUtil.getInfo().versionCode);
        AppUtil.commit(editor);
        try {
            final NotificationManager noty_mgr = (NotificationManager) context.getSystemService("notification");
            noty_mgr.cancel(100);
        } catch (Exception e) {}
    }
    final public static long getBigFileMinSize(Context context) {
        // Integer.toString writes the default in decimal, so an unset key reads as "3096". A
        // non-numeric stored value makes Long.parseLong throw.
        return Long.parseLong(PrefHelper.getPrefs(context).getString("big_file_min_size", Integer.toString(0xc18)));
    }

    /**
     * Without usage access, the last entry of sort_opts is dropped, so 5 options become 4. The
     * array must not be empty, or remove(-1) throws.
     */
    final public static String[] getSortOptions(Context context) {
        final Resources res = context.getResources();
        String[] options = res.getStringArray(R.array.sort_opts);
        if (UsageAccess.isGranted()) {
            return options;
        } else {
            final List<String> opt_list = new ArrayList<>(Arrays.asList(options));
            final int otime_idx = options.length - 1;
            opt_list.remove(otime_idx);
            options = opt_list.toArray(new String[0]);
            return options;
        }
    }

    /**
     * A stored "otime" is treated as "cache" when usage access is missing. The result is the
     * value's position in sort_opt_values, or 1 when no entry matches. For example, "otime"
     * without access returns the index of "cache".
     */
    final public static int getSortIndex(Context context) {
        final Resources res = context.getResources();
        final String[] opt_values = res.getStringArray(R.array.sort_opt_values);
        final SharedPreferences sp = PrefHelper.getPrefs(context);
        String sort_size = sp.getString("sort_size", "cache");
        int sort_idx = 1;
        if (!UsageAccess.isGranted() && sort_size.equals("otime")) {
            sort_size = "cache";
        }
        for (int ii=0;ii<opt_values.length;ii++) {
            if (sort_size.equals(opt_values[ii])) {
                sort_idx = ii;
                break;
            }
        }
        return sort_idx;
    }

    final public static void setSortSize(Context context, int sort_idx) {
        final Resources res = context.getResources();
        final String[] opt_values = res.getStringArray(R.array.sort_opt_values);
        // An index outside the array stores the first value instead, so -1 or a too-large index
        // saves opt_values[0].
        final String new_sort_size = opt_values[
                sort_idx < 0 || sort_idx >= opt_values.length
                        ? 0
                        : sort_idx];
        final SharedPreferences.Editor editor = PrefHelper.getPrefs(context).edit();
        editor.putString("sort_size", new_sort_size);
        AppUtil.commit(editor);
    }

    @Override
    final public void onActivityResultFragments(int requestCode, int resultCode, Intent data) {
        String path;
        final PrefHelper helper = prefsHelper;
        // Code 14 accepts only resultCode 1 with a non-empty selected_dir extra. The path is saved
        // as io_path, and the io_path preference, when the screen has one, is given the summary
        // from PrefHelper.getIoPathSummary.
        if (requestCode == 14) {
            if (resultCode == 1 && data != null) {
                path = data.getStringExtra("selected_dir");
                if (!TextUtils.isEmpty(path)) {
                    final FragmentActivity activity = helper.getHostActivity();
                    final SharedPreferences.Editor editor = PrefHelper.getPrefs(activity).edit();
                    editor.putString("io_path", path);
                    AppUtil.commit(editor);
                    final Preference io_pref = helper.getPrefManager().蠵.try_("io_path");
                    if (io_pref != null) {
                        io_pref.躐(PrefHelper.getIoPathSummary(activity));
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } else if (requestCode == 15) {
            // Code 15 needs RESULT_OK, a non-null Intent and a non-null URI; otherwise nothing
            // happens.
            if (resultCode == -1) {
                if (data != null) {
                    final Uri folder_uri = data.getData();
                    final int flags = data.getFlags();
                    if (folder_uri != null) {
                        // Both read and write grants must be present. The persistable grant keeps
                        // the tree URI usable across restarts; without both flags, a dialog naming
                        // the URI is shown and nothing is saved.
                        if ((flags & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION))
                                == (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)) {
                            getContentResolver().takePersistableUriPermission(folder_uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            path = folder_uri.toString();
                            final FragmentActivity activity = helper.getHostActivity();
                            final SharedPreferences.Editor editor = PrefHelper.getPrefs(activity).edit();
                            editor.putString("io_path", path);
                            AppUtil.commit(editor);
                            final Preference io_pref = helper.getPrefManager().蠵.try_("io_path");
                            if (io_pref != null) {
                                io_pref.躐(PrefHelper.getIoPathSummary(activity));
                            }
                        } else {
                            MessageDialog.show(this, null, getString(R.string.ag_io_failed_to_write, folder_uri.toString()));
                        }
                    }
                }
            }
        } else if (requestCode == 10) {
            // nothing to do
        } else if (requestCode == 11) {
            // Code 11 passes PrefHelper whether the result was RESULT_OK, while codes 10 and 12 do
            // nothing.
            PrefHelper.handleResult(this, prefsHelper, resultCode == -1);
        } else if (requestCode != 12) {
            if (requestCode == 13) {
                // Code 13 reopens settings on page 3 after RESULT_OK when scoped storage is
                // present or RuntimePermissionsWnd.hasPermissions passes. The component passed is
                // this window's own class, so the new window does not register with WndRegistry.
                if ((resultCode == -1) && (Platform.hasScopedStorage() || RuntimePermissionsWnd.hasPermissions(this))) {
                    final Intent intent = new Intent(this, PrefWnd.class);
                    final ComponentName comp = new ComponentName(this, getClass());
                    intent.putExtra(EXTRA_COMPONENT, comp);
                    intent.putExtra(EXTRA_PAGE, 3);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    final public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pref_wnd);
        // The ad spacer is added only on a transparent navigation bar and only when none is in the
        // list yet.
        final boolean is_transparent = ShowTransparentNavigationBar(requireView(R.id.toolbar_container), null);
        if (is_transparent) {
            final SpaceView ads_ctnr = new SpaceView(3, requireView(R.id.ad_container), false);
            AdExtraSpace ads_sb = null;
            for (ExtraSpace sb : m_oAddExtraSpaces) {
                if (sb instanceof AdExtraSpace) {
                    ads_sb = (AdExtraSpace) sb;
                    break;
                }
            }
            if (ads_sb == null) {
                m_oAddExtraSpaces.add(new AdExtraSpace(ads_ctnr));
            }
        }
        SetSupportActionBar(R.id.toolbar_top);
        // The window registers with WndRegistry only when launched with a component other than
        // PrefWnd, but onDestroy unregisters it in every case.
        ComponentName comp_name = (ComponentName) IntentCompat.try_(getIntent(), EXTRA_COMPONENT);
        if (comp_name != null) {
            if (!PrefWnd.class.getName().equals(comp_name.getClassName())) {
                WndRegistry.getInstance().register(this);
            }
        }

        // Each missing key gets its default through one lazily created editor, committed once at
        // the end, and existing values are never overwritten. The seeded values match the getters'
        // own defaults: app_theme2, for example, gets 2 with scoped storage and 1 otherwise, as in
        // getAppTheme.
        final SharedPreferences pref = PrefHelper.getPrefs(this);
        SharedPreferences.Editor editor = null;
        if (!pref.contains("count_external_size")) {
            editor = pref.edit();
            editor.putBoolean("count_external_size", isExternalStorageEmulated());
        }
        if (!pref.contains("ignore_tiny_cache2")) {
            if (editor == null) {
                editor = pref.edit();
            }
            editor.putBoolean("ignore_tiny_cache2", true);
        }
        if (!pref.contains("auto_clear_during")) {
            if (editor == null) {
                editor = pref.edit();
            }
            editor.putString("auto_clear_during", Integer.toString(0));
        }
        if (!pref.contains("noty_large_cache_enable")) {
            if (editor == null) {
                editor = pref.edit();
            }
            // The value is derived from the older noty_large_cache key: "0" seeds false, and
            // anything else seeds true.
            editor.putBoolean("noty_large_cache_enable", !PrefHelper.getPrefs(this).getString("noty_large_cache", "1024").equals("0"));
        }
        if (!pref.contains("noty_icon_enable")) {
            if (editor == null) {
                editor = pref.edit();
            }
            editor.putBoolean("noty_icon_enable", !Platform.hasNotificationLimits());
        }
        if (!pref.contains("noty_icon_during")) {
            if (editor == null) {
                editor = pref.edit();
            }
            editor.putString("noty_icon_during", Integer.toString(0));
        }
        if (!pref.contains("app_theme2")) {
            if (editor == null) {
                editor = pref.edit();
            }
            editor.putString("app_theme2", Integer.toString(Platform.hasScopedStorage() ? 2 : 1));
        }
        if (editor != null) {
            AppUtil.commit(editor);
        }

        // Setup runs after the commit, so these keys already hold values when it starts.
        prefsHelper.setup();
    }

    @Override
    final public void onDestroy() {
        WndRegistry.getInstance().unregister(this);
        // UsageAccess.run receives a UsageTask built with 4 before the superclass teardown.
        UsageAccess.run(new UsageTask(4));
        super.onDestroy();
    }

    @Override
    final public void onResumeFragments() {
        super.onResumeFragments();
        // Page tracking and WndRegistry.onResumed happen only on the first fragment resume, so
        // returning to the window does not repeat them.
        if (GetResumeFragmentsCalledCount() == 1) {
            trackPage("/Ad/Settings");
            WndRegistry.onResumed(this);
        } else {
            return;
        }
    }

    @Override
    final public void onStart() {
        super.onStart();
        AppInstance.getInstance().getClass();
        // Attached on start and detached on stop, so the tracker refers to this window only while
        // it is started.
        ActivityTracker.attach(this);
    }

    @Override
    final public void onStop() {
        super.onStop();
        AppInstance.getInstance().getClass();
        ActivityTracker.detach();
    }

    @Override
    final public void onToggled(boolean clear_clicked) {
    }

    @Override
    final public PreferenceHost getPreferenceHost() {
        // Returns prefsHelper, the same helper whose activity and preference manager are used for
        // folder results.
        return prefsHelper;
    }
}
