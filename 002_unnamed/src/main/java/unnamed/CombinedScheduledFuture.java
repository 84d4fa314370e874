/*
 * Combines a cancellable result future with a scheduled future so that callers see one
 * ScheduledFuture. Results, completion and cancelled state come from delegate, while remaining
 * delay and ordering come from scheduledDelegate.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CombinedScheduledFuture implements ScheduledFuture, TrackedFuture, Future {
    public final CancellableFuture delegate;
    public final ScheduledFuture scheduledDelegate;

    public CombinedScheduledFuture(CancellableFuture delegate, ScheduledFuture scheduledDelegate) {
        this.delegate = delegate;
        this.scheduledDelegate = scheduledDelegate;
    }

    @Override
    public final boolean cancel(boolean z) {
        // The scheduled task is cancelled only when delegate accepts the cancellation. If delegate
        // is already done, scheduledDelegate is left untouched, and the return value reports
        // delegate's answer alone.
        boolean cancel = this.delegate.cancel(z);
        if (cancel) {
            this.scheduledDelegate.cancel(z);
        }

        return cancel;
    }

    @Override
    public final int compareTo(Object o) {
        // Throws ClassCastException when the argument is not a Delayed. Ordering follows the
        // scheduled task's delay, not the result's state.
        Delayed delayed = (Delayed) o;
        int compareTo = this.scheduledDelegate.compareTo(delayed);
        return compareTo;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(l, timeUnit);
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        return this.scheduledDelegate.getDelay(timeUnit);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        // Completion reflects only delegate, so this can be true while the scheduled task is still
        // pending.
        boolean isDone = this.delegate.isDone();
        return isDone;
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
