/*
 * Shows the app's log screen and builds the diagnostic report behind its send-log action.
 * HistoryWnd hosts a ViewPager whose page type comes from PagerController, which names
 * MainLogFragment as the page that reads the main log through LogFacade and clears it through
 * RunLogHelper. The log menu item adds LogFragment, whose writeLogFile appends settings, cache
 * figures, widget layouts, WorkManager jobs, accessibility services and backup counters to a
 * StringBuilder. It then writes licence status, the main log, process history and a report tail
 * into the file from LogFacade.getLogFile. tabAdapter is set up in onCreate and read by the menu
 * handler, so menu actions depend on onCreate having run first.
 */
package com.lorsaza.gphone.acc.history;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import androidx.collection.MutableObjectLongMap;
import androidx.core.graphics.ColorUtils;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSetKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkQuery;
import androidx.work.impl.WorkManagerImpl;

import com.lorsaza.gphone.acc.R;
import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.widget.ClearCache.ClearCacheWidgetState;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.acc.widget.FindApps.FindAppsWidgetState;
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider;
import com.lorsaza.gphone.acc.widget.WidgetProvider;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.acc.widget.group.WidgetSettings;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;
import com.lorsaza.gphone.base.gab.wnd.LogPagerCtrl;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;
import unnamed.WorkManagerHelper;
import unnamed.WorkTagUtils;
import com.lorsaza.gphone.base.work.WorkDataStore;
import com.lorsaza.gphone.playbilling.BillingGateway;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.AdBaseFragment;
import unnamed.Analytics;
import unnamed.ScreenAnalytics;
import unnamed.AppCacheScanner;
import unnamed.AppListTask;
import unnamed.AppUsageTracker;
import unnamed.BaseApplication;
import unnamed.CacheSizeSum;
import unnamed.CacheSizeTask;
import unnamed.ClearableItem;
import unnamed.CrashReporter;
import unnamed.DebugTools;
import unnamed.DeviceChecks;
import unnamed.AppInterstitialManager;
import unnamed.IgnoredAppsStore;
import unnamed.IgnoredFoldersCache;
import unnamed.InterstitialAdManager;
import unnamed.LargeCacheScanner;
import unnamed.LicenseState;
import unnamed.LocaleHelper;
import unnamed.LogCache;
import unnamed.LogFacade;
import unnamed.PackageUtils;
import unnamed.PermissionUtils;
import unnamed.ProcessHistory;
import unnamed.ReportWriter;
import unnamed.RootUtils;
import unnamed.RunLogHelper;
import unnamed.AppUtils4;
import unnamed.StoredPurchase;
import unnamed.ThemeAttrReader;
import unnamed.ThemeUtils;
import unnamed.UiContrastHelper;
import unnamed.NamedPrefsStore;
import unnamed.WidgetUtils;

/**
 * Log window; its interstitial listener is registered on the first fragment resume and removed
 * again in onDestroy.
 */
public final class HistoryWnd extends AdBaseFragment implements InterstitialAdManager.AdListener2 {
    public static final int defaultIndex = 0;
    /**
     * Created in onCreate, which also gives it the ViewPager; onOptionsItemSelected reads its
     * activity and pager, so it is null until onCreate has run.
     */
    public PagerController tabAdapter;

    /**
     * Send-log fragment added by the log menu item under a fixed tag; the base class drives it
     * through the contact list, the title and writeLogFile.
     */
    public static final class LogFragment extends LogPagerCtrl.SendLogFrg {
        @Override
        public final String[] getContactEmails() {
            return new String[]{"feedback@app-support.example"};
        }

        @Override
        public final String getLogTitle() {
            // The title is the app's display name followed by " log".
            return CoreApp.Companion.getInstance().getDisplayName() + " log";
        }

        @Override
        public final File writeLogFile(BaseApplication ba, StringBuilder sb) {
            // HEADER_TAG comes from the base class and is passed to writeHeader with the version
            // name and the widget version as text.
            final String rId = HEADER_TAG;
            final CoreApp reload_state = CoreApp.Companion.getInstance();
            ReportWriter.writeHeader(ba, reload_state.versionName, Integer.toString(reload_state.widgetVersion), sb, rId);
            // Licence status goes into sb right after the header; the same method runs again
            // further down to build the head of the log file.
            appendRootStatus(ba, sb);
            // Shared tracker instance; its streamSource store may be null, and each read below
            // then falls back to an empty value.
            final AppUsageTracker tracker = AppUsageTracker.InstanceHolder.INSTANCE;
            {
                final NamedPrefsStore store = tracker.streamSource;
                // Key "ac" is read as a long; with no store it is 0, the daily stats are null and
                // the heartbeat list is empty, so appendDump still writes its lines. A null prefix
                // is passed for this dump.
                final long prev_day_time = null == store ? 0 : store.getLong("ac");
                final Object[] latest_info = null == store ? null : AppUsageTracker.readDailyStats(store);
                final ArrayList<Long> recent_info_list = null == store ? new ArrayList<>() : AppUsageTracker.readInstantHeartbeats(store);
                AppUsageTracker.appendDump(prev_day_time, latest_info, recent_info_list, null, sb);

                if (!TextUtils.isEmpty(null))
                    AppUsageTracker.appendDump(AppUsageTracker.openStore(null).getLong("ac"), AppUsageTracker.readDailyStats(AppUsageTracker.openStore(null)), AppUsageTracker.readInstantHeartbeats(AppUsageTracker.openStore(null)), "bg ", sb);
            }
            {
                // The daily stats are read again here as three parallel arrays of names, clean
                // counts and use counts, matched by index.
                final Object[] bg_info;
                if (TextUtils.isEmpty(null)) {
                    final NamedPrefsStore store = tracker.streamSource;
                    bg_info = null == store ? null : AppUsageTracker.readDailyStats(store);
                } else
                    bg_info = AppUsageTracker.readDailyStats(AppUsageTracker.openStore(null));
                // stats[0] is the share of used entries flagged as killed by the system and
                // stats[1] is a 0 or 1 flag; both stay 0 when no stats exist.
                float[] stats;
                if (null == bg_info) {
                    stats = new float[]{0, 0};
                } else {
                    final String[] pkg_names = (String[])bg_info[0];
                    final int[] clean_cnts = (int[])bg_info[1];
                    final int[] use_cnts = (int[])bg_info[2];
                    // Today's date as yyyyMMdd in Locale.US, compared with the name of each
                    // flagged entry.
                    final String today_s = new SimpleDateFormat("yyyyMMdd", Locale.US)
                            .format(System.currentTimeMillis());
                    // sys_kill_cnt counts flagged entries, clean_pkg_cnt flagged entries matching
                    // today, used_pkg_cnt every entry with at least one use.
                    int sys_kill_cnt = 0, clean_pkg_cnt = 0, used_pkg_cnt = 0;
                    for (int i = 0, len = pkg_names.length; i < len; ++i) {
                        final int clean_cnt = clean_cnts[i];
                        final int use_cnt = use_cnts[i];
                        // Entries with no uses are skipped and count toward none of the totals.
                        if (use_cnt > 0) {
                            // An entry is flagged when cleaned at least 3 times, or 2 times with a
                            // clean-to-use ratio above one half: 2 of 3 gives 0.67 and counts, 2
                            // of 4 gives 0.5 and does not, 1 of 1 never counts.
                            if (clean_cnt >= 3 || (clean_cnt >= 2 && ((float)clean_cnt / use_cnt) > 0.5f)) {
                                ++sys_kill_cnt;
                                if (today_s.equals(pkg_names[i]))
                                    ++clean_pkg_cnt;
                            }
                            ++used_pkg_cnt;
                        }
                    }
                    if (0 == used_pkg_cnt) {
                        stats = new float[]{0, 0};
                    } else {
                        stats = new float[2];
                        // Fewer than 3 used entries force a share of 0; with 4 flagged out of 6
                        // used the share is 4 / 6 = 0.667.
                        stats[0] = used_pkg_cnt < 3 ? 0 : (float)sys_kill_cnt / used_pkg_cnt;
                        // Becomes 1 as soon as one flagged entry matches today, however many
                        // others do.
                        stats[1] = clean_pkg_cnt > 0 ? 1 : 0;
                    }
                }

                // Each value is rounded to a whole percent by adding 0.5 before truncating: 0.667
                // gives 66.7 + 0.5 = 67.2, printed as 67, and a flag of 1 prints 100.
                ReportWriter.writeFormatted(sb, "app killed by sys",
                        (int)(stats[0]*100+0.5f), '%', ',', ' ', (int)(stats[1]*100+0.5f), '%');
            }
            ReportWriter.writeStatus(sb, "accessibility enabled", AutoAccessSrvc.isAccessibilityEnabled(ba));
            // The value passed here is the constant Boolean.TRUE.
            ReportWriter.writeValue(sb, "accessibility run in main process", Boolean.TRUE, false, null);

            // appScope supplies the app count and the total cache size written further down.
            final AppCacheScanner gc = CoreApp.Companion.getInstance().appScope;
            ReportWriter.writeSection("settings", sb);
            // app_use_count reads 0 when it was never stored.
            ReportWriter.writeValue(sb, "use_cnt", PrefWnd.SettingsFragment.getPrefs(ba).getInt("app_use_count", 0), false, null);
            final LocaleHelper lang_mgr = CoreApp.Companion.getInstance().languageManager;
            {
                // A lang line is written only when an override locale is set; following the system
                // language writes nothing.
                final Locale locale = lang_mgr.getOverrideLocale();
                if (null != locale) {
                    ReportWriter.writeField(sb, "lang", LocaleHelper.toLocaleKey(locale));
                }
            }
            ReportWriter.writeField(sb, "theme", PrefWnd.getAppTheme(ba));
            // ThemeAttrReader.isFlagEnabled decides whether the system-colours preference is
            // reported; otherwise the text "not available" is written.
            ReportWriter.writeValue(sb, "sys colors", ThemeAttrReader.isFlagEnabled()
                    ? Boolean.valueOf(PrefWnd.isSysColorsEnabled(ba)) : "not available", false, null);
            // Before Android 14 both contrast lines read "not available"; from 14 this one shows
            // the stored bl_color_contrast choice, defaulting to "system_default".
            ReportWriter.writeField(sb, "user color contrast",
                    DeviceChecks.isAtLeastAndroid14() ? PreferenceManager.getDefaultSharedPreferences(ba)
                            .getString("bl_color_contrast", "system_default") : "not available");
            {
                final String contrast_s;
                if (DeviceChecks.isAtLeastAndroid14()) {
                    // Levels 0, 1 and 2 map to DEFAULT, MEDIUM and HIGH; any other value is shown
                    // raw, so 3 gives "UNKNOWN(3)".
                    final int level = UiContrastHelper.getContrastLevel(ba);
                    contrast_s = 0 == level ? "DEFAULT"
                            : 1 == level ? "MEDIUM"
                            : 2 == level ? "HIGH"
                            : "UNKNOWN(" + level + ")";
                } else
                    contrast_s = "not available";
                ReportWriter.writeField(sb, "sys color contrast", contrast_s);
            }
            // The stored colour int is shown as eight upper-case hex digits of its bits, so a
            // negative value such as -1 prints as "#FFFFFFFF".
            ReportWriter.writeValue(sb, "dashboard icon color", String.format("#%08X", PrefWnd.SettingsFragment.getPrefs(ba).getInt("sb_icon_color", -11249006)), false, null);
            ReportWriter.writeField(sb, "import/export",
                    PrefWnd.getIoPath(ba));
            ReportWriter.writeValue(sb, "clear cache wnd show sys apps",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("show_sys_apps", true), false, null);
            ReportWriter.writeValue(sb, "clear cache wnd show non-openable apps",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("show_non_openable_apps", false), false, null);
            ReportWriter.writeValue(sb, "app groups wnd show sys apps",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("app_groups_wnd_show_sys_apps", true), false, null);
            ReportWriter.writeValue(sb, "app groups wnd show non-openable apps",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("app_groups_wnd_show_non_openable_apps", false), false, null);
            // Only the length of the array from getSortedPackages with these arguments is
            // reported.
            ReportWriter.writeValue(sb, "apps", gc.getSortedPackages(ba, false, false,
                    0, false, true).length, false, null);
            ReportWriter.writeValue(sb, "total cache", gc.getTotalCacheSize(ba), false, null);
            ReportWriter.writeValue(sb, "sys clear external cache",
                    PrefWnd.isExternalStorageEmulated(), false, null);
            ReportWriter.writeValue(sb, "auto clear noty", PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("auto_clear_noty", true), false, null);
            ReportWriter.writeValue(sb, "auto clear on boot", PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("auto_clear_on_boot", false), false, null);
            // The period from PrefWnd.getAutoClear is written with an 'h' suffix.
            ReportWriter.writeFormatted(sb, "auto clear period", PrefWnd.getAutoClear(ba), 'h');
            {
                // The start hour is stored as a string and parsed with Integer.parseInt; the
                // window spans four hours from it, so a stored "2" writes "2:00 - 6:00".
                final int total = Integer.parseInt(PrefWnd.SettingsFragment.getPrefs(ba).getString("auto_clear_during", Integer.toString(0)));
                ReportWriter.writeFormatted(sb, "auto clear during", total, ":00 - ", total+4, ":00");
            }
            {
                final String txt;
                // Long.MIN_VALUE is the default; any negative value leaves the field null, while 0
                // or more is formatted as yyyy/MM/dd kk:mm:ss.
                final long val = PrefWnd.SettingsFragment.getPrefs(ba).getLong("last_auto_clear_time", Long.MIN_VALUE);
                if (val < 0)
                    txt = null;
                else {
                    txt = android.text.format.DateFormat.format("yyyy/MM/dd kk:mm:ss", val).toString();
                }
                ReportWriter.writeField(sb, "auto clear last", txt);
            }
            ReportWriter.writeValue(sb, "auto clear history", PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("auto_clear_history", true), false, null);
            {
                // apps to auto clear
                int cnt = 0;
                // Each saved auto-clear entry is written as "n:package/T" or "/F" by its selected
                // flag, with "/class" and "/args" only when set; null entries are skipped and do
                // not advance n.
                ArrayList<ClearableItem> items = AppListTask.loadApps(ba);
                for (ClearableItem item : items) {
                    if (null == item)
                        continue;
                    sb.append(++cnt).append(":").append(item.packageName).append("/").append(item.selected ? "T" : "F");

                    if (null != item.className) {
                        sb.append("/").append(item.className);
                    }
                    if (null != item.args) {
                        sb.append("/").append(item.args);
                    }
                    sb.append("\n");
                }
            }
            ReportWriter.writeValue(sb, "cache checker", PrefWnd.isNotyIconEnabled(ba), false, null);
            ReportWriter.writeValue(sb, "cache checker sticky", PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("noty_icon_sticky", false), false, null);
            // The size preference is a numeric string parsed with Long.parseLong and written with
            // a 'K' suffix.
            ReportWriter.writeFormatted(sb, "cache checker size", Long.parseLong(PrefWnd.getNotyIconSize(ba)), 'K');
            ReportWriter.writeFormatted(sb, "cache checker period", PrefWnd.getNotyIconInterval(ba), 'h');
            {
                // A single hour stored as a string, so "9" writes "9:00".
                final int total = Integer.parseInt(PrefWnd.SettingsFragment.getPrefs(ba).getString("noty_icon_during", Integer.toString(0)));
                ReportWriter.writeFormatted(sb, "cache checker at", total, ":00");
            }
            {
                final String txt;
                // Here 0 marks "never", unlike the auto-clear time above, which uses a negative
                // default.
                final long val = PrefWnd.SettingsFragment.getPrefs(ba).getLong("last_noty_icon_time", 0);
                if (0 == val)
                    txt = null;
                else {
                    txt = android.text.format.DateFormat.format("yyyy/MM/dd kk:mm:ss", val).toString();
                }
                ReportWriter.writeField(sb, "cache checker last", txt);
            }
            // True only when the cache-checker icon is on and noty_large_cache_enable is true;
            // that flag defaults to true unless the noty_large_cache string is "0", and that
            // string defaults to "1024".
            ReportWriter.writeValue(sb, "noty large cache", PrefWnd.isNotyIconEnabled(ba)
                    && PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("noty_large_cache_enable",
                    !PrefWnd.SettingsFragment.getPrefs(ba).getString("noty_large_cache", "1024").equals("0")), false, null);
            {
                int cnt;
                // The ignored-apps set is read under IgnoredAppsStore.lock so its size is taken
                // while no other holder of that lock changes it.
                synchronized (IgnoredAppsStore.lock) {
                    cnt = IgnoredAppsStore.ignoredApps.size();
                }
                ReportWriter.writeCount(sb, "clear cache ignored apps", cnt);
            }
            ReportWriter.writeStatus(sb, "ignore tiny cache",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("ignore_tiny_cache2", true));
            // The preference is consulted only on Nougat or later; older devices always report
            // false.
            ReportWriter.writeFlag(sb, "disable accessibility on exit",
                    DeviceChecks.isAtLeastNougat() ? PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("disable_access_on_exit", false) : false);
            {
                // The snapshot array is read by index: 0 is the update time, 2 and 3 internal and
                // external cache, 5 and 6 the same with tiny caches ignored; a null slot is shown
                // as 0, and a null time as the epoch.
                final Object[] cache_stats = CacheSizeTask.getStatsSnapshot(ba);
                final Long update_time = (Long)cache_stats[0];
                ReportWriter.writeField(sb, "cache size update", android.text.format.DateFormat.format("yyyy/MM/dd kk:mm:ss", null == update_time ? 0 : update_time.longValue()).toString());
                final Long internal_size = (Long)cache_stats[2];
                ReportWriter.writeField(sb, "internal cache size", AppUtils4.formatByteSize(2, null == internal_size ? 0 : internal_size.longValue(), false));
                final Long external_size = (Long)cache_stats[3];
                ReportWriter.writeField(sb, "external cache size", AppUtils4.formatByteSize(2, null == external_size ? 0 : external_size.longValue(), false));
                final Long internal_tiny_size = (Long)cache_stats[5];
                ReportWriter.writeField(sb, "internal cache (ignore tiny cache) size", AppUtils4.formatByteSize(2, null == internal_tiny_size ? 0 : internal_tiny_size.longValue(), false));
                final Long external_tiny_size = (Long)cache_stats[6];
                ReportWriter.writeField(sb, "external cache (ignore tiny cache) size", AppUtils4.formatByteSize(2, null == external_tiny_size ? 0 : external_tiny_size.longValue(), false));
            }
            // The threshold in bytes becomes KB by integer division, so 10485760 gives 10240.
            ReportWriter.writeFormatted(sb, "large cache threshold", PrefWnd.getLargeCacheBytes(ba) / 1024L, "KB");
            {
                // Reports the entry count of the map from loadLargeCaches(false) and its summed
                // size, formatted like the cache sizes above.
                final MutableObjectLongMap cr = LargeCacheScanner.loadLargeCaches(false);
                final int cnt = cr.getSize();
                final long size = CacheSizeSum.totalSize(cr);
                ReportWriter.writeValue(sb, "apps with large cache", cnt, false, null);
                ReportWriter.writeField(sb, "total large cache size", AppUtils4.formatByteSize(2, size, false));
            }
            // The result of isFinishMarked is written under the "acs super fast" label.
            ReportWriter.writeFlag(sb, "acs super fast", AutoAccessSrvc.isFinishMarked(ba));
            ReportWriter.writeValue(sb, "stop when clear cache error", PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("stop_when_error_clear_cache", false), false, null);
            ReportWriter.writeStatus(sb, "count SD size", PrefWnd.isCountExternalSize(ba));
            ReportWriter.writeFormatted(sb, "big file min size", PrefWnd.getBigFileMinSize(ba), 'K');
            ReportWriter.writeValue(sb, "show hidden files",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("show_hidden_files", false), false, null);
            ReportWriter.writeCount(sb, "ignored folders",
                    IgnoredFoldersCache.getInstance().folders.size());
            ReportWriter.writeValue(sb, "show tip msg",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("tip_popup", true), false, null);
            ReportWriter.writeValue(sb, "swipe refresh",
                    PrefWnd.SettingsFragment.getPrefs(ba).getBoolean("swipe_refresh", false), false, null);
            {
                // The root details below are written only when root access is enabled in settings.
                final boolean is_rt_acc = PrefWnd.isRootAccessEnabled(ba);
                ReportWriter.writeFlag(sb, "root access", is_rt_acc);
                if (is_rt_acc) {
                    // verifyRootId runs twice: this call's return value becomes the root user line
                    // and its builder is discarded, while the next call is kept for the text it
                    // writes into env_sb.
                    ReportWriter.writeValue(sb, "root user",
                            RootUtils.verifyRootId(new StringBuilder(128)), false, null);
                    final StringBuilder env_sb = new StringBuilder(128);
                    RootUtils.verifyRootId(env_sb);
                    ReportWriter.writeField(sb, "root_env", env_sb.toString());
                    // The su version is written as getSuVersionInfo(true) followed by
                    // getSuVersionInfo(false) in parentheses.
                    ReportWriter.writeFormatted(sb, "su version",
                            RootUtils.getSuVersionInfo(true),
                            '(', RootUtils.getSuVersionInfo(false), ')');
                    // When isOldSuperSu is true the fixed context string is written, otherwise the
                    // field is null.
                    ReportWriter.writeField(sb, "su_cn", RootUtils.isOldSuperSu()
                            ? "u:r:init:s0" : null);
                }
            }
            ReportWriter.writeFlag(sb, "crashlytics_disable", CrashReporter.isCollectionDisabledByConfig());
            ReportWriter.writeFlag(sb, "analytics_disable", Analytics.isOptedOut());
            {
                // Each provider's widget ids are fetched directly; an empty array or any exception
                // counts as no widgets, giving "num" 0.
                final AppWidgetManager awm = AppWidgetManager.getInstance(ba);
                int[] widget_ids;
                try {
                    widget_ids = awm.getAppWidgetIds(new ComponentName(ba, WidgetProvider.class));
                    if (null == widget_ids || 0 == widget_ids.length)
                        widget_ids = null;
                } catch (Exception ex) {
                    widget_ids = null;
                }
                final int w_num = null == widget_ids ? 0 : widget_ids.length;
                ReportWriter.writeSection("widgets", sb);
                ReportWriter.writeValue(sb, "num", w_num, false, null);
            }
            {
                final AppWidgetManager awm = AppWidgetManager.getInstance(ba);
                int[] circle_widget_ids;
                try {
                    circle_widget_ids = awm.getAppWidgetIds(new ComponentName(ba, WidgetCircleProvider.class));
                    if (null == circle_widget_ids || 0 == circle_widget_ids.length)
                        circle_widget_ids = null;
                } catch (Exception ex) {
                    circle_widget_ids = null;
                }
                final int cf_num = null == circle_widget_ids ? 0 : circle_widget_ids.length;
                ReportWriter.writeSection("circle widgets", sb);
                ReportWriter.writeValue(sb, "num", cf_num, false, null);
            }
            {
                // WidgetUtils.getWidgetIds may return null, which counts as 0 and skips the
                // per-widget lines.
                final int[] clear_cache_widget_ids = WidgetUtils.getWidgetIds(ba, WidgetClearCacheProvider.class);
                final int clear_cache_wg_num = null == clear_cache_widget_ids ? 0 : clear_cache_widget_ids.length;
                ReportWriter.writeSection("clear cache widgets", sb);
                ReportWriter.writeValue(sb, "num", clear_cache_wg_num, false, null);
                if (clear_cache_wg_num > 0 && null != clear_cache_widget_ids) {
                    for (final int widget_id : clear_cache_widget_ids) {
                        // Each clear-cache widget's state is read by id from the
                        // "widget_clear_cache" preferences file.
                        final ClearCacheWidgetState settings = ClearCacheWidgetState.Storage.readState(ba,
                                ba.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE), widget_id);
                        sb.append("#").append(widget_id).append("$\n");
                        sb.append("  app group id=").append(settings.groupId).append(", large cache only=")
                                .append(settings.logCleared).append("$\n");
                        // Grid cells are estimated as (size + 30) / 70 with a minimum of 1: a
                        // width of 250 gives 280 / 70 = 4 columns, a width of 20 gives 0 and is
                        // raised to 1.
                        sb.append("  col=").append(Math.max(1, (settings.normalWidth + 30) / 70))
                                .append(" row=").append(Math.max(1, (settings.normalHeight + 30) / 70))
                                .append("$\n");
                        // Raw sizes follow as the normal width and height, then the extra pair.
                        sb.append("  w,h=(").append(settings.normalWidth).append(',').append(settings.normalHeight)
                                .append(")-(").append(settings.extraWidth).append(',').append(settings.extraHeight)
                                .append(")$\n");
                    }
                }
            }
            {
                final AppWidgetManager awm = AppWidgetManager.getInstance(ba);
                int[] group_widget_ids;
                try {
                    group_widget_ids = awm.getAppWidgetIds(new ComponentName(ba, WidgetGroupProvider.class));
                    if (null == group_widget_ids || 0 == group_widget_ids.length)
                        group_widget_ids = null;
                } catch (Exception ex) {
                    group_widget_ids = null;
                }
                final int group_wg_num = group_widget_ids == null ? 0 : group_widget_ids.length;
                ReportWriter.writeSection("group widgets", sb);
                ReportWriter.writeValue(sb, "num", group_wg_num, false, null);
                // The id array was set to null when empty or failing, so the loop only runs for
                // real widgets.
                if (null != group_widget_ids) {
                    for (final int widget_id : group_widget_ids) {
                        // Group widget settings are loaded per id, and the line prints the loaded
                        // widgetId rather than the loop id.
                        final WidgetSettings settings = WidgetSettings.WidgetSettingsStores.load(ba, widget_id);
                        sb.append("#").append(settings.widgetId).append("$\n");
                        sb.append("  group #").append(settings.groupId).append(", ").append("$\n");
                    }
                }
            }
            {
                final int[] find_apps_widget_ids = WidgetUtils.getWidgetIds(ba, WidgetFindAppsProvider.class);
                final int find_apps_wg_num = null == find_apps_widget_ids ? 0 : find_apps_widget_ids.length;
                ReportWriter.writeSection("find apps widgets", sb);
                ReportWriter.writeValue(sb, "num", find_apps_wg_num, false, null);
                if (find_apps_wg_num > 0 && null != find_apps_widget_ids) {
                    for (final int widget_id : find_apps_widget_ids) {
                        // Find-apps widget state is read by id from the preferences that
                        // FindAppsWidgetState.Storage opens.
                        final FindAppsWidgetState settings = FindAppsWidgetState.Storage.readState(FindAppsWidgetState.Storage.getPrefs(ba), widget_id);
                        sb.append("#").append(widget_id).append("$\n");
                        // labelStart 0 prints small, 2 prints large, and every other value prints
                        // medium.
                        sb.append("  quick btns=").append(settings.labelEnabled)
                                .append(" size=").append(settings.labelStart == 0 ? "small" : settings.labelStart == 2 ? "large" : "medium")
                                .append("$\n");
                        sb.append("  col=").append(Math.max(1, (settings.normalWidth + 30) / 70))
                                .append(" row=").append(Math.max(1, (settings.normalHeight + 30) / 70))
                                .append("$\n");
                        sb.append("  w,h=(").append(settings.normalWidth).append(',').append(settings.normalHeight)
                                .append(")-(").append(settings.extraWidth).append(',').append(settings.extraHeight)
                                .append(")$\n");
                    }
                }
            }
            ReportWriter.writeEnvironment(ba, sb);
            // Both usage-stats lines are written only on Lollipop or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ReportWriter.writeStatus(sb, "usage stats permission",
                        PermissionUtils.hasUsageStatsAccess(ba));
                final Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                boolean has_settings;
                try {
                    // Checks whether any activity resolves the usage-access settings intent; if
                    // resolving throws, the screen is reported as present.
                    has_settings = null != ba.getApplicationContext().getPackageManager().resolveActivity(intent, 0);
                } catch (Exception ex) {
                    has_settings = true;
                }
                ReportWriter.writeStatus(sb, "usage stats settings", has_settings);
            }
            {
                final String none_s = "none";
                final SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
                // Counters in the "_bl_backup_agent" preferences: lr and lrc are the last restore
                // time and count, lb and lbc the traditional backup, lfb and lfbc the full backup;
                // a time of 0 prints "none".
                final SharedPreferences bPref = ba.getSharedPreferences("_bl_backup_agent", Context.MODE_PRIVATE);
                ReportWriter.writeSection("app backup/restore", sb);
                final long restore_time = bPref.getLong("lr", 0);
                ReportWriter.writeField(sb, "restore", restore_time == 0 ? none_s : df.format(restore_time));
                final int restore_cnt = bPref.getInt("lrc", 0);
                ReportWriter.writeValue(sb, "restore cnt", restore_cnt, false, null);
                // Traditional backup is reported when allowBackup is set and fullBackupOnly is
                // clear; full backup needs both bits, so allowBackup alone gives true here and
                // false below.
                final int flags = ba.getApplicationInfo().flags;
                ReportWriter.writeValue(sb, "trad. backup",
                        (flags & ApplicationInfo.FLAG_ALLOW_BACKUP) == ApplicationInfo.FLAG_ALLOW_BACKUP
                        && (flags & ApplicationInfo.FLAG_FULL_BACKUP_ONLY) == 0, false, null);
                final long backup_time = bPref.getLong("lb", 0);
                ReportWriter.writeField(sb, "trad. backup", backup_time == 0 ? none_s : df.format(backup_time));
                final int backup_cnt = bPref.getInt("lbc", 0);
                ReportWriter.writeValue(sb, "trad. backup cnt", backup_cnt, false, null);
                ReportWriter.writeValue(sb, "full backup",
                        (flags
                                & (ApplicationInfo.FLAG_ALLOW_BACKUP | ApplicationInfo.FLAG_FULL_BACKUP_ONLY))
                        == (ApplicationInfo.FLAG_ALLOW_BACKUP | ApplicationInfo.FLAG_FULL_BACKUP_ONLY), false, null);
                final long full_backup_time = bPref.getLong("lfb", 0);
                ReportWriter.writeField(sb, "full backup", full_backup_time == 0 ? none_s : df.format(full_backup_time));
                final int full_backup_cnt = bPref.getInt("lfbc", 0);
                ReportWriter.writeValue(sb, "full backup cnt", full_backup_cnt, false, null);
            }
            ReportWriter.writeSection("works", sb);
            {
                // Ids are the joined tag strings; executing collects ids of unfinished jobs and
                // completed those of finished ones.
                final MutableScatterSet<String> executing_work_ids = ScatterSetKt.mutableScatterSetOf();
                final MutableScatterSet<String> completed_work_ids = ScatterSetKt.mutableScatterSetOf();
                final WorkManagerImpl wm = WorkManagerHelper.getWorkManager(ba);
                // The query lists every WorkInfo state, so finished jobs are returned as well.
                final WorkQuery query = WorkQuery.Builder.fromStates(Arrays.asList(WorkInfo.State.values())).build();
                List<WorkInfo> work_info_list;
                try {
                    // Blocks for up to 5 seconds; a timeout, a failure or an empty result leave
                    // the list null, so "work num" reports 0.
                    work_info_list = wm.getWorkInfos(query).get(5, TimeUnit.SECONDS);
                    if (work_info_list.isEmpty())
                        work_info_list = null;
                } catch (Exception ex) {
                    work_info_list = null;
                }
                int work_num = 0;
                if (work_info_list != null) {
                    for (final WorkInfo wi : work_info_list) {
                        final Set<String> tags = wi.getTags();
                        final WorkInfo.State state = wi.getState();
                        // All tags joined with no separator form the id used to group jobs and
                        // dump their stored inputs; a job without tags gets no id and is not
                        // tracked.
                        String work_id = WorkTagUtils.joinTags("", tags);
                        if (work_id.length() <= 0) {
                            work_id = null;
                        }
                        // Only unfinished jobs are counted and printed in detail.
                        if (!state.isFinished()) {
                            ++work_num;
                            ReportWriter.writeValue(sb, WorkTagUtils.getTagName(tags).toString(), state, false, null);
                            ReportWriter.writeField(sb, "  id", wi.getId().toString());
                            final int run_attempt_cnt = wi.getRunAttemptCount();
                            if (run_attempt_cnt > 0) {
                                ReportWriter.writeValue(sb, "  run attempt", run_attempt_cnt, false, null);
                            }
                            // Input is carried by the first tag starting with ":ind:"; the
                            // five-character prefix is cut off and the rest parsed as JSON, while
                            // a missing tag or a parse failure gives an empty object, which prints
                            // nothing.
                            JSONObject json;
                            try {
                                json = null;
                                for (final String tag : tags) {
                                    if (tag.startsWith(":ind:")) {
                                        final String json_s = tag.substring(5);
                                        json = new JSONObject(json_s);
                                        break;
                                    }
                                }

                                if (null == json) {
                                    json = new JSONObject();
                                }
                            } catch (Throwable t) {
                                json = new JSONObject();
                            }
                            if (json.length() > 0) {
                                ReportWriter.writeValue(sb, "  input", json, false, null);
                            }
                            {
                                final Data data = wi.getOutputData();
                                // Output and progress lines appear only when their Data holds at
                                // least one key.
                                if (!data.getKeyValueMap().isEmpty()) {
                                    ReportWriter.writeValue(sb, "  output", data, false, null);
                                }
                            }
                            {
                                final Data data = wi.getProgress();
                                if (!data.getKeyValueMap().isEmpty()) {
                                    ReportWriter.writeValue(sb, "  progress", data, false, null);
                                }
                            }
                            // Running jobs with an id also get their stored inputs dumped right
                            // after their details.
                            if (null != work_id) {
                                executing_work_ids.add(work_id);
                                WorkDataStore.dumpWorkInputs(work_id, sb);
                            }
                        } else {
                            // Finished jobs print nothing here; their ids are only collected.
                            if (null != work_id) {
                                completed_work_ids.add(work_id);
                            }
                        }
                    }
                }
                ReportWriter.writeValue(sb, "work num", work_num, false, null);
                // Ids that also have an unfinished job are removed from the completed set, so a
                // tag set with one SUCCEEDED and one ENQUEUED job appears only once, above.
                for (final String work_id : executing_work_ids.asSet()) {
                    completed_work_ids.remove(work_id);
                }
                if (completed_work_ids.isNotEmpty()) {
                    final int num = completed_work_ids.getSize();
                    // The leading newline separates this list; each remaining id is followed by
                    // its stored inputs.
                    ReportWriter.writeValue(sb, "\ncompleted work num", num, false, null);
                    for (final String work_id : completed_work_ids.asSet()) {
                        ReportWriter.writeFormatted(sb, work_id);
                        WorkDataStore.dumpWorkInputs(work_id, sb);
                    }
                }
            }
            ReportWriter.writeSection("accessibility", sb);
            {
                // Every installed service id is listed, with "*" before disabled ones and ",
                // enabled" after enabled ones, by comparing ids with the enabled list for all
                // feedback types.
                final AccessibilityManager acc_mgr = (AccessibilityManager)ba.getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (null != acc_mgr) {
                    final List<AccessibilityServiceInfo> acc_srvcs = acc_mgr.getInstalledAccessibilityServiceList();
                    if (null != acc_srvcs && acc_srvcs.size() > 0) {
                        final List<AccessibilityServiceInfo> enabled_services = acc_mgr
                                .getEnabledAccessibilityServiceList(AccessibilityEvent.TYPES_ALL_MASK);
                        final MutableScatterSet<String> enabled_srvc_ids = new MutableScatterSet<>();
                        if (null != enabled_services) {
                            for (final AccessibilityServiceInfo asi : enabled_services) {
                                final String id = asi.getId();
                                if (null != id) {
                                    enabled_srvc_ids.add(id);
                                }
                            }
                        }
                        // Services whose id is null are left out of the listing.
                        for (final AccessibilityServiceInfo asi : acc_srvcs) {
                            final String id = asi.getId();
                            if (null != id) {
                                final boolean en = enabled_srvc_ids.contains(id);
                                sb.append(en ? "" : "*").append(id).append(en ? ", enabled" : "")
                                        .append("$\n");
                            }
                        }
                    }
                }
            }
            ReportWriter.writeSystemInfo(ba, sb);
            // The file part runs only when LogFacade supplies a file; the report in sb is complete
            // either way.
            final File log_file = LogFacade.getLogFile(ba);
            if (null != log_file) {
                // Status lines are rebuilt in a separate builder so the file starts with them
                // regardless of what sb holds.
                final StringBuilder root_status_sb = new StringBuilder();
                appendRootStatus(ba, root_status_sb);
                final String root_status = root_status_sb.toString();
                root_status_sb.setLength(0);
                // The main log text is taken once and written between the two marker lines.
                final String log_s = LogFacade.getReport(ba);
                LogFacade.ensureServiceLoaded();
                BufferedOutputStream bos = null;
                try {
                    // FileOutputStream truncates earlier content, so each call rewrites the file;
                    // strings are encoded with the platform default charset.
                    final FileOutputStream fos = new FileOutputStream(log_file);
                    bos = new BufferedOutputStream(fos, 2048);
                    bos.write(root_status.getBytes());
                    bos.write("=== main log ===\n".getBytes());
                    bos.write(log_s.getBytes());
                    bos.write("=== end of main log ===\n".getBytes());
                    // Exit reasons are added on Android 11 or later, start reasons on Android 15
                    // (VANILLA_ICE_CREAM) or later.
                    if (DeviceChecks.isAtLeastAndroid11()) {
                        final String process_history = ProcessHistory.getProcessExitReasons(ba);
                        bos.write(process_history.getBytes());
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        final String process_history = ProcessHistory.getProcessStartReasons(ba);
                        bos.write(process_history.getBytes());
                    }
                    // The report tail is always the last block in the file.
                    bos.write(ReportWriter.buildReportTail(ba).getBytes());
                    bos.close();
                } catch (Exception ex) {
                    // Any write error returns null, possibly leaving partial content in the file;
                    // the finally block still closes the stream.
                    return null;
                } finally {
                    if (null != bos) try {bos.close();}catch(Exception ignored){}
                }
                // Reached only after every write and the close succeeded.
                return log_file;
            } else {
                // Without a log file only this note is added to sb, and the method returns null.
                sb.append("\nfailed to create internal log file!\n");
            }
            return null;
        }
    }

    /**
     * Pager page that shows the main log and can clear it.
     */
    public static final class MainLogFragment extends LogPagerCtrl.LogFrg {
        @Override
        public final String getMainLog(Context ctx) {
            // Text comes from LogFacade.getReport, the same source that writeLogFile copies into
            // the file.
            return LogFacade.getReport(ctx);
        }

        @Override
        public final void clearMainLog(Context ctx) {
            // Empties the log that getMainLog reads, once its writer reaches the clear action.
            if (null != RunLogHelper.logger) RunLogHelper.logger.logger.enqueue(LogCache.CLEAR_ALL_ACTION);
        }
    }

    /**
     * Pager control from LogPagerCtrl; this subclass only chooses the page class.
     */
    public static final class PagerController extends LogPagerCtrl {
        public PagerController(HistoryWnd parent) {
            super(parent);
        }

        @Override
        public final Class<MainLogFragment> getLogPageClass() {
            return MainLogFragment.class;
        }

    }

    /**
     * Adds licence status lines to sb; returns at once, writing nothing, when
     * LicenseState.licensed is false. It is used for both the report in sb and the head of the log
     * file.
     */
    public static void appendRootStatus(Context ctx, StringBuilder sb) {
        final LicenseState license = LicenseState.INSTANCE;
        if (!license.licensed.get())
            return;
        // Left out of the build: the rest reads its texts and tokens through hidden-string
        // decoders (StringDecoder, SettingsHolder.decode, EncodedStrings) that are not built.
//        if (license.purchased.get()) {
//            sb.append(StringDecoder.decode("UFJPIGxpY2Vuc2U6eWVz")).append("$\n");
//            final StoredPurchase license_purchase = LicWnd.findLevel1(
//                    Collections.unmodifiableList(BillingGateway.getInstance().getCachedPurchases()));
//            ReportWriter.writeField(sb, StringDecoder.decode("TGljZW5zZQ=="), null == license_purchase ? null : license_purchase.getProductId());
//            return;
//        }
//        boolean root_enabled = false;
//        boolean check_success = false;
//        BufferedReader reader = null;
//        try {
//            String line;
//            final byte[] path_bytes = "L2V0Yy9ob3N0cw==".getBytes();
//            // The path and the four match tokens are stored encoded and decoded at run time. Any
//            // token that decodes to null is skipped when matching.
//            final String host_file_path = new String(SettingsHolder.decodeBytes(path_bytes, path_bytes.length, SettingsHolder.DECODE_FLAGS));
//            final String[] hosts = new String[4];
//            for (int i = 0, len = hosts.length; i < len; ++i) {
//                hosts[i] = new String(SettingsHolder.decode(EncodedStrings.hostTokens[i]));
//            }
//            reader = new BufferedReader(new InputStreamReader(new FileInputStream(host_file_path)));
//            while ((line = reader.readLine()) != null) {
//                final int index = line.indexOf('#');
//                // Text after '#' is dropped before matching, so a token that appears only in a
//                // comment on the line does not count.
//                if (index >= 0) // cater '#' comment line
//                    line = line.substring(0, index);
//                for (int i = 0, len = hosts.length; i < len; ++i) {
//                    // Matching is a case-insensitive substring test against each token. The first
//                    // hit stops both loops.
//                    if (null != hosts[i] && line.toLowerCase(Locale.US).contains(hosts[i])) {
//                        root_enabled = true;
//                        break;
//                    }
//                }
//                if (root_enabled)
//                    break;
//            }
//            reader.close();
//            check_success = true;
//        } catch (Exception ex) {
//            // a match found before the failure still counts as a result
//            check_success = root_enabled;
//        } finally {
//            if (null != reader) try {reader.close();}catch(IOException ignored){}
//        }
//        // The package fallback runs only when the file could not be read to its end without a
//        // match and the device is detected as rooted.
//        if (!check_success) {
//            if (RootUtils.isRooted()) {
//                PackageUtils.packageManagerOf(ctx);
//                final String[] apps = EncodedStrings.pathCandidates;
//                // Reads exactly five candidates, so EncodedStrings.pathCandidates must hold at
//                // least five entries. A candidate that fails to decode is skipped rather than
//                // ending the search.
//                for (int i = 0; i < 5; ++i) {
//                    final String app;
//                    try {
//                        app = new String(SettingsHolder.decode(apps[i]));
//                    } catch (DecodeException ex) {
//                        continue;
//                    }
//                    // Any one installed candidate package is enough to set the flag.
//                    if (null != PackageUtils.getApplicationInfoOrNull(PackageUtils.packageManagerOf(ctx), app, 0L)) {
//                        root_enabled = true;
//                        break;
//                    }
//                }
//            }
//        }
//        ReportWriter.writeFlag(sb, "na", root_enabled);
    }

    @Override
    public final void onAdReady(boolean late) {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wnd_home_fg_common_title);
        // With a transparent navigation bar, insets are applied to the container and to the page
        // indicator.
        if (ShowTransparentNavigationBar(requireView(R.id.transparent_nb), null)) {
            blBaseGgFrgWnd.InsetHelper.apply(this,
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.container)),
                    blBaseGgFrgWnd.InsetHelper.of(requireView(R.id.pager_indicator)));
        }
        SetSupportActionBar(R.id.toolbar);
        final ViewPager pager = requireView(R.id.pager);
        tabAdapter = new PagerController(this);
        pager.setAdapter(new LogPagerCtrl.Adapter(tabAdapter,
                this, getSupportFragmentManager()));
        // The refresh menu path reads this pager; while it is null refresh does nothing.
        tabAdapter.pager = pager;
        final CirclePageIndicator indicator = requireView(R.id.pager_indicator);
        final int sys_theme_color = ThemeUtils.resolveThemeColor(this);
        // Unselected dots use the theme colour at alpha 0.6 × 255 = 153, the selected dot the full
        // colour.
        indicator.setPageColor(ColorUtils.setAlphaComponent(sys_theme_color, (int) (0.6f * 255)));
        indicator.setFillColor(sys_theme_color);
        indicator.setViewPager(pager);
        // The indicator stays bound to the pager but is hidden.
        indicator.setVisibility(View.GONE);
        // For licensed users LicWnd.resetAppsDb runs on each creation of this window.
        if (LicenseState.INSTANCE.licensed.get())
            LicWnd.resetAppsDb(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        InflateMenu(R.menu.log_view, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        AppInterstitialManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem mi) {
        final int id = mi.getItemId();
        if (id == R.id.menu_log) {
            final FragmentActivity activity = tabAdapter.activity;
            final FragmentManager fm = activity.getSupportFragmentManager();
            // The fixed tag keeps a second send-log fragment from being added while one is already
            // attached.
            if (null == fm.findFragmentByTag("com.lorsaza.gphone.base.gab.wnd.btu$hvs")) {
                try {
                    final FragmentTransaction ft = fm.beginTransaction();
                    // Built through its no-argument constructor by reflection; any failure is
                    // swallowed and the tap does nothing.
                    ft.add(LogFragment.class.getDeclaredConstructor().newInstance(),
                            "com.lorsaza.gphone.base.gab.wnd.btu$hvs");
                    // Commit is skipped when the activity window is invalid, and allowing state
                    // loss keeps a late tap after state saving from throwing.
                    if (!blBaseGgFrgWnd.IsWndInvalid(activity)) ft.commitAllowingStateLoss();
                } catch (Exception ignored) {
                }
            }
        } else if (id == R.id.menu_refresh) {
            // In debug mode an extra refresh hook runs before the pages reload.
            if (CoreApp.Companion.getInstance().isDebugMode()) {
                DebugTools.onLogRefresh(this);
            }
            final ViewPager pager = tabAdapter.pager;
            if (null != pager) {
                final FragmentManager fm = getSupportFragmentManager();
                final LogPagerCtrl.Adapter adapter = (LogPagerCtrl.Adapter) pager.getAdapter();
                final int count;
                if (null != adapter) {
                    // prepare runs before tags are read; count is fixed at 1, so only the first
                    // page's tag is examined, and a null adapter skips the loop.
                    adapter.prepare();
                    count = 1;
                } else
                    count = 0;
                for (int i = 0; i < count; ++i) {
                    final String tag = adapter.tags.get(i);
                    if (null == tag)
                        continue;
                    final Fragment fragment = fm.findFragmentByTag(tag);
                    if (fragment instanceof LogPagerCtrl.LogFrg) {
                        // restart the log loading task of this page
                        final LogPagerCtrl.LogFrg log_frg = (LogPagerCtrl.LogFrg) fragment;
                        // The loader fragment is found in the page's parent manager by
                        // "MyGetLogTaskFrg:" plus the page tag; replacing it under the same tag
                        // restarts loading.
                        final String task_tag = "MyGetLogTaskFrg:" + log_frg.getTag();
                        final FragmentManager task_fm = log_frg.getParentFragmentManager();
                        final LogPagerCtrl.GetLogTaskFrg task = (LogPagerCtrl.GetLogTaskFrg) task_fm.findFragmentByTag(task_tag);
                        // If no loader is attached the page is left unchanged.
                        if (null != task) {
                            final FragmentTransaction ft = task_fm.beginTransaction();
                            ft.remove(task);
                            final LogPagerCtrl.GetLogTaskFrg new_task = new LogPagerCtrl.GetLogTaskFrg();
                            final Bundle args = new Bundle();
                            // The new loader keeps the old one's flag and targets the page
                            // fragment with request code -1.
                            args.putBoolean(LogPagerCtrl.GetLogTaskFrg.ARG_FLAG, task.flag);
                            new_task.setArguments(args);
                            new_task.setTargetFragment(log_frg, -1);
                            ft.add(new_task, task_tag);
                            if (!blBaseGgFrgWnd.IsWndInvalid(log_frg.requireActivity())) ft.commitAllowingStateLoss();
                        }
                    }
                }
            }
        } else {
            return super.onOptionsItemSelected(mi);
        }
        return true;
    }

    @Override
    public final void onResumeFragments() {
        super.onResumeFragments();
        // The ad request and listener registration happen only on the first resume, so returning
        // to the window does not request another ad.
        if (GetResumeFragmentsCalledCount()== 1) {
            requestAd("/Ad/Log");
            AppInterstitialManager.getInstance().register(this);
        }
    }

    @Override
    public final void onStart() {
        // A screen view is sent on each start, and onStop ends the analytics session.
        super.onStart();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.sendScreenView(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ScreenAnalytics.getInstance();
        ScreenAnalytics.endSession();
    }
}
