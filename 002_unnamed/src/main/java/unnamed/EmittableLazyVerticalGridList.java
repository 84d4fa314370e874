package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Grid node that keeps a modifier, a horizontal alignment and a column spec next to the inherited
 * children list. copy builds a new grid with the same modifier, alignment and column spec and a
 * copy of each child, and toString prints these fields with the children described.
 */
public final class EmittableLazyVerticalGridList extends PendingQueueHolder {
    public Modifier2 modifier;
    public int horizontalAlignment;
    public ColumnSpec numColumn;

    public EmittableLazyVerticalGridList() {
        super(1);
        modifier = Modifiers.EMPTY;
        horizontalAlignment = 0;
        // New grids start with the empty modifier, alignment 0 and ModeKey(1) as the column spec.
        numColumn = new ModeKey(1);
    }

    @Override
    public final String toString() {
        return "EmittableLazyVerticalGridList(modifier="
                + modifier
                + ", horizontalAlignment="
                + SettingValue.toName(horizontalAlignment)
                + ", numColumn="
                + numColumn
                + ", activityOptions="
                + null
                + ", children=[\n"
                + describeChildren()
                + "\n])";
    }

    @Override
    public final RemoteViewsNodeCopy copy() {
        EmittableLazyVerticalGridList grid = new EmittableLazyVerticalGridList();
        grid.modifier = this.modifier;
        grid.horizontalAlignment = this.horizontalAlignment;
        grid.numColumn = this.numColumn;
        ArrayList originalList = this.children;
        // The list is sized by ListPartitioner.capacityFor, given the children and 10.
        ArrayList copies = new ArrayList(ListPartitioner.capacityFor(originalList, 10));
        Iterator iter = originalList.iterator();

        while (iter.hasNext()) {
            RemoteViewsNodeCopy child = (RemoteViewsNodeCopy) iter.next();
            // Each child is copied through its own copy, so the new grid shares no child nodes
            // with this one, while modifier and numColumn are shared references.
            RemoteViewsNodeCopy childCopy = child.copy();
            copies.add(childCopy);
        }

        grid.children.addAll(copies);

        return grid;
    }

    @Override
    public final void setModifier(Modifier2 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final Modifier2 getModifier() {
        return this.modifier;
    }
}
