/*
 * Value object over a list of display features. Two instances are equal when their lists are
 * equal, and the hash follows the list.
 */
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WindowLayoutInfo {
    public final List displayFeatures;

    public WindowLayoutInfo(List features) {
        this.displayFeatures = features;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean result = false;
        if (other != null && WindowLayoutInfo.class.equals(other.getClass())) {
            WindowLayoutInfo source = (WindowLayoutInfo) other;
            if (this.displayFeatures.equals(source.displayFeatures)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        // Prints, for example, WindowLayoutInfo{ DisplayFeatures[a, b] }. A limit of -1 means
        // there is no item limit, so the "..." marker never appears, and null means items print as
        // they are.
        return CollectionsKt.joinToString((Iterable) this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", 
                "] }", -1, "...", null);
    }
}
