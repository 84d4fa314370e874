/*
 * Flow that wraps another flow and, on each collection, sends its values through a
 * DropWhileCollector built from the lambda, a new SerializableBoolean and the downstream
 * collector.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorWrapper implements Flow {
    public final Flow delegate;
    public final SuspendLambdaBase lambda;

    public FlowCollectorWrapper(Flow delegate, BinaryLambda lambda) {
        this.delegate = delegate;
        // The cast throws if the lambda is not a SuspendLambdaBase.
        this.lambda = (SuspendLambdaBase) lambda;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // A new flag for each collect keeps collections from sharing state.
        SerializableBoolean ignored = new SerializableBoolean();
        DropWhileCollector dropCollector = new DropWhileCollector<>(ignored, collector, (BinaryLambda) lambda);
        Object collected = delegate.collect(dropCollector, continuation);
        // The suspension marker is passed through so the caller suspends; any other completion is
        // reported as Unit.
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
