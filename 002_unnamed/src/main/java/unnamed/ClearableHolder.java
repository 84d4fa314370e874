/*
 * Holds one FlowProvider reference, which reset clears to null.
 */
package unnamed;

public final class ClearableHolder extends ResettableNode {
    public FlowProvider target;

    @Override
    public final void reset() {
        this.target = null;
    }
}
