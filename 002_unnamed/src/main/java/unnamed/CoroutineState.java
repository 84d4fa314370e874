/*
 * Suspended state for a call to Delays.awaitResult; on resume it stores the result, sets the top
 * bit of coroutineLabel and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CoroutineState extends ContinuationImpl {

    public int coroutineLabel;
    public Object result;
    public Producer owner;

    public CoroutineState(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        coroutineLabel |= 0x80000000;
        return Delays.awaitResult(null, null, this);
    }

}
