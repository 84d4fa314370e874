/*
 * Recomputes code, data, cache and total size counters for a set of packages on a
 * LargeCacheScanner. performUpdate zeroes the counters and fills pendingPackages, either from the
 * given filter or from every installed app that DarkThemeCheck does not skip. Without a listener
 * it hands the set to PackageUtils.scanInstalledApps. With a listener it loads PackageStats for
 * each package and posts runnables through BoolConstant.FALSE. All of this happens while holding
 * the scanner's observer lock.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CacheSizeTask extends WidgetActionUtils {
    public final LargeCacheScanner target;

    public final KeySet filter;

    /**
     * Creates a CacheSizeTask for the given cache scanner, optionally filtering
     * the package set.
     *
     * @param target the scanner that will be updated
     * @param filter optional filter set
     */
    public CacheSizeTask(LargeCacheScanner target, KeySet filter) {
        super(0);
        this.target = target;
        this.filter = filter;
    }

    @Override
    public final void performUpdate() {
        LargeCacheScanner target = this.target;
        KeySet filter = this.filter;

        // The counters are zeroed before any early return, so an empty or failed run leaves zeros
        // rather than the totals from an earlier run.
        target.codeSize = 0L;
        target.externalSize = 0L;
        target.cacheSize = 0L;
        target.cacheBytes = 0L;
        target.dataSize = 0L;
        target.totalSize = 0L;
        target.itemCount = 0;

        boolean finished = false;
        try {
            // Locking the observer means two performUpdate calls on the same scanner cannot build
            // or scan pendingPackages at the same time.
            synchronized (target.observer) {
                List<ApplicationInfo> appInfos = null;
                // A null filter, or one whose size is 0, falls back to scanning every installed
                // package.
                if (filter != null && filter.size != 0) {
                    OpenHashSet uniqueSet = new OpenHashSet(null);
                    uniqueSet.addAll(filter);

                    // Collections.synchronizedSet makes each single add, remove or size call lock
                    // on the wrapper.
                    target.pendingPackages = Collections.synchronizedSet(uniqueSet.valueSet());
                } else {
                    PackageManager pm = target.packageManager;
                    PackageInfoCache cache = new PackageInfoCache(pm);

                    try {
                        // A failure to list installed apps is logged and leaves appInfos null. The
                        // run then ends early, and the finally block reports it as unfinished.
                        appInfos = PackageUtils.getInstalledPackages(pm);
                    } catch (Throwable t) {
                        Logger6.error("get installed apps", t);
                    }

                    if (appInfos == null) {
                        return;
                    }

                    // The set is presized to the number of installed apps. Null entries, null
                    // package names and packages for which shouldSkip returns true are left out.
                    OpenHashSet collected = new OpenHashSet(appInfos.size());
                    target.pendingPackages = Collections.synchronizedSet(collected.valueSet());

                    for (ApplicationInfo info : appInfos) {
                        if (info != null) {
                            String pkgName = info.packageName;
                            if (pkgName != null) {
                                boolean shouldSkip = DarkThemeCheck.shouldSkip(cache.packageManager, pkgName);
                                if (!shouldSkip) {
                                    target.pendingPackages.add(info.packageName);
                                }
                            }
                        }
                    }
                }

                int total = target.pendingPackages.size();
                // With nothing to measure the method returns while finished is still false, so the
                // finally block marks the run done and reports.
                if (total == 0) {
                    return;
                }
                target.itemCount = target.pendingPackages.size();
                Logger6.debug(target.context, "calc cache size: begin " + target.pendingPackages.size() + " apps" );

                // Without a listener, success is whatever observer.finished holds after
                // scanInstalledApps returns. On a normal return pendingPackages is cleared.
                if (target.listener == null) {
                    PackageUtils.scanInstalledApps(target.context, target.observer, target.pendingPackages, target.finished);
                    finished = target.observer.finished;
                    if (!finished) {
                        Logger6.debug(target.context, "* calc cache size: observer did not finish (timeout/error)");
                    }
                    Logger6.debug(target.context, "calc cache size: end");
                    target.pendingPackages.clear();
                } else {
                    int total2 = target.pendingPackages.size();
                    // With a listener, a CacheSizeUpdate carrying the total is posted first, then
                    // one ActionRunnable per package that has stats, then CalcFinished. For
                    // example, 10 packages of which 2 return null post 8 ActionRunnables and
                    // CalcFinished(10, 2).
                    BoolConstant.FALSE.post(new CacheSizeUpdate(target, total2, (byte) 0));

                    int missing = 0;
                    Iterator iter = target.pendingPackages.iterator();
                    while (iter.hasNext()) {
                        String pkgName = (String) iter.next();
                        PackageStats stats = PackageSizeCalculator2.loadPackageStats(target.listener.context, pkgName);
                        if (stats == null) {
                            missing += 1;
                        } else {
                            BoolConstant.FALSE.post(new ActionRunnable(target, stats, (byte) 2));
                        }
                    }

                    BoolConstant.FALSE.post(new CalcFinished(target, total2, missing));
                    // Setting finished here makes the finally block skip setting target.finished
                    // and calling runReport for this path.
                    finished = true;
                    Logger6.debug(target.context, "calc cache size: end");
                }
            }
        } finally {
            // An early exit or an unfinished scan still marks the run done and reports it
            if (!finished) {
                // Because this sits in finally, it also runs when an exception escapes from the
                // scan.
                target.finished.set(true);
                target.runReport();
            }
        }
    }

    @Override
    public final void clearState() {
        LargeCacheScanner target = this.target;

        target.scanned = false;
    }
}
