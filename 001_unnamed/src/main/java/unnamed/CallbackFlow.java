package unnamed;

import kotlin.Unit;

/**
 * Flow that keeps the producer block it is built from.
 */
public final class CallbackFlow<T> extends BaseFlow<T> {
    public final SuspendLambdaBase flow;

    public CallbackFlow(final BinaryLambda<? super ValueCollector<? super T>, ? super SuspendContinuation<? super Unit>, ?> flow) {
        // A block that is not a SuspendLambdaBase makes this cast throw ClassCastException.
        this.flow = (SuspendLambdaBase) flow;
    }
}
