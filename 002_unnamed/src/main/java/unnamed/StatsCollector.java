/*
 * Keeps download and cache counters next to a BitmapCache and a background thread for stats work.
 * The constructor starts the worker thread and binds two handlers to its looper. snapshot copies
 * the counters, plus the cache's current offset and depth, into a StatsSnapshot stamped with the
 * current time.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class StatsCollector {
    public final BitmapCache cache;
    public final DispatchHandler dispatchHandler;

    public int evictionCount;
    public long hitCount;
    public int missCount;
    public long totalCacheTime;
    public int downloadFailures;
    public long averageDownloadTime;
    public long downloadCount;
    public long totalDownloadTime;
    public long totalCachedBytes;
    public long totalDownloadedBytes;
    public long totalOriginalBytes;

    public StatsCollector(BitmapCache cache) {
        this.cache = cache;
        HandlerThread workerThread = new HandlerThread("Picasso-Stats", 10);
        workerThread.start();
        Looper looper = workerThread.getLooper();
        Handler statsHandler = new StatsWorkerHandler(looper, (byte) 4, false);
        // A message is queued one second out on the worker handler before dispatchHandler is
        // created.
        statsHandler.sendMessageDelayed(statsHandler.obtainMessage(), 1000L);
        this.dispatchHandler = new DispatchHandler(workerThread.getLooper(), this, (byte) 9);
    }

    public final StatsSnapshot snapshot() {
        int offset;
        // Offset and depth are each read under the cache's own lock, taken separately for each
        // field. The counters themselves are read without any lock.
        synchronized (cache) {
            offset = cache.offset;
        }
        int depth;
        synchronized (cache) {
            depth = cache.depth;
        }
        return new StatsSnapshot(
                offset,
                depth,
                totalDownloadTime,
                downloadCount,
                averageDownloadTime,
                totalOriginalBytes,
                totalDownloadedBytes,
                totalCachedBytes,
                totalCacheTime,
                hitCount,
                missCount,
                downloadFailures,
                evictionCount,
                System.currentTimeMillis());
    }
}
