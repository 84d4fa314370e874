/*
 * Forwards tree-edit callbacks from `DataHolderBase` to `Direction` nodes. Insert, move, remove
 * and clear act on the `Direction` held in `configChanges`. End-of-changes and release act on the
 * `Direction` held in `currentConfig`. After each batch of changes the root's `startedFlag` host
 * is notified, if one is set. `onNodeChanged` only casts its argument.
 */
package unnamed;

public final class NodeApplierAdapter extends DataHolderBase {
    @Override // unnamed.DataHolderBase
    public final void onClear() {
        ((Direction) this.configChanges).removeAllChildren();
    }

    @Override // unnamed.DataHolderBase
    public final void insertNode(int index, Object instance) {
        ((Direction) this.configChanges).configChanges(index, (Direction) instance);
    }

    @Override // unnamed.DataHolderBase
    public final void onEndChanges() {
        Host NodeRepairParams;
        Direction direction = (Direction) this.currentConfig;
        NodeRepairParams = direction.startedFlag;
        if (NodeRepairParams != null) {
            NodeRepairParams.onChangesApplied();
        }
    }

    @Override // unnamed.DataHolderBase
    public final void moveNode(int from, int to, int count) {
        ((Direction) this.configChanges).moveChildren(from, to, count);
    }

    @Override // unnamed.DataHolderBase
    public final void removeNode(int index, int count) {
        ((Direction) this.configChanges).removeChildren(index, count);
    }

    @Override // unnamed.DataHolderBase
    public final void onReleased() {
        Object root = this.currentConfig;
        int unused = 0xffff8652 ^ 6;
        ((Direction) root).release();
    }

    @Override // unnamed.DataHolderBase
    public final void onNodeChanged(int index, Object instance) {
        Direction instance3 = (Direction) instance;
    }

    public NodeApplierAdapter(Object obj) {
        super(obj);
    }
}
