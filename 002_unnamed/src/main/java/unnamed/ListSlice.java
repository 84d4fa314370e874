/*
 * Read-only view over a contiguous range of a parent ImmutableListBase, given by offset and
 * length. It reports the parent's backing array, shifted by offset, instead of holding elements
 * itself.
 */
package unnamed;

public final class ListSlice extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase parent;

    public ListSlice(ImmutableListBase parent, int i, int i2) {
        super((byte) 2);
        this.parent = parent;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // Index is checked against the slice length, not the parent size; with offset 3 and length
        // 4, get(1) reads parent index 4, while get(4) fails the check.
        AppUtils2.checkElementIndex(i, this.length);
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final ImmutableListBase subList(int i, int i2) {
        // Bounds are checked within the slice, then shifted onto the parent so nested slices do
        // not chain; with offset 3, subList(1,3) becomes parent.subList(4,6).
        AppUtils2.checkPositionIndexes(i, i2, this.length);
        ImmutableListBase parentList = this.parent;
        int i3 = this.offset;
        return parentList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int internalArrayEnd() {
        return this.parent.internalArrayStart() + this.offset + this.length;
    }
}
