/*
 * A window of length elements starting offset positions into parent, sharing the parent's backing
 * array. Indices are checked against length and then shifted by offset; for example, with offset 2
 * and length 3, get(1) reads parent.get(3).
 */
package unnamed;

public final class SubImmutableList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase parent;

    public SubImmutableList(ImmutableListBase parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        PrefDelegateKt.checkIndex(index, this.length);
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getEndIndex() {
        return this.parent.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final int getStartIndex() {
        return this.parent.getStartIndex() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        PrefDelegateKt.checkRangeBounds(fromIndex, toIndex, this.length);
        // Nested sublists are built on parent with offset added to both bounds, so their start and
        // end indices stay relative to the shared array.
        return this.parent.subList(fromIndex + this.offset, toIndex + this.offset);
    }
}
