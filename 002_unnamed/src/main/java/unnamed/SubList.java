/*
 * Read-only view over a range of a parent ImmutableListBase that shares the parent's array; index
 * i maps to parent index i + offset.
 */
package unnamed;

import java.util.List;

public final class SubList extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase parentList;

    /**
     * With offset 2 and length 3, get(0) reads parent index 2 and get(3) is rejected by the length
     * check.
     */
    @Override
    public final Object get(int i) {
        SharedHelpers.checkElementIndex(i, this.length);
        return this.parentList.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final List subList(int i, int i2) {
        return subListView(i, i2);
    }

    /**
     * The range is checked against this view's length, then shifted by offset and built by the
     * parent, so the result is not layered on this view.
     */
    @Override
    public final ImmutableListBase subListView(int i, int i2) {
        SharedHelpers.checkRange(i, i2, this.length);
        int i3 = this.offset;
        return this.parentList.subListView(i + i3, i2 + i3);
    }

    @Override
    public final int getEndIndex() {
        return this.parentList.getStartIndex() + this.offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public final int getStartIndex() {
        return this.parentList.getStartIndex() + this.offset;
    }

    public SubList(ImmutableListBase parentList, int i, int i2) {
        super((byte) 1);
        this.parentList = parentList;
        this.offset = i;
        this.length = i2;
    }
}
