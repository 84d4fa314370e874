/*
 * Immutable list over an array whose first length slots are its elements, always at offset 0 and
 * never a partial view; EMPTY2 is a shared empty instance.
 */
package unnamed;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY2 = new RegularImmutableList(0, new Object[0]);

    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList(final int length, final Object[] array) {
        this.array = array;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        int length = this.length;
        // Indices are checked against length, not array.length, and a null slot fails with
        // NullPointerException instead of being returned.
        Preconditions5.checkElementIndex(index, length);
        Object object = this.array[index];
        Objects.requireNonNull(object);
        return object;
    }

    @Override
    public final int getLength() {
        return this.length;
    }
    
    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dest) {
        int len = this.length;
        // dest must hold at least length slots; elements go to its start, and the number copied is
        // returned.
        System.arraycopy(this.array, 0, dest, 0, len);
        return len;
    }
}
