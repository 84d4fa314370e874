/*
 * Joins two futures into one. A TaskFuture supplies the result, the done and cancelled state and
 * the listeners, while a ScheduledFuture supplies the delay and the ordering among Delayed
 * objects.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ForwardingScheduledFuture extends BillingResults implements ScheduledFuture, ListenableFuture2, Future {
    public final TaskFuture delegateFuture;
    public final ScheduledFuture scheduledDelegate;

    public ForwardingScheduledFuture(TaskFuture delegate, ScheduledFuture scheduledDelegate) {
       super((byte)11);
       this.delegateFuture = delegate;
       this.scheduledDelegate = scheduledDelegate;
    }

    /**
     * The scheduled delegate is cancelled only when the task future's cancel returns true. A task
     * that has already completed or been cancelled leaves the schedule untouched. The result
     * reflects only the task future.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
       boolean cancelled = this.cancelDelegate(mayInterruptIfRunning);
       if (cancelled) {
          this.scheduledDelegate.cancel(mayInterruptIfRunning);
       }
       return cancelled;
    }

    @Override
    public Object delegate() {
       return this.delegateFuture;
    }

    /**
     * Any argument that is not a Delayed throws ClassCastException. Ordering is decided entirely
     * by the scheduled delegate.
     */
    public int compareTo(Object other) {
       Delayed delayed = (Delayed)other;
       return this.scheduledDelegate.compareTo(delayed);
    }

    public Object get() throws InterruptedException, ExecutionException {
       return this.delegateFuture.get();
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
       return this.delegateFuture.get(timeout, unit);
    }

    public long getDelay(TimeUnit unit) {
       return this.scheduledDelegate.getDelay(unit);
    }

    public boolean isCancelled() {
       return this.delegateFuture.isCancelled();
    }

    public boolean isDone() {
       return this.delegateFuture.isDone();
    }

    public final boolean cancelDelegate(boolean mayInterruptIfRunning) {
       return this.delegateFuture.cancel(mayInterruptIfRunning);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
       this.delegateFuture.addListener(listener, executor);
    }
 }
