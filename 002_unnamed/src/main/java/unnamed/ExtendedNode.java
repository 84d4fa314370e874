/*
 * Node whose clone delegates to copyNode and whose getState returns the state held by BaseNode.
 */
package unnamed;

public final class ExtendedNode extends BaseNode implements CloneableNode {
    @Override
    public final Object clone() {
        return copyNode();
    }

    @Override
    public final NodeState getState() {
        return this.state;
    }

    public ExtendedNode(NodeState state) {
        super(state);
    }
}
