/*
 * Resumes a continuation with the outcome held in a CancellableContinuationImpl's state: an
 * exceptional result becomes a Result2.Failure, otherwise the successful result is passed on. With
 * directly false the given continuation is resumed as is; with directly true it is treated as a
 * DispatchedContinuation and its inner continuation is resumed inside the thread context selected
 * by countOrElement.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class ResumeHelper {
    public static final void resumeWithResult(CancellableContinuationImpl cancellableContinuation2, Continuation continuation2, boolean directly) {
        Object stateField = CancellableContinuationImpl.STATE_UPDATER.get(cancellableContinuation2);
        Throwable exceptionResult = cancellableContinuation2.getExceptionalResult(stateField);
        Object result = exceptionResult != null ? new Result2.Failure(exceptionResult) : cancellableContinuation2.getSuccessfulResult(stateField);
        if (directly) {
            // Resume within the thread context of the wrapped continuation
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation2;
            Continuation continuation = dispatchedContinuation.continuation;
            Object countOrElement = dispatchedContinuation.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object updateThreadContext = ThreadContextKt.updateThreadContext(context, countOrElement);
            // A scoped continuation is entered only when updateThreadContext returned a real
            // previous state; the NO_THREAD_ELEMENTS_MARKER means nothing was installed.
            ScopedDispatchedContinuation scopedDispatchedContinuation = updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS_MARKER ? ScopedContextHelper.enter(continuation, context, updateThreadContext) : null;
            try {
                dispatchedContinuation.continuation.resumeWith(result);
                Unit unitValue = Unit.INSTANCE;
            } catch (Throwable th) {
                // On failure the context is restored unless a scoped continuation exists and
                // leaveUndispatched returns false, the same test as on the normal path below, so
                // each path restores at most once before rethrowing.
                if (scopedDispatchedContinuation == null || scopedDispatchedContinuation.leaveUndispatched()) {
                    ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                }
                throw th;
            }
            if (scopedDispatchedContinuation != null && !scopedDispatchedContinuation.leaveUndispatched()) {
                return;
            }
            ThreadContextKt.restoreThreadContext(context, updateThreadContext);
            return;
        }
        continuation2.resumeWith(result);
    }
}
