/*
 * On cancellation, resumes the held continuation with Unit so the suspended caller continues
 * instead of staying suspended. shouldRetry always returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationCancellationHandler extends CancellationHandlerBase {
    public final CancellableContinuationImpl continuation;

    public ContinuationCancellationHandler(CancellableContinuationImpl cancellableContinuation2) {
        this.continuation = cancellableContinuation2;
    }

    @Override
    public final void onCancel(Throwable th) {
        this.continuation.resume(Unit.INSTANCE);
    }

    @Override
    public final boolean shouldRetry() {
        return false;
    }
}
