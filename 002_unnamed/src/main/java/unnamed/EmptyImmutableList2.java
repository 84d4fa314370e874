/*
 * Array-backed immutable list whose contents are the first length slots of elements, and EMPTY is
 * the shared zero-length instance. The list always starts at array index 0 and is never partial,
 * so backingArray hands out the array itself.
 */
package unnamed;

import java.util.Objects;

public final class EmptyImmutableList2 extends ImmutableList3 {
    public static final EmptyImmutableList2 EMPTY = new EmptyImmutableList2(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public EmptyImmutableList2(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final Object get(int i) {
        // Rejects indices outside 0 to length-1 before reading; a null slot then fails with
        // NullPointerException.
        StringUtils3.checkElementIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int arrayEnd() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        // Copies length items into the front of objArr and returns that count, so objArr needs at
        // least length slots.
        System.arraycopy(objArr2, 0, objArr, 0, i + 0);
        return i;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }

    @Override
    public final int arrayStart() {
        return 0;
    }
}
