/*
 * Immutable pair of an int index and a value. Two instances are equal when their indexes match and
 * CompareUtils.safeEquals accepts the values. The hash is 31 times the index plus the value's
 * hash, or 0 for null, so index 2 with value hash 7 gives 69.
 */
package unnamed;

public final class IndexedValue<T> {
    public final int index;
    public final T value;

    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedValue)) {
            return false;
        }

        IndexedValue that = (IndexedValue) other;
        if (index != that.index) {
            return false;
        }
        if (!CompareUtils.safeEquals(value, that.value)) {
            return false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(index) * 31;
        T value = this.value;
        return hash + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + index + ", value=" + value + ")";
    }
}
