package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtils {
   // Shuts the pool down and waits for it to terminate, keeping the interrupt flag if interrupted
   public static void awaitShutdown(final ExecutorService threadPool) {
      // The common ForkJoinPool is skipped only from API 24 up; on older levels every pool goes
      // through the shutdown below.
      if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || threadPool != ForkJoinPool.commonPool()) {
         ExecutorService executor = threadPool;
         boolean finished = executor.isTerminated();
         if(!finished) {
            // Any ExecutorService is shut down through its own interface.
            ExecutorService scheduled = threadPool;
            scheduled.shutdown();
            boolean interrupted = false;

            while(!finished) {
               try {
                  // Waits in one-day slices and keeps waiting after an interrupt until the pool
                  // terminates.
                  finished = executor.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  // The first interrupt escalates to shutdownNow; later interrupts are absorbed.
                  if(!interrupted) {
                     scheduled.shutdownNow();
                     interrupted = true;
                  }
               }
            }

            if(interrupted) {
               // Restores the interrupt status so the caller still sees it.
               Thread.currentThread().interrupt();
            }
         }
      }

   }
}
