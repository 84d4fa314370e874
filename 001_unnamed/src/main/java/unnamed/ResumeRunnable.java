/*
 * When run, resumes target with Unit through resumeUndispatched, passing the HostView as the
 * dispatcher argument so a continuation already on that dispatcher continues without another
 * dispatch.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeRunnable implements Runnable {
	public final CancellableContinuationImpl target;
	public final HostView value;

	public ResumeRunnable(CancellableContinuationImpl cancellableContinuation2, HostView hostView) {
		this.target = cancellableContinuation2;
		this.value = hostView;
	}

	@Override
	public final void run() {
		HostView hostView = this.value;
		Unit unitValue = Unit.INSTANCE;
		this.target.resumeUndispatched(hostView, unitValue);
	}
}
