/*
 * BaseNode subclass that exposes its inherited state and clones through the base class's
 * cloneNode.
 */
package unnamed;

public final class NodeStateWrapper extends BaseNode implements CloneableNode {
    @Override
    public final Object clone() {
        return cloneNode();
    }

    @Override
    public final NodeState getState() {
        return state;
    }

    public NodeStateWrapper(NodeState nodeState) {
        super(nodeState);
    }
}
