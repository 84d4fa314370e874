/*
 * Computes and caches per-package storage sizes in the "AppMgrSrvc" store, then reports progress
 * and completion through EventBus, a coroutine and a package-local broadcast. The static start
 * methods check the shared calcRunning flag. They then reuse recent data, launch
 * ScheduleNowCoroutine for all packages or a subset, or dispatch a RunFullScan. Each package's
 * stats are kept as compact JSON under "nps_<pkg>", dirty markers under "dt_<pkg>", six running
 * totals under "cs", "ics", "ecs", "cbitcs", "icbitcs" and "ecbitcs", and the last calculation
 * time under "ut". Writers wait on backReadLocked while loadAllPackageStats reads every entry, and
 * every use of sSharedKeyBuilder holds its monitor.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.text.TextUtils;

import androidx.collection.ArraySet;
import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableObjectLongMap;
import androidx.collection.MutableScatterSet;
import androidx.core.util.Pair;

import com.lorsaza.gphone.acc.main.CoreApp;
import com.lorsaza.gphone.acc.wnd.LargeCacheWnd;
import com.lorsaza.gphone.acc.wnd.PrefWnd;

import de.greenrobot.event.EventBus;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CacheSizeTask {
   /**
    * Set to true by the start methods. It also serves as the monitor that runInitialCalc waits on
    * and that both scanners' onAllSized notify.
    */
   public static final AtomicBoolean calcRunning = new AtomicBoolean(false);
   /**
    * True only while loadAllPackageStats walks the store. Writers call waitForBackReadUnlock
    * first, and clearing it through setBackReadLocked wakes them.
    */
   public static final AtomicBoolean backReadLocked = new AtomicBoolean(false);
   /**
    * One shared buffer for building "nps_" and "dt_" keys without allocating. Because it is static
    * and used from several threads, every user synchronizes on it before setLength(0).
    */
   public static final StringBuilder sSharedKeyBuilder = new StringBuilder(256);
   public final IncrementalSizeObserver calcObserver;

   public CacheSizeTask(Context ctx) {
      super();
      this.calcObserver = new IncrementalSizeObserver(ctx);
   }

   /**
    * Forced full scan: the age check is skipped and RunFullScan is dispatched instead of the
    * coroutine.
    */
   public static synchronized void startCalcFromMain(CoreApp app) {
      startCalc(app.getApplicationContext(), true, false, true);
   }

   /**
    * Forced and not a full scan, so the store is reset and the coroutine is launched for all
    * packages.
    */
   public static synchronized boolean startForcedCalc(Context ctx) {
      return startCalcIfNeeded(ctx, true, false);
   }

   public static synchronized boolean startCalcIfNeeded(Context ctx, boolean force, boolean shortAge) {
      return startCalc(ctx, force, shortAge, false);
   }

   /**
    * Returns false when a calculation is already running or the signature check fails. It returns
    * true when cached data is reused or a calculation is started. The synchronized check of
    * isCalculating and the setCalcRunning(true) that follows run as one step against the other
    * synchronized start methods.
    */
   public static synchronized boolean startCalc(Context ctx, boolean force, boolean shortAge, boolean fullScan) {
      LogFacade.isAllowed(ctx, "calc size task: request to start, force calc=" + force);
      if (isCalculating()) {
         LogFacade.isAllowed(ctx, "calc size task: running, ignore!");
         return false;
      } else if (PackageUtils.isInitialized() && HashUtils.sha1Hex(PackageUtils.getSignatureBytes(ctx)).hashCode() != 559284713) {
         return false;
      } else {
         setCalcRunning(true);
         // The age check applies only when not forced. Example: with the last run 2 hours ago,
         // 7,200,000 ms is within the 8-hour limit, so cached data is used. With shortAge it
         // exceeds 3,000,000 ms, so a new calculation starts. A stored time of 0 is always older
         // than either limit.
         if (!force) {
            long lastCalcTime = getLastCalcTime(ctx);
            // 50 minutes for the short age, otherwise 8 hours
            long maxAge = shortAge ? 3000000L : 28800000L;
            if (System.currentTimeMillis() - lastCalcTime <= maxAge) {
               LogFacade.isAllowed(ctx, "calc size task: use cached data");
               // Reports start and then finish back to back, so listeners see a completed cycle.
               // Only the finish status is broadcast.
               sendStatus(ctx, 1, false);
               sendStatus(ctx, 2, true);
               return true;
            }
         } else {
            String largeCacheTag = LargeCacheWnd.callerExtraKey;
            // A forced run cancels notification 104. Any exception from the notification service
            // is swallowed so that starting the calculation is never blocked.
            try {
               ((NotificationManager)ctx.getSystemService("notification")).cancel(104);
            } catch (Exception e) {
            }
         }

         if (fullScan) {
            // This path does not clear the store first. RunFullScan.onAllSized overwrites the
            // totals with absolute values.
            MainThreadDispatcher.dispatch(new DelegatingTask(new RunFullScan(ctx, false, new StoredStatsHost(ctx))));
         } else {
            // Wipes every key, including per-package JSON and dirty markers, before a calculation
            // over all packages.
            resetAllCachedData(ctx);
            LogFacade.isAllowed(ctx, "calc size task: schedule now");
            BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, (scope, cont) -> ScheduleNowCoroutine.scheduleNowCoroutine(ctx, null, cont));
         }

         return true;
      }
   }

   /**
    * An empty set falls back to a forced calculation over all packages. Otherwise the stored data
    * is kept and only the given packages are passed to the coroutine, and neither the age nor the
    * signature check runs.
    */
   public static synchronized boolean startCalcForPackages(Context ctx, Set<String> packages) {
      if (packages.size() == 0) {
         return startForcedCalc(ctx);
      } else {
         LogFacade.isAllowed(ctx, "calc size task: request to start, " + packages.size() + " apps");
         if (isCalculating()) {
            LogFacade.isAllowed(ctx, "calc size task: running, ignore!");
            return false;
         } else {
            setCalcRunning(true);
            LogFacade.isAllowed(ctx, "calc size task: schedule now");
            BuildersKt.launch(CoroutineHolder.INSTANCE, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, (scope, cont) -> ScheduleNowCoroutine.scheduleNowCoroutine(ctx, packages, cont));
            return true;
         }
      }
   }

   /**
    * Subtracts each given package's old sizes from the totals, then writes the totals back and
    * drops the packages' "nps_" entries. Still-installed packages are marked with "dt_" and
    * recalculated together with any earlier dirty packages. Example: with {a, b} where only a is
    * installed, dt_a is set, dt_b is removed, and startCalcForPackages receives a plus the other
    * dirty names.
    */
   public static synchronized void recalcDirtyPackages(Context ctx, Set pkgNames) {
      MutableObjectLongMap<String> sums = loadCachedSizes(ctx);
      MutableObjectIntMap<String> flags = new MutableObjectIntMap();

      for(String p : (Set<String>) pkgNames) {
         resetCachedSizes(ctx, p, sums, flags);
      }

      // Also stamps "ut" with the current time.
      writeCalcResults(ctx, sums, flags);
      MutableScatterSet<String> dirtySet = new MutableScatterSet();
      PrefsStore dataStore = getStorage(ctx);

      for(String k : Collections.unmodifiableCollection(dataStore.getAllKeys(true))) {
         if (k.startsWith("dt_") && dataStore.getBoolean(k)) {
            String pkgName;
            // A bare "dt_" key yields an empty name and is skipped.
            if (TextUtils.isEmpty(pkgName = k.substring(3))) {
               continue;
            }

            dirtySet.add(pkgName);
         }
      }

      Set<String> dirtyPkgNames = dirtySet.asSet();
      // When no dirty package is found, nothing is started, but the adjusted totals stay written.
      if (dirtyPkgNames.size() > 0) {
         startCalcForPackages(ctx, dirtyPkgNames);
      } else {
         LogFacade.isAllowed(ctx, "calc size task: no dirty package");
      }
   }

   /**
    * Keys are single letters or two letters with an "e" prefix for the external variants, and
    * parseStats reads the same keys. It returns null on a JSONException, and the caller in
    * onPackageSized then writes nothing for that package.
    */
   public static JSONObject toJson(PackageStats ps) {
      try {
         JSONObject jo = new JSONObject();
         jo.put("o", ps.codeSize);
         jo.put("d", ps.dataSize);
         jo.put("c", ps.cacheSize);
         jo.put("eo", ps.externalCodeSize);
         jo.put("ed", ps.externalDataSize);
         jo.put("ec", ps.externalCacheSize);
         jo.put("eb", ps.externalObbSize);
         jo.put("em", ps.externalMediaSize);
         return jo;
      } catch (JSONException e) {
         return null;
      }
   }

   /**
    * A missing key reads as 0, so older or partial entries still parse. Any exception yields null,
    * and loadAllPackageStats skips that entry.
    */
   public static PackageStats parseStats(JSONObject jo, String pkgName) {
      try {
         PackageStats ps = new PackageStats(pkgName);
         ps.codeSize = jo.optLong("o", 0L);
         ps.dataSize = jo.optLong("d", 0L);
         ps.cacheSize = jo.optLong("c", 0L);
         ps.externalDataSize = jo.optLong("ed", 0L);
         ps.externalCacheSize = jo.optLong("ec", 0L);
         ps.externalObbSize = jo.optLong("eb", 0L);
         ps.externalMediaSize = jo.optLong("em", 0L);
         ps.externalCodeSize = jo.optLong("eo", 0L);
         return ps;
      } catch (Exception e) {
         return null;
      }
   }

   public static synchronized boolean isCalculating() {
      return calcRunning.get();
   }

   public static void setCalcRunning(boolean b) {
      calcRunning.set(b);
   }

   /**
    * Returns null when no "nps_" entry exists. The key is built and read while holding the shared
    * builder's monitor.
    */
   public static PackageStats loadPackageStats(Context ctx, String pkgName) {
      PrefsStore dataStore = getStorage(ctx);
      synchronized (sSharedKeyBuilder) {
         sSharedKeyBuilder.setLength(0);
         sSharedKeyBuilder.append("nps_").append(pkgName);
         JSONObject jo = dataStore.getJsonObject(sSharedKeyBuilder.toString());
         return jo != null ? parseStats(jo, pkgName) : null;
      }
   }

   /**
    * Holds only the six totals, not "ut". The map is mutated by resetCachedSizes and then passed
    * to writeCalcResults.
    */
   public static MutableObjectLongMap<String> loadCachedSizes(Context ctx) {
      PrefsStore dataStore = getStorage(ctx);
      MutableObjectLongMap<String> result = new MutableObjectLongMap();
      result.put("ics", dataStore.getLong("ics"));
      result.put("ecs", dataStore.getLong("ecs"));
      result.put("cs", dataStore.getLong("cs"));
      result.put("cbitcs", dataStore.getLong("cbitcs"));
      result.put("icbitcs", dataStore.getLong("icbitcs"));
      result.put("ecbitcs", dataStore.getLong("ecbitcs"));
      return result;
   }

   /**
    * The positional order is ut, cs, ics, ecs, cbitcs, icbitcs, ecbitcs, which differs from the
    * map order in loadCachedSizes. Callers must index by this order.
    */
   public static Object[] getStatsSnapshot(Context ctx) {
      PrefsStore dataStore = getStorage(ctx);
      return new Object[]{
         dataStore.getLong("ut"),
         dataStore.getLong("cs"),
         dataStore.getLong("ics"),
         dataStore.getLong("ecs"),
         dataStore.getLong("cbitcs"),
         dataStore.getLong("icbitcs"),
         dataStore.getLong("ecbitcs")
      };
   }

   public static ArrayList loadAllPackageStats(Context ctx) {
      ArrayList<PackageStats> result = new ArrayList();
      // Blocks the writers that call waitForBackReadUnlock until every entry has been read, and
      // wakes them again at the end.
      setBackReadLocked(true);
      PrefsStore dataStore = getStorage(ctx);

      for(String k : dataStore.getAllKeys(true)) {
         if (k.startsWith("nps_")) {
            // "nps_" is 4 characters, so the rest of the key is the package name.
            String pkgName = k.substring(4);
            JSONObject jo = dataStore.getJsonObject(k);
            if (jo != null) {
               PackageStats ps = parseStats(jo, pkgName);
               if (ps != null) {
                  result.add(ps);
               }
            }
         }
      }

      setBackReadLocked(false);
      return result;
   }

   /**
    * Status 1 posts the shared state lock as a sticky event, creating it on first use, and removes
    * any sticky SharedTokenLock event. Status 2 launches the notify coroutine on the unconfined
    * dispatcher. Other values post nothing. Any status can still be broadcast.
    */
   public static void sendStatus(Context ctx, int status, boolean sendBroadcast) {
      switch (status) {
         case 1:
            LogFacade.isAllowed(ctx, "calc size task: start");
            EventBus bus = EventBusHolder.bus;
            if (AppStateChecker.sharedStateLock == null) {
               AppStateChecker.sharedStateLock = new AppStateChecker.SharedStateLock();
            }

            bus.postSticky(AppStateChecker.sharedStateLock);
            bus.removeStickyEvent(AppStateChecker.SharedTokenLock.class);
            break;
         case 2:
            CoroutineUtils2.launchAsyncDefaults(CoroutineHolder.INSTANCE, CoroutineDispatchers.unconfinedDispatcher, null, (scope, continuation) -> SendNotifyCoroutineKt.sendNotifyCoroutine(ctx, (kotlin.coroutines.Continuation) continuation), 2);
      }

      if (sendBroadcast) {
         // Limited to this app's package by setPackage, and the status is carried in the "su"
         // extra.
         Intent intent = new Intent("com.lorsaza.gphone.acc.widget.AppMgrSrvc.ActionStatusUpdated");
         intent.setPackage(ctx.getPackageName());
         intent.putExtra("su", status);
         SafeComponentUtils.sendBroadcastSafe(ctx, intent);
      }
   }

   /**
    * Queues the timestamp, the six totals and each flagged package's key changes on one editor,
    * then applies it once, so they are stored in a single batch.
    */
   public static void writeCalcResults(Context ctx, MutableObjectLongMap<String> sums, MutableObjectIntMap<String> flags) {
      AppMgrStorage cs = getStorage(ctx);
      PrefsStore.Editor editor = cs.new Editor();
      editor.putLong(System.currentTimeMillis(), "ut");
      editor.putLong(sums.get("ics"), "ics");
      editor.putLong(sums.get("ecs"), "ecs");
      editor.putLong(sums.get("cs"), "cs");
      editor.putLong(sums.get("cbitcs"), "cbitcs");
      editor.putLong(sums.get("icbitcs"), "icbitcs");
      editor.putLong(sums.get("ecbitcs"), "ecbitcs");
      // The lambda reuses the shared key builder, so the whole iteration holds its monitor.
      synchronized (sSharedKeyBuilder) {
         // drop each package's cached stats; mark it dirty when it is still installed
         flags.forEach(new BinaryLambda() {
            @Override
            public final Object invoke(Object key, Object value) {
               String pN = (String) key;
               Integer fl = (Integer) value;
               // A null flag counts as 0, so that package's dirty marker is removed.
               int f = fl != null ? fl : 0;
               boolean dirty = f == 1;
               CacheSizeTask.sSharedKeyBuilder.setLength(0);
               CacheSizeTask.sSharedKeyBuilder.append("nps_").append(pN);
               editor.removeKey(CacheSizeTask.sSharedKeyBuilder.toString());
               CacheSizeTask.sSharedKeyBuilder.setLength(0);
               CacheSizeTask.sSharedKeyBuilder.append("dt_").append(pN);
               if (dirty) {
                  editor.putBoolean(CacheSizeTask.sSharedKeyBuilder.toString(), true);
               } else {
                  editor.removeKey(CacheSizeTask.sSharedKeyBuilder.toString());
               }

                return null;
            }
         });
      }

      editor.apply(true);
   }

   // Subtracts the package's previously cached sizes from the stored totals.
   public static void resetCachedSizes(Context ctx, String pkgName, MutableObjectLongMap<String> sums, MutableObjectIntMap<String> flags) {
      // Waits until no full read is running before the store is read.
      waitForBackReadUnlock(ctx);
      long lastCalc = getLastCalcTime(ctx);
      // A stored time of 0 means no calculation has been recorded. It returns without changing the
      // sums or the flags, so the package gets no dirty marker either.
      if (lastCalc == 0L) {
         return;
      }

      waitForBackReadUnlock(ctx);
      PackageStats packageStats = loadPackageStats(ctx, pkgName);
      if (packageStats != null) {
         LogFacade.isAllowed(ctx, "calc size task: reset cached data for " + pkgName);
         final long oldCs = packageStats.cacheSize;
         final long oldEcs = packageStats.externalCacheSize;
         final boolean isEmu = PrefWnd.isExternalStorageEmulated();
         long ics = sums.get("ics");
         // Each subtraction clamps at 0 rather than going negative. Example: ics 500 and oldCs 800
         // give 0.
         long newIcs = ics < oldCs ? 0L : ics - oldCs;
         long ecs = sums.get("ecs");
         long newEcs = ecs < oldEcs ? 0L : ecs - oldEcs;
         long oldIcbitcs = 0;
         Pair cachedBits = UnclearableCache.getCachedSizes(pkgName);
         long icbitcs = sums.get("icbitcs");
         // Only cache sizes over 102400 bytes are taken off the *bitcs totals. The full size is
         // subtracted unless isNearLimit holds for it against the pair's first value, in which
         // case nothing is taken off.
         if (oldCs > 102400L)
         {
            oldIcbitcs = (cachedBits != null) && UnclearableCache.isNearLimit(oldCs, (Long) cachedBits.first) ? 0 : oldCs;
            icbitcs = (icbitcs < oldIcbitcs) ? 0L : icbitcs - oldIcbitcs;
         }
         long ecbitcs = sums.get("ecbitcs");
         long oldEcbitcs = 0;
         if (oldEcs > 102400L)
         {
            oldEcbitcs = (cachedBits != null) && UnclearableCache.isNearLimit(oldEcs, (Long) cachedBits.second) ? 0 : oldEcs;
            ecbitcs = (ecbitcs < oldEcbitcs) ? 0L : ecbitcs - oldEcbitcs;
         }

         long newCs = sums.get("cs");
         newCs = (newCs < oldCs) ? 0L : newCs - oldCs;
         // On emulated external storage the combined "cs" total also loses the external cache
         // size. Example: cs 10,000,000, oldCs 3,000,000 and oldEcs 2,000,000 give 5,000,000.
         if (isEmu)
            newCs = (newCs < oldEcs) ? 0L : newCs - oldEcs;

         long cbitcs = sums.get("cbitcs");
         cbitcs = (cbitcs < oldIcbitcs) ? 0L : cbitcs - oldIcbitcs;
         if (isEmu)
            cbitcs = (cbitcs < oldEcbitcs) ? 0L : cbitcs - oldEcbitcs;

         sums.put("ics", newIcs);
         sums.put("ecs", newEcs);
         sums.put("icbitcs", icbitcs);
         sums.put("ecbitcs", ecbitcs);
         sums.put("cs", newCs);
         sums.put("cbitcs", cbitcs);
      }

      // The flag is 1 when the package still resolves to ApplicationInfo and 0 when it does not.
      // writeCalcResults turns 1 into a dirty marker.
      flags.put(pkgName, PackageUtils.getApplicationInfoOrNull(ctx.getApplicationContext().getPackageManager(), pkgName, 0L) != null ? 1 : 0);
   }

   public static void setBackReadLocked(boolean b) {
      AtomicBoolean curr = backReadLocked;
      // compareAndSet succeeds only when the value actually changes. Waiters are notified only on
      // a true-to-false change, and repeating the current value does nothing.
      if (curr.compareAndSet(!b, b) && !b) {
         synchronized (curr) {
            curr.notifyAll();
         }
      }
   }

   /**
    * The unlocked read is a fast path. The loop under the monitor catches spurious wakeups, and
    * interrupts are swallowed so the wait keeps going until the flag is clear.
    */
   public static void waitForBackReadUnlock(Context ctx) {
      AtomicBoolean curr = backReadLocked;
      if (curr.get()) {
         LogFacade.isAllowed(ctx, "calc size task: wait for back reading unlock");
         synchronized (curr) {
            while (curr.get()) {
               try {
                  curr.wait();
               } catch (InterruptedException e) {
               }
            }
         }
      }
   }

   public static long getLastCalcTime(Context ctx) {
      return getStorage(ctx).getLong("ut");
   }

   public static AppMgrStorage getStorage(Context ctx) {
      return SharedKeyCache.getOrCreateEntry(StorageRefs.getRootDir(ctx), "AppMgrSrvc");
   }

   /**
    * Does nothing when no calculation time was ever recorded.
    */
   public static void resetAllCachedData(Context ctx) {
      if (0L != getLastCalcTime(ctx)) {
         waitForBackReadUnlock(ctx);
         LogFacade.isAllowed(ctx, "calc size task: reset all cached data");
         AppMgrStorage dataStore = getStorage(ctx);
         PrefsStore.Editor editor = dataStore.new Editor();
         editor.clear();
         editor.apply(true);
      }
   }

   /**
    * Batches one scan pass into a single editor. refresh opens it and sets baselines,
    * onPackageSized adds each package's JSON, and onAllSized writes baseline plus scan totals,
    * commits, and discards the editor. A partial pass starts from the stored totals, so if those
    * already had the rescanned packages subtracted, as recalcDirtyPackages does, adding the scan
    * sums restores complete totals.
    */
   public static final class IncrementalSizeObserver extends LargeCacheScanner {
      /**
       * Besides building keys, this is the monitor that serializes use of batchWriter between the
       * two callbacks.
       */
      public final StringBuilder keyBuilder = new StringBuilder(256);
      public final AppMgrStorage storage;
      /**
       * Non-null only between refresh and the commit in onAllSized.
       */
      public PrefsStore.Editor batchWriter;
      public long baselineCs;
      public long baselineIcs;
      public long baselineEcs;
      public long baselineCbitcs;
      public long baselineIcbitcs;
      public long baselineEcbitcs;
      public boolean fullCalc;

      public IncrementalSizeObserver(Context ctx) {
         super(ctx, false, null);
         this.storage = CacheSizeTask.getStorage(ctx);
      }

      @Override
      public void onPackageSized(String pkg, PackageStats ps, long cs, long ecs, long ics, long allowedCs) {
         super.onPackageSized(pkg, ps, cs, ecs, ics, allowedCs);
         if (!TextUtils.isEmpty(pkg)) {
            // Unlocked pre-check to skip work quickly once the batch is committed.
            if (this.batchWriter != null) {
               synchronized(this.keyBuilder) {
                  // Checked again under the lock: onAllSized may have committed in between.
                  if (this.batchWriter == null) return;
                  JSONObject json = CacheSizeTask.toJson(ps);
                  if (json != null) {
                     this.keyBuilder.setLength(0);
                     this.keyBuilder.append("nps_").append(pkg);
                     this.batchWriter.putObject(json, this.keyBuilder.toString());
                     // A full pass already queued a clear, so only a partial pass has to drop the
                     // package's dirty marker.
                     if (!this.fullCalc) {
                        this.keyBuilder.setLength(0);
                        this.keyBuilder.append("dt_").append(pkg);
                        this.batchWriter.removeKey(this.keyBuilder.toString());
                     }

                     int done = this.statsListener.processed;
                     int total = this.packageNames != null ? this.packageNames.size() : 0;
                     // Progress is reported every second package and at the end. Example: with 5
                     // packages, reports come at 2, 4 and 5.
                     if (done % 2 == 0 || done == total) {
                        TraceEvent.message(done, total);
                     }
                  }
               }

            }
         }
      }

      @Override
      public void onAllSized(long cs, long ics, long ecs, long cbitcs, long icbitcs, long ecbitcs) {
         super.onAllSized(cs, ics, ecs, cbitcs, icbitcs, ecbitcs);
         CacheSizeTask.waitForBackReadUnlock(this.context);
         synchronized(this.keyBuilder) {
         // Null when this pass has already been committed or refresh never ran, so a repeated call
         // writes nothing twice.
         if (this.batchWriter != null) {
            this.batchWriter.putLong(System.currentTimeMillis(), "ut");
            // Example: baselineCs 4,000,000 plus a scan sum of 1,500,000 stores 5,500,000.
            this.batchWriter.putLong(this.baselineCs + cs, "cs");
            this.batchWriter.putLong(this.baselineIcs + ics, "ics");
            this.batchWriter.putLong(this.baselineEcs + ecs, "ecs");
            this.batchWriter.putLong(this.baselineCbitcs + cbitcs, "cbitcs");
            this.batchWriter.putLong(this.baselineIcbitcs + icbitcs, "icbitcs");
            this.batchWriter.putLong(this.baselineEcbitcs + ecbitcs, "ecbitcs");
            this.batchWriter.apply(true);
            this.batchWriter = null;
            CacheSizeTask.sendStatus(this.context, 2, true);
            synchronized(CacheSizeTask.calcRunning) {
               CacheSizeTask.calcRunning.notifyAll();
            }

         }
         }
      }

      @Override
      public boolean refresh(Set<String> isFullScan) {
         // The editor exists before super.refresh runs, so the per-package callbacks find it.
         this.batchWriter = this.storage.new Editor();
         CacheSizeTask.sendStatus(this.context, 1, true);
         this.fullCalc = isFullScan == null || ((ArraySet)isFullScan).size() == 0;
         if (this.fullCalc) {
            this.baselineCs = 0L;
            this.baselineIcs = 0L;
            this.baselineEcs = 0L;
            this.baselineCbitcs = 0L;
            this.baselineIcbitcs = 0L;
            this.baselineEcbitcs = 0L;
            // Queues a clear of the whole store in the same batch, so stale package entries and
            // dirty markers go when it is applied.
            this.batchWriter.clear();
         } else {
            this.baselineCs = this.storage.getLong("cs");
            this.baselineIcs = this.storage.getLong("ics");
            this.baselineEcs = this.storage.getLong("ecs");
            this.baselineCbitcs = this.storage.getLong("cbitcs");
            this.baselineIcbitcs = this.storage.getLong("icbitcs");
            this.baselineEcbitcs = this.storage.getLong("ecbitcs");
         }

         // runInitialCalc treats a false result as no scan having started.
         return super.refresh(isFullScan);
      }
   }

   public static final class RunFullScan extends LargeCacheScanner {
      /** Set by onAllSized under the calcRunning monitor, so a scan that ends early is not missed. */
      public boolean sized;

      /**
       * Blocks until this scan's onAllSized has run. If refresh returns false no scan started, so
       * the flag is cleared at once. An interrupt also ends the wait and clears it.
       */
      public static void runInitialCalc(RunFullScan sizeTask) {
         CacheSizeTask.setCalcRunning(true);
         CacheSizeTask.sendStatus(sizeTask.context, 1, true);
         if (!sizeTask.refresh(null)) {
            CacheSizeTask.setCalcRunning(false);
         } else {
            // sized is set under this same monitor, so a scan that finishes before the wait begins
            // is not missed.
            synchronized(CacheSizeTask.calcRunning) {
               try {
                  while (!sizeTask.sized) {
                     CacheSizeTask.calcRunning.wait();
                  }
               } catch (InterruptedException e) {
               }
            }

            CacheSizeTask.setCalcRunning(false);
         }
      }

      @Override
      public void onPackageSized(String pkg, PackageStats ps, long cs, long ecs, long ics, long allowedCs) {
         super.onPackageSized(pkg, ps, cs, ecs, ics, allowedCs);
         if (!TextUtils.isEmpty(pkg)) {
            int done = this.statsListener.processed;
            int total = this.packageNames != null ? this.packageNames.size() : 0;
            if (done % 2 == 0 || done == total) {
               TraceEvent.message(done, total);
            }
         }
      }

      @Override
      public void onAllSized(long cs, long ics, long ecs, long cbitcs, long icbitcs, long ecbitcs) {
         super.onAllSized(cs, ics, ecs, cbitcs, icbitcs, ecbitcs);
         CacheSizeTask.waitForBackReadUnlock(this.context);
         // Writes absolute totals with no baseline, and leaves the per-package entries in place.
         AppMgrStorage dataStore = CacheSizeTask.getStorage(this.context);
         PrefsStore.Editor editor = dataStore.new Editor();
         editor.putLong(System.currentTimeMillis(), "ut");
         editor.putLong(cs, "cs");
         editor.putLong(ics, "ics");
         editor.putLong(ecs, "ecs");
         editor.putLong(cbitcs, "cbitcs");
         editor.putLong(icbitcs, "icbitcs");
         editor.putLong(ecbitcs, "ecbitcs");
         editor.apply(true);
         CacheSizeTask.sendStatus(this.context, 2, true);
         synchronized(CacheSizeTask.calcRunning) {
            this.sized = true;
            CacheSizeTask.calcRunning.notifyAll();
         }
      }

      public RunFullScan(Context ctx, boolean clearNotification, StoredStatsHost listener) {
         super(ctx, clearNotification, listener);
      }
   }
}
