/*
 * Adapts AppSizeComparator to Comparator: compare calls its invoke on both items and returns the
 * resulting Number as an int.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final AppSizeComparator comparator;

    public ComparatorAdapter(AppSizeComparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ((Number) comparator.invoke(first, second)).intValue();
    }
}
