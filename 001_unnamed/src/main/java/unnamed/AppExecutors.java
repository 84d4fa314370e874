/*
 * Holds process-wide executors: a general pool whose kind depends on the runtime, and a
 * single-thread scheduler. It also holds an executor that runs tasks inline on the calling thread
 * until the nesting gets deep, then hands them to the general pool through the INSTANCE singleton.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppExecutors {
    public static final AppExecutors INSTANCE = new AppExecutors();
    public final ExecutorService executor;
    public final ScheduledExecutorService scheduler;

    public AppExecutors() {
        ExecutorService executorService;
        String property = System.getProperty("java.runtime.name");
        String lowerCase = property != null ? property.toLowerCase(Locale.US) : null;
        // A missing java.runtime.name, or one without "android", gets an unbounded cached pool.
        // Lowercasing with Locale.US keeps the match independent of the device locale.
        if (lowerCase != null ? !lowerCase.contains("android") : true) {
            executorService = Executors.newCachedThreadPool();
        } else {
            ExecutorConfig config = ExecutorConfig.INSTANCE;
            // Because the queue is unbounded, extra tasks wait in it rather than adding threads
            // beyond the core size. Core threads end after one idle second, so the pool can shrink
            // to none.
            ThreadPoolExecutor pool = new ThreadPoolExecutor(ExecutorConfig.CORE_POOL_SIZE, ExecutorConfig.MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
            pool.allowCoreThreadTimeOut(true);
            executorService = pool;
        }
        executor = executorService;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        new ThreadLocal<>();
    }


    public static final class BoundedDirectExecutor implements Executor {
        /**
         * Per-thread count of execute calls currently running on that thread; a missing value
         * means zero.
         */
        public ThreadLocal<Integer> depth;

        public final void decrementDepth() {
            Integer value = this.depth.get();
            if (value == null) {
                value = 0;
            }
            int newDepth = value.intValue() - 1;
            // Removing the entry at zero, rather than storing 0, leaves no value behind on threads
            // that have finished.
            if (newDepth == 0) {
                this.depth.remove();
            } else {
                this.depth.set(Integer.valueOf(newDepth));
            }
        }

        @Override
        public final void execute(Runnable runnable) {
            Integer value = this.depth.get();
            if (value == null) {
                value = 0;
            }
            // For example, at the 16th nested call the depth is 16, so the task goes to the pool
            // and runs on another thread with its own count, which ends the chain.
            int newDepth = value.intValue() + 1;
            this.depth.set(Integer.valueOf(newDepth));
            try {
                // Run inline until the nesting gets too deep, then hand off to the shared pool.
                if (newDepth <= 15) {
                    runnable.run();
                } else {
                    AppExecutors.INSTANCE.executor.execute(runnable);
                }
            } finally {
                // Runs in finally so the count stays balanced even when the runnable throws.
                decrementDepth();
            }
        }
    }
}
