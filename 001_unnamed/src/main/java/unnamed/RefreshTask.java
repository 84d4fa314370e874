package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageStats;

import androidx.collection.ArraySet;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Sizes the packages of a PkgSizeAccumulator on a background thread: the given packages, or every
 * installed app when none are given. Without a host it asks the system for each package's stats;
 * with a StoredStatsHost host it feeds the stats stored by CacheSizeTask instead. The totals are
 * zeroed first, and the accumulator's running flag is cleared when the task ends.
 */
public final class RefreshTask implements Runnable {
    public final PkgSizeAccumulator target;
    public final Set<String> packages;

    public RefreshTask(PkgSizeAccumulator target, Set<String> packages) {
        this.target = target;
        this.packages = packages;
    }

    @Override
    public final void run() {
        final PkgSizeAccumulator target = this.target;
        target.totalCache = 0L;
        target.internalCacheTotal = 0L;
        target.externalCacheTotal = 0L;
        target.totalCounted = 0L;
        target.internalCacheCounted = 0L;
        target.externalCacheCounted = 0L;
        try {
            synchronized (target.statsListener) {
                Set<String> names = Collections.synchronizedSet(new ArraySet<String>());
                if (packages != null && packages.size() > 0) {
                    names.addAll(packages);
                } else {
                    List<ApplicationInfo> apps = null;
                    try {
                        apps = PackageUtils.listInstalledApplications(target.packageManager);
                    } catch (Throwable t) {
                        LogFacade.isAllowed(target.context, "* calc cache size: get installed apps failed, " + t);
                    }
                    if (apps != null) {
                        for (ApplicationInfo info : apps) {
                            if (info != null && info.packageName != null) {
                                names.add(info.packageName);
                            }
                        }
                    }
                }
                target.packageNames = names;
                int total = names.size();
                LogFacade.isAllowed(target.context, "calc cache size: begin " + total + " apps");
                if (total == 0) {
                    // Nothing to size: the zero totals are reported at once.
                    target.statsListener.onStart(0);
                    target.statsListener.onProgress(0, 0);
                } else if (target.host instanceof StoredStatsHost) {
                    target.statsListener.onStart(total);
                    int missing = 0;
                    for (String pkgName : names.toArray(new String[0])) {
                        PackageStats stats = CacheSizeTask.loadPackageStats(((StoredStatsHost) target.host).context, pkgName);
                        if (stats == null) {
                            missing++;
                        } else {
                            target.statsListener.onStatsReady(stats, true);
                        }
                    }
                    target.statsListener.onProgress(total, missing);
                } else {
                    PackageUtils.computeCacheSizes(target.context, target.statsListener, names);
                }
                LogFacade.isAllowed(target.context, "calc cache size: end");
            }
        } finally {
            target.hasExternal = false;
        }
    }
}
