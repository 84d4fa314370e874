/*
 * Each constructor sets one field and leaves the other null, and that choice fixes which path
 * works. compare reads sizes from the owner window's size map and needs the first constructor.
 * invoke asks the size lookup function and needs the second.
 */
package unnamed;

import java.util.Comparator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

/**
 * Orders entries by size, largest first: as a Comparator by the window's size map, as a lambda by
 * looked-up size.
 */
public final class AppSizeComparator implements Comparator, BinaryLambda {
    public final BatchCacheCleanWnd owner;
    public final AdaptedFunctionReference sizeLookup;

    public AppSizeComparator(BatchCacheCleanWnd wnd) {
        this.owner = wnd;
        this.sizeLookup = null;
    }

    public AppSizeComparator(AdaptedFunctionReference sizeLookup) {
        this.owner = null;
        this.sizeLookup = sizeLookup;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        AppInfo first = (AppInfo) obj;
        AppInfo second = (AppInfo) obj2;
        // A null entry on either side counts as equal instead of throwing.
        if (first == null) {
            return 0;
        }
        if (second == null) {
            return 0;
        }
        BatchCacheCleanWnd wnd = owner;
        long size1 = wnd.sizeMap.get(first.packageName);
        long size2 = wnd.sizeMap.get(second.packageName);
        // Larger size sorts first: size1 3 and size2 7 return 1, putting the second entry ahead.
        if (size1 < size2) {
            return 1;
        }
        if (size1 > size2) {
            return -1;
        }
        // Equal sizes fall back to the display name ignoring case, so with sizes 5 and 5 and names
        // "b" and "A", "A" comes first.
        return first.displayName.compareToIgnoreCase(second.displayName);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AppPackageInfo first = (AppPackageInfo) obj;
        AppPackageInfo second = (AppPackageInfo) obj2;
        String firstPackage = first.packageName;
        String secondPackage = second.packageName;
        // The lookup must return a Number; its long value is what gets compared.
        Function1 lookup = (Function1) this.sizeLookup;
        // Descending order by size
        return -CompareUtils.compareLongs(((Number) lookup.invoke(firstPackage)).longValue(), ((Number) lookup.invoke(secondPackage)).longValue());
    }
}
