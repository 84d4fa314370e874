/*
 * Wraps another ExecutorService and forwards lifecycle and execute calls to it. Task creation
 * stays local: newTaskFor builds TrackedFutureTask objects, so every submit variant returns a
 * TrackedFuture. close shuts the delegate down and blocks until it terminates.
 */
package unnamed;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements AutoCloseable, ExecutorService {

    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorservice) {
        // A null delegate is rejected here with a NullPointerException, so every forwarding method
        // can call the delegate without checking it.
        delegate = (ExecutorService) Objects.requireNonNull(executorservice);
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeunit)
            throws InterruptedException {
        return delegate.awaitTermination(timeout, timeunit);
    }

    @Override
    public void close() {
        // The common pool is never shut down.
        if ((ExecutorService) this == ForkJoinPool.commonPool()) {
            return;
        }
        // close does nothing if the delegate has already terminated. Otherwise it requests an
        // orderly shutdown and waits in one-day slices until termination. The first interrupt
        // escalates to shutdownNow, but the loop keeps waiting. The thread's interrupt flag is
        // restored only after termination, so an interrupted caller still returns with its
        // interrupt status set.
        boolean terminated = isTerminated();
        if (!terminated) {
            boolean interrupted = false;
            shutdown();
            while (!terminated) {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException interruptedexception) {
                    if (!interrupted) {
                        interrupted = true;
                        shutdownNow();
                    }
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object result) {
        return new TrackedFutureTask(Executors.callable(runnable, result));
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        return new TrackedFutureTask(callable);
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (TrackedFuture) super.submit(runnable);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        return (TrackedFuture) super.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return (TrackedFuture) super.submit(callable);
    }

    @Override
    public final String toString() {
        return super.toString() + "[" + delegate + "]";
    }

    /**
     * Goes through the same newTaskFor path as the other submit methods, so the result can be cast
     * to TrackedFuture in the same way.
     */
    public final TrackedFuture submitTask(TaskRunner4 task) {
        return (TrackedFuture) super.submit(task);
    }
}
