/*
 * Wraps a continuation as a dispatched task. dispatchResume sends the result through the
 * continuation's interceptor with cancellation support. resumeUnconfined resumes it directly on
 * the calling thread. Both first pass the result through FailureResultMapper.wrapFailure.
 * getCallerFrame exposes the wrapped continuation to coroutine stack walking when it can act as a
 * frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public class ContinuationWrapper<T> extends DispatchedTask<T> implements CoroutineStackFrame {

    /** The [continuation] to be resumed via [resumeCancellable]. */
    public final Continuation<T> continuation;

    public ContinuationWrapper(Continuation continuation, CoroutineContext2 context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final boolean isDispatchNeeded() {
        // Returns true unconditionally, so this task is always reported as needing dispatch.
        return true;
    }

    @Override
    public void dispatchResume(Object result) {
        // intercepted returns the continuation wrapped by its context's interceptor, so the resume
        // goes through the dispatcher.
        DispatchedContinuationKt.resumeCancellable(IntrinsicsKt.intercepted(continuation), FailureResultMapper.wrapFailure(result));
    }

    @Override
    public void resumeUnconfined(Object result) {
        continuation.resumeWith(FailureResultMapper.wrapFailure(result));
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> delegate = continuation;
        // Yields null when the delegate is not a stack frame, which ends the frame chain here.
        if (delegate instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) delegate;
        }
        return null;
    }

    public void onCancelled() {
    }
}
