/*
 * Runs a wrapped task and routes its outcome into the CancellableScheduledFuture held in the
 * owner's payload; mode chooses how. Mode 0 records a failure and rethrows it, and mode 1 records
 * a failure and returns quietly. Any other mode also sets a null result when the task finishes
 * without throwing.
 */
package unnamed;

public final class GuardedRunnable implements Runnable
{
    public final byte mode;
    public final Runnable task;
    public final MultiTypeWrapper owner;
    
    public GuardedRunnable(final Runnable task, final MultiTypeWrapper owner, final byte mode) {
        this.mode = mode;
        this.task = task;
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        final byte mode = this.mode;
        final MultiTypeWrapper owner = this.owner;
        final Runnable task = this.task;
        switch (mode) {
            case 0: {
                try {
                    task.run();
                    return;
                }
                catch (final Exception ex) {
                    ((CancellableScheduledFuture)owner.payload).setException(ex);
                    // Rethrowing passes the failure on to whoever called run, after it has been
                    // recorded.
                    throw ex;
                }
            }
            case 1: {
                try {
                    task.run();
                }
                catch (final Exception ex) {
                    ((CancellableScheduledFuture)owner.payload).setException(ex);
                }
                return;
            }
            default: {
                final ResultSink resultSink = (CancellableScheduledFuture)owner.payload;
                try {
                    task.run();
                    // Completion with a null value happens only when the task did not throw.
                    resultSink.set(null);
                }
                catch (final Exception ex) {
                    resultSink.setException(ex);
                }
                return;
            }
        }
    }
}
