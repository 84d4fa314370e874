/*
 * Fills the size fields of cached app entries whose code size is still negative. It first reads
 * previously stored package stats, then starts a background size calculation and waits on it.
 * loadAllPackageSizes collects the pending names into pendingPackages and calls waitForAppSizes,
 * with one possible second phase. loadCachedSizes removes each package whose stats it could read,
 * so the set shrinks as sizes arrive. The wait sleeps on lock in five-second steps for up to six
 * minutes. It ends early once isActive becomes true or a calculation cannot be started. Tasks move
 * from pendingTask to runningTask through startPendingTask and onTaskFinished.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

public final class PackageSizeLoader {

	public final Context context;

	public final ThreadPoolExecutor executor;

	/**
	 * While non-null, startPendingTask returns without doing anything and isActive reports true.
	 */
	public volatile LoadTask runningTask;

	public volatile LoadTask pendingTask;

	/**
	 * Once true, isActive reports true, which aborts loading and makes the wait loop exit.
	 */
	public volatile boolean busy;

	public byte ownerId;

	public AppStatsFlow callbacks;

	public Object lastValue;

	public boolean attached;

	public boolean paused;

	/**
	 * Starts true; while it is true, publishResult drops every result.
	 */
	public boolean released;

	public boolean pendingStop;

	public boolean dirty;

	public final AppCacheRepository statsCache;

	/**
	 * Names of packages whose sizes are still unknown. Iteration and multi-step updates lock on
	 * the set itself, as a synchronized wrapper requires.
	 */
	public final Set pendingPackages;

	/**
	 * Monitor the wait loop sleeps on; a notify on it wakes the loop before its five-second step
	 * ends.
	 */
	public final Object lock;

	/**
	 * Makes stopLoading run once per wait; waitForAppSizes clears it before starting to wait.
	 */
	public boolean stopRequested;

	/**
	 * Starts false; when it is true, a finished task triggers a fresh task if attached, or sets
	 * pendingStop otherwise.
	 */
	public boolean wantsUpdate;


	public PackageSizeLoader(Context context) {
		ThreadPoolExecutor defaultExecutor = LoadTask.threadPool;
		this.attached = false;
		this.paused = false;
		this.released = true;
		this.pendingStop = false;
		this.wantsUpdate = false;
		context.getApplicationContext();
		this.executor = defaultExecutor;
		this.lastValue = null;
		context.getPackageManager();
		this.context = context.getApplicationContext();
		Random random = SharedRandom.RANDOM;
		statsCache = SideSheetHelper.obtainDefaultInstance().statsRepository;
		// Wrapped as synchronized because the loading thread and the cached-size reads touch it,
		// but compound steps still hold the set's lock.
		pendingPackages = Collections.synchronizedSet(new PackageNameSet(null).asSet());
		lock = new Object();
	}


	public void onEvent(CacheService event) {
	}


	/**
	 * Registration on EventBus2.bus happens inside waitForAppSizes, so events arrive there during
	 * the wait.
	 */
	public void onEvent(RefreshEvent event) {
		MainThread.post(new CalcTask(this, (byte)1));
	}


	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder(64);
		WidgetLayoutUtils.appendObjectIdentity(this, sb);
		StringBuilder withId = sb.append(" id=");
		return StringBuilderUtils.appendAndFinish(ownerId, "}", withId);
	}


	/**
	 * If a task is running, the pending one is simply dropped. Otherwise it is marked cancelled.
	 * If FutureTask.cancel(false) succeeds because the task had not completed, the pending task
	 * becomes runningTask and busy is set.
	 */
	public final void cancelPendingTask() {
		if (pendingTask != null) {
			if (!attached) pendingStop = true;
			LoadTask running = runningTask;
			LoadTask pending = pendingTask;
			if (running != null) {
				pending.getClass();
				pendingTask = null;
				return;
			}
			pending.getClass();
			LoadTask task = pendingTask;
			task.cancelled.set(true);
			if (task.future.cancel(false)) {
				runningTask = pendingTask;
				busy = true;
				MainThread.post(new CalcTask(this, (byte)1));
			}
			pendingTask = null;
		}
	}


	/**
	 * Returns FALSE when the loader is already active or becomes active after phase 1, and TRUE
	 * when no entry needs sizes. Otherwise it returns whether the loader is still inactive after
	 * phase 2.
	 */
	public final Boolean loadAllPackageSizes() {
		if (isActive()) return Boolean.FALSE;

		Set pkgSet = pendingPackages;
		pkgSet.clear();

		ConcurrentHashMap entries = (ConcurrentHashMap) statsCache.entries;
		var pns = new PackageNameSet(entries.size());
		// A negative codeSize marks an entry whose sizes were never filled; null entries are
		// skipped.
		for (AppCacheEntry entry : (Collection<AppCacheEntry>) entries.values())
			if (entry != null && entry.codeSize < 0L) pns.add(entry.packageName);

		pkgSet.addAll(pns.toSet());
		int appCount = pkgSet.size();
		Context ctx = context;

		if (appCount == 0) {
			CalcLog.log(ctx, "load pkg size: no apps");
			return Boolean.TRUE;
		} else {
			waitForAppSizes(false);
			if (isActive()) return Boolean.FALSE;

			int remainingApps = pkgSet.size();
			if (remainingApps != 0) {
				if (!hasUsageStatsAccess()) {
					CalcLog.log(ctx, "load pkg size: no usage access permission, skip recalc");
					return Boolean.FALSE;
				}
				// A zero update time means the cache was reset and phase 1 did not repopulate it,
				// so a second phase is skipped.
				if (0L == CacheSizeCalc.getUpdateTime(ctx)) {
					CalcLog.log(ctx, "load pkg size: cache still reset after phase 1, skip phase 2");
					return Boolean.FALSE;
				} else {
					CalcLog.log(ctx, "load pkg size: no app size for " + remainingApps + " apps, try again");
					// Phase 2 waits with retries allowed, which enables the dirty-package
					// recalculation in the wait loop.
					CacheSizeCalc.updateSizes(ctx, pkgSet);
					waitForAppSizes(true);
				}
			}
		}
		return !isActive();
	}

	public final void startPendingTask() {
		LoadTask pending;
		if (runningTask != null || (pending = pendingTask) == null) return; // a task is running or no pending task

		pending.getClass();
		var task = pendingTask;
		var executor = this.executor;
		int state;
		// Only state 1 may be submitted; it moves to 2 before execution. Any other state goes
		// through Lookup.stateOf to an error report, and the task is not run.
		if ((state = task.state) != 1) {
			switch (Lookup.stateOf(state)) {
				case 1:
					CoroutineErrors.report("Cannot execute task: the task is already running.");
					return;
				case 2:
					CoroutineErrors.report("Cannot execute task: the task has already been executed (a task can be executed only once)");
					return;
				default:
					CoroutineErrors.report("We should never reach this state");
					return;
			}

		} else {
			task.state = 2;
			task.loader.getClass();
			executor.execute(task.future);
		}
	}

	/**
	 * busy is set and CalcTask posted for every finished task, even a stale one. Only the current
	 * runningTask clears the slot. A task queued here while runningTask still holds the finished
	 * one cannot start until runningTask is cleared and startPendingTask is called again.
	 */
	public final void onTaskFinished(LoadTask finished, Object result) {
		Boolean success = (Boolean)result;
		busy = true;

		MainThread.post(new CalcTask(this, (byte)1));
		if (runningTask == finished) {
			if (wantsUpdate) {
				if (attached) {
					if (lastValue != null) {
						lastValue = null;
					}
					cancelPendingTask();
					pendingTask = new LoadTask(this);
					startPendingTask();
				} else pendingStop = true;
			}
			SystemClock.uptimeMillis();
			runningTask = null;
			startPendingTask();
		}
	}

	public final void applyPackageStats(PackageStats stats) {
		String pkgName = stats.packageName;
		long code = stats.codeSize;
		long data = stats.dataSize;
		long cache = stats.cacheSize;
		// Code and OBB sizes are merged. For example, externalCodeSize 100 plus externalObbSize 50
		// gives externalSize 150. Data and media are merged the same way into mediaSize.
		long externalSize = stats.externalCodeSize + stats.externalObbSize;
		long mediaSize = stats.externalDataSize + stats.externalMediaSize;
		long externalCacheSize = stats.externalCacheSize;
		// Stats for a package with no cache entry are discarded.
		var ent = statsCache.getEntry(pkgName);
		if (ent != null) {
			ent.codeSize = code;
			ent.dataSize = data;
			ent.cacheSize = cache;
			ent.externalSize = externalSize;
			ent.mediaSize = mediaSize;
			ent.externalCacheSize = externalCacheSize;
		}
	}


	public final void stopLoading(boolean isBatchLoad) {

		// Runs once per wait and makes a last pass over the cached stats before reporting.
		if (stopRequested) return;
		stopRequested = true;
		loadCachedSizes();

		// In batch mode, every name still pending is logged as a failure and the set is emptied.
		if (isBatchLoad) {
			Set timeouts = pendingPackages;
			synchronized (timeouts) {
				int remaining = pendingPackages.size();
				if (remaining > 0) {
					CalcLog.log(context, "load pkg size: failed to get app size for " + remaining + " apps");
					for (String pkgName : (Set<String>) pendingPackages) {
						CalcLog.log(context, pkgName);
					}
					CalcLog.log(context, "load pkg size: failed to get app size end");
					pendingPackages.clear();
				}

			}
		}
		CalcLog.log(context, "load pkg size: ask to stop");
	}


	/**
	 * True when DialogBuilder.isSupported() is false, or when PendingIntents.hasAccess grants
	 * access.
	 */
	public final boolean hasUsageStatsAccess() {
		return !DialogBuilder.isSupported()
				|| PendingIntents.hasAccess(context);
	}

	public final void waitForAppSizes(boolean allowRetry) {

		// If cached stats already cover every pending package, the whole wait is skipped.
		loadCachedSizes();
		if (pendingPackages.size() != 0 && !isActive()) {
			stopRequested = false;
			if (PreferenceSwitch.shouldRun(context, allowRetry)) {
				// Without usage access, waiting only makes sense when a calculation is already
				// running.
				if (!CacheSizeCalc.isRunning() && !hasUsageStatsAccess()) {
					CalcLog.log(context, "load pkg size: no usage access permission, skip wait");
				} else {
					CalcLog.log(context, "load pkg size: start wait, " + pendingPackages.size() + " apps");
					// Unregistered in the finally block, so events stop arriving even if the wait
					// throws.
					EventBus2.bus.register(this);

					try {
						synchronized (lock) {
							long startTime = SystemClock.elapsedRealtime();
							boolean resetTriggered = false;
							int retryCount = 0;

							while (!isActive() && PreferenceSwitch.shouldRun(context, allowRetry)) {
								String msgRemain;
								Context ctx;
								waitStep:
								{
									if (!CacheSizeCalc.isRunning()) {
										boolean hasAccess = hasUsageStatsAccess();
										Context accessCtx = context;
										if (!hasAccess) {
											CalcLog.log(accessCtx, "load pkg size: no usage access permission, stop wait");
											break;
										}

										boolean success;
										// cache reset, start recalc phase 1
										if (0L == CacheSizeCalc.getUpdateTime(accessCtx)) {
											ctx = context;
											// A reset calculation is started at most once per
											// wait; finding a zero update time again means it did
											// not complete.
											if (resetTriggered) {
												msgRemain = "* load pkg size: reset calc failed to complete, stop wait";
												CalcLog.log(ctx, msgRemain);
												break;
											}
											CalcLog.log(ctx, "load pkg size: cache reset, start CalcCacheForAllApps");
											success = CacheSizeCalc.startCalcAll(context);
											resetTriggered = true;
										}
										// otherwise only dirty packages are recalculated, a limited number of times
										else {
											// With retries off or no dirty flags left, there is
											// nothing more to wait for.
											if (!allowRetry || !CacheSizeCalc.hasDirtyFlags(context)) {
												break;
											}
											ctx = context;
											// retryCount goes 0 to 1 to 2, so at most two dirty
											// recalculations are started, and the third pass
											// stops.
											if (retryCount >= 2) {
												msgRemain = "* load pkg size: dirty retry limit reached, stop wait";
												CalcLog.log(ctx, msgRemain);
												break;
											}
											++retryCount;
											CalcLog.log(ctx, "load pkg size: dirty pkgs exist, start ForceCalcCacheForDirtyPackages");
											Context ctxx = context;
											// Holding the CacheSizeCalc class monitor keeps
											// reading the dirty set and scheduling in one step
											// with respect to other code synchronized on that
											// class.
											synchronized (CacheSizeCalc.class) {
												Set dirtyPackages = CacheSizeCalc.getDirtyPackages(ctxx);
												if (!((DirtyPackageSet) dirtyPackages).backing.isEmpty()) {
													success = CacheSizeCalc.scheduleCalc(ctxx, dirtyPackages);
												} else {
													success = false;
												}
											}
										}

										// A failed start with no calculation running leaves
										// waitStep, so the failure message is logged and the loop
										// ends.
										if (!success && !CacheSizeCalc.isRunning()) {
											ctx = context;
											msgRemain = "* load pkg size: failed to start task, stop wait";
											break waitStep;
										}
									} else {
										// While a calculation is running, each pass calls
										// retryStuckCalc instead of starting a new one.
										CacheSizeCalc.retryStuckCalc(context);
									}

									// 360000 ms is six minutes, in 5000 ms steps. For example, an
									// elapsed time of 359000 still waits once more, but 360000
									// falls through to the timeout.
									long elapsed = SystemClock.elapsedRealtime() - startTime;
									if (elapsed < 360000L) {
										try {
											lock.wait(5000L);
											continue;
										} catch (InterruptedException ignored) {
											if (isActive()) break;
											continue;
										}
									}
									ctx = context;
									msgRemain = "* load pkg size: wait timeout";
								}

								// Every path that leaves waitStep by break or fall-through logs
								// its message here and ends the loop.
								CalcLog.log(ctx, msgRemain);
								break;
							}
						}

						// When retries were allowed, the loader is inactive and no calculation
						// runs, dirty flags are cleared for the names still pending. The set is
						// copied under its lock first.
						if (!(isActive() || !allowRetry || CacheSizeCalc.isRunning())) {
							if (PreferenceSwitch.shouldRun(context, true)) {
								PackageNameSet retrySet = new PackageNameSet(null);
								Set timeouts = pendingPackages;
								synchronized (timeouts) {
									retrySet.addAll(pendingPackages);
								}
								CacheSizeCalc.clearDirtyFlags(context, retrySet.toSet());
							}
						}

						if (!isActive()) {
							CacheSizeCalc.setBackReading(true);
						}
					} finally {
						EventBus2.bus.unregister(this);
					}
					CalcLog.log(context, "load pkg size: stop wait");
				}
			}
			// Skipped when the loader is active or stopLoading already ran; back reading is
			// switched off in every case.
			try {
				if (!isActive() && !stopRequested) {
					stopLoading(allowRetry);
				}
			} finally {
				CacheSizeCalc.setBackReading(false);
			}
		}
		CalcLog.log(context, "load pkg size: end");
	}


	/**
	 * The value is stored even when not attached, but delivered only when attached and callbacks
	 * is set.
	 */
	public final void publishResult(Object result) {
		if (released) return;
		lastValue = result;
		if (attached) {
			var sink = callbacks;
			if (sink != null) {
				// On the main thread the result is emitted directly; other threads hand it over
				// through postEmit.
				if (Looper.myLooper() == Looper.getMainLooper()) {
					sink.emit(result);
					return;
				}
				sink.postEmit(result);
			}
		}
	}


	public final void loadCachedSizes() {
		Set pending = pendingPackages;
		// The lock is held for the whole iteration, because iterating a synchronized set requires
		// manual locking.
		synchronized (pending) {
			CacheSizeCalc.setBackReading(true);

			try {
				int totalPackages = pendingPackages.size();
				var loadedApps = new ArrayList<String>();
				var it = pendingPackages.iterator();
				while (it.hasNext()) {
					var pkgName = (String)it.next();
					var stats = CacheSizeCalc.loadPackageStats(context, pkgName);
					if (stats != null) {
						applyPackageStats(stats);
						loadedApps.add(pkgName);
					}
				}

				int loadedCount = loadedApps.size();
				if (loadedCount > 0) {
					// Names are removed after the loop to avoid changing the set during iteration.
					// For example, with 4 pending and stats for 3, the log shows 3/4 and 1 name
					// remains.
					pendingPackages.removeAll(loadedApps);
					CalcLog.log(context, "load pkg size: use cached size: " + loadedCount + "/" + totalPackages + " apps");
				}
			} finally {
				CacheSizeCalc.setBackReading(false);
			}
		}
	}


	/**
	 * Either a task is running or the busy flag has been set.
	 */
	public final boolean isActive() {
		return busy || runningTask != null;
	}
}
