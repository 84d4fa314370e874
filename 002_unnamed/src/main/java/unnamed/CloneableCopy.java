/*
 * CloneableNode whose clone() returns the inherited duplicate() result and whose getState()
 * returns the inherited state field.
 */
package unnamed;

public final class CloneableCopy extends BaseNode implements CloneableNode {
    public CloneableCopy(NodeState state) {
        super(state);
    }

    public final Object clone() {
        return duplicate();
    }

    public final NodeState getState() {
        return this.state;
    }
}
