/*
 * Runs a two-argument suspend block as a continuation: the first resume calls the block with
 * $receiver and this, and a later resume delivers the block's result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ResumeSuspendFunction extends ContinuationImpl {
    public int label;
    public final BinaryLambda $block;
    public final Continuation $receiver;

    public ResumeSuspendFunction(Continuation continuation, CoroutineContext coroutineContext, BinaryLambda function2, Continuation continuation2) {
        super(continuation, coroutineContext);
        this.$block = function2;
        this.$receiver = continuation2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // label tracks progress: 0 means not started, 1 waiting on the block, 2 done. Example: the
        // first call finds 0, sets 1 and invokes the block. If the block suspends, the next call
        // finds 1, sets 2 and returns the resumed value, and any call after that throws.
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException("This coroutine had already completed");
            }
            this.label = 2;
            ResultKt.throwOnFailure(obj);
            return obj;
        }
        this.label = 1;
        // A failed result is rethrown before the block ever runs.
        ResultKt.throwOnFailure(obj);
        BinaryLambda block = this.$block;
        // Checks that block is a function of arity 2 before the call.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
        return block.invoke(this.$receiver, this);
    }
}
