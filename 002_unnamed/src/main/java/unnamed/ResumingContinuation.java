/*
 * Holds the saved state of a suspended collectWithTimeout call; invokeSuspend records the resumed
 * value and calls that function again with this object, so it continues where it stopped.
 */
package unnamed;

public final class ResumingContinuation extends ContinuationBase {

	public int stateBits;
	public ChoreographerClock flowState;
	public long flowValue;
	public long flowTime;
	public Object result;
	public Collector collectJob;

	public ResumingContinuation(Continuation3 completion) {
		super(completion);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// flag the state machine as resumed
		stateBits |= Integer.MIN_VALUE;
		return DialogHelpers.collectWithTimeout(null, 0L, this);
	}
}
