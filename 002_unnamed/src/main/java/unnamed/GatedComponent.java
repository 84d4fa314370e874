/*
 * Owns one OpBuffer created with the component: dispatch forwards to its execute and release to
 * its reset, so every call shares the same buffer state.
 */
package unnamed;

public final class GatedComponent extends ComposableLambdas {
    public final OpBuffer gate;

    final public void dispatch(final LayoutContext layoutContext, final Bounds2 bounds, final ContentSink sink, final ListSource source) {
        final OpBuffer layoutState = this.gate;
        layoutState.execute(layoutContext, bounds, sink, source);
    }

    public final void release() {
        this.gate.reset();
    }
    public GatedComponent() {
        this.gate = new OpBuffer();
    }
}
