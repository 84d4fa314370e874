/*
 * Iterator over the occupied slots of a ProbeMap's circular table, from head up to, but not
 * including, tail. Indices wrap with a mask of table.length - 1, so the table length must be a
 * power of two. It detects changes made outside the iterator by comparing the map's tail with the
 * one it last recorded.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class ProbeIterator implements Iterator {
    public final ProbeMap map;
    public int endIndex;
    public int lastIndex;
    public int nextIndex;

    public ProbeIterator(ProbeMap map) {
        this.map = map;
        this.nextIndex = map.head;
        this.endIndex = map.tail;
        this.lastIndex = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextIndex != this.endIndex;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.nextIndex;
        int end = this.endIndex;
        if (i != end) {
            ProbeMap probeMap = this.map;
            Object[] table = probeMap.table;
            Object value = table[i];
            // Fails if the map's tail moved or the slot is empty since this iterator last synced
            // with it.
            if (probeMap.tail != end || value == null) {
                throw new ConcurrentModificationException();
            }
            this.lastIndex = i;
            this.nextIndex = (i + 1) & (table.length - 1);
            return value;
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    @Override // java.util.Iterator
    public final void remove() {
        int i = this.lastIndex;
        if (i >= 0) {
            if (this.map.removeAt(i)) {
                // After a successful removeAt, nextIndex steps back one slot, wrapping, and
                // endIndex takes the map's new tail, so the next call's tail check still passes.
                this.nextIndex = (this.nextIndex - 1) & (this.map.table.length - 1);
                this.endIndex = this.map.tail;
            }
            // Cleared so that a second remove without a next in between throws
            // IllegalStateException.
            this.lastIndex = -1;
            return;
        }
        JavaCompat.throwIllegalState();
    }
}
