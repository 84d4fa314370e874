/*
 * Stores per-package storage sizes and cache totals in a key-value store, and makes sure only one
 * background size calculation runs at a time. The store returned by getAppManager holds six
 * aggregate cache totals under "ics", "ecs", "cs", "cbitcs", "icbitcs" and "ecbitcs", plus a
 * timestamp under "ut". It also holds per-package stats as JSON under "nps_<package>" and a
 * boolean "dt_<package>" flag for each package that needs recalculating. A run starts through
 * startCalcTask or startCalcForPackages, which set the shared running flag, bump calcSequence and
 * launch a coroutine; finishCalc and checkScheduleFailure notify the running monitor, and
 * calcAndWait waits on it. loadAllPackageStats raises backReading for the length of its scan, and
 * the methods that write to the store call waitForBackReading first. Most entry points lock on the
 * class object, so checks and changes of the run state happen one caller at a time.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.CalcPkgSizeWorker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PackageSizeCalculator2 {
    /**
     * Set while loadAllPackageStats scans the store; waitForBackReading blocks until
     * setBackReading(false) clears it and notifies this object's monitor.
     */
    public static final AtomicBoolean backReading = new AtomicBoolean(false);
    /**
     * True while a calculation is marked active. It is also the monitor that calcAndWait waits on
     * and that finishCalc and checkScheduleFailure notify.
     */
    public static final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Incremented for each scheduled run. checkScheduleFailure compares its argument against this
     * value, so a failure report carrying an older sequence cannot reset a newer run.
     */
    public static final AtomicLong calcSequence = new AtomicLong(0L);
    /**
     * elapsedRealtime at which the current scheduled run was launched, or 0 for inline runs and
     * after setRunning(false). rescheduleStuckWorker measures pending time from it.
     */
    public static volatile long lastStartTime = 0L;
    /**
     * Set to true for inline runs and to false for scheduled ones. checkScheduleFailure and
     * rescheduleStuckWorker both skip runs that have it set.
     */
    public static volatile boolean cancelled = false;
    /**
     * Shared scratch buffer for building "nps_" keys. It is static and mutable, so every use here
     * synchronizes on it.
     */
    public static final StringBuilder keyBuilder = new StringBuilder(256);

    /**
     * Collector that does the scan for calcAndWait. Its busy flag decides whether a scan may
     * start, and its finished2 flag ends the wait.
     */
    public final AppSizeCollector2 calcController;

    public PackageSizeCalculator2(Context context) {
        this.calcController = new AppSizeCollector2(context);
    }

    /**
     * Runs only when a run is marked running or a sticky StickyEvent is posted. It then updates
     * state 2 and wakes any thread blocked in calcAndWait.
     */
    public static final void finishCalc(Context context) {
        synchronized (PackageSizeCalculator2.class) {
            AtomicBoolean atomicBoolean = running;
            if (atomicBoolean.get() || (EventBusHelper.INSTANCE.getSticky(StickyEvent.class) != null)) {
                Defaults13.updateState(context, 2, true);
                synchronized (atomicBoolean) {
                    atomicBoolean.notifyAll();
                }
            }
        }
    }

    /**
     * Reads the six aggregate totals into a new map. resetPackageCache adjusts that map per
     * package, and saveCacheSizes writes it back.
     */
    public static ObjectLongMap loadCacheSizes(Context context) {
        PrefixedStore appManager = getAppManager(context);
        ObjectLongMap longMap = new ObjectLongMap(null);
        longMap.insert(appManager.getLong("ics"), "ics");
        longMap.insert(appManager.getLong("ecs"), "ecs");
        longMap.insert(appManager.getLong("cs"), "cs");
        longMap.insert(appManager.getLong("cbitcs"), "cbitcs");
        longMap.insert(appManager.getLong("icbitcs"), "icbitcs");
        longMap.insert(appManager.getLong("ecbitcs"), "ecbitcs");
        return longMap;
    }

    /**
     * Always forces a full recalculation with the long freshness window, so any cached result is
     * ignored.
     */
    public static final boolean startCalc(Context context) {
        boolean result;
        synchronized (PackageSizeCalculator2.class) {
            result = startCalcTaskSync(context, true, false);
        }
        return result;
    }

    /**
     * Returns true at the first "dt_" key whose value is true, without building a set. A bare
     * "dt_" key with no package name counts here, but getDirtyPackages skips it.
     */
    public static boolean hasDirtyPackages(Context context) {
        PrefixedStore appManager = getAppManager(context);
        Set keys = appManager.getKeys(true);
        Iterator it = Collections.unmodifiableCollection(keys).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (str.startsWith("dt_") && appManager.getBoolean(str, false)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The check outside the lock avoids taking the monitor in the common case. Inside, the loop
     * rechecks the flag after every wakeup and ignores interrupts, so the method returns only once
     * backReading is false.
     */
    public static final void waitForBackReading(Context context) {
        AtomicBoolean atomicBoolean = backReading;
        if (atomicBoolean.get()) {
            LogFacade.isAllowed(context, "calc size task: wait for back reading unlock");
            synchronized (atomicBoolean) {
                while (backReading.get()) {
                    try {
                        backReading.wait();
                    } catch (InterruptedException unused) {
                    }
                }
            }
        }
    }

    /**
     * First subtracts the stored sizes of the given packages from the totals. It then starts a run
     * for whatever packages are flagged dirty in the store.
     */
    public static final void updateCacheSizes(Context context, Set set) {
        synchronized (PackageSizeCalculator2.class) {
            long lastCalcTime = getLastCalcTime(context);
            // Totals are adjusted only once "ut" is nonzero. With no earlier calculation, or an
            // empty set, this step is skipped, but dirty packages are still scheduled below.
            if (0 != lastCalcTime && !set.isEmpty()) {
                ObjectLongMap cacheSizes = loadCacheSizes(context);
                FlagSettings flagSettings = new FlagSettings(null);
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    resetPackageCache(context, (String) it.next(), cacheSizes, flagSettings);
                }
                saveCacheSizes(context, cacheSizes, flagSettings);
            }
            // The parameter is reused to hold the dirty set read from the store, so the run covers
            // every flagged package and not only the ones passed in.
            set = getDirtyPackages(context);
            if (((SetHolder) set).table.size > 0) {
                startCalcForPackages(context, set);
            } else {
                LogFacade.isAllowed(context, "calc size task: no dirty package");
            }
        }
    }

    /**
     * Builds "nps_<package>" in the shared buffer while holding its lock, then parses the stored
     * JSON. Returns null when there is no entry or parsing fails.
     */
    public static final PackageStats loadPackageStats(Context context, String str) {
        PackageStats parseStats;
        PrefixedStore appManager = getAppManager(context);
        StringBuilder sb = keyBuilder;
        synchronized (sb) {
            sb.setLength(0);
            sb.append("nps_");
            sb.append(str);
            JSONObject jSONObject = appManager.getJsonObject(sb.toString());
            if (jSONObject != null && (parseStats = parseStats(jSONObject, str)) != null) {
                return parseStats;
            }
            return null;
        }
    }

    /**
     * Missing fields default to 0, so a partial object still produces stats. Any exception while
     * building the stats yields null.
     */
    public static final PackageStats parseStats(JSONObject jSONObject, String str) {
        try {
            PackageStats packageStats = new PackageStats(str);
            packageStats.codeSize = jSONObject.optLong("o", 0L);
            packageStats.dataSize = jSONObject.optLong("d", 0L);
            packageStats.cacheSize = jSONObject.optLong("c", 0L);
            packageStats.externalDataSize = jSONObject.optLong("ed", 0L);
            packageStats.externalCacheSize = jSONObject.optLong("ec", 0L);
            packageStats.externalObbSize = jSONObject.optLong("eb", 0L);
            packageStats.externalMediaSize = jSONObject.optLong("em", 0L);
            packageStats.externalCodeSize = jSONObject.optLong("eo", 0L);
            return packageStats;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * All persistent state lives in the store named "AppMgrSrvc" under MmkvManager's root
     * directory, fetched through a cached lookup.
     */
    public static final PrefixedStore getAppManager(Context context) {
        return TaggedHolder2.lookupCached(MmkvManager.getRootDir(context), "AppMgrSrvc");
    }

    /**
     * Strips the three-character prefix from every "dt_" key whose value is true and skips empty
     * results. For example, "dt_com.example" set to true adds "com.example".
     */
    public static final Set getDirtyPackages(Context context) {
        OpenHashSet set = new OpenHashSet(null);
        PrefixedStore appManager = getAppManager(context);
        Set keys = appManager.getKeys(true);
        Iterator it = Collections.unmodifiableCollection(keys).iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            if (str.startsWith("dt_") && appManager.getBoolean(str, false)) {
                String substring = str.substring(3);
                if (!TextUtils.isEmpty(substring)) {
                    set.add(substring);
                }
            }
        }
        return set.keySet();
    }

    /**
     * Clearing the flag also resets cancelled and lastStartTime, so the next run starts clean.
     * Setting it leaves both fields for the caller to fill in.
     */
    public static final void setRunning(boolean isRunning) {
        if (!isRunning) {
            cancelled = false;
            lastStartTime = 0L;
        }
        running.set(isRunning);
    }

    /**
     * A sequence of 0 matches any run; any other value matches only the run with that number.
     * Inline runs, which have cancelled set, are never reset here.
     */
    public static final void checkScheduleFailure(Context context, long sequence) {
        synchronized (PackageSizeCalculator2.class) {
            if (sequence == 0 || calcSequence.get() == sequence) {
                if (!cancelled) {
                    AtomicBoolean atomicBoolean = running;
                    if (atomicBoolean.get() || (EventBusHelper.INSTANCE.getSticky(StickyEvent.class) != null)) {
                        LogFacade.isAllowed(context, "* calc size task: failed to schedule worker");
                        setRunning(false);
                        CommonUtils2.ensureRegistered();
                        // Wakes threads blocked in calcAndWait so they stop waiting on the failed
                        // run.
                        synchronized (atomicBoolean) {
                            atomicBoolean.notifyAll();
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if flagSettings recorded no package or "ut" is still 0. Otherwise it writes the
     * adjusted totals with a fresh "ut" timestamp, then lets flagSettings add its per-package
     * entries, and applies everything together.
     */
    public static final void saveCacheSizes(Context context, ObjectLongMap objectLongMap, FlagSettings flagSettings) {
        if (flagSettings.count == 0) {
            return;
        }
        if (0 == getLastCalcTime(context)) {
            return;
        }
        PrefixedStore appManager = getAppManager(context);
        PreferenceEditor preferenceEditor = new PreferenceEditor(appManager);
        preferenceEditor.putLong(System.currentTimeMillis(), "ut");
        preferenceEditor.putLong(objectLongMap.getValue("ics"), "ics");
        preferenceEditor.putLong(objectLongMap.getValue("ecs"), "ecs");
        preferenceEditor.putLong(objectLongMap.getValue("cs"), "cs");
        preferenceEditor.putLong(objectLongMap.getValue("cbitcs"), "cbitcs");
        preferenceEditor.putLong(objectLongMap.getValue("icbitcs"), "icbitcs");
        preferenceEditor.putLong(objectLongMap.getValue("ecbitcs"), "ecbitcs");
        synchronized (keyBuilder) {
            flagSettings.apply(new DualDispatchFunction(preferenceEditor, (byte) 2));
        }
        preferenceEditor.applyChanges(true);
    }

    /**
     * Requests are ignored while a run is active. Without forceCalc, a result newer than maxAge is
     * reused. Otherwise the run is either posted inline or, after all cached data is reset,
     * launched as a coroutine tagged with a new sequence number.
     */
    public static synchronized boolean startCalcTask(Context context, boolean forceCalc, boolean shortExpiry, boolean runInline) {
        long elapsedRealtime;
        synchronized (PackageSizeCalculator2.class) {
            LogFacade.isAllowed(context, "calc size task: request to start, force calc=" + forceCalc);
            if (running.get()) {
                LogFacade.isAllowed(context, "calc size task: running, ignore!");
            } else {
                // The task starts only when no signature bytes exist or the digest's hash equals
                // this fixed value. Any other case falls through and returns false.
                if (!PackageUtils.hasSignatureBytes() || StringUtils3.digest(PackageUtils.getSignatureBytes(context)).hashCode() == 559284713) {
                    // running is set before the freshness check, so the cached-data return below
                    // also leaves it set.
                    setRunning(true);
                    if (!forceCalc) {
                        long lastCalcTime = getLastCalcTime(context);
                        // maxAge is 3,000,000 ms (50 minutes) with shortExpiry and 28,800,000 ms
                        // (8 hours) without it. For example, a result stored 1 hour ago is
                        // recalculated under shortExpiry but reused by default.
                        long maxAge = shortExpiry ? 3000000L : 28800000L;
                        if (lastCalcTime > 0 && System.currentTimeMillis() - lastCalcTime <= maxAge) {
                            LogFacade.isAllowed(context, "calc size task: use cached data");
                            Defaults13.updateState(context, 1, false);
                            Defaults13.updateState(context, 2, true);
                            return true;
                        }
                    } else {
                        // Errors while cancelling notification 104 are ignored, so a forced run
                        // still proceeds.
                        try {
                            Object systemService = context.getSystemService("notification");
                            ((NotificationManager) systemService).cancel(104);
                        } catch (Exception unused) {
                        }
                    }
                    // Inline runs set cancelled and zero lastStartTime, so stuck-worker and
                    // failure handling leave them alone.
                    if (runInline) {
                        cancelled = true;
                        lastStartTime = 0L;
                        CornerFamilies.post(new TaskWrapper(new SchedulerTask(context), (byte) 0));
                    } else {
                        // Scheduled runs get a new sequence and start time, and all cached data is
                        // reset before the coroutine launches.
                        long incrementAndGet = calcSequence.incrementAndGet();
                        cancelled = false;
                        elapsedRealtime = SystemClock.elapsedRealtime();
                        lastStartTime = elapsedRealtime;
                        resetAllCachedData(context);
                        AtomicBoolean atomicBoolean = CalcPkgSizeWorker.running;
                        LogFacade.isAllowed(context, "calc size task: schedule now");
                        Context applicationContext = context.getApplicationContext();
                        BuildersKt.launch(h2.ギ, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new CancelCalcPkgSizeCoroutine(applicationContext, null, incrementAndGet, null));
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * saveCacheSizes sets "ut" to the current time. A value of 0 is treated as no completed
     * calculation, and several methods skip their work in that case.
     */
    public static final long getLastCalcTime(Context context) {
        return getAppManager(context).getLong("ut");
    }

    public static final boolean startCalcTaskSync(Context context, boolean forceCalc, boolean shortExpiry) {
        boolean startCalcTask;
        synchronized (PackageSizeCalculator2.class) {
            startCalcTask = startCalcTask(context, forceCalc, shortExpiry, false);
        }
        return startCalcTask;
    }

    /**
     * Runs only when no calculation is active. It removes "dt_" flags for the given packages and
     * for every currently flagged package after waiting out any back reading, and does nothing if
     * both sets are empty.
     */
    public static final void clearStuckDirtyFlags(Context context, Set set) {
        synchronized (PackageSizeCalculator2.class) {
            if (!running.get()) {
                Set dirtyPackages = getDirtyPackages(context);
                if (!((SetHolder) dirtyPackages).table.isEmpty() || !set.isEmpty()) {
                    waitForBackReading(context);
                    StringBuilder sb = new StringBuilder();
                    PrefixedStore appManager = getAppManager(context);
                    PreferenceEditor preferenceEditor = new PreferenceEditor(appManager);
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        sb.setLength(0);
                        sb.append("dt_");
                        sb.append((String) it.next());
                        preferenceEditor.remove(sb.toString());
                    }
                    // Only flags collected before the wait are removed here; flags raised during
                    // the wait stay in place.
                    ObjectSetIterator objectSetIterator = new ObjectSetIterator((SetHolder) dirtyPackages);
                    while (((KeyIterator) objectSetIterator.iterator).hasNext()) {
                        String str = (String) ((KeyIterator) objectSetIterator.iterator).next();
                        sb.setLength(0);
                        sb.append("dt_");
                        sb.append(str);
                        preferenceEditor.remove(sb.toString());
                    }
                    preferenceEditor.applyChanges(true);
                    LogFacade.isAllowed(context, "calc size task: cleared stuck dirty flags");
                }
            }
        }
    }

    /**
     * Subtracts one package's stored sizes from the totals in the map, clamping each at zero. It
     * then records in flagSettings whether PackageManager still returns application info for that
     * package.
     */
    public static final void resetPackageCache(Context context, String packageName, ObjectLongMap objectLongMap, FlagSettings flagSettings) {
        long remainder;
        long externalCacheDelta;
        boolean emulated;
        long internalCacheDelta;
        waitForBackReading(context);
        long lastCalcTime = getLastCalcTime(context);
        // With no earlier calculation there are no totals to adjust, and no flag is recorded
        // either.
        if (0 == lastCalcTime) {
            return;
        }
        waitForBackReading(context);
        PackageStats loadPackageStats = loadPackageStats(context, packageName);
        if (loadPackageStats != null) {
            LogFacade.isAllowed(context, "calc size task: reset cached data for " + packageName);
            long cacheSize = loadPackageStats.cacheSize;
            long externalCacheSize = loadPackageStats.externalCacheSize;
            String configChanges = PrefsWnd.configChanges;
            File file = StoragePaths.directory;
            try {
                emulated = Environment.isExternalStorageEmulated();
            } catch (Throwable unused) {
                emulated = false;
            }
            long internalCache = objectLongMap.getValue("ics");
            long totalCacheBits = 0;
            // Each subtraction clamps at zero. For example, "ics" at 500 with cacheSize 800
            // becomes 0 rather than -300.
            if (internalCache >= cacheSize) {
                internalCache -= cacheSize;
            } else {
                internalCache = 0;
            }
            long externalCache = objectLongMap.getValue("ecs");
            if (externalCache >= externalCacheSize) {
                externalCache -= externalCacheSize;
            } else {
                externalCache = 0;
            }
            // The pair's first element is checked against the internal cache size and its second
            // against the external one. When AdCache.exceeds is true for a size, that size is not
            // subtracted from the bit totals.
            Pair2 find = AdCache.find(packageName);
            long internalCacheBits = objectLongMap.getValue("icbitcs");
            // Only caches above 102400 bytes count toward the bit totals. A 50,000-byte cache, for
            // example, leaves "icbitcs" and "cbitcs" unchanged.
            if (cacheSize > 102400) {
                if (find == null || !AdCache.exceeds(cacheSize, (Long) find.first)) {
                    internalCacheDelta = cacheSize;
                } else {
                    internalCacheDelta = 0;
                }
                if (internalCacheBits >= internalCacheDelta) {
                    internalCacheBits -= internalCacheDelta;
                } else {
                    internalCacheBits = 0;
                }
            } else {
                internalCacheDelta = 0;
            }
            long externalCacheBits = objectLongMap.getValue("ecbitcs");
            if (externalCacheSize > 102400) {
                if (find == null || !AdCache.exceeds(externalCacheSize, (Long) find.second)) {
                    externalCacheDelta = externalCacheSize;
                } else {
                    externalCacheDelta = 0;
                }
                if (externalCacheBits >= externalCacheDelta) {
                    externalCacheBits -= externalCacheDelta;
                } else {
                    externalCacheBits = 0;
                }
            } else {
                externalCacheDelta = 0;
            }
            // The combined total "cs" always loses the internal cache size. It also loses the
            // external cache size when external storage is emulated.
            long totalCache = objectLongMap.getValue("cs");
            if (totalCache >= cacheSize) {
                totalCache -= cacheSize;
            } else {
                totalCache = 0;
            }
            if (emulated) {
                if (totalCache >= externalCacheSize) {
                    totalCache -= externalCacheSize;
                } else {
                    totalCache = 0;
                }
            }
            long cacheBits = objectLongMap.getValue("cbitcs");
            if (cacheBits >= internalCacheDelta) {
                cacheBits -= internalCacheDelta;
            } else {
                cacheBits = 0;
            }
            // On emulated storage the external delta also comes off the combined bit total, and
            // totalCacheBits stays 0 if that would go negative. On other storage only the internal
            // delta applies.
            if (emulated) {
                if (cacheBits >= externalCacheDelta) {
                    remainder = cacheBits - externalCacheDelta;
                    totalCacheBits = remainder;
                }
            } else {
                totalCacheBits = cacheBits;
            }
            // Results go back into the caller's map, and saveCacheSizes persists them once every
            // package has been processed.
            objectLongMap.insert(internalCache, "ics");
            objectLongMap.insert(externalCache, "ecs");
            objectLongMap.insert(internalCacheBits, "icbitcs");
            objectLongMap.insert(externalCacheBits, "ecbitcs");
            objectLongMap.insert(totalCache, "cs");
            objectLongMap.insert(totalCacheBits, "cbitcs");
        }
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        flagSettings.setFlag(PackageUtils.getApplicationInfoSafe(packageManager, packageName, 0L) != null, packageName);
    }

    /**
     * Acts when a scheduled run has been pending for 15,000 ms or more. It launches a worker
     * coroutine with the current sequence, and the compareAndSet on CalcPkgSizeWorker.running lets
     * only one caller launch it.
     */
    public static final void rescheduleStuckWorker(Context context) {
        if (running.get() && !cancelled) {
            long startTime = lastStartTime;
            if (startTime > 0 && SystemClock.elapsedRealtime() - startTime >= 15000) {
                AtomicBoolean atomicBoolean = CalcPkgSizeWorker.running;
                long sequence = calcSequence.get();
                if (CalcPkgSizeWorker.running.compareAndSet(false, true)) {
                    Context applicationContext = context.getApplicationContext();
                    BuildersKt.launch(h2.ギ, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new PkgSizeCoroutine((byte) 2, sequence, null, applicationContext));
                }
            }
        }
    }

    /**
     * Collects every "nps_" entry as PackageStats and skips entries that fail to parse.
     * backReading is held for the whole scan and cleared in finally, so waiting writers are
     * released even on failure.
     */
    public static final ArrayList loadAllPackageStats(Context context) {
        PackageStats parseStats;
        ArrayList arrayList = new ArrayList();
        setBackReading(true);
        try {
            PrefixedStore appManager = getAppManager(context);
            Set keys = appManager.getKeys(true);
            ObjectSetIterator objectSetIterator = new ObjectSetIterator((SetHolder) keys);
            while (((KeyIterator) objectSetIterator.iterator).hasNext()) {
                String str = (String) ((KeyIterator) objectSetIterator.iterator).next();
                if (str.startsWith("nps_")) {
                    String substring = str.substring(4);
                    JSONObject jSONObject = appManager.getJsonObject(str);
                    if (jSONObject != null && (parseStats = parseStats(jSONObject, substring)) != null) {
                        arrayList.add(parseStats);
                    }
                }
            }
            return arrayList;
        } finally {
            setBackReading(false);
        }
    }

    /**
     * Starts a run for flagged packages only if nothing is running and no alert is showing, or
     * ChainSolver allows the run anyway.
     */
    public static final void schedulePendingDirty(Context context) {
        synchronized (PackageSizeCalculator2.class) {
            if (!running.get()) {
                Set dirtyPackages = getDirtyPackages(context);
                if (!((SetHolder) dirtyPackages).table.isEmpty() && (!AlertBuilder.isShowing() || ChainSolver.isAllowed(context))) {
                    LogFacade.isAllowed(context, "calc size task: schedule pending dirty packages (" + ((SetHolder) dirtyPackages).table.size + ")");
                    startCalcForPackages(context, dirtyPackages);
                }
            }
        }
    }

    /**
     * Runs only when "ut" is nonzero. It waits for any back reading, then applies an editor marked
     * dirty to the whole store.
     */
    public static final void resetAllCachedData(Context context) {
        long lastCalcTime = getLastCalcTime(context);
        if (0 != lastCalcTime) {
            waitForBackReading(context);
            LogFacade.isAllowed(context, "calc size task: reset all cached data");
            PrefixedStore appManager = getAppManager(context);
            PreferenceEditor preferenceEditor = new PreferenceEditor(appManager);
            preferenceEditor.markDirty();
            preferenceEditor.applyChanges(true);
        }
    }

    /**
     * Returns values in a fixed order: "ut", "cs", "ics", "ecs", "cbitcs", "icbitcs", "ecbitcs",
     * at indexes 0 to 6.
     */
    public static final Object[] getCacheSizeValues(Context context) {
        PrefixedStore appManager = getAppManager(context);
        Object[] objArr = new Object[7];
        objArr[0] = Long.valueOf(appManager.getLong("ut"));
        objArr[1] = Long.valueOf(appManager.getLong("cs"));
        objArr[2] = Long.valueOf(appManager.getLong("ics"));
        objArr[3] = Long.valueOf(appManager.getLong("ecs"));
        objArr[4] = Long.valueOf(appManager.getLong("cbitcs"));
        objArr[5] = Long.valueOf(appManager.getLong("icbitcs"));
        objArr[6] = Long.valueOf(appManager.getLong("ecbitcs"));
        return objArr;
    }

    public static final boolean isRunning() {
        boolean result;
        synchronized (PackageSizeCalculator2.class) {
            result = running.get();
        }
        return result;
    }

    /**
     * compareAndSet succeeds only on an actual change, so repeating the same value does nothing.
     * Waiters are notified only when the flag goes from true to false.
     */
    public static final void setBackReading(boolean reading) {
        AtomicBoolean atomicBoolean = backReading;
        int i = -8515 - 2050;
        if (atomicBoolean.compareAndSet(!reading, reading)) {
            if (!reading) {
                synchronized (atomicBoolean) {
                    atomicBoolean.notifyAll();
                }
            }
        }
    }

    /**
     * Limits the run to the given packages; an empty set falls back to a forced full run. Unlike
     * startCalcTask, it skips both the freshness check and the reset of cached data.
     */
    public static final synchronized boolean startCalcForPackages(Context context, Set set) {
        long elapsedRealtime;
        synchronized (PackageSizeCalculator2.class) {
            if (set.size() == 0) {
                return startCalc(context);
            }
            LogFacade.isAllowed(context, "calc size task: request to start, " + set.size() + " apps");
            if (running.get()) {
                LogFacade.isAllowed(context, "calc size task: running, ignore!");
                return false;
            }
            setRunning(true);
            long incrementAndGet = calcSequence.incrementAndGet();
            cancelled = false;
            elapsedRealtime = SystemClock.elapsedRealtime();
            lastStartTime = elapsedRealtime;
            AtomicBoolean atomicBoolean = CalcPkgSizeWorker.running;
            LogFacade.isAllowed(context, "calc size task: schedule now");
            Context applicationContext = context.getApplicationContext();
            BuildersKt.launch(h2.ギ, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new CancelCalcPkgSizeCoroutine(applicationContext, set, incrementAndGet, null));
            return true;
        }
    }

    /**
     * Uses the same short keys as parseStats, so the output parses back into equal stats. Returns
     * null on JSONException.
     */
    public static final JSONObject toJson(PackageStats packageStats) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("o", packageStats.codeSize);
            jSONObject.put("d", packageStats.dataSize);
            jSONObject.put("c", packageStats.cacheSize);
            jSONObject.put("eo", packageStats.externalCodeSize);
            jSONObject.put("ed", packageStats.externalDataSize);
            jSONObject.put("ec", packageStats.externalCacheSize);
            jSONObject.put("eb", packageStats.externalObbSize);
            jSONObject.put("em", packageStats.externalMediaSize);
            return jSONObject;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Runs the collector on the calling thread and waits up to 360,000 ms (6 minutes) for
     * finished2, returning whether it finished. The run is marked inline, with cancelled true and
     * no start time, so background failure handling ignores it.
     */
    public final boolean calcAndWait(Context context, String[] packageNames) {
        KeySet keySet;
        long elapsedRealtime;
        Context applicationContext = context.getApplicationContext();
        setRunning(true);
        cancelled = true;
        lastStartTime = 0L;
        boolean finished = false;
        try {
            AppSizeCollector2 appSizeCollector2 = this.calcController;
            // A busy collector makes this call return false without starting a scan; the finally
            // block still runs.
            if (appSizeCollector2.busy) {
                return false;
            }
            if (packageNames == null) {
                keySet = null;
            } else {
                keySet = new KeySet(Arrays.asList(packageNames));
            }
            if (!this.calcController.startScan(keySet)) {
                return false;
            }
            // The wait pairs with notifyAll in finishCalc and checkScheduleFailure. The loop
            // rechecks finished2 after every wakeup and recomputes the time left.
            synchronized (running) {
                elapsedRealtime = SystemClock.elapsedRealtime();
                while (!this.calcController.finished2.get()) {
                    // For example, after 100,000 ms have passed, the next wait is capped at
                    // 260,000 ms.
                    long remaining = 360000 - (SystemClock.elapsedRealtime() - elapsedRealtime);
                    if (remaining <= 0) {
                        LogFacade.isAllowed(applicationContext, "* calc size task: wait timeout");
                        break;
                    }
                    try {
                        running.wait(remaining);
                    } catch (InterruptedException unused) {
                        LogFacade.isAllowed(applicationContext, "* calc size task: interrupted");
                        break;
                    }
                }
            }
            finished = this.calcController.finished2.get();
            return finished;
        } finally {
            // the collector is released unless the scan completed
            if (!finished) {
                this.calcController.finish();
            }
            setRunning(false);
            // Packages flagged while this scan ran are passed to schedulePendingDirty, which
            // starts a run only if nothing is marked running.
            schedulePendingDirty(applicationContext);
        }
    }
}
