package unnamed;

/**
 * Wraps a NodeState as a cloneable node: clone delegates to copyNode and getSource returns the
 * inherited state.
 */
public final class ClonableSource extends BaseNode implements CloneableNode
{
    public ClonableSource(final NodeState nodeState) {
        super(nodeState);
    }

    @Override
    public final Object clone() {
        return this.copyNode();
    }

    @Override
    public final NodeState getSource() {
        return this.state;
    }
}
