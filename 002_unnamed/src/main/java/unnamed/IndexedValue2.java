/*
 * Immutable pair of an int index and any value, equal to another pair only when both fields match.
 */
package unnamed;

public final class IndexedValue2 {
    public final int index;
    public final Object value;

    public IndexedValue2(int index, Object value) {
        this.index = index;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IndexedValue2)) {
            return false;
        }
        IndexedValue2 that = (IndexedValue2) obj;
        if (this.index != that.index) {
            return false;
        }
        // The value comparison is null-safe, so two pairs with the same index and null values are
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null value hashes like the empty string, whose hash is 0, so IndexedValue2(3, null)
        // hashes to 3 * 31 + 0 = 93.
        Object tempObj = this.value;
        Object obj;
        if (tempObj == null) {
            obj = "";
        } else {
            obj = tempObj;
        }
        return Integer.hashCode(this.index) * 31 + obj.hashCode();
    }

    @Override
    public final String toString() {
        return "IndexedValue(index=" + this.index + ", value=" + this.value + ")";
    }
}
