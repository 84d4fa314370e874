/*
 * Holds a mutable insertion-ordered map of extras, and bases equality, hash code and string form
 * entirely on that map, so any two instances with equal maps compare equal, even across
 * subclasses.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras = new LinkedHashMap();

    public final boolean equals(Object o) {
        if (o instanceof CreationExtras) {
            var otherExtras = ((CreationExtras) o).extras;
            return extras.equals(otherExtras);
        }
        return false;
    }

    public final int hashCode() {
        return extras.hashCode();
    }

    public final String toString() {
        return "CreationExtras(extras=" + extras + ")";
    }
}
