package unnamed;

import java.util.Comparator;

public final class ClearableItemComparator implements Comparator {
    public ClearableItemComparator() {
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        ClearableItem i1 = (ClearableItem) lhs;
        ClearableItem i2 = (ClearableItem) rhs;
        // Items with a type of 100 or more sort after the others
        int diff = (i1.type >= 100 ? 1 : 0) -
                (i2.type >= 100 ? 1 : 0);
        // Within the same group, items are ordered by app name, ignoring case.
        if (diff != 0) return diff;
        return i1.appName.compareToIgnoreCase(i2.appName);
    }
}
