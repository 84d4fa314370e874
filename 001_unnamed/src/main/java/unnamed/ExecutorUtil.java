/*
 * Shuts an executor down and blocks until it has terminated, repeating day-long waits as often as
 * needed. The first interrupt during the wait escalates to shutdownNow while waiting goes on, and
 * the thread's interrupt flag is set again before returning.
 */
package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtil {
   public static void shutdownAndAwait(ExecutorService service) {
      // Above API 23, the common ForkJoinPool is skipped.
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || service != ForkJoinPool.commonPool()) {
         if (!service.isTerminated()) {
            boolean terminated = false;
            boolean interrupted = false;
            service.shutdown();

            while(!terminated) {
               try {
                  terminated = service.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!interrupted) {
                     service.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if (interrupted) {
               Thread.currentThread().interrupt();
            }

         }
      }
   }
}
