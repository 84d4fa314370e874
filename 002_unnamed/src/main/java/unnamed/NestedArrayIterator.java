/*
 * Walks a tree of EmptyHolder3 nodes depth first, with one ArrayIterator per level. In each node's
 * buffer, the first bitCount(dataMap)*2 slots are the entries yielded at that level, and the later
 * slots hold child nodes. depth points at the level whose iterator yields the next element, and
 * advance moves it after each element so hasMore is always known ahead of time.
 */
package unnamed;

import java.util.Iterator;

public abstract class NestedArrayIterator implements Iterator, Marker2 {
    public int depth;
    public final ArrayIterator[] iterators;
    public boolean hasMore;

    public NestedArrayIterator(EmptyHolder3 node, ArrayIterator[] iterators) {
        this.iterators = iterators;
        this.hasMore = true;
        // The root level iterates only over its data slots. Its children are reached through its
        // iterator's remaining items beyond size.
        iterators[0].setArray(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
        this.depth = 0;
        // Run once here so that a root with no data of its own still starts at the first
        // descendant that has data, or ends at once.
        advance();
    }

    public final boolean hasNext() {
        return this.hasMore;
    }

    public Object next() {
        if (this.hasMore) {
            // The element is taken before advance runs, because advance may repoint depth or reset
            // this level's iterator.
            Object next = this.iterators[this.depth].next();
            advance();
            return next;
        }
        Assertions.throwNoSuchElement();
        return null;
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Does nothing while the current level still has data. Otherwise it scans from depth back up
     * to the root, looking for a level that can reach more data; a level with no luck is reset and
     * its parent is stepped past it.
     */
    public final void advance() {
        ArrayIterator[] iterArr = this.iterators;
        ArrayIterator iter = iterArr[this.depth];
        if (iter.index >= iter.size) {
            for (int i = this.depth; -1 < i; i--) {
                int advanced = advanceLevel(i);
                // A -1 here can come from an empty child deeper down. Skipping that child and
                // retrying once lets the next sibling be tried.
                if (advanced == -1) {
                    ArrayIterator levelIter = iterArr[i];
                    if (levelIter.index < levelIter.items.length) {
                        int length = levelIter.items.length;
                        levelIter.index++;
                        advanced = advanceLevel(i);
                    }
                }
                if (advanced != -1) {
                    this.depth = advanced;
                    return;
                } else {
                    if (i > 0) {
                        ArrayIterator parentIter = iterArr[i - 1];
                        int length = parentIter.items.length;
                        parentIter.index++;
                    }
                    // An exhausted level is pointed at the empty node so it cannot yield stale
                    // items if revisited.
                    iterArr[i].setArray(EmptyHolder3.EMPTY.buffer, 0, 0);
                }
            }
            this.hasMore = false;
        }
    }

    /**
     * Returns the first level at or below i whose iterator still has data, descending into the
     * child at the current index, or -1 if there is none. Level 6 fills slot 7, so trees that deep
     * need eight iterators.
     */
    public final int advanceLevel(int i) {
        ArrayIterator[] iterArr = this.iterators;
        ArrayIterator iter = iterArr[i];
        if (iter.index < iter.size) {
            return i;
        }
        if (iter.index < iter.items.length) {
            int length = iter.items.length;
            EmptyHolder3 node = (EmptyHolder3) iter.items[iter.index];
            // the deepest level walks the whole buffer of the node
            if (i == 6) {
                iterArr[i + 1].setArray(node.buffer, node.buffer.length, 0);
            } else {
                iterArr[i + 1].setArray(node.buffer, Integer.bitCount(node.dataMap) * 2, 0);
            }
            return advanceLevel(i + 1);
        }
        return -1;
    }
}
