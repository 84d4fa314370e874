/*
 * Value holder for a LinkedHashMap of items; its equality, hash and text form all come from that
 * map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Plurals {
    public final LinkedHashMap items;

    public Plurals(LinkedHashMap items) {
        super();
        this.items = items;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof Plurals) {
                Plurals other = (Plurals) object;
                // LinkedHashMap equality ignores insertion order, so the same entries stored in a
                // different order still count as equal.
                if (this.items.equals(other.items)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        LinkedHashMap linkedHashMap = this.items;

        return linkedHashMap.hashCode();
    }

    @Override
    public final String toString() {
        return "Plurals(items=" + this.items + ")";
    }
}
