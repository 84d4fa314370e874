/*
 * Completes a `FutureHolder` exactly once and, when it is garbage collected without completing,
 * fails that future rather than leaving it pending forever.
 */
package unnamed;

public final class FutureCompleter {

    public Object tag;

    public WaiterNode2 fallbackCompleter;

    public boolean completed;

    public FutureHolder future;

    @Override
    public final void finalize() {
        // `future` is null after a successful `set`, so this check only acts when completion never
        // happened or lost its race.
        FutureHolder future = this.future;
        if (future != null) {
            FutureState future2 = future.value;
            if (!future2.isDone()) {
                future.setException(new ThrowableMessage("The completer object was garbage collected - this future would otherwise never complete. The tag was: ".concat(String.valueOf(this.tag)), (byte) 4));
            }
        }

        // The fallback is claimed with null only if `set` was never called.
        if (!this.completed) {
            WaiterNode2 completer = this.fallbackCompleter;
            if (completer != null) {
                completer.tryClaim(null);
            }
        }
    }

    public final void set(Object result) {
        this.completed = true;
        FutureHolder future = this.future;

        if (future != null) {
            FutureState this_ = future.value;
            // Null results are stored as a sentinel, because null in the value slot means not yet
            // done. The compare-and-set succeeds only for the first completion, and only then are
            // waiters released and references dropped.
            Object newValue = result == null ? AbstractWaiter.NULL_VALUE : result;
            if (AbstractWaiter.UNSAFE.compareAndSetValue(this_, null, newValue)) {
                AbstractWaiter.releaseWaiters(this_);
                this.tag = null;
                this.future = null;
                this.fallbackCompleter = null;
            }
        }
    }
}
