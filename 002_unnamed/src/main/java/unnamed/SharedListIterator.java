/*
 * Iterates a ListenerList's items while the list may change. The iterator registers as an active
 * iteration on construction and unregisters the first time hasNext reaches the end. Null slots are
 * skipped, and the last iterator to finish carries out any removal the list deferred. The item
 * count is captured at construction, so items appended later are not visited.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SharedListIterator implements Iterator {

    public final ListenerList owner;

    public int index;

    public final int size;

    public boolean done;

    public SharedListIterator(ListenerList owner) {
        this.owner = owner;
        // The depth is lowered only by reaching the end through hasNext, so an iterator abandoned
        // midway leaves it raised and deferred removals pending.
        owner.iterationDepth += 1;
        ArrayList items = owner.items;
        // A null item list counts as zero items, so hasNext ends at once without touching it.
        this.size = items != null ? items.size() : 0;
    }

    @Override
    public final boolean hasNext() {
        int position = this.index;

        // Skip entries that were cleared while iterating
        while (position < this.size && this.owner.items.get(position) == null) {
            ++position;
        }

        this.index = position;
        if (position >= this.size) {
            ListenerList list = this.owner;
            // The done flag keeps the decrement to a single time, even when hasNext is called
            // again after the end.
            if (!this.done) {
                this.done = true;
                int depth = list.iterationDepth - 1;
                list.iterationDepth = depth;
                if (depth <= 0 && list.pendingRemoval) {
                    list.pendingRemoval = false;
                    ArrayList items = list.items;
                    if (items != null) {
                        // When the list's size is zero, the whole backing list is dropped instead
                        // of being compacted.
                        if (list.size == 0) {
                            list.items = null;
                            return false;
                        }

                        // Compaction removes the null slots left by removals made during
                        // iteration.
                        items.removeAll(Collections.singleton(null));
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            ArrayList items = this.owner.items;
            // hasNext has already moved index past null slots, so this returns a non-null item and
            // steps one position on.
            int current = this.index++;
            return items.get(current);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
