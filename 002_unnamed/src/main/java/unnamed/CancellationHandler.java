/*
 * Resumes a continuation within a given context, claiming every CancelledException itself and
 * leaving any other throwable to the inherited canHandleDefault check.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CancellationHandler extends ResumeContinuation7 {
    @Override // unnamed.ResumeContinuation7
    public final boolean canHandle(Throwable th) {
        return th instanceof CancelledException ? true : canHandleDefault(th);
    }

    public CancellationHandler(Continuation continuation3, CoroutineContext cancellableJob) {
        super(continuation3, cancellableJob);
    }
}
