/*
 * A final node whose clone delegates to copyState and whose getState returns the inherited state
 * field.
 */
package unnamed;

public final class StateCopy extends BaseNode implements CloneableNode {
    @Override
    public final Object clone() {
        // This override declares no CloneNotSupportedException, so callers need not catch it.
        return copyState();
    }

    @Override
    public final NodeState getState() {
        return this.state;
    }

    public StateCopy(NodeState state) {
        super(state);
    }
}
