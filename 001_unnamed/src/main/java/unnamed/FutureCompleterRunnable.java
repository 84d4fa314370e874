/*
 * Runs a supplier and completes a CallbackToFutureAdapter completer with its result, or with the
 * error it throws, unless the shared cancel flag is set.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FutureCompleterRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final CallbackToFutureAdapter.Completer completer;
    public final Supplier computation;

    public FutureCompleterRunnable(AtomicBoolean atomicBoolean, CallbackToFutureAdapter.Completer completer, Supplier supplier) {
        this.cancelled = atomicBoolean;
        this.completer = completer;
        this.computation = supplier;
    }

    @Override
    public final void run() {
        CallbackToFutureAdapter.Completer completer = this.completer;
        Supplier computation = this.computation;
        // A set flag skips both the computation and the completer, so the future is left as
        // whatever cancelled it made it.
        if (cancelled.get()) {
            return;
        }
        try {
            Object result = computation.invoke();
            completer.set(result);
        } catch (Throwable error) {
            completer.setException(error);
        }
    }
}
