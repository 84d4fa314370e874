/*
 * Runs a cache scan synchronously and records size totals when the scan reports completion.
 * runClearCache marks the calculation as running, starts the inherited scan and then blocks on the
 * shared CacheSizeCalc.calcRunning monitor. The wait ends when finished2 is set or six minutes
 * pass. started makes the completion work run once, whether it comes from the scan callback or
 * from runClearCache's fallback; both paths set finished2 and notify waiters under the same lock.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageStats;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CacheClearer extends CacheScanTask {
    /**
     * Whichever completion path claims started first with compareAndSet does the work; waiters
     * loop on finished2.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean finished2 = new AtomicBoolean(false);

    public CacheClearer(Context context) {
        super(context, false, newParams(context));
    }

    private static ScanParams newParams(Context context) {
        ScanParams params = new ScanParams();
        params.context = context;
        return params;
    }

    @Override
    public final void notifyLargeCache(long oldCs, long oldIcs,
                                       long oldEcs, long newCs, long newIcs, long newEcs) {
        // A second report for the same run returns here without recording anything.
        if (!started.compareAndSet(false, true)) {
            return;
        }
        try {
            super.notifyLargeCache(oldCs, oldIcs, oldEcs, newCs, newIcs, newEcs);
            CacheSizeCalc.waitBackReading(context);
            // Totals are saved only when the inherited pendingCount is positive; old values go
            // under cs, ics and ecs, new ones under the cbit keys, and ut holds wall-clock time.
            if (pendingCount > 0) {
                KeyValueStore stats = CacheSizeCalc.getStatsStore(context);
                StatsEditor editor = new StatsEditor(stats);
                editor.putLong(System.currentTimeMillis(), "ut");
                editor.putLong(oldCs, "cs");
                editor.putLong(oldIcs, "ics");
                editor.putLong(oldEcs, "ecs");
                editor.putLong(newCs, "cbitcs");
                editor.putLong(newIcs, "icbitcs");
                editor.putLong(newEcs, "ecbitcs");
                editor.save(true);
            }
        } finally {
            // This runs even if saving throws, so the state update and the release of waiters
            // happen in every case.
            CacheCleaner.updateState(context, 2, true);
            CacheSizeCalc.schedulePendingDirty(context);

            synchronized (CacheSizeCalc.calcRunning) {
                finished2.set(true);
                CacheSizeCalc.calcRunning.notifyAll();
            }
        }
    }

    public final void runClearCache() {
        CacheSizeCalc.setRunning(true);
        boolean finished = false;
        try {
            boolean queued;
            // A scan already in progress is not restarted; finished is set so the finally block
            // leaves closing the run to that scan.
            if (scanning) {
                queued = false;
                finished = true;
            } else {
                started.set(false);
                finished2.set(false);
                CacheCleaner.updateState(context, 1, true);
                queued = super.startScan(null);
            }

            // When queued and finished are both false, startScan declined, and the finally block
            // performs the completion itself.
            if (queued) {
                // Waits up to six minutes for the scan to report completion.
                synchronized (CacheSizeCalc.calcRunning) {
                    long waitStart = SystemClock.elapsedRealtime();
                    // The remaining time is measured from waitStart, so a spurious wakeup waits
                    // only for what is left; an interrupt ends the wait early.
                    while (!finished2.get()) {
                        long elapsed = SystemClock.elapsedRealtime() - waitStart;
                        long remaining = TimeUnit.MINUTES.toMillis(6) - elapsed;
                        if (remaining <= 0L) {
                            break;
                        }
                        try {
                            CacheSizeCalc.calcRunning.wait(remaining);
                        } catch (InterruptedException ignored) {
                            break;
                        }
                    }
                }
                finished = finished2.get();
            }
        } finally {
            // Completion is forced only when the callback never claimed started, so a callback
            // that arrives after a timeout is then ignored.
            if (!finished && started.compareAndSet(false, true)) {
                CacheCleaner.updateState(context, 2, true);
                synchronized (CacheSizeCalc.calcRunning) {
                    finished2.set(true);
                    CacheSizeCalc.calcRunning.notifyAll();
                }
            }

            CacheSizeCalc.schedulePendingDirty(context);
        }
    }

    @Override
    public final void addPackageStats(String packageName, PackageStats stats,
                                      long osIcs, long osEcs, long appIcs, long appEcs) {
        super.addPackageStats(packageName, stats, osIcs, osEcs, appIcs, appEcs);

        int progress;
        int max;
        // Logs every even processed count and the last one; e.g. with 5 packages, counts 2, 4 and
        // 5 are logged.
        if (!TextUtils.isEmpty(packageName)) {
            progress = callbackHandler.processedCount;
            Set names = packageNames;
            max = (names == null) ? 0 : names.size();
            if ((progress % 2 == 0) || (progress == max)) {
                LogHelper.logProgress(progress, max);
            }
        }
    }
}
