/*
 * Runs a delegate as a future task and records any throwable as the task's failure before
 * rethrowing it.
 */
package unnamed;

public final class ExceptionReportingRunnable extends TaskFuture implements Runnable {
    public final Runnable delegate;

    public ExceptionReportingRunnable(Runnable runnable) {
        // Fails at once with a NullPointerException when the runnable is null.
        runnable.getClass();
        int i = -8207 - 14786;
        delegate = runnable;
    }

    @Override
    public final void run() {
        try {
            delegate.run();
        } catch (Throwable e) {
            FutureFailure failure = new FutureFailure(e);
            // The failure is stored, and completion runs, only if no result has been set yet; the
            // first completion wins.
            if (Waiter.UPDATER.compareAndSet(this, null, failure)) {
                FutureCompleter.complete(this);
            }
            throw e;
        }
    }

    @Override
    public final String pendingToString() {
        return "task=[" + delegate + "]";
    }
}
