/*
 * Single Comparator whose rule is chosen by kind, with target supplying that rule's data: a
 * Function2, a BatchTaskStore, a Locale, a delegate Comparator, another ComparatorWrapper, or a
 * List of preferred strings.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.functions.Function2;

public final class ComparatorWrapper implements Comparator {
    public final byte kind;
    public final Object target;

    public ComparatorWrapper(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 5 falls to the default branch, which orders strings by membership in the list.
     */
    public ComparatorWrapper(List list) {
        this.kind = (byte) 5;
        this.target = list;
    }

    @Override
    public final int compare(Object first, Object second) {
        byte kind = this.kind;
        Object throttler = this.target;
        switch (kind) {
            case 0:
                return ((Number) ((Function2) throttler).invoke(first, second)).intValue();
            case 1:
                BatchTaskStore batchTaskStore = (BatchTaskStore) throttler;
                TaskRecord secondRecord = batchTaskStore.getTask((String) second);
                // A missing record counts as timestamp 0; comparing second against first sorts the
                // newest records first.
                Long secondTime = Long.valueOf(secondRecord != null ? secondRecord.timestamp : 0L);
                TaskRecord firstRecord = batchTaskStore.getTask((String) first);
                Long firstTime = Long.valueOf(firstRecord != null ? firstRecord.timestamp : 0L);
                return secondTime.compareTo(firstTime);
            case 2:
                Locale locale = (Locale) throttler;
                // Names compare after lowercasing in the given locale, so the order ignores case.
                return ((AppCacheEntry) first).name.toLowerCase(locale).compareTo(((AppCacheEntry) second).name.toLowerCase(locale));
            case 3:
                Comparator comparator = (Comparator) throttler;
                int comparison = comparator.compare(first, second);
                // Ties from the delegate are broken by z-index, then by node order.
                if (comparison == 0) {
                    LayoutNode node1 = ((SortItem) first).layoutNode;
                    LayoutNode node2 = ((SortItem) second).layoutNode;
                    if (node1.getZIndex() == node2.getZIndex()) {
                        return Comparisons.compareInts(node1.getOrder(), node2.getOrder());
                    }
                    return Float.compare(node1.getZIndex(), node2.getZIndex());
                }
                return comparison;

            case 4:
                ComparatorWrapper wrapper = (ComparatorWrapper) throttler;
                int ret = wrapper.compare(first, second);
                // Ties from the wrapped comparator fall back to each item's sortIndex.
                if (ret == 0) {
                    Integer firstSortIndex = ((SortItem) first).sortIndex;
                    return ((Comparable) firstSortIndex).compareTo(((SortItem) second).sortIndex);
                }
                return ret;

            default:
                Collection collection = (List) throttler;
                boolean containsFirst = collection.contains((String) first);
                String secondStr = (String) second;
                String firstStr = (String) first;
                boolean containsSecond = collection.contains(secondStr);

                // Strings in the list sort before all others, with natural order inside each
                // group; with list ["b"], compare("a", "b") returns 1, so "b" comes first.
                if (!containsFirst) {
                    return containsSecond ? 1 : firstStr.compareTo(secondStr);
                } else {
                    return containsSecond ? firstStr.compareTo(secondStr) : -1;
                }
        }
    }
}
