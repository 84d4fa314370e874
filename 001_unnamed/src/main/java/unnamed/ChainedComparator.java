/*
 * Orders two objects with the case-insensitive comparator first and uses the fallback comparator
 * only to break ties.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final CaseInsensitiveComparator first;
    public final FallbackComparator second;

    public ChainedComparator(CaseInsensitiveComparator first, FallbackComparator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final int compare(Object left, Object right) {
        final int firstResult = first.compare(left, right);
        if (firstResult != 0)
            return firstResult;
        // Reached only on a tie, so the result is whatever the second comparator returns,
        // including zero when both report equality.
        return second.compare(left, right);
    }
}
