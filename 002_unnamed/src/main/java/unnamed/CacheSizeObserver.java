/*
 * Collects per-package PackageStats callbacks into the running totals of its LargeCacheScanner
 * owner. onScanStarted resets scannedCount and finished. Each onGetStatsCompleted increments
 * scannedCount. On success it adds cache sizes to the owner's counters and hands them to
 * addPackageSize; on failure it logs and calls onPackageScanned. onScanFinished sets the volatile
 * finished flag, logs any error count and posts a ScanFinishedTask.
 */
package unnamed;

import android.content.pm.PackageStats;

public final class CacheSizeObserver implements g9
{   

    public int scannedCount;
    public volatile boolean finished;
    public final LargeCacheScanner owner;

    public CacheSizeObserver(LargeCacheScanner Scanner)
    {
        owner = Scanner;
    }

    @Override
    public final void onGetStatsCompleted(PackageStats PackageStats, boolean flag)
    {
        LargeCacheScanner Scanner = owner;
        // External cache counts toward totalSize and dataSize only when the owner reports emulated
        // storage; externalSize and largeExternalCacheSize take it either way.
        boolean flag2 = Scanner.emulatedStorage;
        scannedCount++;
        String s = PackageStats.packageName;
        if (flag)
        {
            long l3 = PackageStats.cacheSize;
            long l2 = PackageStats.externalCacheSize;
            Pair2 pair = AdCache.lookup(s);
            long l4;
            long l5;
            if (l3 > 0L)
            {
                // Example: a cacheSize of 200000 with no AdCache entry adds 200000 to cacheSize,
                // totalSize, largeCacheSize and dataSize, while 50000 adds only to cacheSize and
                // totalSize.
                Scanner.cacheSize = Scanner.cacheSize + l3;
                Scanner.totalSize = Scanner.totalSize + l3;
                // Only caches above 100 KiB that differ from the known size count as large.
                if (l3 > 102400L && (pair == null || true != AdCache.matchesCachedSize(l3, (Long)pair.second)))
                {
                    l4 = l3;
                } else
                {
                    l4 = 0L;
                }
                Scanner.largeCacheSize = Scanner.largeCacheSize + l4;
                Scanner.dataSize = Scanner.dataSize + l4;
            } else
            {
                l4 = 0L;
            }
            if (l2 > 0L)
            {
                Scanner.externalSize = Scanner.externalSize + l2;
                if (flag2)
                {
                    Scanner.totalSize = Scanner.totalSize + l2;
                }
                // Same test as for the internal cache, but compared against pair.first instead of
                // pair.second.
                if (l2 > 102400L && (pair == null || true != AdCache.matchesCachedSize(l2, (Long)pair.first)))
                {
                    l5 = l2;
                } else
                {
                    l5 = 0L;
                }
                Scanner.largeExternalCacheSize = Scanner.largeExternalCacheSize + l5;
                if (flag2)
                {
                    Scanner.dataSize = Scanner.dataSize + l5;
                }
            } else
            {
                l5 = 0L;
            }
            Scanner.addPackageSize(s, PackageStats, l3, l2, l4, l5);
            return;
        }
        Logger6.log(Scanner.context, (new StringBuilder("* calc pkg size: failed to get pkg size for ")).append(s).toString());
        // A null package name is skipped here, though the failure is still logged and counted in
        // scannedCount.
        if (s != null)
        {
            Scanner.onPackageScanned(s);
        }
    }

    @Override
    public final void onScanStarted(int i)
    {
        scannedCount = 0;
        finished = false;
    }

    @Override
    public final void onScanFinished(int i, int j)
    {
        finished = true;
        if (j > 0)
        {
            Logger6.log(owner.context, StringFormatter.format(i, "* calc pkg size: ", j, " pkgs, ", " errors!"));
        }
        CornerFamilies.post(new ScanFinishedTask(this, (byte)2));
    }
}
