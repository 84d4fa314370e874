/*
 * A flow operator that stores a three-argument coroutine block and collects its upstream flow
 * inside a scope built from that block. createCopy rebuilds the operator with a new context and
 * new int settings, keeping the same block and upstream flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class CoroutineTask
extends FlowOperatorBase {
    public final Function3 coroutineScope;

    public CoroutineTask(Function3 coroutineScope3, CollectableFlow collectableFlow, CoroutineContext context2, int n, int n2) {
        super(collectableFlow, context2, n, n2);
        this.coroutineScope = coroutineScope3;
    }

    @Override
    public final ContextualFlow createCopy(CoroutineContext context2, int n, int n2) {
        return new CoroutineTask(this.coroutineScope, this.flow, context2, n, n2);
    }

    @Override
    public final Object runSuspend(FlowSink flowSink, Continuation suspendCallback) {
        Object object = AppUtils4.runInScope(new ScopedCollectBlock(this, flowSink, null), suspendCallback);
        // The suspension marker is passed straight back so the caller suspends. Any other result
        // means collection finished, and it is returned as Unit.
        if (object == SuspendMarkers.COROUTINE_SUSPENDED) {
            return object;
        }
        return UnitValue.INSTANCE;
    }
}
