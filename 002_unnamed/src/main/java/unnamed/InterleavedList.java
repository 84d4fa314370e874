/*
 * Read-only list over every other element of an array it does not copy, taking either the even or
 * the odd slots.
 */
package unnamed;

import java.util.Objects;

public final class InterleavedList extends ImmutableList {
    public final transient boolean odd;
    public final transient Object[] keysAndValues;
    public final transient int count;

    public InterleavedList(Object[] keysAndValues, int offset, int size) {
        this.keysAndValues = keysAndValues;
        // Any nonzero offset selects the odd slots, so offsets other than 0 and 1 behave like 1.
        this.odd = offset != 0;
        this.count = size;
    }

    @Override
    public final Object get(int index) {
        Preconditions5.checkIndex(index, this.count);
        // With odd set, index 2 reads slot 5; with it clear, index 2 reads slot 4.
        int i = (index * 2) + (this.odd ? 1 : 0);
        Object obj = this.keysAndValues[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final boolean isPartialView() {
        // True because the list reads from an array it received rather than holding its own
        // elements.
        return true;
    }
}
