/*
 * Sorts AppInfo objects by displayName, ignoring case; any other argument type fails with
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class CaseInsensitiveComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ((AppInfo) obj).displayName.compareToIgnoreCase(((AppInfo) obj2).displayName);
    }
}
