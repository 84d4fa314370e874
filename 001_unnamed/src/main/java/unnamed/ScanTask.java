/*
 * Background job that zeroes a LargeCacheScanner's six size and count fields, fills its
 * packageNames from the given set or from the installed apps, and gets cache sizes for them.
 * Without a host it hands the whole set to PackageUtils.computeCacheSizes and then clears it. With
 * one it loads PackageStats per package and posts a reset, one callback per success and a final
 * summary through DefaultFlagHolder. Everything after the reset runs under the statsListener lock;
 * cancelling only clears scanning.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageStats;

import androidx.collection.MutableScatterSet;

import java.util.Collections;

import java.util.List;
import java.util.Set;

import unnamed.MainThreadDispatcher.BackgroundJob;

public final class ScanTask extends BackgroundJob {

    public final LargeCacheScanner scanner;
    public final Set<String> packages;

    public ScanTask(final LargeCacheScanner scanner, final Set<String> packages) {
        this.scanner = scanner;
        this.packages = packages;
    }

    @Override
    public final void onCancel() {
        scanner.scanning = false;
    }

    @Override
    public final void execute() {
        final LargeCacheScanner scanner = this.scanner;
        final Set<String> pkgSet = this.packages;
        scanner.totalCache = 0;
        scanner.internalCache = 0;
        scanner.externalCache = 0;
        scanner.totalCounted = 0;
        scanner.internalCounted = 0;
        scanner.externalCounted = 0;

        // Holding statsListener keeps the set build and scan from overlapping other code that
        // takes the same lock.
        synchronized (scanner.statsListener) {
            // A non-empty caller set is copied into a new set, so later changes to pkgSet don't
            // reach the scan.
            if (null != pkgSet && pkgSet.size() != 0) {
                MutableScatterSet<String> set = new MutableScatterSet<>();
                set.addAll(pkgSet);
                scanner.packageNames = Collections.synchronizedSet(set.asMutableSet());
            } else {
                PackageChecker checker = new PackageChecker(scanner.packageManager);
                List<ApplicationInfo> apps = null;
                try {
                    apps = PackageUtils.listInstalledApplications(scanner.packageManager);
                } catch (Throwable t) {
                    BaseApplication.AppHolder.reportError("get installed apps", t);
                }

                // A failed or null app list ends the run with the counters at zero and
                // packageNames unchanged.
                if (null == apps) {
                    return;
                }

                scanner.packageNames = Collections.synchronizedSet(new MutableScatterSet<String>(apps.size()).asMutableSet());
                for (ApplicationInfo app : apps) {
                    // Entries with no info or no package name are skipped, as are those for which
                    // isInstalledPackage returns true.
                    if (null == app) {
                        continue;
                    }

                    if (null == app.packageName) {
                        continue;
                    }

                    if (PackageChecker.InstalledPackageCache.isInstalledPackage(checker.packageManager, app.packageName)) {
                        continue;
                    }

                    scanner.packageNames.add(app.packageName);
                }
            }

            // With nothing to scan the run ends before any log or post.
            if (scanner.packageNames.size() == 0) return;

            LogFacade.isAllowed(scanner.context, "calc cache size: begin " + scanner.packageNames.size() + " apps");
            if (null == scanner.host) {
                PackageUtils.computeCacheSizes(scanner.context, scanner.statsListener, scanner.packageNames);
                LogFacade.isAllowed(scanner.context, "calc cache size: end");
                scanner.packageNames.clear();
            } else {
                int failCnt = 0;
                final int totalCnt = scanner.packageNames.size();
                // The reset carrying the total is posted before any per-package callback.
                DefaultFlagHolder.DEFAULT_INSTANCE.post(new CounterReset(scanner, totalCnt));

                for (String pn : scanner.packageNames) {
                    // host must be a StoredStatsHost here, or the cast throws ClassCastException.
                    PackageStats ps = CacheSizeTask.loadPackageStats(((StoredStatsHost) scanner.host).context, pn);
                    if (null == ps) {
                        ++failCnt;
                    } else {
                        DefaultFlagHolder.DEFAULT_INSTANCE.post(new PackageStatsCallback(scanner, ps));
                    }
                }

                // Example: 40 packages with 3 null stats post 37 callbacks, then RangeNotifyTask
                // with 40 and 3.
                DefaultFlagHolder.DEFAULT_INSTANCE.post(new RangeNotifyTask(scanner, totalCnt, failCnt));
                LogFacade.isAllowed(scanner.context, "calc cache size: end");
            }
        }
    }


}
