/*
 * Shuts an executor down and blocks the calling thread until it has terminated. If the wait is
 * interrupted, it escalates to an immediate shutdown and restores the interrupt flag before
 * returning.
 */
package unnamed;

import android.os.Build;

import com.google.android.gms.internal.ads.zzgte;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class PoolShutdown {
    public static void shutdownPool(zzgte executor) {
        // On API levels above 23 the shared common ForkJoinPool is left running.
        if (Build.VERSION.SDK_INT > 23 && executor == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executor.isTerminated();
        if (terminated) {
            return;
        }
        executor.shutdown();
        boolean interrupted = false;
        // Each wait lasts up to one day and the loop repeats until termination. shutdownNow is
        // sent only on the first interrupt; later interrupts just restart the wait.
        while (!terminated) {
            try {
                terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException e) {
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
