/*
 * Orders SdCleanerWnd rows: rows without an arrow come before rows with one, then larger sizeBytes
 * first, then title ignoring case. For example, two arrow rows of 5 and 3 bytes sort as 5, then 3.
 */
package com.lorsaza.gphone.acc.StorageCleaner;

import java.util.Comparator;

public final class SdItemComparator implements Comparator<SdCleanerWnd.ListItem> {
    @Override
    public final int compare(final SdCleanerWnd.ListItem lhs, final SdCleanerWnd.ListItem rhs)
    {
        if (!lhs.showArrow && rhs.showArrow) {
            return -1;
        } else if (lhs.showArrow && !rhs.showArrow) {
            return 1;
        } else if (lhs.sizeBytes > rhs.sizeBytes) {
            return -1;
        } else if (lhs.sizeBytes < rhs.sizeBytes) {
            return 1;
        } else {
            return lhs.title.compareToIgnoreCase(rhs.title);
        }
    }
}
