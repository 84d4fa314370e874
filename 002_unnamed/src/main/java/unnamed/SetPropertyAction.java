/*
 * One function object with two behaviours chosen by mode: mode 0 copies node.callbacks onto the
 * visited node's sizeCalculator and skips that node's subtree, while any other mode copies the
 * visited node's callbacks into node.sizeCalculator and returns false.
 */
package unnamed;

public final class SetPropertyAction implements ObjectFunction {
    public final byte mode;
    public final PropertyNode node;

    public SetPropertyAction(PropertyNode node, byte b) {
        this.mode = b;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case (byte) 0:
                PropertyNode target = (PropertyNode) obj;
                SizeCalculator newCallbacks = this.node.callbacks;
                // onDetach runs only when the sizeCalculator actually changes; an equal callbacks
                // object leaves the visited node alone.
                if (!CommonUtils.equalsNullSafe(target.sizeCalculator, newCallbacks)) {
                    target.sizeCalculator = newCallbacks;
                    target.onDetach();
                }
                return TraversalResult.SkipSubtreeAndContinueTraversal;
            default:
                PropertyNode node = this.node;
                node.sizeCalculator = ((PropertyNode) obj).callbacks;
                return Boolean.valueOf(false);
        }
    }
}
