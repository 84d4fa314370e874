/*
 * Adapts a ScheduledExecutorService so every scheduled job is first wrapped in a task object, and
 * each returned future pairs that wrapper with the delegate's own ScheduledFuture. One-shot jobs,
 * whether Runnable or Callable, become a CallableTask, while repeating jobs become an
 * ExceptionReportingRunnable. Plain submission and lifecycle calls go through
 * DelegatingExecutorService, which receives the same delegate. close() drives shutdown and waiting
 * through those inherited calls.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledExecutorWrapper extends DelegatingExecutorService implements ScheduledExecutorService {
    /**
     * Same object passed to the superclass, held here with its scheduling type so the schedule
     * methods can call it.
     */
    public final ScheduledExecutorService scheduledDelegate;

    public ScheduledExecutorWrapper(ScheduledExecutorService scheduledDelegate) {
        super(scheduledDelegate);
        this.scheduledDelegate = scheduledDelegate;
    }

    @Override
    public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable turns the Runnable into a Callable that returns null, so both
        // schedule overloads share the CallableTask path.
        CallableTask task = new CallableTask(Executors.callable(command, null));
        // The delegate runs the wrapper, not the caller's object; the returned future combines
        // that wrapper with the delegate's future.
        return new CombinedScheduledFuture(task, scheduledDelegate.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        CallableTask task = new CallableTask(callable);
        return new CombinedScheduledFuture(task, scheduledDelegate.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(
        Runnable command,
        long initialDelay,
        long period,
        TimeUnit unit
    ) {
        // Repeating jobs use ExceptionReportingRunnable rather than CallableTask, and this one
        // wrapper instance runs on every period.
        ExceptionReportingRunnable task = new ExceptionReportingRunnable(command);
        return new CombinedScheduledFuture(task, scheduledDelegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(
        Runnable command,
        long initialDelay,
        long delay,
        TimeUnit unit
    ) {
        ExceptionReportingRunnable task = new ExceptionReportingRunnable(command);
        return new CombinedScheduledFuture(task, scheduledDelegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }

    @Override
    public final void close() {
        // Shuts down and waits for termination; an interrupt while waiting forces shutdownNow()
        // and the interrupt status is restored once the executor has terminated.
        if ((Object) this != ForkJoinPool.commonPool()) {
            // An executor that has already terminated needs no shutdown and no wait.
            boolean terminated = isTerminated();
            if (!terminated) {
                shutdown();
                boolean interrupted = false;
                // Waits in one-day slices; a false result after a day just starts another wait.
                while (!terminated) {
                    try {
                        terminated = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        // Only the first interrupt triggers shutdownNow; later interrupts just
                        // continue the loop.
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
}
