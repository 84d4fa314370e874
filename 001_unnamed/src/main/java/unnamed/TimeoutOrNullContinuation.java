/*
 * Suspension frame for withTimeoutOrNull. When resumed, invokeSuspend stores the result, flags
 * label and re-enters Comparators.delay with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kotlinx.coroutines.TimeoutKt", f = "Timeout.kt", l = {102}, m = "withTimeoutOrNull")
public final class TimeoutOrNullContinuation<T> extends ContinuationImpl {

    public int label;

    public Object result;
    public Flow2 holder;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as being resumed, not newly created.
        this.label |= Integer.MIN_VALUE;
        return Comparators.delay(0L, null, this);
    }

    public TimeoutOrNullContinuation(Continuation completion) {
        super(completion);
    }
}
