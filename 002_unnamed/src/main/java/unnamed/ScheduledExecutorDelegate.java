/*
 * Scheduled executor that forwards to a delegate service. Each task is wrapped in
 * `CallableWrapper` or `RunnableWrapper` before it is submitted, and the delegate's future is
 * returned paired with that wrapper in a `ScheduledFutureWrapper`. `close` shuts the service down
 * and blocks until it terminates.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorDelegate extends DelegatingExecutorService2 implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ScheduledExecutorDelegate(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    /**
     * Stops accepting tasks, then waits in one-day rounds until termination. The first interrupt
     * triggers `shutdownNow`, and later interrupts are absorbed. The thread's interrupt status is
     * restored at the end, so the caller still sees it.
     */
    @Override
    public final void close() {
        if (this != ForkJoinPool.commonPool()) {
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (!interrupted) {
                            shutdownNow();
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

    @Override
    public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // The `Runnable` is turned into a `Callable` with a null result, so both one-shot
        // overloads share the `CallableWrapper` path.
        CallableWrapper wrapper = new CallableWrapper(Executors.callable(command, null));
        ScheduledFuture future = delegate.schedule(wrapper, delay, unit);
        return new ScheduledFutureWrapper(wrapper, future);
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        CallableWrapper wrapper = new CallableWrapper(callable);
        ScheduledFuture future = delegate.schedule(wrapper, delay, unit);
        return new ScheduledFutureWrapper(wrapper, future);
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Periodic tasks stay as `Runnable`s because the delegate's periodic methods accept only
        // `Runnable`.
        RunnableWrapper wrapper = new RunnableWrapper(command);
        ScheduledFuture future = delegate.scheduleAtFixedRate(wrapper, initialDelay, period, unit);
        return new ScheduledFutureWrapper(wrapper, future);
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RunnableWrapper wrapper = new RunnableWrapper(command);
        ScheduledFuture future = delegate.scheduleWithFixedDelay(wrapper, initialDelay, delay, unit);
        return new ScheduledFutureWrapper(wrapper, future);
    }
}
