/*
 * A key whose equality depends only on its DragState, used to build or update a ScrollLayoutNode
 * that always scrolls vertically.
 */
package unnamed;

public final class SharedStateKey extends StateFactory {

    public final DragState state;

    public SharedStateKey(DragState state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof SharedStateKey) {
            return CommonUtils.equalsNullSafe(state, ((SharedStateKey) o).state);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Worked example: a state hash of 0 gives (0 + 1237) * 31 + 1231 = 39578.
        return (31 * state.hashCode() + 1237) * 31 + 1231;
    }

    @Override
    public final ActionBase createState() {
        ScrollLayoutNode node = new ScrollLayoutNode();
        node.scrollState = state;
        node.vertical = true;
        return node;
    }

    @Override
    public final void setState(ActionBase state) {
        // Updates an existing node in place, with the same state and vertical setting that
        // createState gives a new node.
        ScrollLayoutNode node = (ScrollLayoutNode) state;
        node.scrollState = this.state;
        node.vertical = true;
    }
}
