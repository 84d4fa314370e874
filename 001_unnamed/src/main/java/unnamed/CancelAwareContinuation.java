/*
 * Continuation wrapper that counts a StackTraceFreeCancellationException as handled without
 * cancelling, and cancels with any other error.
 */
package unnamed;

public final class CancelAwareContinuation<T> extends ContinuationWrapper<T> {
	@Override
	public final boolean handleFailure(Throwable error) {
		if (error instanceof StackTraceFreeCancellationException) {
			return true;
		}
		return cancelWith(error);
	}

	public CancelAwareContinuation(Resumable delegate, ExecutionContext context) {
		super(delegate, context);
	}
}
