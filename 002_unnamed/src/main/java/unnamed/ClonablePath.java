/*
 * A path node that clones itself through copyNode and returns its inherited NodeState as the path.
 */
package unnamed;

public final class ClonablePath extends BaseNode implements CloneableNode {
    @Override
    public Object clone() {
        return copyNode();
    }

    @Override
    public NodeState getPath() {
        return nodeState;
    }

    public ClonablePath(NodeState nodes) {
        super(nodes);
    }
}
