package unnamed;

import kotlin.coroutines.Continuation;

public final class CancellationHandler extends ResumeContinuation7 {
    @Override // unnamed.ResumeContinuation7
    public final boolean canHandle(Throwable th) {
        return th instanceof CancelledException ? true : canHandleDefault(th);
    }

    public CancellationHandler(Continuation continuation3, CancellableJob cancellableJob) {
        super(continuation3, cancellableJob);
    }
}
