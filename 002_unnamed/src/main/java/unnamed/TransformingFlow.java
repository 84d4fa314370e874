/*
 * Flow that wraps each downstream emitter in a FilteringFlowCollector built from transform and
 * context, then collects upstream into that collector.
 */
package unnamed;

public final class TransformingFlow implements FlowProducer {

    public final FlowProducer upstream;
    public final FlowTransform transform;
    public final ObjectFunction context;

    public TransformingFlow(FlowProducer upstream, FlowTransform transform, ObjectFunction context) {
        this.upstream = upstream;
        this.transform = transform;
        this.context = context;
    }

    @Override
    public final Object collect(Emitter Emitter, Continuation3 Continuation3) {

        var filteringFlowCollector = new FilteringFlowCollector(Emitter, this.transform, this.context);
        Object collect = this.upstream.collect(filteringFlowCollector, Continuation3);

        // The suspension marker is passed back unchanged so the caller suspends too. Any other
        // upstream result is replaced by Unit.
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }

        return KotlinUnit.INSTANCE;
    }

}
