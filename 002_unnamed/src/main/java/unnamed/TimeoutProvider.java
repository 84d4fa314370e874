/*
 * Wraps a result provider and tracks an optional wall-clock deadline for a timeout job. provide()
 * forwards straight to the delegate. startTimeout either cancels the parent scope at once or
 * records a new deadline and launches a job under the parent. That job replaces any earlier one
 * held in the shared activeJob reference, and the earlier one is cancelled. remainingTime reports
 * how long is left until the stored deadline.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class TimeoutProvider implements ResultProvider {
    public final KeyDispatcher clock;
    public final ResultProvider parentJob;
    public final SessionCoroutine2 cancellationToken;
    public final AtomicReference activeJob;
    public final ResultProvider delegate;
    public final AtomicReference deadline;

    public TimeoutProvider(ResultProvider delegate, KeyDispatcher clock, ResultProvider parentJob, SessionCoroutine2 cancellationToken, AtomicReference activeJob) {
        this.clock = clock;
        this.parentJob = parentJob;
        this.cancellationToken = cancellationToken;
        this.activeJob = activeJob;
        this.delegate = delegate;
        this.deadline = new AtomicReference((Object) null);
    }

    @Override
    public final CancellableJob provide() {
        return this.delegate.provide();
    }

    /**
     * With no deadline stored it returns AdParams.INFINITE. Otherwise the current millis are
     * subtracted from the deadline, which goes negative once the deadline has passed, and the
     * result is converted from milliseconds.
     */
    public final long remainingTime() {
        Long d = (Long) this.deadline.get();
        if (d != null) {
            long deadline = d;
            clock.getClass();
            long duration = deadline - System.currentTimeMillis();
            AppUtils configChanges = AdParams.configChanges;
            return ArrayChecks.convert(duration, TimeUnit2.MILLISECONDS);
        } else {
            return AdParams.INFINITE;
        }
    }

    public final void startTimeout(long timeout) {
        long ms = AdParams.toMillis(timeout);
        // A zero or negative timeout cancels the parent job immediately, with a TimeoutException2
        // carrying the cancellation token's hash code, and no job is launched.
        if (ms <= 0L) {
            int ownerLong = Integer.valueOf(this.cancellationToken.hashCode()).intValue();
            TimeoutException2 timeoutException = new TimeoutException2("Timed out immediately", ownerLong);
            CommonUtils.cancelScope(this.parentJob, timeoutException);
        } else {
            // only move the deadline when the new timeout ends no later than the current one
            if (AdParams.compare(this.remainingTime(), timeout) >= 0) {
                clock.getClass();
                long deadline = System.currentTimeMillis();
                // Example: at 1000 ms with a 500 ms timeout, the stored deadline becomes 1500.
                deadline += AdParams.toMillis(timeout);
                this.deadline.set(deadline);
                Job job = CoroutineLauncher.launch(this.parentJob, null, 0, new SuspendTask3(this, this.clock, this.parentJob, this.cancellationToken, null, (byte) 17), 3);
                // getAndSet swaps the new job in atomically, so each replaced job is cancelled
                // exactly once even when activeJob is shared.
                Job previous = (Job) this.activeJob.getAndSet(job);
                if (previous != null) {
                    previous.cancel(null);
                }
            }
        }
    }

}
