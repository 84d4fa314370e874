/*
 * Keeps per-app storage sizes and aggregate cache totals in the key-value store "AppMgrSrvc" and
 * runs at most one size calculation at a time. Keys "nps_"+package hold a package's sizes as JSON,
 * and "dt_"+package marks a dirty package. "ut" holds the update time; "cs", "ics", "ecs",
 * "cbitcs", "icbitcs" and "ecbitcs" hold the totals. startCalc and scheduleCalc set calcRunning,
 * bump calcSeq and launch an enqueuer coroutine. waitForCalc blocks on calcRunning's monitor until
 * its waiter finishes or six minutes pass, then clears the running state and schedules leftover
 * dirty packages. updateSizes subtracts each package's stored sizes from the totals, while
 * getAllStats raises backReading so that writers wait.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageStats;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lorsaza.gphone.acc.pref.PrefsWnd;
import com.lorsaza.gphone.acc.widget.CalcPkgSizeWorker;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;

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
import kotlin.coroutines.CoroutineContext;

public final class CacheSizeCalc {
   /**
    * True from a start request until setRunning(false). Its monitor is also the wait/notify object
    * between waitForCalc and wakeWaiters or onScheduleFailed.
    */
   public static final AtomicBoolean calcRunning = new AtomicBoolean(false);
   /**
    * Incremented for each worker-scheduled run and handed to the enqueuer, so onScheduleFailed can
    * ignore a failure report from an older run.
    */
   public static final AtomicLong calcSeq = new AtomicLong(0L);
   /**
    * elapsedRealtime at which a worker run was scheduled; 0 when idle or when the run executes
    * directly. scheduleRetryIfStuck measures its 15 s limit from here.
    */
   public static volatile long startTime = 0L;
   /**
    * Set once the calculation is actually executing (runNow path or waitForCalc); while true,
    * neither the stuck retry nor the failure handler acts.
    */
   public static volatile boolean scheduled = false;
   /**
    * Raised by getAllStats during its key scan; writers call waitBackReading before changing the
    * store.
    */
   public static final AtomicBoolean backReading = new AtomicBoolean(false);
   public final CalcWaiter calcWaiter;
   /**
    * Shared scratch buffer for "nps_" keys; every user synchronizes on it, and commitStats also
    * uses it as the lock for adding to a batch.
    */
   public static final StringBuilder keyBuilder = new StringBuilder(256);

   /**
    * Stores each size under a short key (o code, d data, c cache, eo/ed/ec external code, data and
    * cache, eb obb, em media); parseStats reads the same keys back. Returns null if the JSONObject
    * rejects a value.
    */
   public static JSONObject toJson(PackageStats stats) {
      try {
         JSONObject jsonObject = new JSONObject();
         String key1 = "o";
         long v = stats.codeSize;
         jsonObject.put(key1, v);
         String key2 = "d";
         v = stats.dataSize;
         jsonObject.put(key2, 0L + v);
         String key3 = "c";
         v = stats.cacheSize;
         jsonObject.put(key3, v);
         String key4 = "eo";
         v = stats.externalCodeSize;
         jsonObject.put(key4, v);
         String key5 = "ed";
         v = stats.externalDataSize;
         jsonObject.put(key5, v);
         String key6 = "ec";
         v = stats.externalCacheSize;
         jsonObject.put(key6, v);
         String key7 = "eb";
         v = stats.externalObbSize;
         jsonObject.put(key7, v);
         String key8 = "em";
         long mediaSize = stats.externalMediaSize;
         jsonObject.put(key8, mediaSize);
         return jsonObject;
      } catch (JSONException e) {
         return null;
      }
   }

   /**
    * Writes the adjusted totals with a fresh "ut" timestamp. Nothing is written when the batch is
    * empty or the store has no update time. The batch receives a StatsCallback around the editor
    * before the single commit.
    */
   public static void commitStats(Context context, StatsBundle bundle, StatsBatch batch) {
      if (batch.size == 0) {
         return;
      }
      if (getUpdateTime(context) == 0L) {
         return;
      }
      KeyValueStore store = getStatsStore(context);
      StatsEditor editor = new StatsEditor(store);
      editor.putLong(System.currentTimeMillis(), "ut");
      editor.putLong(bundle.get("ics"), "ics");
      editor.putLong(bundle.get("ecs"), "ecs");
      editor.putLong(bundle.get("cs"), "cs");
      editor.putLong(bundle.get("cbitcs"), "cbitcs");
      editor.putLong(bundle.get("icbitcs"), "icbitcs");
      editor.putLong(bundle.get("ecbitcs"), "ecbitcs");
      synchronized(keyBuilder) {
         batch.add(new StatsCallback(editor, (byte)2));
      }

      editor.commit(true);
   }

   /**
    * Positions are fixed: 0 ut, 1 cs, 2 ics, 3 ecs, 4 cbitcs, 5 icbitcs, 6 ecbitcs. This order
    * differs from the write order elsewhere, so callers must index by these positions.
    */
   public static Object[] loadStatsArray(Context context) {
      Object[] values = new Object[7];
      KeyValueStore store = getStatsStore(context);
      values[0] = store.getLong("ut");
      values[1] = store.getLong("cs");
      values[2] = store.getLong("ics");
      values[3] = store.getLong("ecs");
      values[4] = store.getLong("cbitcs");
      values[5] = store.getLong("icbitcs");
      values[6] = store.getLong("ecbitcs");
      return values;
   }

   /**
    * A value of 0 makes commitStats, calcPackage, updateSizes and resetAllCache skip their work.
    */
   public static long getUpdateTime(Context context) {
      KeyValueStore store = getStatsStore(context);
      return store.getLong("ut");
   }

   /**
    * Removes one package's stored cache sizes from the running totals in the bundle, clamping each
    * result at zero. For example, with ics 500,000 and a package cache of 120,000, the new ics is
    * 380,000; with ics 100,000 it becomes 0. The package is then flagged in the batch whether or
    * not stats were found.
    */
   public static void calcPackage(Context context, String pkgName, StatsBundle bundle, StatsBatch batch) {
      waitBackReading(context);
      if (getUpdateTime(context) == 0L) {
         return;
      }
      waitBackReading(context);
      PackageStats stats = loadPackageStats(context, pkgName);
      if (stats != null) {
         LogFacade.isAllowed(context, "calc size task: reset cached data for " + pkgName);
         long cacheSize = stats.cacheSize;
         long extCacheSize = stats.externalCacheSize;
         String prefKey = PrefsWnd.PREF_KEY;
         File apkRoot = StorageDirs.ROOT;
         boolean isEmulated = false;
         try {
            isEmulated = Environment.isExternalStorageEmulated();
         } catch (Throwable throwable) {
         }
         long internalCache = bundle.get("ics");
         // Subtraction is clamped so that a total lower than the package's share becomes 0 rather
         // than going negative.
         long newInternalCache = internalCache < cacheSize ? 0L : internalCache - cacheSize;
         long externalCache = bundle.get("ecs");
         long newExternalCache;
         if (externalCache < extCacheSize) {
            newExternalCache = 0L;
         } else {
            newExternalCache = externalCache - extCacheSize;
         }
         CacheEntry info = ApkCacheManager.getCachedRange(pkgName);
         // large caches (over 100 KB) are tracked separately
         long internalLarge = bundle.get("icbitcs");
         long largeCache;
         // A cache over 102,400 bytes is removed from the large total unless
         // ApkCacheManager.isCacheComplete says the recorded range already covers it. For example,
         // 200,000 bytes with no cached entry subtracts 200,000 from icbitcs.
         if (cacheSize > 102400L) {
            if (info != null && ApkCacheManager.isCacheComplete(cacheSize, (Long)info.cacheBytes)) {
               largeCache = 0L;
            } else {
               largeCache = cacheSize;
            }
            if (internalLarge < largeCache) {
               internalLarge = 0L;
            } else {
               internalLarge -= largeCache;
            }
         } else {
            largeCache = 0L;
         }
         long externalLarge = bundle.get("ecbitcs");
         long largeExtCache;
         // The same rule applies to the external cache and the ecbitcs total, using the entry's
         // external byte count.
         if (extCacheSize > 102400L) {
            if (info != null && ApkCacheManager.isCacheComplete(extCacheSize, (Long)info.externalCacheBytes)) {
               largeExtCache = 0L;
            } else {
               largeExtCache = extCacheSize;
            }
            if (externalLarge < largeExtCache) {
               externalLarge = 0L;
            } else {
               externalLarge -= largeExtCache;
            }
         } else {
            largeExtCache = 0L;
         }
         long totalCache = bundle.get("cs");
         long newTotalCache;
         if (totalCache < cacheSize) {
            newTotalCache = 0L;
         } else {
            newTotalCache = totalCache - cacheSize;
         }
         // Emulated external storage lives on internal storage, so the combined total also drops
         // the external cache. For example, cs 1,000,000 with caches of 300,000 and 200,000 leaves
         // 500,000.
         if (isEmulated) {
            if (newTotalCache < extCacheSize) {
               newTotalCache = 0L;
            } else {
               newTotalCache -= extCacheSize;
            }
         }
         long totalLarge = bundle.get("cbitcs");
         long newTotalLarge;
         if (totalLarge < largeCache) {
            newTotalLarge = 0L;
         } else {
            newTotalLarge = totalLarge - largeCache;
         }
         // The same emulated-storage adjustment is applied to the large total, removing the large
         // external share.
         if (isEmulated) {
            if (newTotalLarge < largeExtCache) {
               newTotalLarge = 0L;
            } else {
               newTotalLarge -= largeExtCache;
            }
         }
         bundle.put(newInternalCache, "ics");
         bundle.put(newExternalCache, "ecs");
         bundle.put(internalLarge, "icbitcs");
         bundle.put(externalLarge, "ecbitcs");
         bundle.put(newTotalCache, "cs");
         bundle.put(newTotalLarge, "cbitcs");
      }
      // The flag is 1 when PackageHelper2 finds application info for the package, else 0.
      int flag = PackageHelper2.getApplicationInfo(context.getApplicationContext().getPackageManager(), pkgName, 0L) != null ? 1 : 0;
      batch.setFlag(flag, pkgName);
   }

   /**
    * Collects package names from "dt_" keys whose boolean value is true; substring(3) strips the
    * prefix, and a bare "dt_" key is skipped.
    */
   public static Set getDirtyPackages(Context context) {
      PackageNameSet names = new PackageNameSet((PackageNameSet)null);
      KeyValueStore store = getStatsStore(context);
      for (Iterator iterator = Collections.unmodifiableCollection(store.getAllKeys(true)).iterator(); iterator.hasNext();) {
         String key = (String)iterator.next();
         if (key.startsWith("dt_") && store.getBoolean(key, false)) {
            String pkgName = key.substring(3);
            if (!TextUtils.isEmpty(pkgName)) {
               names.add(pkgName);
            }
         }
      }

      return names.toSet();
   }

   /**
    * Builds the "nps_" key in the shared builder under its lock and parses the stored JSON;
    * returns null when no entry exists.
    */
   public static PackageStats loadPackageStats(Context context, String pkgName) {
      KeyValueStore store = getStatsStore(context);
      StringBuilder builder = keyBuilder;
      synchronized (builder) {
         builder.setLength(0);
         builder.append("nps_");
         builder.append(pkgName);
         String key = builder.toString();
         JSONObject jsonObject = store.getJsonObject(key);
         if (jsonObject != null) {
            return parseStats(jsonObject, pkgName);
         }
      }

      return null;
   }

   /**
    * Stopping clears scheduled and startTime before releasing calcRunning, so the next run starts
    * with no stale timing. Starting only sets the flag.
    */
   public static void setRunning(boolean flag) {
      if (!flag) {
         scheduled = false;
         startTime = 0L;
         AtomicBoolean lock = calcRunning;
         lock.set(false);
      } else {
         calcRunning.set(true);
      }
   }

   /**
    * Acts only when a calculation is marked running or a CacheService is registered in EventBus2.
    * It starts CacheCleaner in mode 2, then wakes every thread blocked in waitForCalc.
    */
   public static synchronized void wakeWaiters(Context context) {
      AtomicBoolean running = calcRunning;
      if (running.get() || EventBus2.INSTANCE.find(CacheService.class) != null) {
         CacheCleaner.start(context, 2, true);
         synchronized(running) {
            running.notifyAll();
         }
      }
   }

   public static KeyValueStore getStatsStore(Context context) {
      return MultiTypeHolder3.getStore(MmkvStore.getRootDir(context), "AppMgrSrvc");
   }

   public static synchronized boolean isRunning() {
      AtomicBoolean running = calcRunning;
      return running.get();
   }

   /**
    * Returns false when a run is already marked or the signature check fails; otherwise it marks
    * the run and returns true. Unforced requests reuse stored data younger than 3,000,000 ms (50
    * min) with shortInterval, or 28,800,000 ms (8 h) otherwise. For example, data one hour old is
    * recalculated with shortInterval but reused without it.
    */
   public static synchronized boolean startCalc(Context context, boolean force, boolean shortInterval, boolean runNow) {
      LogFacade.isAllowed(context, "calc size task: request to start, force calc=" + force);
      if (calcRunning.get()) {
         LogFacade.isAllowed(context, "calc size task: running, ignore!");
      } else if (!PackageHelper2.hasSignature() || Delays.signatureKey(PackageHelper2.getDefaultSignatureBytes(context)).hashCode() == 559284713) {
         // only starts when the signing key matches the expected one
         setRunning(true);
         if (!force) {
            long updateTime = getUpdateTime(context);
            long maxAge = shortInterval ? 3000000L : 28800000L;
            if (updateTime > 0L && System.currentTimeMillis() - updateTime <= maxAge) {
               LogFacade.isAllowed(context, "calc size task: use cached data");
               CacheCleaner.start(context, 1, false);
               CacheCleaner.start(context, 2, true);
               return true;
            }
         } else {
            String callerComponent = LargeCacheWnd.EXTRA_CALLER_COMPONENT;
            // A forced run cancels a posted notification; any failure doing so is ignored.
            try {
               ((NotificationManager) context.getSystemService("notification")).cancel(104);
            } catch (Exception e) {
            }
         }

         // runNow executes the calculation at once on the background executor and marks it
         // scheduled, so the stuck-retry check never fires for it.
         if (runNow) {
            scheduled = true;
            startTime = 0L;
            CacheClearer clearer = new CacheClearer(context);
            BackgroundExecutor.post(new CalcTask(clearer, (byte)0));
         } else {
            // The worker path wipes the whole store first and launches the enqueuer with a null
            // package set, unlike scheduleCalc, which passes its set.
            long seq = calcSeq.incrementAndGet();
            scheduled = false;
            startTime = SystemClock.elapsedRealtime();
            resetAllCache(context);
            AtomicBoolean workerRunning = CalcPkgSizeWorker.running;
            LogFacade.isAllowed(context, "calc size task: schedule now");
            Context appCtx = context.getApplicationContext();
            AppUtils2.launchCoroutineDefault(AppScope.INSTANCE, CoroutineContexts.defaultContext, 0, new CalcPkgSizeEnqueuer(appCtx, null, seq, null), 2);
         }

         return true;
      }

      return false;
   }

   /**
    * compareAndSet(!reading, reading) only succeeds on a real transition, and waiters are woken
    * only on the true-to-false change. A second raise is not counted, so the first lowering ends
    * it.
    */
   public static void setBackReading(boolean reading) {
      AtomicBoolean lock = backReading;
      boolean changed = lock.compareAndSet(reading ^ true, reading);
      if (changed && !reading) {
         synchronized(lock) {
            lock.notifyAll();
         }
      }
   }

   /**
    * Fast path: returns at once when no scan is active. Otherwise it waits on the flag's monitor
    * and rechecks after every wake-up, so a spurious wake-up cannot let it through. Interrupts are
    * swallowed and waiting continues.
    */
   public static void waitBackReading(Context context) {
      AtomicBoolean lock = backReading;
      boolean reading = lock.get();
      if (reading) {
         LogFacade.isAllowed(context, "calc size task: wait for back reading unlock");
         synchronized(lock) {
            while(true) {
               AtomicBoolean current = backReading;
               boolean stillReading = current.get();
               if (!stillReading) {
                  return;
               }

               try {
                  current.wait();
               } catch (InterruptedException e) {
               }
            }
         }
      }
   }

   /**
    * When stored data exists, it subtracts each given package from a fresh copy of the totals and
    * commits them together. It then always looks for dirty flags and schedules a calculation for
    * any it finds.
    */
   public static synchronized void updateSizes(Context context, Set packages) {
      if (getUpdateTime(context) != 0L && !packages.isEmpty()) {
         StatsBundle bundle = buildFreshStats(context);
         StatsBatch batch = new StatsBatch((StatsBatch)null);
         for (String pkgName : (Set<String>) packages) {
            calcPackage(context, pkgName, bundle, batch);
         }

         commitStats(context, bundle, batch);
      }

      Set dirty = getDirtyPackages(context);
      if (((CacheSet) dirty).inner.count > 0) {
         scheduleCalc(context, dirty);
      } else {
         LogFacade.isAllowed(context, "calc size task: no dirty package");
      }
   }

   /**
    * Missing keys default to 0; any exception yields null, which getAllStats skips.
    */
   public static PackageStats parseStats(JSONObject json, String pkgName) {
      try {
         PackageStats stats = new PackageStats(pkgName);
         stats.codeSize = json.optLong("o", 0L);
         stats.dataSize = json.optLong("d", 0L);
         stats.cacheSize = json.optLong("c", 0L);
         stats.externalDataSize = json.optLong("ed", 0L);
         stats.externalCacheSize = json.optLong("ec", 0L);
         stats.externalObbSize = json.optLong("eb", 0L);
         stats.externalMediaSize = json.optLong("em", 0L);
         stats.externalCodeSize = json.optLong("eo", 0L);
         return stats;
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * A forced full recalculation through the worker path, never the direct path.
    */
   public static synchronized boolean startCalcAll(Context context) {
      return startCalcOptions(context, true, false);
   }

   /**
    * Acts only when no run is marked and dirty packages exist, and only when RuntimeCheck reports
    * no restriction or AccessCheck allows the context.
    */
   public static void schedulePendingDirty(Context context) {
      synchronized(CacheSizeCalc.class) {
         if (!calcRunning.get()) {
            Set dirty = getDirtyPackages(context);
            if (!((CacheSet) dirty).inner.isEmpty() && (!RuntimeCheck.isRestricted() || AccessCheck.isAllowed(context))) {
               LogFacade.isAllowed(context, "calc size task: schedule pending dirty packages (" + ((CacheSet) dirty).inner.count + ")");
               scheduleCalc(context, dirty);
            }
         }
      }
   }

   /**
    * An empty set falls back to a forced full run. Otherwise it follows startCalc's worker path
    * without its signature check or store wipe, passing the package set to the enqueuer.
    */
   public static synchronized boolean scheduleCalc(Context context, Set packages) {
      if (packages.size() == 0) {
         return startCalcAll(context);
      }
      LogFacade.isAllowed(context, "calc size task: request to start, " + packages.size() + " apps");
      if (calcRunning.get()) {
         LogFacade.isAllowed(context, "calc size task: running, ignore!");
         return false;
      }
      setRunning(true);
      long seq = calcSeq.incrementAndGet();
      scheduled = false;
      startTime = SystemClock.elapsedRealtime();
      AtomicBoolean workerRunning = CalcPkgSizeWorker.running;
      LogFacade.isAllowed(context, "calc size task: schedule now");
      Context appCtx = context.getApplicationContext();
      AppScope scope = AppScope.INSTANCE;
      CoroutineContext coroutineContext = CoroutineContexts.defaultContext;
      CalcPkgSizeEnqueuer task = new CalcPkgSizeEnqueuer(appCtx, packages, seq, null);
      int i = 1 >> 2;
      AppUtils2.launchCoroutineDefault(scope, coroutineContext, 0, task, 2);
      return true;
   }

   /**
    * Skipped while a run is marked. Removes the "dt_" key of every given package and also of every
    * currently dirty package, so all dirty flags end up cleared, then commits once.
    */
   public static synchronized void clearDirtyFlags(Context context, Set packages) {
      if (calcRunning.get()) {
         return;
      }

      Set dirty = getDirtyPackages(context);
      if (!((CacheSet) dirty).inner.isEmpty() || !packages.isEmpty()) {
         waitBackReading(context);
         StringBuilder builder = new StringBuilder();
         KeyValueStore store = getStatsStore(context);
         StatsEditor editor = new StatsEditor(store);
         for (String pkgName : (Set<String>) packages) {
            builder.setLength(0);
            builder.append("dt_");
            builder.append(pkgName);
            editor.remove(builder.toString());
         }

         CacheIterator dirtyIterator = new CacheIterator((CacheSet) dirty);

         while(dirtyIterator.iterator.hasNext()) {
            String pkgName = (String)dirtyIterator.iterator.next();
            builder.setLength(0);
            builder.append("dt_");
            builder.append(pkgName);
            editor.remove(builder.toString());
         }

         editor.commit(true);
         LogFacade.isAllowed(context, "calc size task: cleared stuck dirty flags");
      }
   }

   /**
    * Copies the six totals but not "ut", because commitStats writes its own timestamp.
    */
   public static StatsBundle buildFreshStats(Context context) {
      KeyValueStore store = getStatsStore(context);
      StatsBundle bundle = new StatsBundle((StatsBundle)null);
      bundle.put(store.getLong("ics"), "ics");
      bundle.put(store.getLong("ecs"), "ecs");
      bundle.put(store.getLong("cs"), "cs");
      bundle.put(store.getLong("cbitcs"), "cbitcs");
      bundle.put(store.getLong("icbitcs"), "icbitcs");
      bundle.put(store.getLong("ecbitcs"), "ecbitcs");
      return bundle;
   }

   /**
    * Same key test as getDirtyPackages, but it returns at the first dirty package instead of
    * collecting them all.
    */
   public static boolean hasDirtyFlags(Context context) {
      KeyValueStore store = getStatsStore(context);
      for (Iterator iterator = Collections.unmodifiableCollection(store.getAllKeys(true)).iterator(); iterator.hasNext();) {
         String key = (String)iterator.next();
         if (key.startsWith("dt_") && store.getBoolean(key, false)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Relaunches a worker when a run is marked but has not begun within 15,000 ms. For example, a
    * start at 10,000 ms checked at 26,000 ms gives 16,000 elapsed and triggers a retry. Only the
    * caller that flips CalcPkgSizeWorker.running from false to true launches.
    */
   public static void scheduleRetryIfStuck(Context context) {
      if (calcRunning.get() && !scheduled) {
         long started = startTime;
         if (started > 0L && SystemClock.elapsedRealtime() - started >= 15000L) {
            AtomicBoolean workerRunning = CalcPkgSizeWorker.running;
            long seq = calcSeq.get();
            if (CalcPkgSizeWorker.running.compareAndSet(false, true)) {
               Context appCtx = context.getApplicationContext();
               AppUtils2.launchCoroutineDefault(AppScope.INSTANCE, CoroutineContexts.defaultContext, 0, new CacheTaskCoroutine((byte)2, seq, null, appCtx), 2);
            }
         }
      }
   }

   /**
    * Runs the calculation in the calling thread's control: it marks the run scheduled, starts the
    * waiter (optionally filtered to the given packages) unless disabled, and blocks. Returns true
    * only if the waiter's done flag was set.
    */
   public final boolean waitForCalc(Context context, String[] pkgFilter) {
      Context appCtx = context.getApplicationContext();
      setRunning(true);
      scheduled = true;
      startTime = 0L;

      boolean complete = false;
      try {
         boolean started = !this.calcWaiter.disabled;
         if (started) {
            PackageFilter filter = null;
            if (pkgFilter != null) {
               filter = new PackageFilter(Arrays.asList(pkgFilter));
            }

            started = this.calcWaiter.start(filter);
         }

         if (started) {
            // The deadline is 360,000 ms from begin, and remaining is recomputed after each
            // wake-up. For example, a wake-up after 100,000 ms waits at most 260,000 more. wait
            // releases the monitor so notifiers can enter.
            synchronized (calcRunning) {
               long begin = SystemClock.elapsedRealtime();

               while (!this.calcWaiter.doneFlag.get()) {
                  long elapsed = SystemClock.elapsedRealtime() - begin;
                  long remaining = 360000L - elapsed;
                  if (remaining <= 0L) {
                     LogFacade.isAllowed(appCtx, "* calc size task: wait timeout");
                     break;
                  }

                  try {
                     calcRunning.wait(remaining);
                  } catch (InterruptedException e) {
                     LogFacade.isAllowed(appCtx, "* calc size task: interrupted");
                     break;
                  }
               }
            }

            complete = this.calcWaiter.doneFlag.get();
         }
      } catch (Throwable e) {
         this.calcWaiter.release();
         setRunning(false);
         schedulePendingDirty(appCtx);
         throw e;
      }

      // An unfinished wait releases the waiter; a completed one leaves it as is.
      if (!complete) {
         this.calcWaiter.release();
      }

      setRunning(false);
      schedulePendingDirty(appCtx);
      return complete;
   }

   public CacheSizeCalc(Context context) {
      this.calcWaiter = new CalcWaiter(context);
   }

   /**
    * Parses every "nps_" entry into PackageStats while backReading is raised. The finally block
    * lowers it even if the scan throws, so writers blocked in waitBackReading are always freed.
    */
   public static ArrayList getAllStats(Context context) {
      ArrayList list = new ArrayList<>();
      setBackReading(true);

      try {
         KeyValueStore store = getStatsStore(context);
         CacheSet keys = (CacheSet) store.getAllKeys(true);
         CacheIterator keyIterator = new CacheIterator(keys);

         while(keyIterator.iterator.hasNext()) {
            String key = (String)keyIterator.iterator.next();
            if (key.startsWith("nps_")) {
               String pkgName = key.substring(4);
               JSONObject json = store.getJsonObject(key);
               if (json != null) {
                  PackageStats stats = parseStats(json, pkgName);
                  if (stats != null) {
                     list.add(stats);
                  }
               }
            }
         }
      } finally {
         setBackReading(false);
      }

      return list;
   }

   /**
    * Ignored when the sequence number is nonzero and differs from the current one, or when the run
    * is already executing; seq 0 matches any run. Otherwise it clears the running state and wakes
    * waiters.
    */
   public static synchronized void onScheduleFailed(Context context, long seq) {
      if (seq != 0L && calcSeq.get() != seq || scheduled) {
         return;
      }

      AtomicBoolean running = calcRunning;
      if (running.get() || EventBus2.INSTANCE.find(CacheService.class) != null) {
         LogFacade.isAllowed(context, "* calc size task: failed to schedule worker");
         setRunning(false);
         AesEaxUtils.ensureRegistered();
         synchronized(running) {
            running.notifyAll();
         }
      }
   }

   /**
    * Returns without change when no update time is stored. Otherwise it waits for any scan, then
    * clears every key of the store through one editor commit.
    */
   public static void resetAllCache(Context context) {
      if (0L == getUpdateTime(context)) {
         return;
      }

      waitBackReading(context);
      LogFacade.isAllowed(context, "calc size task: reset all cached data");
      KeyValueStore store = getStatsStore(context);
      StatsEditor editor = new StatsEditor(store);
      editor.clear();
      editor.commit(true);
   }

   /**
    * Always takes the worker path (runNow false).
    */
   public static synchronized boolean startCalcOptions(Context context, boolean force, boolean shortInterval) {
      return startCalc(context, force, shortInterval, false);
   }
}
