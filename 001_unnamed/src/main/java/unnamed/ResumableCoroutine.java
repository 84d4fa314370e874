/*
 * Runs a two-argument block once as a coroutine, passing it the stored context continuation and
 * this coroutine. label counts steps: 0 calls the block, 1 returns the value it was resumed with,
 * and any later resume throws; each step first throws a failure it was resumed with.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ResumableCoroutine extends RestrictedCoroutine {
    public int label;
    public final BinaryLambda block;
    public final Continuation context;

    public ResumableCoroutine(Continuation continuation2, Continuation continuation, BinaryLambda binaryLambda) {
        super(continuation2);
        this.block = binaryLambda;
        this.context = continuation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                // label moves on before the block runs, so a resume after suspension goes to step
                // 1 and never calls the block twice.
                this.label = 1;
                ResultKt.throwOnFailure(obj);
                BinaryLambda binaryLambda = this.block;
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(binaryLambda, 2);
                // If the block suspends, its marker is returned and the later resume enters step 1
                // with the block's result.
                return binaryLambda.invoke(this.context, this);
            case 1:
                this.label = 2;
                ResultKt.throwOnFailure(obj);
                return obj;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
