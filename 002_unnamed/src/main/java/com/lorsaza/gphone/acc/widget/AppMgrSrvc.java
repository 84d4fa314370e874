/*
 * Runs the package size calculation as a foreground service. It stores each package's sizes as
 * compact JSON, along with running cache totals, in one preferences store, and announces start and
 * finish through a local broadcast and listeners. onCreate posts the ongoing notification and
 * builds the single CacheStatsTask. Each onStart launches that task unless it is still busy. The
 * task's onComplete waits out any in-progress read, commits the totals, reports status 2 and stops
 * the service. The static methods are a thin facade that forward to CacheCalc.
 */
package com.lorsaza.gphone.acc.widget;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.free.R;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppLog;
import unnamed.AppPrefs;
import unnamed.AppPrefsFactory;
import unnamed.BaseApp;
import unnamed.BaseService;
import unnamed.CacheCalc;
import unnamed.CalcProgress;
import unnamed.CalcStateListeners;
import unnamed.LocalBroadcasts;
import unnamed.NotifChannels;
import unnamed.NotifUtils;
import unnamed.PkgSizeCalculator;
import unnamed.AppUtils4;

public final class AppMgrSrvc extends BaseService {
	/**
	 * True from onCreate until the finish status or onDestroy, and every write holds the class
	 * lock.
	 */
	private static boolean running;

	/**
	 * While true, onComplete blocks in waitForReading before writing totals; it is also the
	 * monitor that waiters sleep on.
	 */
	private static final AtomicBoolean reading = new AtomicBoolean(false);
	private static final StringBuilder sharedBuilder = new StringBuilder(256);

	/**
	 * Here through scanCache each call forwards to CacheCalc. The synchronized ones hold the
	 * AppMgrSrvc.class lock, the same monitor that guards running, so they never interleave with
	 * each other or with running updates.
	 */
	public synchronized static boolean isCalculating() {
		return CacheCalc.isCalculating();
	}

	public static boolean isCalculatingFor(Context context) {
		return CacheCalc.isCalculatingFor(context);
	}

	public synchronized static boolean shouldRecalc(Context context, boolean checkFreq, boolean checkNotif) {
		return CacheCalc.shouldRecalc(context, checkFreq, checkNotif);
	}

	public synchronized static boolean startCalc(Context context, Set<String> pkgsToUpd) {
		return CacheCalc.startCalc(context, pkgsToUpd);
	}

	public static void setCalcEnabled(boolean enabled) {
		CacheCalc.setCalcEnabled(enabled);
	}

	public static long getCacheTotal(Context context) {
		return CacheCalc.getCacheTotal(context);
	}

	public static Object[] loadCacheSizes(Context context) {
		return CacheCalc.loadCacheSizes(context);
	}

	public static boolean isCacheSizeAvailable(Context context) {
		return CacheCalc.isCacheSizeAvailable(context);
	}

	public static PackageStats getPackageStats(Context context, String pkgName) {
		return CacheCalc.getPackageStats(context, pkgName);
	}

	public static void clearPackageCache(final Context context, String pkgName) {
		CacheCalc.clearPackageCache(context, pkgName);
	}

	public static void scanCache(final Context context) {
		CacheCalc.scanCache(context);
	}

	/**
	 * Skips locking entirely when no read is active. Otherwise it sleeps on the reading monitor
	 * and returns only once the flag is false; wait() wakes on a notify of that same object or
	 * spuriously, so the loop rechecks the flag.
	 */
	static void waitForReading(Context context) {
		if (!reading.get()) {
			return;
		}

		// Wait for reading complete
		AppLog.log(context, "calc cache srvc, wait for back reading unlock");
		synchronized (reading) {
			while (reading.get()) {
				try {
					// An interrupt is swallowed and the loop keeps waiting until the flag clears.
					reading.wait();
				} catch (InterruptedException e) {
				}
			}
		}
	}

	/**
	 * Serialises the eight size fields under short keys, for example codeSize 1000 and cacheSize
	 * 200 give "o":1000 and "c":200. It returns null on JSONException, and onPackageStats then
	 * stores nothing for that package.
	 */
	private static String statsToJson(PackageStats ps) {
		try {
			JSONObject requestJson = new JSONObject();
			requestJson.put("o", ps.codeSize);
			requestJson.put("d", ps.dataSize);
			requestJson.put("c", ps.cacheSize);
			requestJson.put("eo", ps.externalCodeSize);
			requestJson.put("ed", ps.externalDataSize);
			requestJson.put("ec", ps.externalCacheSize);
			requestJson.put("eb", ps.externalObbSize);
			requestJson.put("em", ps.externalMediaSize);
			return requestJson.toString();
		} catch (JSONException e) {
		}

		// JSON exception
		return null;

	}

	/**
	 * Being an inner class lets onComplete report status and stop the enclosing service instance.
	 */
	final class CacheStatsTask extends PkgSizeCalculator {
		private final AppPrefs prefs;
		private final AppPrefs.Editor prefsEditor;
		// ut
		// nps_[PKG_NAME]
		// dt_[PKG_NAME]
		// cs
		// ics
		// ecs
		// cbitcs
		// icbitcs
		// ecbitcs

		private boolean allPackages;
		/**
		 * These six baselines are zero for a full run, or the saved totals for a partial run;
		 * onComplete adds this run's figures to them.
		 */
		private long cacheSize;
		private long internalCacheSize;
		private long externalCacheSize;
		private long clearableCacheSize;
		private long internalClearableCacheSize;
		private long externalClearableCacheSize;
		/**
		 * Reused for building keys, and its lock also serialises concurrent onPackageStats
		 * callbacks that touch the shared editor.
		 */
		private final StringBuilder keyBuilder = new StringBuilder(256);

		CacheStatsTask(Context context) {
			super(context, false);

			prefs = AppPrefsFactory.open(context, "app_mgr_srvc_v5");
			// One editor serves the whole run. Per-package puts accumulate in it and are written
			// only by the commit in onComplete.
			prefsEditor = prefs.edit();
		}

		@Override
		public boolean start(Set<String> pkgsToUpd) {
			// A null or empty set means every package is measured; a set such as {"a.b"} measures
			// just that one.
			allPackages = pkgsToUpd == null || pkgsToUpd.size() == 0;
			if (allPackages) {
				cacheSize = 0;
				internalCacheSize = 0;
				externalCacheSize = 0;
				clearableCacheSize = 0;
				internalClearableCacheSize = 0;
				externalClearableCacheSize = 0;
				// A full run restarts totals at zero and clears the editor before any package
				// entry is put, so old entries are not merged in.
				prefsEditor.clear();
			} else {
				// A partial run adds onto stored totals, e.g. saved cs 5,000,000 plus a reported
				// 300,000 commits 5,300,000.
				cacheSize = prefs.getLong("cs", 0L);
				internalCacheSize = prefs.getLong("ics", 0L);
				externalCacheSize = prefs.getLong("ecs", 0L);
				clearableCacheSize = prefs.getLong("cbitcs", 0L);
				internalClearableCacheSize = prefs.getLong("icbitcs", 0L);
				externalClearableCacheSize = prefs.getLong("ecbitcs", 0L);
			}
			return super.start(pkgsToUpd);
		}

		@Override
		public void onPackageStats(final String pkgName, final PackageStats ps) {
			super.onPackageStats(pkgName, ps);
			// Stats without a package name cannot be keyed, so they are dropped.
			if (TextUtils.isEmpty(pkgName)) {
				return;
			}

			synchronized (keyBuilder) {
				String json = statsToJson(ps);
				if (json == null) {
					return;
				}

				keyBuilder.setLength(0);
				keyBuilder.append("nps").append("_").append(pkgName);
				prefsEditor.putString(keyBuilder.toString(), json);
				// Only partial runs remove the package's dt_ entry; a full run already cleared the
				// editor.
				if (!allPackages) {
					keyBuilder.setLength(0);
					keyBuilder.append("dt").append("_").append(pkgName);
					prefsEditor.remove(keyBuilder.toString());
				}
				int cur = getProgress();
				int max = getTotal();
				// Progress is published on even counts and on the last one, e.g. with a total of 5
				// it goes out at 2, 4 and 5.
				if (cur % 2 == 0 || cur == max) {
					CalcProgress.publish(cur, max);
				}
			}

		}

		@Override
		public void onComplete(long cs, long ics, long ecs, long cbitcs, long icbitcs, long ecbitcs) {
			super.onComplete(cs, ics, ecs, cbitcs, icbitcs, ecbitcs);

			// Blocks until no read is active, so totals are not rewritten mid-read.
			waitForReading(context);

			prefsEditor.putLong("ut", System.currentTimeMillis());
			prefsEditor.putLong("cs", cacheSize + cs);
			prefsEditor.putLong("ics", internalCacheSize + ics);
			prefsEditor.putLong("ecs", externalCacheSize + ecs);
			prefsEditor.putLong("cbitcs", clearableCacheSize + cbitcs);
			prefsEditor.putLong("icbitcs", internalClearableCacheSize + icbitcs);
			prefsEditor.putLong("ecbitcs", externalClearableCacheSize + ecbitcs);
			// Committed before notifyStatus(2), which loads the sizes again through CacheCalc to
			// log them.
			prefsEditor.commit();

			notifyStatus(AppMgrSrvc.this, 2);
			AppMgrSrvc.this.stopSelf();
		}
	}

	/**
	 * Status 1 means started and 2 means finished; the broadcast carries it in "su" and is limited
	 * to this app's package. Status 2 also logs the sizes, clears running and notifies listeners.
	 */
	private static void notifyStatus(Context context, int status) {
		Intent update = new Intent("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated");
		update.setPackage(context.getPackageName());

		update.putExtra("su", status);

		LocalBroadcasts.send(context, update);

		if (status == 1) {
			AppLog.log(context, "calc cache srvc, start");
		} else if (status == 2) {
			// Entries 1 to 6 hold the six totals in commit order; entry 0 is not used here.
			Object[] values = CacheCalc.loadCacheSizes(context);
			long totalCacheSize = (Long) values[1];
			long internalCacheSize = (Long) values[2];
			long externalCacheSize = (Long) values[3];
			long totalClearableCacheSize = (Long) values[4];
			long internalClearableCacheSize = (Long) values[5];
			long externalClearableCacheSize = (Long) values[6];
			AppLog.log(context, "calc cache srvc, done");
			AppLog.log(context, "> clearable cache:" + AppUtils4.formatByteSize(2, totalCacheSize, false));
			AppLog.log(context, "> no tiny clearable cache:" + AppUtils4.formatByteSize(2, totalClearableCacheSize, false));
			AppLog.log(context, "> int. cache:" + AppUtils4.formatByteSize(2, internalCacheSize, false));
			AppLog.log(context, "> no tiny int. cache:" + AppUtils4.formatByteSize(2, internalClearableCacheSize, false));
			AppLog.log(context, "> ext. cache:" + AppUtils4.formatByteSize(2, externalCacheSize, false));
			AppLog.log(context, "> no tiny ext. cache:" + AppUtils4.formatByteSize(2, externalClearableCacheSize, false));
		}
		if (status == 1) {
			CalcStateListeners.notifyStarted();
		} else if (status == 2) {
			synchronized (AppMgrSrvc.class) {
				running = false;
			}
			CalcStateListeners.notifyFinished();
		}
	}

	/**
	 * Created in onCreate, which Android runs before any onStart, so onStart can dereference it.
	 */
	private CacheStatsTask calcTask;

	public AppMgrSrvc() {
		foreground = true;
	}

	@Override
	public void onCreate() {
		Intent nc = new Intent(this, BaseApp.getInstance().getMainWndClass());
		// Sets the intent's data to its own intent: URI.
		nc.setData(Uri.parse(nc.toUri(Intent.URI_INTENT_SCHEME)));
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, nc, PendingIntent.FLAG_UPDATE_CURRENT);
		// Minimum-priority notification shown while sizes are calculated
		final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,
				NotifChannels.getDefaultChannelId(this));
		notificationBuilder.饖 = contentIntent;
		notificationBuilder.襫(R.drawable.stat_icon).襫(getString(R.string.calc_pkg_size_title));
		notificationBuilder.ゥ = NotifUtils.getAccentColor(this);
		notificationBuilder.饡(16);
		notificationBuilder.饡(8);
		notificationBuilder.欒 = -2;
		notificationBuilder.鷢 = -1;
		notificationBuilder.襫(System.currentTimeMillis());
		final Notification notification = notificationBuilder.饡();
		// Goes foreground with id 106 before the base service's onCreate runs.
		startForegroundCompat(106, notification);

		super.onCreate();

		synchronized (AppMgrSrvc.class) {
			running = true;
		}
		calcTask = new CacheStatsTask(this);
	}

	@Override
	public void onDestroy() {
		synchronized (AppMgrSrvc.class) {
			running = false;
		}
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// A null intent carries no request, so nothing starts.
		if (intent == null) {
			return;
		}
		// While a run is busy, a new request is dropped and the running task stops the service
		// when it completes. Its packages are not queued.
		if (!calcTask.busy) {
			notifyStatus(this, 1);
			// A missing "pkgs" extra gives null, which start treats as a full run.
			@SuppressWarnings("unchecked")
			HashSet<String> pkgsToUpd = (HashSet<String>) intent
					.getSerializableExtra("pkgs");
			calcTask.start(pkgsToUpd);
		} else {
			AppLog.log(this, "calc cache srvc, busy, request dropped");
		}
	}
}
