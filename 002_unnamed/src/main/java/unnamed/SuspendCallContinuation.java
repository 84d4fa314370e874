/*
 * Holds the suspended state of one isSessionActive call. Resuming stores the result, sets the sign
 * bit of label to mark a resume, and re-enters isSessionActive with this object as the
 * continuation.
 */
package unnamed;

public final class SuspendCallContinuation extends ContinuationBase {
	public String tag;
	public Object result;
	public final SessionWorkerManager owner;
	public int label;

	public SuspendCallContinuation(SessionWorkerManager sessionWorkerManager, ContinuationBase continuation) {
		super(continuation);
		this.owner = sessionWorkerManager;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		this.result = value;
		this.label |= Integer.MIN_VALUE;
		return owner.isSessionActive(null, null, this);
	}
}
