/*
 * Holds a modifier together with a child list inherited from PendingQueueHolder, which is built
 * with argument 2, and starts with ModifierCompanion.INSTANCE as the modifier. copy creates a new
 * root that shares the same modifier object and gets the result of each child's own copy, in
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RemoteViewsRoot extends PendingQueueHolder {
    public Modifier2 modifier;

    public RemoteViewsRoot() {
        super(2);
        this.modifier = ModifierCompanion.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RemoteViewsRoot(modifier=" + this.modifier + ", children=[\n" + describeChildren() + "\n])";
    }

    @Override
    public final RemoteViewsNodeCopy copy() {
        RemoteViewsRoot remoteViewsRoot = new RemoteViewsRoot();
        remoteViewsRoot.modifier = this.modifier;
        List list = this.children;
        ArrayList arrayList = new ArrayList(ListPartitioner.partition(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((RemoteViewsNodeCopy) it.next()).copy());
        }
        // Copies are attached only after every child has been copied, so if a child's copy throws,
        // nothing is added to the new root.
        remoteViewsRoot.children.addAll(arrayList);
        return remoteViewsRoot;
    }

    @Override
    public final void setModifier(Modifier2 modifier2) {
        this.modifier = modifier2;
    }

    @Override
    public final Modifier2 getModifier() {
        return this.modifier;
    }
}
