/*
 * Adapts a callback-style task to a resolvable future. attachCompleter creates a cancellation flag
 * and registers a listener for it on the completer's future, when that future exists. It then runs
 * a runnable on the given executor that holds the same flag, the completer and the task.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver {
    public final Executor executor;
    public final fnx task;

    public FutureResolver(Executor executor, fnx task) {
        this.executor = executor;
        this.task = task;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // The flag starts false and is the one object shared by the listener and the runnable.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CancellationListener cancellationListener = new CancellationListener(atomicBoolean);
        AbstractResolvableFuture future = completer.齻;
        if (future != null) {
            future.addListener(cancellationListener, DirectExecutor.INSTANCE);
        }
        this.executor.execute(new ResolveRunnable(atomicBoolean, completer, this.task));
        return gtq.鬤;
    }
}
