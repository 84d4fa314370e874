/*
 * Node wrapper that returns its NodeState as its configuration and implements clone by delegating
 * to copyNode.
 */
package unnamed;

public final class CloneableHolder extends BaseNode implements CloneableNode {
    public CloneableHolder(NodeState config) {
        super(config);
    }

    @Override
    public final Object clone() {
        return this.copyNode();
    }

    @Override
    public final NodeState getConfig() {
        return this.state;
    }
}
