/*
 * Task whose handleFailure returns false for every error.
 */
package unnamed;

public final class NeverRetry extends FailureHandlingTask {
	public NeverRetry(Callback2 parent) {
		super(parent);
	}

	@Override
	public final boolean handleFailure(Throwable error) {
		return false;
	}
}
