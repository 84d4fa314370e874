/*
 * Comparator whose ordering is chosen by a byte code, with one captured object as context. The
 * codes cover several orderings. One delegates to a two-argument function. One orders record names
 * by stored time, latest first. One orders labels case-insensitively under a locale. Two break
 * ties from another comparator, by direction or by priority. The list constructor's order puts
 * strings found in the list ahead of all others.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class SortComparator3 implements Comparator {
    public final /* synthetic */ byte switching_field;
    public final /* synthetic */ Object val$transformation;

    public /* synthetic */ SortComparator3(Object obj, byte b) {
        this.switching_field = b;
        this.val$transformation = obj;
    }

    /**
     * Fixes code 5, which falls into the default branch like any code outside 0 to 4.
     */
    public SortComparator3(List list) {
        this.switching_field = (byte) 5;
        this.val$transformation = list;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int compareTo2;
        byte b = this.switching_field;
        Object obj3 = this.val$transformation;
        switch (b) {
            case 0:
                return ((Number) ((DualDispatchFunction) obj3).invoke(obj, obj2)).intValue();
            case 1:
                RecordIndex recordIndex = (RecordIndex) obj3;
                // A name with no record counts as time 0. The arguments are swapped so later times
                // come first: if obj has time 5 and obj2 has time 9, 9 compared with 5 is
                // positive, so obj2 sorts first.
                Comparable comparable = 0L;
                Record record = recordIndex.get((String) obj2);
                Comparable valueOf = record != null ? Long.valueOf(record.time) : comparable;
                Record record2 = recordIndex.get((String) obj);
                return valueOf.compareTo(record2 != null ? Long.valueOf(record2.time) : comparable);
            case 2:
                Locale locale = (Locale) obj3;
                // Both labels are lowercased with the captured locale, and String's natural order
                // of the lowered forms decides.
                String lowerCase = ((AppCacheInfo) obj).label.toLowerCase(locale);
                String lowerCase2 = ((AppCacheInfo) obj2).label.toLowerCase(locale);
                if (lowerCase.equals(lowerCase2)) {
                    return 0;
                }
                return lowerCase.compareTo(lowerCase2);
            case 3:
                Comparator comparator = (Comparator) obj3;
                int compare2 = comparator.compare(obj, obj2);
                if (compare2 != 0) {
                    return compare2;
                }
                Direction direction = ((TargetHandle) obj).direction;
                Direction direction2 = ((TargetHandle) obj2).direction;
                // Ties from the wrapped comparator go to the smaller direction magnitude first;
                // equal magnitudes fall back to ascending index.
                int i2 = direction.magnitude() == direction2.magnitude() ? Intrinsics.compare(direction.index(), direction2.index()) : Float.compare(direction.magnitude(), direction2.magnitude());
                return i2;
            case 4:
                int compare3 = ((SortComparator3) obj3).compare(obj, obj2);
                // Ties left by the inner SortComparator3 are settled by ascending integer
                // priority.
                return compare3 != 0 ? compare3 : ((Integer) ((TargetHandle) obj).priority).compareTo((Integer) ((TargetHandle) obj2).priority);
            default:
                List list = (List) obj3;
                String str = (String) obj;
                String str2 = (String) obj2;
                // List members sort before non-members, and natural String order applies within
                // each group. With list [b], compare("b", "a") gives -1, while compare("a", "c")
                // gives "a".compareTo("c").
                if (list.contains(str)) {
                    if (list.contains(str2)) {
                        compareTo2 = str.compareTo(str2);
                    } else {
                        compareTo2 = -1;
                    }
                } else if (list.contains(str2)) {
                    compareTo2 = 1;
                } else {
                    compareTo2 = str.compareTo(str2);
                }
                return compareTo2;
        }
    }
}
