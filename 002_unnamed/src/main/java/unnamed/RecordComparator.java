/*
 * Comparator for AppCacheInfo records that ranks them by the cache size ClearCacheWnd's size table
 * holds for each package name.
 */
package unnamed;

import java.util.Comparator;

public final class RecordComparator implements Comparator {
    public final byte mode;
    public final ClearCacheWnd metrics;

    public RecordComparator(ClearCacheWnd clearCacheWnd, byte b) {
        this.mode = b;
        this.metrics = clearCacheWnd;
    }

    // larger size first, then by label ignoring case
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Both branches run the same comparison, so every mode value yields the same order.
        byte b = this.mode;
        int i = 0;
        ClearCacheWnd clearCacheWnd = this.metrics;
        AppCacheInfo appCacheInfo3 = (AppCacheInfo) obj;
        AppCacheInfo appCacheInfo4 = (AppCacheInfo) obj2;
        switch (b) {
            case 0:
                // If either record is null, the result stays 0 and the pair counts as equal.
                if (appCacheInfo3 != null && appCacheInfo4 != null) {
                    long size = clearCacheWnd.sizeTable.getSize(appCacheInfo3.packageName);
                    long size2 = clearCacheWnd.sizeTable.getSize(appCacheInfo4.packageName);
                    if (size < size2) {
                        // Returning 1 when the first is smaller places it after the second; e.g.
                        // sizes 200 and 500 give 1, so the 500 record sorts first.
                        i = 1;
                    } else if (size > size2) {
                        i = -1;
                    } else {
                        // Equal sizes fall back to the labels, e.g. "apps" and "Apps" compare as
                        // equal.
                        i = appCacheInfo3.label.compareToIgnoreCase(appCacheInfo4.label);
                    }
                }
                return i;
            default:
                if (appCacheInfo3 != null && appCacheInfo4 != null) {
                    long size3 = clearCacheWnd.sizeTable.getSize(appCacheInfo3.packageName);
                    long size4 = clearCacheWnd.sizeTable.getSize(appCacheInfo4.packageName);
                    if (size3 < size4) {
                        i = 1;
                    } else if (size3 > size4) {
                        i = -1;
                    } else {
                        i = appCacheInfo3.label.compareToIgnoreCase(appCacheInfo4.label);
                    }
                }
                return i;
        }
    }
}
