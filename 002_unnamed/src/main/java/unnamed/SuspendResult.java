/*
 * Continuation that stores the resumed result, sets the top bit of label, passes itself to
 * waitFor, and then reports suspension.
 */
package unnamed;

public final class SuspendResult extends ContinuationBase {
	public Object result;
	public int label;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= 0x80000000;
		CacheCleaner2.waitFor(this);
		Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		return suspended;
	}

	public SuspendResult(SuspendCallback completion) {
		super(completion);
	}
}
