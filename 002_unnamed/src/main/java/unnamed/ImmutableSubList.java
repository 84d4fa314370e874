/*
 * Read-only view over a slice of another immutable list, holding the parent, a start offset and a
 * length. Element reads and further slicing check indices against this view's length and then
 * shift them into the parent's coordinates by adding the offset. Offset and end queries add this
 * offset to the parent's own offset, and array access returns the parent's array.
 */
package unnamed;

import java.util.List;

public final class ImmutableSubList extends ImmutableList2 {
    public final ImmutableList2 delegate;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList2 delegate, int offset, int length) {
        super((byte) 2);
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        CoroutineLauncher.checkElementIndex(index, length);
        // For example, with offset 3, index 2 is first checked against length and then reads
        // parent element 5.
        return delegate.get(index + offset);
    }

    @Override
    public final ImmutableList2 subListInternal(int fromIndex, int toIndex) {
        CoroutineLauncher.checkPositionIndexes(fromIndex, toIndex, length);
        // Bounds are checked against this view, then shifted: with offset 4, the range 1 to 3
        // becomes 5 to 7 in the parent.
        return delegate.subListInternal(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        return subListInternal(fromIndex, toIndex);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final int getOffset() {
        // Offsets accumulate through the chain of parents.
        return delegate.getOffset() + offset;
    }

    // End index of this view inside the shared backing array
    @Override
    public final int computeSize() {
        // For example, parent offset 2, own offset 3 and length 4 give 9.
        return delegate.getOffset() + offset + length;
    }

    @Override
    public final Object[] toObjectArray() {
        return delegate.toObjectArray();
    }
}
