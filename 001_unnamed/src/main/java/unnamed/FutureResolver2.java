/*
 * Runs the supplied work on the given executor as soon as CallbackToFutureAdapter attaches a
 * completer, and returns tag as the future's debug label. One AtomicBoolean is handed both to the
 * CancelListener, registered to run directly when the future is cancelled, and to the runnable
 * that completes the future, so the two share its state.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FutureResolver2 implements CallbackToFutureAdapter.Resolver {

	public final String tag;
	public final Executor executor;
	public final Supplier work;

	public FutureResolver2(Executor executor, String tag, Supplier work) {
		this.executor = executor;
		this.tag = tag;
		this.work = work;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
		// Shared between the cancellation listener and the work runnable.
		final AtomicBoolean completed = new AtomicBoolean(false);

		CancelListener listener = new CancelListener(0, completed);
		completer.addCancellationListener(listener, DirectExecutor.INSTANCE);

		Runnable r = new FutureCompleterRunnable(completed, completer, work);
		executor.execute(r);

		return tag;
	}
}
