/*
 * Adapts an executor to AbstractExecutorService so that every submitted task is wrapped as a
 * CallableFutureTask. The submit overloads therefore return ListenableFuture2. The kind byte
 * records which constructor ran. A general ExecutorService (kind 0) gets all lifecycle calls
 * forwarded. A ThreadPoolExecutor (kind 1) only runs tasks: its shutdown and waiting are refused,
 * and its status queries report false. close drives the usual shutdown-then-wait sequence through
 * these methods.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService2 extends AbstractExecutorService implements AutoCloseable, ExecutorService {
    /**
     * 0 from the ExecutorService constructor and 1 from the ThreadPoolExecutor one; every switch
     * treats any non-zero value as the ThreadPoolExecutor case.
     */
    public final byte kind;
    public final ExecutorService delegate;

    public DelegatingExecutorService2(ExecutorService executorService) {
        super();
        this.kind = 0;
        // getClass makes a null argument throw here; the ThreadPoolExecutor constructor has no
        // such check.
        executorService.getClass();
        this.delegate = executorService;
    }

    public DelegatingExecutorService2(ThreadPoolExecutor threadPoolExecutor) {
        super();
        this.kind = 1;
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                this.delegate.execute(runnable);
                return;
            default:
                ((ThreadPoolExecutor) this.delegate).execute(runnable);
                return;
        }
    }

    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object object) {
        CallableFutureTask callableFutureTask;
        Callable callable = Executors.callable(runnable, object);
        callableFutureTask = new CallableFutureTask(callable);
        return callableFutureTask;
    }

    @Override
    public final RunnableFuture newTaskFor(Callable callable) {
        CallableFutureTask callableFutureTask;
        callableFutureTask = new CallableFutureTask(callable);
        return callableFutureTask;
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (ListenableFuture2) super.submit(runnable);
    }

    @Override
    public final Future submit(Runnable runnable, Object object) {
        return (ListenableFuture2) super.submit(runnable, object);
    }

    public final ListenableFuture2 submit(Callable callable) {
        return (ListenableFuture2) super.submit(callable);
    }

    public final ListenableFuture2 submit(CallableTask4 callableTask4) {
        Future future = super.submit(callableTask4);
        return (ListenableFuture2) future;
    }

    @Override
    public final void shutdown() {
        switch (this.kind) {
            case 0:
                this.delegate.shutdown();
                return;
            // Kind 1 refuses lifecycle control; shutdownNow and awaitTermination throw the same
            // way.
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final List shutdownNow() {
        switch (this.kind) {
            case 0:
                return this.delegate.shutdownNow();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean isShutdown() {
        switch (this.kind) {
            case 0:
                return this.delegate.isShutdown();
            default:
                // Kind 1 never reports shut down or terminated.
                return false;
        }
    }

    @Override
    public final boolean isTerminated() {
        switch (this.kind) {
            case 0:
                return this.delegate.isTerminated();
            default:
                return false;
        }
    }

    @Override
    public final boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        switch (this.kind) {
            case 0:
                return this.delegate.awaitTermination(l, timeUnit);
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void close() {
        ForkJoinPool forkJoinPool = ForkJoinPool.commonPool();
        Object object = this;
        if (object == forkJoinPool) {
            return;
        }
        boolean bl = this.isTerminated();
        if (bl) {
            return;
        }
        this.shutdown();
        boolean bl2 = false;
        while (!bl) {
            long l = 1;
            TimeUnit timeUnit = TimeUnit.DAYS;
            try {
                bl = this.awaitTermination(l, timeUnit);
                continue;
            }
            catch (InterruptedException interruptedException) {
                // Only the first interrupt triggers shutdownNow; later ones just keep waiting.
                if (bl2) continue;
                bl2 = true;
                this.shutdownNow();
            }
        }
        if (bl2) {
            // The interrupt swallowed while waiting is restored, so callers can still see it.
            Thread thread = Thread.currentThread();
            thread.interrupt();
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 appends the delegate's own text in brackets.
                return super.toString() + "[" + this.delegate + "]";
            default:
                return super.toString();
        }
    }
}
