/*
 * Collects cache sizes as package stats arrive and keeps two sets of sums: one for everything
 * seen, and one for the counted part. The counted part leaves out caches of 100 KB or less and
 * caches near their recorded unclearable size. Each successful package result is added to the sums
 * and passed to onPackageSized. Each progress report logs any errors and queues onAllSized with
 * the sums onto the main thread for when it is idle. External caches always go into the external
 * sums but join the combined totals only when isLegacy is set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import androidx.core.util.Pair;

import com.lorsaza.gphone.acc.wnd.PrefWnd;

import java.util.Set;

public abstract class PkgSizeAccumulator {
   public final PkgSizeHost host;
   public final PackageManager packageManager;
   /**
    * Read once, at construction, from the emulated-storage check.
    */
   public final boolean isLegacy;
   public final PkgStatsObserver statsListener;
   public long totalCache;
   public long internalCacheTotal;
   public long externalCacheTotal;
   public boolean hasExternal;
   public long totalCounted;
   public long internalCacheCounted;
   public long externalCacheCounted;
   public Set<String> packageNames;
   public final Context context;

   public PkgSizeAccumulator(final Context context, final PkgSizeHost host) {
      // The application context is kept rather than the caller's, so an Activity passed in is not
      // held.
      this.context = context.getApplicationContext();
      this.packageManager = this.context.getPackageManager();
      this.host = host;
      this.isLegacy = PrefWnd.isExternalStorageEmulated();
      this.statsListener = new PkgStatsObserver();
   }

   public abstract void onAllSized(long totalCache, long internalTotal, long externalTotal, long totalCounted, long internalCounted, long externalCounted);

   public abstract void onPackageSized(String pkgName, PackageStats stats, long internalCache, long externalCache, long internalCounted, long externalCounted);

   public final class PkgStatsObserver implements PackageUtils.PackageSizeObserver {
      /**
       * Counts every stats result, failed or not; onStart resets this counter but leaves the size
       * sums as they are.
       */
      public int processed;

      @Override
      public final void onStatsReady(PackageStats stats, boolean succeeded) {
         final PkgSizeAccumulator outer = PkgSizeAccumulator.this;
         final boolean _isLegacy = outer.isLegacy;
         processed++;
         final String pkgName = stats.packageName;

         // A failed result is only logged: no sum changes and onPackageSized is not called.
         if(!succeeded) {
            Context ctx = outer.context;
            StringBuilder sb = new StringBuilder();
            sb.append("* calc pkg size: failed to get pkg size for ");
            sb.append(pkgName);
            String msg = sb.toString();
            LogFacade.isAllowed(ctx, msg);
         } else {
            final long internalCache = stats.cacheSize;
            long externalCache = stats.externalCacheSize;
            long internalCounted = 0L;
            long externalCounted = 0L;

            Pair cachedSizes = UnclearableCache.getCachedSizes(pkgName);

            if(internalCache > 0L) {
               outer.internalCacheTotal += internalCache;
               outer.totalCache += internalCache;
               // caches of 100 KB or less are not counted
               if(internalCache > 102400L) {
                  // Counted only when there is no unclearable record or the size is not near the
                  // recorded internal value. For example, 204800 bytes with no record adds 204800
                  // to both counted sums, while a near match adds 0.
                  if(cachedSizes == null || !UnclearableCache.isNearLimit(internalCache, (Long) cachedSizes.first)) {
                     internalCounted = internalCache;
                  }

                  outer.internalCacheCounted += internalCounted;
                  outer.totalCounted += internalCounted;
               }
            }

            if(externalCache > 0L) {
               outer.externalCacheTotal += externalCache;
               // On legacy storage the external cache also goes into the combined totals;
               // otherwise it stays only in the external sums.
               if(_isLegacy) {
                  outer.totalCache += externalCache;
               }

               if(externalCache > 102400L) {
                  if(cachedSizes == null || !UnclearableCache.isNearLimit(externalCache, (Long) cachedSizes.second)) {
                     externalCounted = externalCache;
                  }

                  outer.externalCacheCounted += externalCounted;
                  if(_isLegacy) {
                     outer.totalCounted += externalCounted;
                  }
               }
            }

            outer.onPackageSized(pkgName, stats, internalCache, externalCache, internalCounted, externalCounted);
         }
      }

      @Override
      public final void onProgress(final int processed, final int errors) {
         if(errors > 0) {
            Context ctx = PkgSizeAccumulator.this.context;
            StringBuilder sb = new StringBuilder();
            sb.append("* calc pkg size: ");
            sb.append(processed);
            sb.append(" pkgs, ");
            sb.append(errors);
            sb.append(" errors!");
            String msg = sb.toString();
            LogFacade.isAllowed(ctx, msg);
         }

         // The job reads the outer fields when it runs, so onAllSized gets the sums as they stand
         // then, not as they stood when it was queued.
         MainThreadDispatcher.Job job = new MainThreadDispatcher.Job() {
            @Override
            public final void onHide() {
               PkgSizeAccumulator outer = PkgSizeAccumulator.this;
               outer.onAllSized(outer.totalCache, outer.internalCacheTotal, outer.externalCacheTotal, outer.totalCounted, outer.internalCacheCounted, outer.externalCacheCounted);
            }
         };
         MainThreadDispatcher.dispatchIdle(job);
      }

      @Override
      public final void onStart(int count) {
         processed = 0;
      }
   }

   public interface PkgSizeHost {
   }
}
