/*
 * Holds a context object that is handed out as the frame sink, next to a state value created from
 * IntPair2(0L).
 */
package unnamed;

public final class ComposeHolder implements FrameSinkProvider {
    public final ChainedNodeWrapper context;
    public final ParcelableUtil state = androidx.compose.runtime.bru.矘(new IntPair2(0L));

    public ComposeHolder(ChainedNodeWrapper chainedNodeWrapper) {
        this.context = chainedNodeWrapper;
    }

    @Override
    public final TransitionNode getFrameSink() {
        return this.context;
    }
}
