/*
 * Extends a coroutine continuation with cancellation by a cause, a completing resume, and resume
 * operations that carry a completion callback taking a throwable, the value and the coroutine
 * context.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface CancellableContinuation<T> extends Continuation<T> {
    boolean cancel(Throwable th);

    void completeResume(Object obj);

    <R extends T> void resumeWithOnCancel(R r, Function3<? super Throwable, ? super R, ? super CoroutineContext, Unit> completionFunction);

    BracketedText tryResumeWith(Object obj, Function3 completionFunction);
}
