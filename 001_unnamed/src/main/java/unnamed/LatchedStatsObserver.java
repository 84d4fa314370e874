/*
 * Decorator over a package size observer. Every callback is forwarded to the delegate, and each
 * onProgress call also counts down the shared latch. A thread waiting on the latch can therefore
 * block until the expected number of progress reports have arrived.
 */
package unnamed;

import android.content.pm.PackageStats;

import java.util.concurrent.CountDownLatch;

public final class LatchedStatsObserver implements PackageUtils.PackageSizeObserver {

    public final PackageUtils.PackageSizeObserver delegate;

    public final CountDownLatch latch;

    public LatchedStatsObserver(PackageUtils.PackageSizeObserver delegate, CountDownLatch latch) {
        this.delegate = delegate;
        this.latch = latch;
    }

    @Override
    public final void onStart(int estimatedTotalSize) {
        this.delegate.onStart(estimatedTotalSize);
    }

    @Override
    public final void onStatsReady(PackageStats stats, boolean root) {
        this.delegate.onStatsReady(stats, root);
    }

    @Override
    public final void onProgress(int bytesProcessed, int totalBytes) {
        this.delegate.onProgress(bytesProcessed, totalBytes);
        // The countdown comes after forwarding, so a thread released by the latch sees the
        // delegate already updated for that report.
        this.latch.countDown();
    }
}
