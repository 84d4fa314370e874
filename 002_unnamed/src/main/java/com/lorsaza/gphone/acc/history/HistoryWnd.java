/*
 * Shows the app's logs in a paged activity and can send them, with a diagnostic report, by email.
 * onCreate builds the layout, sets up window insets, creates the HistoryController, hands it the
 * ViewPager and starts a license check. onOptionsItemSelected reads the controller's pager and
 * activity, so it depends on onCreate having run first. The menu either opens the
 * LogReportFragment or restarts the log-loading task inside each page. LogReportFragment writes a
 * long plain-text report into the message builder and then writes a log file to attach.
 * appendStatusInfo adds a status line and is called twice: once for the message body and once for
 * the top of the attached file.
 */
package com.lorsaza.gphone.acc.history;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.WorkDatabase;

import com.lorsaza.gphone.acc.acs.AutoAccessSrvc;
import com.lorsaza.gphone.acc.misc.AdInterstitialManager;
import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.ClearCache.WidgetClearCacheProvider;
import com.lorsaza.gphone.acc.widget.FindApps.WidgetFindAppsProvider;
import com.lorsaza.gphone.acc.widget.WidgetProvider;
import com.lorsaza.gphone.acc.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.acc.widget.group.WidgetGroupProvider;
import com.lorsaza.gphone.acc.wnd.LicWnd;
import com.lorsaza.gphone.base.app.backup.blFullBackupAgent;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.ActivityController;
import unnamed.ArrangementMeasure;
import unnamed.WidgetCacheUpdater;
import unnamed.HostActivity;
import unnamed.WidgetHelper;
import unnamed.AdapterContext;
import unnamed.ConstantsHolder;
import unnamed.FragmentPagerAdapterCompat;
import unnamed.GlanceWidgetUtils;
import unnamed.AbstractWriter;
import unnamed.WorkStatus;
import unnamed.LicenseEntry;
import unnamed.AppState;
import unnamed.SpanUtils;
import unnamed.WorkSchedulerHelper;
import unnamed.SlotHolder;
import unnamed.AlertBuilder;
import unnamed.ScopedException;
import unnamed.FutureResult;
import unnamed.ComposeEffects;
import unnamed.BackgroundExecutor;
import unnamed.ColorModel;
import unnamed.DataBundle;
import unnamed.PackageSizeMap;
import unnamed.WidgetSettings;
import unnamed.PendingIntentSender;
import unnamed.LargeCacheScanner;
import unnamed.SwitchDispatcher;
import unnamed.ResourceStringDumper;
import unnamed.BaseSelector;
import unnamed.ApiLevelChecker;
import unnamed.CommonUtils;
import unnamed.ServiceConfig;
import unnamed.AppBase;
import unnamed.CommonUtils2;
import unnamed.ThemeAttrs;
import unnamed.ActionHandler6;
import unnamed.SdkChecks;
import unnamed.PurchaseFlow;
import unnamed.AppComponents2;
import unnamed.PackageSizeCalculator2;
import unnamed.AppFilter;
import unnamed.RemoteConfig;
import unnamed.WorkState;
import unnamed.LabelPrefs;
import unnamed.SystemCompat;
import unnamed.HashCombiner;
import unnamed.SearchHistoryEntry;
import unnamed.ProcessInfoDumper;
import unnamed.LicenseChecker;
import unnamed.LocalePicker;
import unnamed.PackageUtils;
import unnamed.Ticket2;
import unnamed.ComponentDelegate;
import unnamed.AppSettings2;
import unnamed.ArrayHashMap;
import unnamed.StateSet;
import unnamed.TaggedFunction;
import unnamed.WorkTaskInvoker;
import unnamed.Logger6;
import unnamed.StringFormatter;
import unnamed.OpenHashSet;
import unnamed.NavHost;
import unnamed.BackStackOps;
import unnamed.ServiceLocator;
import unnamed.CleanerSettings;
import unnamed.AnalyticsHelper;
import unnamed.WorkFilter;
import unnamed.TextFormatter;
import unnamed.DecodeException;
import unnamed.Preconditions5;
import unnamed.PrefixedStore;
import unnamed.SetFactory;
import unnamed.BaseApplication;
import unnamed.DialogTextTask;
import unnamed.HistoryPagerAdapter;
import unnamed.LogPageFragment;
import unnamed.InsetHandler;
import unnamed.ReportEmailTask;
import unnamed.StoragePaths;
import unnamed.StrDecoder;
import unnamed.InsetHandlerGroup;
import unnamed.ViewInsetHandler;
import unnamed.SecurityUtils;
import unnamed.UsageUtils;
import unnamed.StateListener;
import unnamed.AdInterstitialController;
import unnamed.ColorUtils2;
import unnamed.ColorUtils3;
import unnamed.ColorContrastPrefs;
import unnamed.SharedHelpers;
import unnamed.ChainSolver;

public final class HistoryWnd extends HostActivity implements StateListener{
	public static final int DEFAULT_MODE = 0;

	/**
	 * Created in onCreate, which also sets its pager field. The menu handler later reads
	 * controller.activity and controller.pager from it.
	 */
	public HistoryController controller;

	/**
	 * Appends nothing unless AppState has started. A licensed install gets a decoded line plus the
	 * license name and returns early. Otherwise it scans a file whose path is decoded at runtime,
	 * then may fall back to looking up packages, and always ends by appending one "na" flag.
	 */
	public static void appendStatusInfo(BaseApplication app, StringBuilder msg){
		final AppState appState = AppState.instance;
		if(!appState.started.get())
			return;
		// With a license, the purchase list decides which LicenseEntry is shown, and a null entry
		// still appends the label with a null value.
		if(appState.licensed.get()){
			msg.append(StrDecoder.decode("UFJPIGxpY2Vuc2U6eWVz"));
			msg.append("$\n");
			final String licTag = LicWnd.TAG;
			final LicenseEntry license = LicWnd.findLicense(Collections.unmodifiableList(PurchaseFlow.getInstance().getPurchases()));
			TextFormatter.appendValue(license != null ? license.getName() : null, StrDecoder.decode("TGljZW5zZQ=="), msg);
			return;
		}

		// -1: unknown, 0: not found, 1: found
		int result = -1;
		// Starts true and is cleared on every path except a pattern match in the file or, when the
		// file gave no answer, an installed package being found.
		boolean detected = true;
		String path;
		final String[] patterns = new String[4];
		// Any DecodeException sets path to null, so the file scan is skipped and result stays -1
		// (unknown). Patterns that were never decoded stay null and are skipped by the match loop.
		try{
			final byte[] bytes = "L2V0Yy9ob3N0cw==".getBytes();
			path = new String(AbstractWriter.decodeBytes(bytes, bytes.length, AbstractWriter.DEFAULT));
			for(int i = 0; i < 4; i++){
				patterns[i] = new String(AbstractWriter.decodeText(NavHost.encodedPatterns[i]));
			}
		}catch(DecodeException e){
			path = null;
		}
		if(path != null){
			BufferedReader reader = null;
			try{
				reader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
				// The inner break only leaves the pattern loop. The do-while condition is what
				// stops reading after the first match, and readLine returning null stops it at end
				// of file.
				do{
					String line = reader.readLine();
					if(line == null)
						break;
					// Drops everything from the first '#', so commented-out text never counts as a
					// match.
					final int commentStart = line.indexOf('#');
					if(commentStart >= 0)
						line = line.substring(0, commentStart);
					for(int i = 0; i < 4; i++){
						final String pattern = patterns[i];
						// Lowercases with Locale.US so the match does not depend on the device
						// locale. The patterns are compared as they were decoded, without
						// lowercasing.
						if(pattern != null && line.toLowerCase(Locale.US).contains(pattern)){
							result = 1;
							break;
						}
					}
				}while(result != 1);
				reader.close();
				// Reaching end of file without a match turns unknown into 0 (not found). An
				// exception thrown before this point leaves result as it was.
				if(result == -1)
					result = 0;
			}catch(Exception e){
				if(reader != null){
					try{
						reader.close();
					}catch(IOException ex){
					}
				}
			}
		}

		// Only an unknown result (-1) goes on to the package check. 0 or 1 decides detected
		// directly, for example 0 gives detected=false.
		if(result >= 0){
			if(result != 1)
				detected = false;
		}else if(SecurityUtils.isRooted()){
			PackageUtils.getPackageManager(app);
			final String[] encodedPkgIds = NavHost.encodedPackages;
			// Walks exactly five decoded package ids and skips any that fail to decode. The first
			// installed one appends the flag while detected is still true and returns at once.
			for(int i = 0; i < 5; i++){
				final String encodedPkgId = encodedPkgIds[i];
				final String realPkgId;
				try{
					realPkgId = new String(AbstractWriter.decodeText(encodedPkgId));
				}catch(DecodeException e){
					continue;
				}
				if(PackageUtils.getApplicationInfoSafe(PackageUtils.getPackageManager(app), realPkgId, 0L) != null){
					TextFormatter.appendFlag("na", msg, detected);
					return;
				}
			}
			detected = false;
		}else{
			detected = false;
		}
		TextFormatter.appendFlag("na", msg, detected);
	}

	/**
	 * The report task: it supplies the recipients, builds the body and attachment, and sets the
	 * subject for the email that ReportEmailTask sends.
	 */
	public static final class LogReportFragment extends ReportEmailTask{
		@Override
		public final String[] getRecipients(){
			return new String[] { "support@mail.example" };
		}

		@Override
		public final File buildAttachment(BaseApplication app, StringBuilder msg){
			final String text = reportText;
			final int mode = HistoryWnd.DEFAULT_MODE;
			Random random = AppBase.random;
			final AppBase appBase = ServiceLocator.get();
			// The header with version name and code comes first, followed by the status line
			// shared with the attachment.
			TextFormatter.appendHeader(app, appBase.versionName, Integer.toString(appBase.versionCode), msg, text);
			appendStatusInfo(app, msg);
			final String accLocale = AutoAccessSrvc.locale;
			final Character percent = '%';
			final SlotHolder slots = ConstantsHolder.slots;
			final PrefixedStore store = (ScopedException)slots.store;
			// The total under key "ac" is read from the shared slot store, and is 0 when no store
			// is set.
			final long killCount = store == null ? 0L : store.getLong("ac");

			final PrefixedStore store1 = (ScopedException)slots.store;
			Object[] killStats = null;
			if(store1 != null){
				// Reads the date list and both per-date counters while holding the SlotHolder
				// class lock, so all three arrays come from one locked pass. killStats stays null
				// when there is no store or no dates.
				synchronized(SlotHolder.class){
					final ArrayList dates = new ArrayList<>();
					store1.getStrings("date", dates);
					final int size = dates.size();
					if(size != 0){
						final int[] counts = new int[size];
						for(int i = 0; i < size; i++){
							// Per-date counters use the keys "cnt_" and "hbc_" followed by the
							// date string. A missing key reads as the default 0.
							counts[i] = store1.getInt(0, "cnt_" + (String)dates.get(i));
						}
						final int[] hbCounts = new int[size];
						for(int i = 0; i < size; i++){
							hbCounts[i] = store1.getInt(0, "hbc_" + (String)dates.get(i));
						}
						killStats = new Object[] { dates.toArray(new String[size]), counts, hbCounts };
					}
				}
			}

			final PrefixedStore store2 = (ScopedException)slots.store;
			ArrayList heartbeats;
			// Heartbeat values come from "ihb". When there is no store an empty list is passed on
			// instead of null.
			if(store2 == null){
				heartbeats = new ArrayList<>();
			}else{
				synchronized(SlotHolder.class){
					final ArrayList list = new ArrayList<>();
					store2.getValues("ihb", list);
					heartbeats = list;
				}
			}
			SlotHolder.appendStats(killCount, killStats, heartbeats, null, msg);

			// Repeats the same locked read of dates and counters, this time to feed the kill-rate
			// calculation below.
			final PrefixedStore store3 = (ScopedException)slots.store;
			Object[] killStats2 = null;
			if(store3 != null){
				synchronized(SlotHolder.class){
					final ArrayList dates = new ArrayList<>();
					store3.getStrings("date", dates);
					final int size = dates.size();
					if(size != 0){
						final int[] counts = new int[size];
						for(int i = 0; i < size; i++){
							counts[i] = store3.getInt(0, "cnt_" + (String)dates.get(i));
						}
						final int[] hbCounts = new int[size];
						for(int i = 0; i < size; i++){
							hbCounts[i] = store3.getInt(0, "hbc_" + (String)dates.get(i));
						}
						killStats2 = new Object[] { dates.toArray(new String[size]), counts, hbCounts };
					}
				}
			}

			// [ratio of days with kills, killed today]
			float[] killRates;
			if(killStats2 == null){
				killRates = new float[] { 0.0f, 0.0f };
			}else{
				final String[] dates = (String[])killStats2[0];
				final int[] counts = (int[])killStats2[1];
				final int[] hbCounts = (int[])killStats2[2];
				final long now = System.currentTimeMillis();
				final String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Long.valueOf(now));
				final int dayCount = dates.length;
				int days = 0;
				int killedDays = 0;
				int killedToday = 0;
				// Only dates with a positive "hbc_" count are counted as days. A day counts as
				// killed when cnt>=3, or when cnt>=2 and cnt/hbCnt>0.5. For example, 2 of 3 gives
				// 0.67 and counts, while 2 of 4 gives exactly 0.5 and does not.
				for(int i = 0; i < dayCount; i++){
					final int cnt = counts[i];
					final int hbCnt = hbCounts[i];
					if(hbCnt > 0){
						if(cnt >= 3 || cnt >= 2 && (float)cnt / hbCnt > 0.5f){
							killedDays++;
							// today is the current date formatted as yyyyMMdd in Locale.US, so it
							// matches only if the stored date strings use that same form.
							if(today.equals(dates[i]))
								killedToday++;
						}
						days++;
					}
				}
				if(days == 0){
					killRates = new float[] { 0.0f, 0.0f };
				}else{
					// The ratio is reported only once at least 3 days were counted. For example, 1
					// killed day out of 4 gives 0.25, while 1 out of 2 gives 0. The second value
					// is 1 when today is among the killed days.
					killRates = new float[] { days >= 3 ? (float)killedDays / days : 0.0f, killedToday > 0 ? 1.0f : 0.0f };
				}
			}
			final Object[] killInfo = new Object[6];
			// Rounds to the nearest whole percent by adding 0.5 before truncating. For example,
			// 2/3 becomes 66.67+0.5, which gives 67.
			killInfo[0] = (int)(killRates[0] * 100.0f + 0.5f);
			killInfo[1] = percent;
			killInfo[2] = ',';
			killInfo[3] = ' ';
			killInfo[4] = (int)(killRates[1] * 100.0f + 0.5f);
			killInfo[5] = percent;
			TextFormatter.appendJoined(msg, "app killed by sys", killInfo);
			TextFormatter.appendFlag("advanced protection", msg, SystemCompat.isAdvancedProtectionOn(app));
			TextFormatter.appendYesNo("accessibility enabled", msg, AutoAccessSrvc.isEnabled(app));
			// This entry always reports Boolean.TRUE and does not query anything.
			TextFormatter.appendEntry(msg, "accessibility run in main process", Boolean.TRUE, false, null);
			TextFormatter.appendValue(AutoAccessSrvc.locale, "accessibility locale", msg);

			Random random1 = AppBase.random;
			final AppSettings2 prefs = ServiceLocator.get().appSettings;
			TextFormatter.appendSection("settings", msg);
			final String prefsTag = PrefsWnd.TAG;
			TextFormatter.appendEntry(msg, "use_cnt", CleanerSettings.getUseCount(), false, null);
			final LocalePicker localePicker = ServiceLocator.get().localePicker;
			final Locale appLocale = localePicker.locale;
			// Shows the app locale tag, or "default" when none is chosen, followed by the system
			// language in parentheses.
			TextFormatter.appendJoined(msg, "lang", appLocale != null ? LocalePicker.toTag(appLocale) : "default", "(", LocalePicker.getSystemLanguage(app), ")");
			TextFormatter.appendValue(CleanerSettings.getThemeName(), "theme", msg);
			TextFormatter.appendEntry(msg, "sys colors", ThemeAttrs.hasDynamicColors() ? Boolean.valueOf(CleanerSettings.isUseSysColors()) : "not available", false, null);
			TextFormatter.appendEntry(msg, "user color contrast", ColorContrastPrefs.supported ? ColorContrastPrefs.getContrast() : "not available", false, null);
			if(ApiLevelChecker.hasContrastApi()){
				final int contrastLevel = PendingIntentSender.getContrastLevel(app);
				// Maps the platform contrast level 0, 1 and 2 to DEFAULT, MEDIUM and HIGH. Any
				// other value is printed as UNKNOWN(n).
				TextFormatter.appendEntry(msg, "sys color contrast", contrastLevel == 1 ? "MEDIUM" : (contrastLevel == 2 ? "HIGH"
							: (contrastLevel == 0 ? "DEFAULT" : StringFormatter.concat("UNKNOWN(", contrastLevel, ")"))), false, null);
			}else{
				TextFormatter.appendEntry(msg, "sys color contrast", "not available", false, null);
			}
			// Prints the color as eight uppercase hex digits including alpha, for example
			// 0xFF2196F3 becomes "#FF2196F3".
			TextFormatter.appendEntry(msg, "dashboard icon color", String.format("#%08X", Integer.valueOf(CleanerSettings.getDashboardIconColor())), false, null);
			TextFormatter.appendValue(CleanerSettings.getImportExportDir(app), "import/export", msg);
			TextFormatter.appendEntry(msg, "clear cache wnd show sys apps", PrefsWnd.isClearCacheShowSysApps(), false, null);
			TextFormatter.appendEntry(msg, "clear cache wnd show non-openable apps", PrefsWnd.isClearCacheShowNonOpenable(), false, null);
			TextFormatter.appendEntry(msg, "app groups wnd show sys apps", CleanerSettings.isGroupShowSysApps(), false, null);
			TextFormatter.appendEntry(msg, "app groups wnd show non-openable apps", CleanerSettings.isGroupShowNonOpenable(), false, null);
			TextFormatter.appendEntry(msg, "apps", prefs.getApps(false, false, 0, false, true).length, false, null);
			TextFormatter.appendEntry(msg, "total cache", prefs.getTotalCache(), false, null);
			final File storageRoot = StoragePaths.root;
			boolean externalStorageEmulated;
			// Catches Throwable, so any failure of the platform call is reported as false instead
			// of ending the report.
			try{
				externalStorageEmulated = Environment.isExternalStorageEmulated();
			}catch(Throwable e){
				externalStorageEmulated = false;
			}
			TextFormatter.appendEntry(msg, "sys clear external cache", externalStorageEmulated, false, null);
			TextFormatter.appendEntry(msg, "auto clear noty", PrefsWnd.isAutoClearNotify(), false, null);
			TextFormatter.appendEntry(msg, "auto clear on boot", PrefsWnd.isAutoClearOnBoot(), false, null);
			TextFormatter.appendJoined(msg, "auto clear period", CleanerSettings.getAutoClearPeriod(), 'h');
			int hour = CleanerSettings.getAutoClearHour();
			// The window is shown as the stored hour through that hour plus four. For example,
			// hour 2 prints "2:00 - 6:00".
			TextFormatter.appendJoined(msg, "auto clear during", hour, ":00 - ", hour + 4, ":00");
			final long lastAutoClear = CleanerSettings.getLastAutoClearTime();
			// A negative stored time prints as null. The cache checker line below instead treats 0
			// as "never run".
			TextFormatter.appendValue(lastAutoClear < 0 ? null : DateFormat.format("yyyy/MM/dd kk:mm:ss", lastAutoClear).toString(), "auto clear last", msg);
			TextFormatter.appendEntry(msg, "auto clear history", CleanerSettings.isAutoClearHistory(), false, null);
			ArrayList<SearchHistoryEntry> autoClearHistory = UsageUtils.getAutoClearHistory(app);
			int historyNo = 0;
			// Each entry becomes one line of the form number:package/T or F, followed by /class
			// and /path when present. Null entries are skipped and do not use up a number.
			for(SearchHistoryEntry item: autoClearHistory){
				if(item == null)
					continue;
				++historyNo;
				msg.append(historyNo).append(":").append(item.packageName).append("/").append(item.selected ? "T" : "F");
				if(item.componentClassName != null)
					msg.append("/").append(item.componentClassName);
				if(item.path != null)
					msg.append("/").append(item.path);
				msg.append("\n");
			}
			final String prefsTag2 = PrefsWnd.TAG;
			TextFormatter.appendEntry(msg, "cache checker", CleanerSettings.isCacheCheckerOn(), false, null);
			TextFormatter.appendEntry(msg, "cache checker sticky", PrefsWnd.isCacheCheckerSticky(), false, null);
			TextFormatter.appendJoined(msg, "cache checker size", CleanerSettings.getCacheCheckerSize(), 'K');
			TextFormatter.appendJoined(msg, "cache checker period", CleanerSettings.getCacheCheckerPeriod(), 'h');
			TextFormatter.appendJoined(msg, "cache checker at", CleanerSettings.getCacheCheckerHour(), ":00");
			final long lastCheckCache = CleanerSettings.getLastCacheCheckTime();
			TextFormatter.appendValue(lastCheckCache == 0 ? null : DateFormat.format("yyyy/MM/dd kk:mm:ss", lastCheckCache).toString(), "cache checker last", msg);
			TextFormatter.appendEntry(msg, "noty large cache", PrefsWnd.isNotifyLargeCache(), false, null);
			int ignoredAppCount;
			// The ignored-app set is sized while holding AppFilter.LOCK, the same lock object the
			// filter exposes.
			synchronized(AppFilter.LOCK){
				ignoredAppCount = AppFilter.ignoredApps.size();
			}
			TextFormatter.appendCount(msg, "clear cache ignored apps", ignoredAppCount);
			TextFormatter.appendYesNo("ignore tiny cache", msg, CleanerSettings.isIgnoreTinyCache());
			TextFormatter.appendFlag("disable accessibility on exit", msg, CleanerSettings.isDisableAccOnExit());
			// The loaded array is read by index: 0 is the update time, 2 and 3 are internal and
			// external cache, and 5 and 6 are the same sizes with tiny caches ignored. Null slots
			// print as 0, so a missing update time shows the epoch date.
			final Object[] cache = PackageSizeCalculator2.loadCacheSizes(app);
			final Long updateTime = (Long)cache[0];
			TextFormatter.appendValue(DateFormat.format("yyyy/MM/dd kk:mm:ss", updateTime == null ? 0L : updateTime.longValue()).toString(), "cache size update", msg);
			final Long internalCache = (Long)cache[2];
			TextFormatter.appendValue(CommonUtils.formatSize(2, internalCache == null ? 0L : internalCache.longValue(), false), "internal cache size", msg);
			final Long externalCache = (Long)cache[3];
			TextFormatter.appendValue(CommonUtils.formatSize(2, externalCache == null ? 0L : externalCache.longValue(), false), "external cache size", msg);
			final Long internalBigCache = (Long)cache[5];
			TextFormatter.appendValue(CommonUtils.formatSize(2, internalBigCache == null ? 0L : internalBigCache.longValue(), false), "internal cache (ignore tiny cache) size", msg);
			final Long externalBigCache = (Long)cache[6];
			TextFormatter.appendValue(CommonUtils.formatSize(2, externalBigCache == null ? 0L : externalBigCache.longValue(), false), "external cache (ignore tiny cache) size", msg);
			// Converts the byte threshold to KB with integer division, so for example 1536000
			// shows as 1500KB.
			TextFormatter.appendJoined(msg, "large cache threshold", CleanerSettings.getLargeCacheThreshold() / 1024L, "KB");
			final PackageSizeMap largeCaches = LargeCacheScanner.scan(false);
			final int largeCacheCount = largeCaches.size;
			final long totalLargeCacheSize = ArrangementMeasure.sumSizes(largeCaches);
			TextFormatter.appendEntry(msg, "apps with large cache", largeCacheCount, false, null);
			TextFormatter.appendValue(CommonUtils.formatSize(2, totalLargeCacheSize, false), "total large cache size", msg);
			TextFormatter.appendFlag("acs super fast", msg, AutoAccessSrvc.isSuperFast(app));
			TextFormatter.appendEntry(msg, "stop when clear cache error", PrefsWnd.isStopOnClearError(), false, null);
			TextFormatter.appendYesNo("count SD size", msg, CleanerSettings.isCountSdSize());
			TextFormatter.appendJoined(msg, "big file min size", PrefsWnd.getBigFileMinSize(), 'K');
			TextFormatter.appendEntry(msg, "show hidden files", PrefsWnd.isShowHiddenFiles(), false, null);
			TextFormatter.appendCount(msg, "ignored folders", ((ArrayHashMap)ComponentDelegate.get().target).count);
			TextFormatter.appendEntry(msg, "show tip msg", PrefsWnd.isShowTipMsg(), false, null);
			TextFormatter.appendEntry(msg, "swipe refresh", CleanerSettings.isSwipeRefresh(), false, null);
			final boolean rootMode = CleanerSettings.isRootAccessEnabled();
			TextFormatter.appendFlag("root access", msg, rootMode);
			if(rootMode){
				// getRootUser runs twice: its return value is shown as "root user", and the second
				// call fills shBuff, which is shown as "root_env".
				TextFormatter.appendEntry(msg, "root user", SecurityUtils.getRootUser(new StringBuilder(128)), false, null);
				final StringBuilder shBuff = new StringBuilder(128);
				SecurityUtils.getRootUser(shBuff);
				TextFormatter.appendEntry(msg, "root_env", shBuff.toString(), false, null);
				TextFormatter.appendJoined(msg, "su version", SecurityUtils.getSuVersion(true), '(', SecurityUtils.getSuVersion(false), ')');
				TextFormatter.appendValue(SecurityUtils.isSuInitContext() ? "u:r:init:s0" : null, "su_cn", msg);
			}
			TextFormatter.appendFlag("crashlytics_disable", msg, ComposeEffects.isCrashReportDisabled());
			TextFormatter.appendFlag("analytics_disable", msg, AnalyticsHelper.isDisabled());

			final java.text.DateFormat widgetDateFormat = WidgetProvider.DATE_FORMAT;
			final AppWidgetManager widgetManager = AppWidgetManager.getInstance(app);
			int[] widgetIds;
			// A null or empty id array, or any exception from the widget manager, is treated as no
			// widgets, so the count prints 0.
			try{
				widgetIds = widgetManager.getAppWidgetIds(new ComponentName(app, WidgetProvider.class));
				if(widgetIds == null || widgetIds.length == 0)
					widgetIds = null;
			}catch(Exception e){
				widgetIds = null;
			}
			final int widgetCount = widgetIds == null ? 0 : widgetIds.length;
			TextFormatter.appendSection("widgets", msg);
			TextFormatter.appendEntry(msg, "num", widgetCount, false, null);

			final int circleType = WidgetCircleProvider.TYPE;
			final AppWidgetManager circleWidgetManager = AppWidgetManager.getInstance(app);
			int[] circleWidgetIds;
			try{
				circleWidgetIds = circleWidgetManager.getAppWidgetIds(new ComponentName(app, WidgetCircleProvider.class));
				if(circleWidgetIds == null || circleWidgetIds.length == 0)
					circleWidgetIds = null;
			}catch(Exception e){
				circleWidgetIds = null;
			}
			final int circeWidgetCount = circleWidgetIds == null ? 0 : circleWidgetIds.length;
			TextFormatter.appendSection("circle widgets", msg);
			TextFormatter.appendEntry(msg, "num", circeWidgetCount, false, null);

			final WidgetCacheUpdater clearCacheUpdater = WidgetClearCacheProvider.UPDATER;
			final int[] widgetClearCacheIds = CommonUtils2.getWidgetIds(
					app, WidgetClearCacheProvider.class);
			final int clearCacheWidgetCount = widgetClearCacheIds != null ? widgetClearCacheIds.length : 0;
			TextFormatter.appendSection("clear cache widgets", msg);
			TextFormatter.appendEntry(msg, "num", clearCacheWidgetCount, false, null);
			if(clearCacheWidgetCount > 0){
				if(widgetClearCacheIds != null)
					for(int appWidgetId : widgetClearCacheIds){
						// Each clear-cache widget's settings are loaded from the
						// "widget_clear_cache" preferences by widget id.
						final WidgetSettings dkr = GlanceWidgetUtils.loadClearCacheSettings(app,
								app.getSharedPreferences("widget_clear_cache", Context.MODE_PRIVATE), appWidgetId);
						msg.append("#").append(appWidgetId).append("$\n");
						msg.append("  app group id=").append(dkr.groupId).append(", large cache only=").append(dkr.launchOnClick).append("$\n");
						// Estimates grid cells from the size as (size+30)/70, with a minimum of 1.
						// For example, width 250 gives 4 columns, and width 20 gives 0, which is
						// raised to 1.
						msg.append("  col=").append(Math.max(1, (dkr.width + 30) / 70)).append(" row=").append(
									Math.max(1, (dkr.height + 30) / 70)).append("$\n");
						msg.append("  w,h=(").append(dkr.width).append(',').append(dkr.height).append(")-(").append(dkr.maxWidth).append(',').append(
									dkr.maxHeight).append(")$\n");
					}
			}

			final int groupType = WidgetGroupProvider.TYPE;
			final AppWidgetManager groupWidgetManager = AppWidgetManager.getInstance(app);
			int[] widgetGroupIds;
			try{
				widgetGroupIds = groupWidgetManager.getAppWidgetIds(new ComponentName(app, WidgetGroupProvider.class));
				if(widgetGroupIds == null || widgetGroupIds.length == 0)
					widgetGroupIds = null;
			}catch(Exception e){
				widgetGroupIds = null;
			}
			final int groupWidgetCount = widgetGroupIds != null ? widgetGroupIds.length : 0;
			TextFormatter.appendSection("group widgets", msg);
			TextFormatter.appendEntry(msg, "num", groupWidgetCount, false, null);
			if(widgetGroupIds != null){
				ColorModel cpi;
				for(int appWidgetId: widgetGroupIds){
					// Group widgets print only the widget id and the group id taken from the
					// loaded ColorModel.
					cpi = ColorUtils3.loadGroupWidget(app, appWidgetId);
					msg.append("#").append(cpi.widgetId).append("$\n");
					msg.append("  group #").append(cpi.groupId).append(", ").append("$\n");
				}
			}

			final WidgetHelper ave = WidgetFindAppsProvider.companion;
			final int[] widgetFindAppsIds = CommonUtils2.getWidgetIds(
					app, WidgetFindAppsProvider.class);
			final int findAppsWidgetCount = widgetFindAppsIds != null ? widgetFindAppsIds.length : 0;
			TextFormatter.appendSection("find apps widgets", msg);
			TextFormatter.appendEntry(msg, "num", findAppsWidgetCount, false, null);
			if(findAppsWidgetCount > 0){
				if(widgetFindAppsIds != null)
					for(int appWidgetId : widgetFindAppsIds){
						final LabelPrefs ghw = SdkChecks.loadFindAppsSettings(SdkChecks.getFindAppsPrefs(app), appWidgetId);
						msg.append("#").append(appWidgetId).append("$\n");
						final int quickBtnSize = ghw.labelStart;
						msg.append("  quick btns=").append(ghw.labelEnabled).append(" size=").append(
									quickBtnSize != 0 ? (quickBtnSize != 2 ? "medium" : "large") : "small").append("$\n");
						msg.append("  col=").append(Math.max(1, (ghw.newWidth + 30) / 70)).append(" row=").append(
									Math.max(1, (ghw.newHeight + 30) / 70)).append("$\n");
						msg.append("  w,h=(").append(ghw.newWidth).append(',').append(ghw.newHeight).append(")-(").append(ghw.maxWidth).append(',').append(
									ghw.maxHeight).append(")$\n");
					}
			}

			TextFormatter.appendSystemInfo(app, msg);
			if(AlertBuilder.hasUsageStats()){
				TextFormatter.appendYesNo("usage stats permission", msg, ChainSolver.hasUsagePermission(app));
				// Checks whether some activity can resolve the usage-access settings intent. If
				// the lookup throws, the line still reports yes.
				final Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				boolean canOpen = false;
				try{
					canOpen = app.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null;
				}catch(Exception e){
					canOpen = true; // assume ok
				}
				TextFormatter.appendYesNo("usage stats settings", msg, canOpen);
			}

			final int backupVersion = blFullBackupAgent.VERSION;
			final String dateFormat = "yyyy/MM/dd HH:mm:ss";
			final Format df = new SimpleDateFormat(dateFormat, Locale.US);
			final SharedPreferences prefRestore = app.getSharedPreferences("_bl_backup_agent", Context.MODE_PRIVATE);
			TextFormatter.appendSection("app backup/restore", msg);
			// Restore and backup times are read from keys lr, lb and lfb, each with a counter key
			// ending in c. A stored 0 prints as "none".
			long prevRestoreTm = prefRestore.getLong("lr", 0);
			TextFormatter.appendValue(prevRestoreTm == 0 ? "none" : df.format(Long.valueOf(prevRestoreTm)), "restore", msg);
			TextFormatter.appendEntry(msg, "restore cnt", prefRestore.getInt("lrc", 0), false, null);
			// The two masks are FLAG_ALLOW_BACKUP and FLAG_FULL_BACKUP_ONLY from ApplicationInfo.
			// Traditional backup means only the first flag is set, and full backup (below) means
			// both are set.
			TextFormatter.appendEntry(msg, "trad. backup", (app.getApplicationInfo().flags & (0x00008000 | 0x04000000)) == 0x00008000, false, null);
			prevRestoreTm = prefRestore.getLong("lb", 0);
			TextFormatter.appendValue(prevRestoreTm == 0 ? "none" : df.format(Long.valueOf(prevRestoreTm)), "trad. backup", msg);
			TextFormatter.appendEntry(msg, "trad. backup cnt", prefRestore.getInt("lbc", 0), false, null);
			TextFormatter.appendEntry(msg, "full backup", (app.getApplicationInfo().flags & (0x00008000 | 0x04000000)) ==
						(0x00008000 | 0x04000000), false, null);
			prevRestoreTm = prefRestore.getLong("lfb", 0);
			TextFormatter.appendValue(prevRestoreTm == 0 ? "none" : df.format(Long.valueOf(prevRestoreTm)), "full backup", msg);
			TextFormatter.appendEntry(msg, "full backup cnt", prefRestore.getInt("lfbc", 0), false, null);

			TextFormatter.appendSection("works", msg);
			final OpenHashSet runningTags = SetFactory.create();
			final OpenHashSet finishedTags = SetFactory.create();
			final Ticket2 wm = WorkSchedulerHelper.getWorkManager(app);
			final StateSet queryStates = WorkState.QUERY_STATES;
			final ArrayList queryIds = new ArrayList<>();
			final ArrayList queryNames = new ArrayList<>();
			final ArrayList queryTags = new ArrayList<>();
			final ArrayList queryStateList = new ArrayList<>();
			// The query gets only the states from WorkState.QUERY_STATES, while ids, names and
			// tags stay empty. If that state set is empty the builder check fails and the method
			// returns null before any later section is written.
			SpanUtils.addAll(queryStates, queryStateList);
			if(queryIds.isEmpty() && queryNames.isEmpty() && queryTags.isEmpty() && queryStateList.isEmpty()){
				SwitchDispatcher.fail("Must specify ids, uniqueNames, tags or states when building a WorkQuery");
				return null;
			}
			final WorkFilter query = new WorkFilter(queryIds, queryNames, queryTags, queryStateList);
			List workInfos;
			try{
				final WorkDatabase database = wm.workDatabase;
				final AdapterContext taskExecutor = wm.taskExecutor;
				final TaggedFunction statusLoader = new TaggedFunction(query, (byte)25);
				final BackgroundExecutor executor = (BackgroundExecutor)taskExecutor.executor;
				final WorkTaskInvoker invoker = new WorkTaskInvoker(statusLoader, database, (byte)5);
				final FutureResult statusFuture = Preconditions5.launch(new ActionHandler6(executor, "loadStatusFuture", invoker, (byte)5));
				// Waits at most 5 seconds for the work statuses. A timeout or any other exception,
				// like an empty result, leaves workInfos null, so the count prints 0.
				final Collection collection = (Collection)(List)statusFuture.future.get(5L, TimeUnit.SECONDS);
				workInfos = (List)(collection.isEmpty() ? null : collection);
			}catch(Exception ex){
				workInfos = null;
			}
			int runningWorkCount;
			if(workInfos != null){
				runningWorkCount = 0;
				for(WorkStatus workInfo : (List<WorkStatus>)workInfos){
					final HashSet tags = workInfo.tags;
					final WorkState state = workInfo.state;
					// An empty id tag becomes null, so that work is never added to either tag set.
					String tag = BaseSelector.getIdTag("", tags);
					if(tag.length() <= 0)
						tag = null;
					// Unfinished works are listed with their state, id, run attempts and any
					// non-empty input, output and progress, plus the log for their tag. Finished
					// works only contribute their tag.
					if(!state.isFinished()){
						runningWorkCount++;
						TextFormatter.appendValue(state, BaseSelector.getNameTag(tags).toString(), msg);
						TextFormatter.appendValue(workInfo.id, "  id", msg);
						final int runAttempt = workInfo.runAttemptCount;
						if(runAttempt > 0){
							TextFormatter.appendEntry(msg, "  run attempt", runAttempt, false, null);
						}
						JSONObject input = BaseSelector.getInputJson(tags);
						if(input.length() > 0){
							TextFormatter.appendEntry(msg, "  input", input, false, null);
						}
						DataBundle output = workInfo.outputData;
						if(!Collections.unmodifiableMap(output.values).isEmpty()){
							TextFormatter.appendEntry(msg, "  output", output, false, null);
						}
						DataBundle progress = workInfo.progress;
						if(!Collections.unmodifiableMap(progress.values).isEmpty()){
							TextFormatter.appendEntry(msg, "  progress", progress, false, null);
						}
						if(tag != null){
							runningTags.add(tag);
							BaseSelector.appendLog(tag, msg);
						}
					}else{
						if(tag != null)
							finishedTags.add(tag);
					}
				}
			}else{
				runningWorkCount = 0;
			}
			TextFormatter.appendEntry(msg, "work num", runningWorkCount, false, null);

			// drop tags of running works from the finished ones; each metadata word describes 8 slots,
			// a slot byte below 0x80 marks a used slot
			final Object[] runningElements = runningTags.elements;
			final long[] runningMetadata = runningTags.metadata;
			// Groups run from 0 to metadata.length-2. The mask test skips a group whose eight
			// slots are all empty or deleted. Earlier groups scan 8 slots and the last group scans
			// 7, then the loop breaks. For example, length 3 gives lastGroup 1, and element index
			// group*8+slot.
			final int lastGroup = runningMetadata.length - 2;
			if(lastGroup >= 0){
				int group = 0;
				while(true){
					long slotBytes = runningMetadata[group];
					if((~slotBytes << 7 & slotBytes & 0x8080808080808080L) != 0x8080808080808080L){
						final int slotCount = 8 - (~(group - lastGroup) >>> 31);
						for(int slot = 0; slot < slotCount; slot++){
							if((slotBytes & 0xffL) < 128L){
								finishedTags.remove(runningElements[(group << 3) + slot]);
							}
							slotBytes >>= 8;
						}
						if(slotCount != 8)
							break;
					}
					if(group == lastGroup)
						break;
					group++;
				}
			}
			// After running tags are removed, each remaining finished tag prints its id and its
			// log, using the same slot walk as above.
			if(finishedTags.isNotEmpty()){
				TextFormatter.appendEntry(msg, "\ncompleted work num", finishedTags.size, false, null);
				final Object[] finishedElements = finishedTags.elements;
				final long[] finishedMetadata = finishedTags.metadata;
				final int lastFinishedGroup = finishedMetadata.length - 2;
				if(lastFinishedGroup >= 0){
					int group = 0;
					while(true){
						long slotBytes = finishedMetadata[group];
						if((~slotBytes << 7 & slotBytes & 0x8080808080808080L) != 0x8080808080808080L){
							final int slotCount = 8 - (~(group - lastFinishedGroup) >>> 31);
							for(int slot = 0; slot < slotCount; slot++){
								if((slotBytes & 0xffL) < 128L){
									final String id = (String)finishedElements[(group << 3) + slot];
									TextFormatter.appendJoined(msg, id);
									BaseSelector.appendLog(id, msg);
								}
								slotBytes >>= 8;
							}
							if(slotCount != 8)
								break;
						}
						if(group == lastFinishedGroup)
							break;
						group++;
					}
				}
			}

			TextFormatter.appendSection("accessibility", msg);
			final AccessibilityManager accM = (AccessibilityManager)app.getSystemService(Context.ACCESSIBILITY_SERVICE);
			if(accM != null){
				List<AccessibilityServiceInfo> serviceList = accM.getInstalledAccessibilityServiceList();
				if(serviceList != null && serviceList.size() > 0){
					List<AccessibilityServiceInfo> enabledServiceList = accM.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
					final OpenHashSet enabledServiceId = new OpenHashSet();
					if(enabledServiceList != null)
						for(AccessibilityServiceInfo as: enabledServiceList){
							final String asId = as.getId();
							if(asId != null)
								enabledServiceId.add(asId);
						}
					// Lists every installed service id. Enabled ones end with ", enabled" and
					// disabled ones start with "*". Services without an id are skipped.
					for(AccessibilityServiceInfo as: serviceList){
						final String asId = as.getId();
						if(asId != null){
							final boolean enabled = enabledServiceId.contains(asId);
							msg.append(enabled ? "" : "*").append(asId).append(enabled ? ", enabled" : "").append("$\n");
						}
					}
				}
			}

			TextFormatter.appendDeviceInfo(app, msg);

			// The file receives the status line, the main log between markers, process info where
			// the API level allows, and the device log. In verbose mode it also gets settings
			// strings, system features and system properties.
			final File logFile = Logger6.createLogFile(app);
			if(logFile != null){
				final StringBuilder statusInfoBuff = new StringBuilder();
				appendStatusInfo(app, statusInfoBuff);
				final String statusInfoMsg = statusInfoBuff.toString();
				// The builder is cleared so it can be reused later for the verbose settings dump.
				statusInfoBuff.setLength(0);

				final String logInfo = Logger6.getLog(app);
				synchronized(Logger6.class){
					final String locale = AutoAccessSrvc.locale;
				}
				OutputStream out = null;
				try{
					out = new BufferedOutputStream(new FileOutputStream(logFile), 2048);
					out.write(statusInfoMsg.getBytes());
					out.write("=== main log ===\n".getBytes());
					out.write(logInfo.getBytes());
					out.write("=== end of main log ===\n".getBytes());

					if(ApiLevelChecker.hasPrimaryProcessInfo())
						out.write(ProcessInfoDumper.getPrimaryInfo(app).getBytes());

					if(ApiLevelChecker.hasSecondaryProcessInfo())
						out.write(ProcessInfoDumper.getSecondaryInfo(app).getBytes());

					out.write(TextFormatter.getDeviceLog(app).getBytes());

					if(AutoAccessSrvc.verbose){
						ResourceStringDumper.dumpSettingsStrings(app, statusInfoBuff);
						out.write(statusInfoBuff.toString().getBytes());
						statusInfoBuff.setLength(0);
						out.write("\nsystem features\n=======================\n".getBytes());
						out.write(PackageUtils.getSystemFeatures(app).getBytes());
						out.write("\nsystem properties\n=======================\n".getBytes());
						out.write(ColorUtils2.getSystemProperties().getBytes());
					}

					// out is set to null after a successful close so the finally block does not
					// close it again. Any exception skips the return and falls through to return
					// null.
					out.close();
					out = null;
					return logFile;
				}catch(Exception e){
				}finally{
					if(out != null){
						try{
							out.close();
						}catch(Exception e){
						}
					}
				}
			}else{
				// Without a log file the email still has the body text, and this note explains why
				// no file is attached.
				msg.append("\nfailed to create internal log file!\n");
			}
			return null;
		}

		@Override
		public final String getSubject(){
			Random random = AppBase.random;
			return new StringBuilder().append(ServiceLocator.get().getAppName()).append(" log").toString();
		}
	}

	/**
	 * A log page whose getLogFileName returns the text from Logger6.getLog for the given context.
	 */
	public static final class MainLogFragment extends LogPageFragment{
		public MainLogFragment(){
			int i = 3 - (0x38fbbfec ^ 0x74852394);
		}

		@Override
		public final void onClearLog(Context ctx){
			synchronized(Logger6.class){
				final String locale = AutoAccessSrvc.locale;
			}
		}

		@Override
		public final String getLogFileName(Context ctx){
			return Logger6.getLog(ctx);
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		setContentView(2131493644);
		if(ShowTransparentNavigationBar(requireView(2131297820), null)){
			final View toolbarSpace = requireView(2131296338);
			final ViewInsetHandler toolbarInset = new ViewInsetHandler(toolbarSpace, 3, false);
			final View indicatorSpace = requireView(2131297577);
			final InsetHandler[] extraInsets = { new ViewInsetHandler(indicatorSpace, 3, false) };
			InsetHandlerGroup group = null;
			// A new InsetHandlerGroup for the toolbar and indicator is added only if the inherited
			// list does not already hold one.
			final Iterator iterator = m_oAddExtraSpaces.iterator();
			while(iterator.hasNext()){
				final InsetHandler handler = (InsetHandler)iterator.next();
				if(handler instanceof InsetHandlerGroup){
					group = (InsetHandlerGroup)handler;
					break;
				}
			}
			if(group == null)
				m_oAddExtraSpaces.add(new InsetHandlerGroup(toolbarInset, Arrays.copyOf(extraInsets, 1)));
		}
		SetSupportActionBar(2131297821);

		final ViewPager pager = (ViewPager)requireView(2131297576);
		final HistoryController dqu = controller = new HistoryController(this);
		pager.setAdapter(new HistoryPagerAdapter(this, getSupportFragmentManager()));
		dqu.pager = pager;
		final CirclePageIndicator indicator = (CirclePageIndicator)requireView(2131297577);
		int dashboardIconColor = RemoteConfig.getThemeColor(this);
		// The page dots use the theme color blended by 0.6 and the selected dot uses the full
		// color. The indicator is still hidden a few lines below.
		indicator.setPageColor(ColorUtils3.blend(0.6f, dashboardIconColor, true));
		indicator.setFillColor(dashboardIconColor);
		indicator.setViewPager(pager);
		controller.getClass();
		final String cultureId = AutoAccessSrvc.locale;
		indicator.setVisibility(View.GONE);

		// The license check runs only after AppState has started, the same condition
		// appendStatusInfo checks.
		if(AppState.instance.started.get()){
			final String licTag = LicWnd.TAG;
			LicenseChecker.check(this, null);
		}
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);

		// Returning true makes the inflated menu visible.
		InflateMenu(2131623960, menu);
		return true;
	}

	@Override
	public final void onDestroy(){
		// Releases the interstitial ad for this activity before the superclass tears it down.
		AdInterstitialController.release(this);
		super.onDestroy();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		final int id = item.getItemId();
		// The report item adds a LogReportFragment tagged "s3" only if none exists, so repeated
		// taps do not stack tasks. It is built through its no-arg constructor, and any failure is
		// ignored.
		if(id == 2131297423){
			final ActivityController activityController = this.controller;
			activityController.getClass();
			final FragmentActivity activity = (HistoryWnd)activityController.activity;
			final FragmentManager fm = activity.getSupportFragmentManager();
			if((ReportEmailTask)fm.findFragmentByTag("s3") == null){
				try{
					final BackStackOps ops = new BackStackOps(fm);
					ops.doAddOp(0, (Fragment)LogReportFragment.class.getDeclaredConstructor((Class[])null).newInstance((Object[])null),
								"s3", 1);
					SharedHelpers.commit(activity, ops);
				}catch(Exception e){
				}
			}
		}else{
			// Every other id except the refresh item goes to the superclass. Refresh first
			// refreshes the SDK instance when it is ready and not blocked, otherwise the default
			// instance.
			if(id != 2131297412)
				return super.onOptionsItemSelected(item);
			Random random = AppBase.random;
			if(ServiceLocator.get().sdkEnabled){
				if(SharedHelpers.isReady()){
					if(SharedHelpers.sdkInstance != null && !SharedHelpers.isBlocked())
						SharedHelpers.sdkInstance.refresh();
					else
						SharedHelpers.defaultInstance.refresh();
				}
				final int serviceLevel = ServiceConfig.LEVEL;
				final String locale = AutoAccessSrvc.locale;
			}
			final ViewPager pager = (ViewPager)this.controller.pager;
			if(pager != null){
				final FragmentManager fm = getSupportFragmentManager();
				final FragmentPagerAdapterCompat adapter = (HistoryPagerAdapter)pager.getAdapter();
				int pageCount;
				if(adapter != null){
					final String locale = AutoAccessSrvc.locale;
					// At most one page is visited: pageCount is 1 whenever an adapter is set and 0
					// otherwise.
					pageCount = 1;
				}else{
					pageCount = 0;
				}
				for(int pageIndex = 0; pageIndex < pageCount; pageIndex++){
					if(adapter != null){
						final String pageTag = (String)adapter.tags.get(pageIndex);
						if(pageTag != null){
							final Fragment fragment = fm.findFragmentByTag(pageTag);
							if(fragment != null && fragment instanceof LogPageFragment){
								final Fragment page = (LogPageFragment)fragment;
								final String argKey = DialogTextTask.ARG_STATE;
								final String taskTag = HashCombiner.concat("MyGetLogTaskFrg:", page.灕);
								final FragmentManager childFm = page.讎();
								// A running "MyGetLogTaskFrg:" task in the page is removed and
								// replaced in the same transaction by a new DialogTextTask. The
								// new task carries the old task's state flag and targets the page,
								// which restarts its log load.
								final DialogTextTask task = (DialogTextTask)childFm.findFragmentByTag(taskTag);
								if(task != null){
									final BackStackOps ops = new BackStackOps(childFm);
									ops.remove(task);
									final boolean state = task.state;
									final Fragment newTask = new DialogTextTask();
									final Bundle args = new Bundle();
									args.putBoolean(DialogTextTask.ARG_STATE, state);
									newTask.鱐(args);
									newTask.鶺(-1, page);
									ops.doAddOp(0, newTask, taskTag, 1);
									SharedHelpers.commit(page.穱(), ops);
								}
							}
						}
					}
				}
			}
		}
		// Both handled items report the event as consumed.
		return true;
	}

	@Override
	public final void onResumeFragments(){
		super.onResumeFragments();

		// Only the first onResumeFragments call tracks the screen and posts the interstitial, so
		// later resumes show no ad.
		if(GetResumeFragmentsCalledCount() == 1){
			trackScreen("/Ad/Log");
			final AdInterstitialManager.Companion companion = AdInterstitialManager.companion;
			AdInterstitialManager.Companion.postShowInterstitial(this);
		}
	}

	@Override
	public final void onStart(){
		// Activity tracking starts here and stops in onStop, matching the visible lifetime of the
		// activity.
		super.onStart();
		AppComponents2.get().getClass();
		AnalyticsHelper.trackActivity(this);
	}

	@Override
	public final void onStop(){
		super.onStop();
		AppComponents2.get().getClass();
		AnalyticsHelper.stopTracking();
	}

	@Override
	public final void setEnabled2(boolean enable){
	}

	@Override
	public final void reset(){
	}
}
