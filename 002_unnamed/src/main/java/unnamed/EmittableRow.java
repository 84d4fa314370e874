/*
 * Holds a row node: a modifier, a horizontal and a vertical alignment, and the child list it
 * inherits. toString renders the settings and the children's text. copy builds a new row with the
 * same settings and adds the result of calling copy on each child.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EmittableRow extends PendingQueueHolder {
    public Modifier2 modifier = ModifierDefaults.DEFAULT;
    public int horizontalAlignment = 0;
    public byte verticalAlignment = 0;

    public EmittableRow() {
        super(3);
    }

    @Override
    public final String toString() {
        String modStr = String.valueOf(this.modifier);
        // The two alignments are turned into names by two separate helpers, one taking the int and
        // one taking the byte.
        String horizStr = SettingValue.toName(this.horizontalAlignment);
        String vertStr = SettingsEntry.toName(this.verticalAlignment);
        String childStr = this.childrenText();

        return "EmittableRow(modifier=" + modStr
            + ", horizontalAlignment=" + horizStr
            + ", verticalAlignment=" + vertStr
            + ", children=[\n" + childStr + "\n])";
    }

    @Override
    public final RemoteViewsNodeCopy copy() {
        EmittableRow newRow = new EmittableRow();
        // The modifier object is shared by reference between the original and the copy.
        newRow.modifier = this.modifier;
        newRow.horizontalAlignment = this.horizontalAlignment;
        newRow.verticalAlignment = this.verticalAlignment;

        List oldChildren = this.children;
        ArrayList copiedChildren = new ArrayList(ListPartitioner.withCapacity(oldChildren, 10));

        Iterator iter = oldChildren.iterator();
        // Walks the children in order, so the copies keep the original child order.
        do {
            if (!iter.hasNext()) {
                break;
            }
            Object child = iter.next();
            // Each child must be a RemoteViewsNodeCopy, otherwise the cast throws.
            RemoteViewsNodeCopy childCopy = ((RemoteViewsNodeCopy) child).copy();
            copiedChildren.add(childCopy);
        } while (true);

        // The copied children are added only after every child has been copied.
        newRow.children.addAll(copiedChildren);
        return newRow;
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
