/*
 * Value wrapper whose equality, hash and text all delegate to its ArrayList, so two wrappers match
 * exactly when their lists hold equal items in the same order.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayValue {
    public final ArrayList items;

    public ArrayValue(ArrayList arrayList) {
        this.items = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArrayValue)) {
            return false;
        }
        return this.items.equals(((ArrayValue) obj).items);
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "Array(items=" + this.items + ")";
    }
}
