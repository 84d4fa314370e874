/*
 * Wraps a ValueEmitter. collect forwards directly to it, and fuse builds a buffered flow around
 * this wrapper through CompatUtils.createBufferedFlow, passing the given context, capacity and
 * overflow mode.
 */
package unnamed;

public final class DelegatingFlow implements AnimationPaths, FlowProducer, FlowCollectable {
	public final ValueEmitter upstream;

	public DelegatingFlow(ValueEmitter upstream) {
		this.upstream = upstream;
		this.job = null;
	}

	@Override
	public final Object collect(Emitter p0, Continuation3 p1) {
		return this.upstream.collect(p0, p1);
	}

	@Override
	public final FlowProducer fuse(CancellableJob context, int capacity, int onBufferOverflow) {
		return CompatUtils.createBufferedFlow(this, context, capacity, onBufferOverflow);
	}

	private final CoroutineJob job;
}
