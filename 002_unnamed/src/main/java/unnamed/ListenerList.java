/*
 * Insertion-ordered set of non-null items that allows removal during iteration by nulling slots
 * instead of shifting them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ListenerList implements Iterable {
    public ArrayList items = null;
    /**
     * Set when removal during iteration leaves a null hole in items.
     */
    public boolean pendingRemoval = false;
    public int iterationDepth = 0;
    /**
     * Number of live items; it can be lower than items.size() while nulled slots remain.
     */
    public int size = 0;

    @Override
    public final Iterator iterator() {
        return new SharedListIterator(this);
    }

    /**
     * Null items are ignored and an item already present is not added twice. The backing list is
     * created lazily with capacity 4.
     */
    public final void addItem(Object item) {
        if (item != null) {
            ArrayList arrayList = this.items;
            if (arrayList == null) {
                this.items = new ArrayList(4);
            } else if (arrayList.contains(item)) {
                return;
            }
            this.items.add(item);
            this.size++;
        }
    }

    public final boolean removeItem(Object item) {
        ArrayList list;
        int indexOf;
        if (!(item == null || (list = this.items) == null || (indexOf = list.indexOf(item)) == -1)) {
            // While iterating, the slot is cleared instead of shifting the list.
            if (this.iterationDepth == 0) {
                this.items.remove(indexOf);
            } else {
                this.pendingRemoval = true;
                this.items.set(indexOf, null);
            }
            int remaining = this.size - 1;
            this.size = remaining;
            // The list is dropped only when the last item goes and nothing is iterating, so an
            // active iteration keeps its list.
            if (remaining == 0 && this.iterationDepth == 0) {
                this.items = null;
            }
            return true;
        }
        return false;
    }
}
