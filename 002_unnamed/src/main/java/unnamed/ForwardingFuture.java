/*
 * Wraps a ListenableFuture2 and forwards every Future call, listener registration and toString to
 * it unchanged. Because nothing else happens here, the wrapper always reports exactly the
 * delegate's state.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingFuture extends FluentFutureBase {
    /**
     * All cancellation and completion state lives in this object, not in the wrapper.
     */
    public final ListenableFuture2 delegate;

    public ForwardingFuture(ListenableFuture2 listenableFuture2) {
        // Throws NullPointerException at once on a null delegate rather than on first use.
        listenableFuture2.getClass();
        this.delegate = listenableFuture2;
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.delegate.cancel(z);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(j, timeUnit);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
