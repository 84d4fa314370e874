/*
 * Loads per-app storage sizes into a shared stats cache, waiting on a background size calculator
 * until every package has a size, the wait times out or the load is cancelled. calculateAllSizes
 * collects the packages whose size is still unknown into pendingPackages. waitForSizes then
 * repeatedly copies already computed PackageStats into the cache and removes those packages,
 * starting reset or dirty-package calculations as needed. LoadTask instances queue in pendingTask
 * and run one at a time as activeTask on the executor; completion and cancellation set finished
 * and post a NotifyRunnable. publish hands results to a listener on the right thread.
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

public final class AppCacheSizeLoader {
    /**
     * Holds the package names still lacking a size. It is a synchronized set, yet the loops over
     * it also lock on the set itself, because iterating a synchronized wrapper is not atomic.
     */
    public final Set pendingPackages;
    public boolean pending;
    public byte state;
    public final Context context;
    public final AppSettings2 statsCache;
    /**
     * Read from other threads through isFinished inside the wait loop, hence volatile. Once it is
     * true, the wait and both phases of calculateAllSizes stop early.
     */
    public volatile boolean finished;
    public final ThreadPoolExecutor executor;
    public final Object waitLock;
    public Object lastValue;
    public boolean enabled;
    public LoaderListener listener;
    public boolean cacheLoaded;
    public boolean released;
    public boolean restartNeeded;
    public boolean resetRequested;
    public boolean started;
    /**
     * Only one task runs at a time, because startTask submits pendingTask only while activeTask is
     * null.
     */
    public volatile LoadTask activeTask;
    public volatile LoadTask pendingTask;

    /**
     * Uses the shared LoadTask executor and keeps only the application context. statsCache is null
     * when the service locator has no app settings.
     */
    public AppCacheSizeLoader(Context context) {
        ThreadPoolExecutor defaultExecutor = LoadTask.THREAD_POOL_EXECUTOR;
        this.enabled = false;
        this.cacheLoaded = false;
        this.released = true;
        this.restartNeeded = false;
        this.resetRequested = false;
        context.getApplicationContext();
        this.executor = defaultExecutor;
        this.lastValue = null;
        context.getPackageManager();
        this.context = context.getApplicationContext();
        Random random = AppBase.random;
        AppSettings2 settings = ServiceLocator.getInstance().appSettings;
        this.statsCache = settings == null ? null : settings;
        this.pendingPackages = Collections.synchronizedSet(new OpenHashSet(null).valueSet());
        this.waitLock = new Object();
    }

    /**
     * A cache change posts the same notification that task completion uses. Progress events are
     * received but do nothing.
     */
    public void onEvent(CacheChangedEvent event) {
        CornerFamilies.post(new NotifyRunnable(this, (byte) 1));
    }

    public void onEvent(CalcProgressEvent event) {
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder(64);
        GlanceWidgetUtils.appendObjectSummary(this, stringBuilder);
        StringBuilder withId = stringBuilder.append(" id=");
        return StringBuilders.appendAndFinish(this.state, "}", withId);
    }

    /**
     * The external code figure adds the OBB size and the external data figure adds the media size,
     * so each combines two PackageStats fields. Packages not present in the cache are ignored.
     */
    public final void applyStats(PackageStats stats) {
        String pkg = stats.packageName;
        long codeSize = stats.codeSize;
        long dataSize = stats.dataSize;
        long cacheSize = stats.cacheSize;
        long externalCodeSize = stats.externalCodeSize + stats.externalObbSize;
        long externalDataSize = stats.externalDataSize + stats.externalMediaSize;
        long externalCacheSize = stats.externalCacheSize;
        AppCacheInfo item = this.statsCache.find(pkg);
        if (item != null) {
            item.internalSize = dataSize;
            item.codeSize = codeSize;
            item.dataSize = cacheSize;
            item.externalDataSize = externalDataSize;
            item.externalCodeSize = externalCodeSize;
            item.cacheSize = externalCacheSize;
        }
    }

    /**
     * Usage access counts as granted unless AlertBuilder reports a restriction; in that case the
     * context must hold the permission.
     */
    public final boolean hasUsageAccess() {
        return !AlertBuilder.isRestricted() || ChainSolver.hasPermission(this.context);
    }

    /**
     * Runs at most once per wait: waitForSizes clears started and this method sets it, so a second
     * call before the next wait returns immediately. It first takes whatever sizes are now
     * available. Only with isForce does it log and drop the packages still missing, leaving
     * pendingPackages empty.
     */
    public final void requestStop(boolean isForce) {
        if (this.started) {
            return;
        }
        this.started = true;
        this.refreshCachedSizes();
        if (isForce) {
            synchronized (this.pendingPackages) {
                int pendingCount = this.pendingPackages.size();
                if (pendingCount > 0) {
                    LogFacade.isAllowed(this.context, "load pkg size: failed to get app size for " + pendingCount + " apps");
                    for (String packageName : (Set<String>) this.pendingPackages) {
                        LogFacade.isAllowed(this.context, packageName);
                    }
                    LogFacade.isAllowed(this.context, "load pkg size: failed to get app size end");
                    this.pendingPackages.clear();
                }
            }
        }
        LogFacade.isAllowed(this.context, "load pkg size: ask to stop");
    }

    /**
     * Marks the loader finished and notifies before the identity check, so a stale task also stops
     * waits. Only the current active task goes further. On a requested reset, a disabled loader
     * only flags a restart, while an enabled one drops lastValue and queues a fresh task. Clearing
     * activeTask and calling startTask then launches whatever task is queued.
     */
    public final void onTaskCompleted(LoadTask task, Object result) {
        Boolean found = (Boolean) result;
        this.finished = true;
        CornerFamilies.post(new NotifyRunnable(this, (byte) 1));
        if (this.activeTask != task) {
            return;
        }
        if (this.resetRequested) {
            if (!this.enabled) {
                this.restartNeeded = true;
            } else {
                if (this.lastValue != null) {
                    this.lastValue = null;
                }
                this.cancelPendingTask();
                this.pendingTask = new LoadTask(this);
                this.startTask();
            }
        }
        SystemClock.uptimeMillis();
        this.activeTask = null;
        this.startTask();
    }

    /**
     * A task is launched only from status 1, and setting it to 2 marks it as submitted, so the
     * same LoadTask can never reach the executor twice. Any other status is reported as an error
     * instead of running.
     */
    public final void startTask() {
        if ((this.activeTask == null) && (this.pendingTask != null)) {
            this.pendingTask.getClass();
            LoadTask pendingTask = this.pendingTask;
            ThreadPoolExecutor executor = this.executor;
            if (pendingTask.status != 1) {
                int phase = AnchorTypeUtil.ordinal(pendingTask.status);
                if (phase == 1) {
                    KeyDispatcher.reportError("Cannot execute task: the task is already running.");
                } else if (phase == 2) {
                    KeyDispatcher.reportError("Cannot execute task: the task has already been executed (a task can be executed only once)");
                } else {
                    KeyDispatcher.reportError("We should never reach this state");
                }
            } else {
                pendingTask.status = 2;
                pendingTask.worker.getClass();
                executor.execute(pendingTask.future);
            }
        }
    }

    /**
     * Phase 1 waits without force for sizes that are already being computed. If some remain, usage
     * access is granted and the calculator cache has been built, phase 2 asks the calculator to
     * update exactly those packages and waits again with force. FALSE means the loader is
     * finished, was cancelled or could not continue.
     */
    public final Boolean calculateAllSizes() {
        if (this.isFinished()) {
            return Boolean.FALSE;
        }
        this.pendingPackages.clear();
        ConcurrentHashMap entries = (ConcurrentHashMap) this.statsCache.entries;
        OpenHashSet collection = new OpenHashSet(entries.size());
        for (AppCacheInfo item : (Collection<AppCacheInfo>) entries.values()) {
            if (item != null) {
                // A negative internalSize marks an unknown size. For example, ten cache entries of
                // which three hold -1 leave three names in pendingPackages.
                if (item.internalSize >= 0L) continue;
                collection.add(item.packageName);
            }
        }
        this.pendingPackages.addAll(collection.keySet());
        int pendingCount = this.pendingPackages.size();
        if (pendingCount == 0) {
            LogFacade.isAllowed(this.context, "load pkg size: no apps");
            return Boolean.TRUE;
        }
        this.waitForSizes(false);
        if (this.isFinished()) {
            return Boolean.FALSE;
        }
        pendingCount = this.pendingPackages.size();
        // Returns true when phase 1 filled every size, unless the loader finished in the meantime.
        if (pendingCount == 0) return !this.isFinished();
        if (!this.hasUsageAccess()) {
            LogFacade.isAllowed(this.context, "load pkg size: no usage access permission, skip recalc");
            return Boolean.FALSE;
        }
        // A last calculation time of zero means the calculator cache was reset and phase 1 did not
        // rebuild it, so phase 2 is skipped.
        if (0L == PackageSizeCalculator2.getLastCalcTime(this.context)) {
            LogFacade.isAllowed(this.context, "load pkg size: cache still reset after phase 1, skip phase 2");
            return Boolean.FALSE;
        }
        LogFacade.isAllowed(this.context, "load pkg size: no app size for " + pendingCount + " apps, try again");
        PackageSizeCalculator2.updateCacheSizes(this.context, this.pendingPackages);
        this.waitForSizes(true);
        return !this.isFinished();
    }

    public final boolean isFinished() {
        return this.finished || this.activeTask != null;
    }

    /**
     * Holds the pendingPackages monitor for the whole scan and keeps back reading on only for that
     * scan; the finally turns it off even if loading throws. Found packages are collected first
     * and removed after the loop, so the set is not modified while it is being iterated.
     */
    public final void refreshCachedSizes() {
        synchronized (this.pendingPackages) {
            PackageSizeCalculator2.setBackReading(true);
            try {
                int total = this.pendingPackages.size();
                ArrayList arrayList = new ArrayList();
                for (String pkg : (Set<String>) this.pendingPackages) {
                    PackageStats stats = PackageSizeCalculator2.loadPackageStats(this.context, pkg);
                    if (stats != null) {
                        this.applyStats(stats);
                        arrayList.add(pkg);
                    }
                }
                int cached = arrayList.size();
                if (cached > 0) {
                    this.pendingPackages.removeAll(arrayList);
                    LogFacade.isAllowed(this.context, "load pkg size: use cached size: " + cached + "/" + total + " apps");
                }
            } finally {
                PackageSizeCalculator2.setBackReading(false);
            }
        }
    }

    /**
     * Does nothing but log when every size is known or the loader is finished. Otherwise it clears
     * started so that requestStop runs once afterwards, registers for events and loops under
     * waitLock.
     */
    public final void waitForSizes(boolean isForce) {
        this.refreshCachedSizes();
        if (this.pendingPackages.size() != 0 && !this.isFinished()) {
            this.started = false;
            if (CommonUtils2.canSkipCheck(this.context, isForce)) {
                if (!PackageSizeCalculator2.isRunning() && !this.hasUsageAccess()) {
                    LogFacade.isAllowed(this.context, "load pkg size: no usage access permission, skip wait");
                } else {
                    LogFacade.isAllowed(this.context, "load pkg size: start wait, " + this.pendingPackages.size() + " apps");
                    EventBusHelper.INSTANCE.register(this);
                    try {
                        synchronized (this.waitLock) {
                            long l = SystemClock.elapsedRealtime();
                            boolean status = false;
                            int dirtyRetries = 0;
                            // On each pass with the calculator idle, it starts a full calculation
                            // after a reset (at most once), or with isForce a dirty-package
                            // calculation (at most twice). Any other idle case ends the wait.
                            // While the calculator is busy, it asks for a stuck worker to be
                            // rescheduled instead.
                            while ((!this.isFinished()) && (CommonUtils2.canSkipCheck(this.context, isForce))) {
                                if (!PackageSizeCalculator2.isRunning()) {
                                    if (!this.hasUsageAccess()) {
                                        LogFacade.isAllowed(this.context, "load pkg size: no usage access permission, stop wait");
                                        break;
                                    }
                                    boolean taskStarted;
                                    if (0L == PackageSizeCalculator2.getLastCalcTime(this.context)) {
                                        if (status) {
                                            LogFacade.isAllowed(this.context, "* load pkg size: reset calc failed to complete, stop wait");
                                            break;
                                        }
                                        LogFacade.isAllowed(this.context, "load pkg size: cache reset, start CalcCacheForAllApps");
                                        taskStarted = PackageSizeCalculator2.startCalc(this.context);
                                        status = true;
                                    } else if (isForce && PackageSizeCalculator2.hasDirtyPackages(this.context)) {
                                        if (dirtyRetries >= 2) {
                                            LogFacade.isAllowed(this.context, "* load pkg size: dirty retry limit reached, stop wait");
                                            break;
                                        }
                                        ++dirtyRetries;
                                        LogFacade.isAllowed(this.context, "load pkg size: dirty pkgs exist, start ForceCalcCacheForDirtyPackages");
                                        Context appContext = this.context;
                                        synchronized (PackageSizeCalculator2.class) {
                                            Set dirtyPackages = PackageSizeCalculator2.getDirtyPackages(appContext);
                                            if (!((DirtyPackageSet) dirtyPackages).packages.isEmpty()) {
                                                taskStarted = PackageSizeCalculator2.forceCalcForPackages(appContext, dirtyPackages);
                                            } else {
                                                taskStarted = false;
                                            }
                                        }
                                    } else {
                                        break;
                                    }
                                    if (!taskStarted && !PackageSizeCalculator2.isRunning()) {
                                        LogFacade.isAllowed(this.context, "* load pkg size: failed to start task, stop wait");
                                        break;
                                    }
                                } else {
                                    PackageSizeCalculator2.rescheduleStuckWorker(this.context);
                                }
                                // Caps the whole wait at 360000 ms of elapsed real time, six
                                // minutes, with each sleep lasting at most 5000 ms. An interrupt
                                // ends the loop only if the loader has finished; otherwise the
                                // loop carries on.
                                if (SystemClock.elapsedRealtime() - l < 360000L) {
                                    try {
                                        this.waitLock.wait(5000L);
                                    }
                                    catch (InterruptedException e) {
                                        if (this.isFinished()) break;
                                    }
                                    continue;
                                }
                                LogFacade.isAllowed(this.context, "* load pkg size: wait timeout");
                                break;
                            }
                        }
                        // After a forced wait that ended with the calculator idle, the packages
                        // still pending have their dirty flags cleared. The list comes from a
                        // snapshot taken under the set's lock.
                        if (!this.isFinished() && isForce && !PackageSizeCalculator2.isRunning()
                                && CommonUtils2.canSkipCheck(this.context, true)) {
                            OpenHashSet remaining = new OpenHashSet(null);
                            synchronized (this.pendingPackages) {
                                remaining.addAll(this.pendingPackages);
                            }
                            PackageSizeCalculator2.clearStuckDirtyFlags(this.context, remaining.keySet());
                        }
                        // Turns back reading on only when the loader is not finished. The outer
                        // finally switches it off again whichever path is taken, and the event
                        // unregistration above runs even if the loop throws.
                        if (!this.isFinished()) {
                            PackageSizeCalculator2.setBackReading(true);
                        }
                    }
                    finally {
                        EventBusHelper.INSTANCE.unregister(this);
                    }
                    LogFacade.isAllowed(this.context, "load pkg size: stop wait");
                }
            }
            try {
                if (!this.isFinished()) {
                    if (!this.started) {
                        this.requestStop(isForce);
                    }
                }
            }
            finally {
                PackageSizeCalculator2.setBackReading(false);
            }
        }
        LogFacade.isAllowed(this.context, "load pkg size: end");
    }

    /**
     * Ignored after release. Otherwise the value is always kept in lastValue, but it reaches the
     * listener only while the loader is enabled and a listener is set. On the main looper the
     * value is set directly; elsewhere it is posted.
     */
    public final void publish(Object result) {
        if (this.released) {
            return;
        }
        this.lastValue = result;
        if (!this.enabled) {
            return;
        }
        DataObserver pendingListener = this.listener;
        if (pendingListener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            pendingListener.setValue(result);
        } else {
            pendingListener.postValue(result);
        }
    }

    /**
     * If a task is running, the queued one is simply discarded. Otherwise the queued task is
     * flagged cancelled and its future is cancelled without interrupting. If that succeeds, the
     * task becomes activeTask and finished is set, so isFinished reports true and any wait stops.
     */
    public final void cancelPendingTask() {
        if (this.pendingTask == null) return;
        if (!this.enabled) {
            this.restartNeeded = true;
        }
        if (this.activeTask != null) {
            this.pendingTask.getClass();
            this.pendingTask = null;
        } else {
            this.pendingTask.getClass();
            LoadTask task = this.pendingTask;
            task.cancelled.set(true);
            if (task.future.cancel(false)) {
                this.activeTask = this.pendingTask;
                this.finished = true;
                CornerFamilies.post(new NotifyRunnable(this, (byte) 1));
            }
            this.pendingTask = null;
        }
    }
}
