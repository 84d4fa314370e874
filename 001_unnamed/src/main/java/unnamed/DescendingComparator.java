package unnamed;

import java.util.Comparator;

// orders items by sort key, largest first
public final class DescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Swapping the two arguments is what reverses the order.
        return ActivityFinisher.compareNullable(((DrawerItem) t2).getSortKey(), ((DrawerItem) t).getSortKey());
    }
}
