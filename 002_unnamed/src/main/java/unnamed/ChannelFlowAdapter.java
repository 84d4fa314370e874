/*
 * Channel-backed flow stage that reads from one upstream FlowProducer. When configChanges is -3,
 * collect first tries to skip the channel: if the merged coroutine context matches the caller's,
 * upstream is collected directly, either in place or in the merged context. Otherwise collection
 * goes through the base class, and produceImpl, which it overrides, feeds upstream values into a
 * ChannelSink. Every path passes COROUTINE_SUSPENDED through unchanged and returns
 * KotlinUnit.INSTANCE otherwise.
 */
package unnamed;

public abstract class ChannelFlowAdapter extends ChannelFlowBase {
    public final FlowProducer upstream;

    public ChannelFlowAdapter(FlowProducer flowProducer, CancellableJob cancellableJob, int i, int i2) {
        super(cancellableJob, i, i2);
        this.upstream = flowProducer;
    }

    @Override
    public final String toString() {
        // Prints the upstream before this stage, so an upstream U over base text B reads "U -> B".
        return this.upstream + " -> " + super.toString();
    }

    public Object collectUpstream(Emitter emitter, Continuation3 continuation3) {
        Object collect = this.upstream.collect(emitter, continuation3);
        // Any result from upstream other than COROUTINE_SUSPENDED becomes KotlinUnit.INSTANCE.
        return collect == SuspendResult.COROUTINE_SUSPENDED ? collect : KotlinUnit.INSTANCE;
    }

    @Override
    public final Object collect(Emitter emitter, Continuation3 continuation3) {
        if (this.configChanges == -3) {
            CancellableJob context = continuation3.getContext();
            CancellableJob cancellableJob = this.currentConfig;
            // The merged context is context.plus(currentConfig) when the fold over currentConfig
            // with ByteCode type 23 yields false, and mergeContexts otherwise.
            CancellableJob addSafe = !((Boolean) cancellableJob.fold(Boolean.FALSE, new ByteCode((byte) 23))).booleanValue() ? context.plus(cancellableJob) : BillingResults.mergeContexts(context, cancellableJob, false);
            // If the merged context equals the caller's, upstream is collected right here with no
            // channel.
            if (CommonUtils.equalsNullSafe(addSafe, context)) {
                Object collectUpstream = collectUpstream(emitter, continuation3);
                return collectUpstream == SuspendResult.COROUTINE_SUSPENDED ? collectUpstream : KotlinUnit.INSTANCE;
            } else if (CommonUtils.equalsNullSafe(addSafe.get(ConsentState.Kind4), context.get(ConsentState.Kind4))) {
                CancellableJob context2 = continuation3.getContext();
                // FlowEmitter2 and SafeEmitter are used as they are, and any other emitter is
                // wrapped in FilteringFlowCollector with the caller's context.
                if (!(emitter instanceof FlowEmitter2) && !(emitter instanceof SafeEmitter)) {
                    emitter = new FilteringFlowCollector(emitter, context2);
                }
                ContinuationJob continuationJob = new ContinuationJob(this, null, (byte) 19);
                Object collectInContext = DialogHelpers.collectInContext(addSafe, emitter, addSafe.fold(0, ColorUtils3.countElements), continuationJob, continuation3);
                return collectInContext == SuspendResult.COROUTINE_SUSPENDED ? collectInContext : KotlinUnit.INSTANCE;
            } else {
                // If the Kind4 elements differ, collection falls back to the base class's channel
                // path.
                Object collect = super.collect(emitter, continuation3);
                return collect == SuspendResult.COROUTINE_SUSPENDED ? collect : KotlinUnit.INSTANCE;
            }
        } else {
            Object collect2 = super.collect(emitter, continuation3);
            return collect2 == SuspendResult.COROUTINE_SUSPENDED ? collect2 : KotlinUnit.INSTANCE;
        }
    }

    @Override
    public final Object produceImpl(ChannelSink sendChannel, Continuation3 continuation3) {
        // The sink is wrapped in FlowEmitter2, so every upstream value is sent into the channel.
        Object collectUpstream = collectUpstream(new FlowEmitter2(sendChannel), continuation3);
        return collectUpstream == SuspendResult.COROUTINE_SUSPENDED ? collectUpstream : KotlinUnit.INSTANCE;
    }
}
