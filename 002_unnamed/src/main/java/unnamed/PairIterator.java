/*
 * Walks a flat array two slots at a time, yielding each key and value as an EntryPair tied to the
 * owning DualIterator.
 */
package unnamed;

public final class PairIterator extends Slot {
    public final DualIterator owner;

    public PairIterator(DualIterator dualIterator) {
        this.owner = dualIterator;
    }

    @Override
    public final Object next() {
        int i = this.index;
        // Each call moves two slots forward; index + 1 must still be within the array.
        this.index = i + 2;
        Object[] objArr = this.array;
        Object obj = objArr[i];
        Object obj2 = objArr[i + 1];
        return new EntryPair(this.owner, obj, obj2);
    }
}
