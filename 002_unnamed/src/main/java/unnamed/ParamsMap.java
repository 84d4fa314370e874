/*
 * Wraps a LinkedHashMap and delegates equality, hashing and string form to it, so two wrappers
 * compare by map contents. The map is kept by reference, so later changes to it show through the
 * wrapper.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ParamsMap {
    public final LinkedHashMap entries;

    public ParamsMap(LinkedHashMap linkedHashMap) {
        this.entries = linkedHashMap;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ParamsMap)) {
            return false;
        }
        LinkedHashMap linkedHashMap = ((ParamsMap)object).entries;
        boolean bl = this.entries.equals(linkedHashMap);
        return bl;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return this.entries.toString();
    }
}
