/*
 * Supplies row or column parent data carrying a weight and a fill flag. It reuses the incoming
 * object when it already has that type and otherwise makes a new one, then overwrites both fields
 * from amount and enabled.
 */
package unnamed;

public final class StateModifier extends BaseEvent implements ModifierNode {
    public float amount;
    public boolean enabled;

    @Override // unnamed.ModifierNode
    public Object updateState(DensityScope densityScope, Object obj) {
        RowColumnParentData rowColumnParentData = obj instanceof RowColumnParentData ? (RowColumnParentData) obj : null;
        // An incoming object of the right type is changed in place. The defaults set on a new
        // object are overwritten just below, so the result depends only on amount and enabled.
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
            rowColumnParentData.weight = 0.0f;
            rowColumnParentData.fill = true;
        }
        rowColumnParentData.weight = this.amount;
        rowColumnParentData.fill = this.enabled;
        return rowColumnParentData;
    }
}
