package unnamed;

import java.util.Comparator;

public final class AppSizeComparator implements Comparator {
    public final BatchCacheCleanWnd owner;

    public AppSizeComparator(BatchCacheCleanWnd wnd) {
        this.owner = wnd;
    }

    /**
     * Larger sizes sort first, and equal sizes fall back to case-insensitive display names.
     * Example: 5 MB comes before 2 MB. A null item compares equal to anything.
     */
    @Override
    public final int compare(Object obj, Object obj2) {
        AppInfo first = (AppInfo) obj;
        AppInfo second = (AppInfo) obj2;
        if (first == null) {
            return 0;
        }
        if (second == null) {
            return 0;
        }
        BatchCacheCleanWnd wnd = owner;
        long size1 = wnd.sizeMap.get(first.packageName);
        long size2 = wnd.sizeMap.get(second.packageName);
        if (size1 < size2) {
            return 1;
        }
        if (size1 > size2) {
            return -1;
        }
        return first.displayName.compareToIgnoreCase(second.displayName);
    }
}
