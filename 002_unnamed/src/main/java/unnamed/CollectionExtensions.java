/*
 * Gives Iterable, Collection and List helpers for picking elements, copying, removing duplicates,
 * sorting, dropping, zipping and joining into text. Most check first for Collection, List or
 * RandomAccess so they can reuse the known size and indexed access, and otherwise walk an
 * iterator. The copying helpers (toMutableList, toList, toLinkedSet, toSet, distinct) build on
 * each other. joinToString and appendLines both go through joinTo, which writes into a
 * StringBuilder the caller supplies. Empty or out-of-range input is reported through
 * Arrangement.fail, a SwitchDispatcher call or an OffsetFunction, or gives a null result,
 * depending on the method.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public abstract class CollectionExtensions extends SpanUtils {
    /**
     * A List goes to firstOfList for indexed access. Any other iterable gives the first element
     * its iterator returns, and an empty one is reported through Arrangement.fail.
     */
    public static Object first(Iterable iterable) {
        if (iterable instanceof List) {
            return firstOfList((List) iterable);
        }
        Iterator iterator = iterable.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        Arrangement.fail("Collection is empty.");
        return null;
    }

    /**
     * Gives null instead of failing on an empty list, so a null result is ambiguous when the list
     * itself starts with null.
     */
    public static Object firstOrNull(List list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * A Collection is copied in one step by the ArrayList constructor, while other iterables are
     * added one element at a time through addAllTo. Either way the caller gets a new list it can
     * change.
     */
    public static final List toMutableList(Iterable iterable) {
        if (iterable instanceof Collection) {
            return new ArrayList((Collection) iterable);
        }
        ArrayList result = new ArrayList();
        addAllTo(iterable, result);
        return result;
    }

    /**
     * Reads index size - 1, for example index 2 in a three-element list; an empty list gives null.
     */
    public static Object lastOrNull(List list) {
        if (list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * Sizes the new list to size + 1 so that adding the extra element needs no regrowth. The input
     * collection is not changed.
     */
    public static ArrayList plusElement(Collection collection, Object element) {
        int intValue = collection.size();
        ArrayList result = new ArrayList(intValue + 1);
        result.addAll(collection);
        result.add(element);
        return result;
    }

    /**
     * A Collection answers through its own contains. Any other iterable is scanned with a running
     * index until an element equals the target, with nulls compared safely.
     */
    public static boolean containsElement(Iterable iterable, Object element) {
        int itemIndex;
        if (iterable instanceof Collection) {
            return ((Collection) iterable).contains(element);
        }
        if (!(iterable instanceof List)) {
            Iterator it = iterable.iterator();
            int countIndex = 0;
            while (true) {
                if (!it.hasNext()) {
                    itemIndex = -1;
                    break;
                }
                Object item = it.next();
                int countIndex2 = countIndex + 1;
                // The counter starts at 0 and rises by one per element, so it turns negative only
                // after the int wraps past Integer.MAX_VALUE. That case goes to
                // Logger6.checkIndexOverflow.
                if (countIndex < 0) {
                    Logger6.checkIndexOverflow();
                    throw null;
                } else if (ObjectChecks.equalsNullSafe(element, item)) {
                    itemIndex = countIndex;
                    break;
                } else {
                    countIndex = countIndex2;
                }
            }
        } else {
            itemIndex = ((List) iterable).indexOf(element);
        }
        // The scan sets the index to -1 when nothing matched, so any index of 0 or more means the
        // element was found.
        return itemIndex >= 0;
    }

    /**
     * Accepts exactly one element. Size 0 goes to Arrangement.fail, and size 2 or more goes to
     * SwitchDispatcher.throwIllegal.
     */
    public static Object single(List list) {
        switch (list.size()) {
            case 0:
                Arrangement.fail("List is empty.");
                return null;
            case 1:
                return list.get(0);
            default:
                SwitchDispatcher.throwIllegal("List has more than one element.");
                return null;
        }
    }

    /**
     * LinkedHashSet drops duplicates but keeps first-seen order, so [b, a, b] becomes [b, a].
     */
    public static Set toLinkedSet(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            return new LinkedHashSet(collection);
        }
        LinkedHashSet set = new LinkedHashSet();
        addAllTo(iterable, set);
        return set;
    }

    /**
     * Removes duplicates through toLinkedSet, then copies the result through toList, so each value
     * keeps the position where it first appeared.
     */
    public static List distinct(Iterable iterable) {
        return toList(toLinkedSet(iterable));
    }

    /**
     * Each flag bit replaces one argument with a default. Bit 1 sets the separator to ", ", bits 2
     * and 4 clear the prefix and postfix, bit 8 sets the limit to -1 (no limit), and bit 32 drops
     * the transform.
     */
    public static String joinToString(Iterable iterable, String separator, String prefix, String postfix, int limit, ObjectFunction transform, int flags) {
        if ((flags & 1) != 0) {
            separator = ", ";
        }
        if ((flags & 2) != 0) {
            prefix = "";
        }
        if ((flags & 4) != 0) {
            postfix = "";
        }
        if ((flags & 8) != 0) {
            limit = -1;
        }
        // The truncation mark has no matching parameter; it stays empty unless bit 16 selects
        // "...".
        CharSequence truncated = "";
        if ((flags & 16) != 0) {
            truncated = "...";
        }
        if ((flags & 32) != 0) {
            transform = null;
        }
        StringBuilder buffer = new StringBuilder();
        joinTo(iterable, buffer, separator, prefix, postfix, limit, truncated, transform);
        return buffer.toString();
    }

    /**
     * The bounds are checked before get, so index -1 or an index equal to size gives null instead
     * of an exception.
     */
    public static Object getOrNull(List list, int index) {
        if (index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * Keeps the smallest element by compareTo. On ties the earliest element stays, because min is
     * replaced only when it compares strictly greater. Empty input gives null, and an element that
     * is not Comparable fails the cast.
     */
    public static Comparable minimum(Iterable iterable) {
        Iterator it = iterable.iterator();
        if (!it.hasNext()) {
            return null;
        }
        Comparable min = (Comparable) it.next();
        while (it.hasNext()) {
            Comparable e = (Comparable) it.next();
            if (min.compareTo(e) > 0) {
                min = e;
            }
        }
        return min;
    }

    /**
     * Pairs elements by position into PositionedItem objects and stops at the shorter input, so
     * inputs of 3 and 5 elements give 3 pairs. The initial capacity is the smaller of the two
     * sizes, with 10 passed to CollectionSizes.sizeOrDefault as the fallback.
     */
    public static ArrayList zip(ArrayList list, Iterable other) {
        Iterator elements1Iterator = list.iterator();
        Iterator elements2Iterator = other.iterator();
        ArrayList resultList = new ArrayList(Math.min(CollectionSizes.sizeOrDefault(list, 10), CollectionSizes.sizeOrDefault(other, 10)));
        while (elements1Iterator.hasNext() && elements2Iterator.hasNext()) {
            Object element1 = elements1Iterator.next();
            Object element2 = elements2Iterator.next();
            resultList.add(new PositionedItem(element1, element2));
        }
        return resultList;
    }

    /**
     * Writes the prefix, then the elements with the separator between them, then the postfix.
     * count rises before the limit check, so the separator is also written ahead of the first
     * element past the limit. With limit 2, separator ", " and mark "..." over [a, b, c], the
     * output is the text of a and b followed by ", ...". A negative limit turns truncation off.
     */
    public static final void joinTo(Iterable iterable, StringBuilder buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, ObjectFunction transform) {
        buffer.append(prefix);
        int count = 0;
        for (Object element : iterable) {
            if (++count > 1) {
                buffer.append(separator);
            }
            if (limit >= 0 && count > limit) {
                break;
            }
            ComposableLambdas.appendElement(buffer, element, transform);
        }
        if (limit >= 0 && count > limit) {
            buffer.append(truncated);
        }
        buffer.append(postfix);
    }

    /**
     * Adds elements in iteration order. The destination's own add decides whether duplicates stay;
     * a LinkedHashSet, for example, drops them.
     */
    public static final void addAllTo(Iterable iterable, AbstractCollection destination) {
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            destination.add(element);
        }
    }

    /**
     * A non-Collection iterable is copied and sorted in place by Collections.sort. A Collection of
     * size 0 or 1 is returned through toList unsorted. A larger Collection is copied into a
     * Comparable array, sorted by ArrayUtils.sortObjects and returned as a fixed-size
     * Arrays.asList view of that array.
     */
    public static List sorted(Iterable iterable) {
        if (!(iterable instanceof Collection)) {
            List result = toMutableList(iterable);
            if (((ArrayList) result).size() > 1) {
                Collections.sort(result);
            }
            return result;
        } else if (((Collection) iterable).size() <= 1) {
            return toList(iterable);
        } else {
            Comparable[] array = (Comparable[]) ((Collection) iterable).toArray(new Comparable[0]);
            ArrayUtils.sortObjects(array);
            return Arrays.asList(array);
        }
    }

    /**
     * Skips the first n elements and returns the rest. When n is 0 the result comes from toList,
     * and a negative n is reported through SwitchDispatcher.throwIllegalArgument.
     */
    public static List drop(Iterable iterable, int n) {
        ArrayList resultList;
        int localSize;
        if (n >= 0) {
            switch (n) {
                case 0:
                    return toList(iterable);
                default:
                    if (iterable instanceof Collection) {
                        // For a Collection the size of the remainder is known in advance. A
                        // remainder of 0 or less gives DefaultConfig.EMPTY, and exactly 1 gives a
                        // singleton of the last element. Any larger remainder gets a presized
                        // list; for example, size 5 with n 4 gives a singleton of the fifth
                        // element.
                        localSize = ((Collection) iterable).size() - n;
                        if (localSize <= 0) {
                            return DefaultConfig.EMPTY;
                        }
                        if (localSize == 1) {
                            Object lastItem;
                            if (iterable instanceof List) {
                                lastItem = last((List) iterable);
                            } else {
                                Iterator it = iterable.iterator();
                                if (!it.hasNext()) {
                                    Arrangement.fail("Collection is empty.");
                                    return null;
                                }
                                lastItem = it.next();
                                while (it.hasNext()) {
                                    lastItem = it.next();
                                }
                            }
                            return Collections.singletonList(lastItem);
                        }
                        resultList = new ArrayList(localSize);
                    } else {
                        resultList = new ArrayList();
                    }
                    // A non-List counts off n skipped elements. A List without RandomAccess starts
                    // a listIterator at n. A RandomAccess list copies indexes n through size - 1
                    // using get.
                    if (!(iterable instanceof List)) {
                        int count = 0;
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            if (count >= n) {
                                resultList.add(item);
                            } else {
                                count++;
                            }
                        }
                        return Logger6.optimizeReadOnlyList(resultList);
                    } else if (!(iterable instanceof RandomAccess)) {
                        Iterator it2 = ((List) iterable).listIterator(n);
                        while (it2.hasNext()) {
                            resultList.add(it2.next());
                        }
                        return resultList;
                    } else {
                        int count2 = ((List) iterable).size();
                        for (int index = n; index < count2; index++) {
                            resultList.add(((List) iterable).get(index));
                        }
                        return resultList;
                    }
            }
        } else {
            SwitchDispatcher.throwIllegalArgument(StringFormatter.format("Requested element count ", n, " is less than zero."));
            return null;
        }
    }

    /**
     * Sizes 0 and 1 give DefaultConfig.EMPTY or an immutable singleton list instead of a new copy,
     * so callers must not assume they can change the result. Larger collections are copied through
     * toMutableList.
     */
    public static List toList(Iterable iterable) {
        if (iterable instanceof Collection) {
            switch (((Collection) iterable).size()) {
                case 0:
                    return DefaultConfig.EMPTY;
                case 1:
                    return Collections.singletonList(iterable instanceof List ? ((List) iterable).get(0) : ((Collection) iterable).iterator().next());
                default:
                    return toMutableList(iterable);
            }
        } else {
            return Logger6.optimizeReadOnlyList(toMutableList(iterable));
        }
    }

    /**
     * A List is read directly with get. Any other collection is walked until the counter equals
     * index. A negative index, or one past the last element, is handed to an OffsetFunction built
     * with that index.
     */
    public static Object elementAt(int index, Collection collection) {
        if (collection instanceof List) {
            return ((List) collection).get(index);
        }
        int indexVal = index;
        OffsetFunction convertException = new OffsetFunction(index, (byte) 2);
        if (!(collection instanceof List)) {
            if (indexVal < 0) {
                convertException.invoke(index);
                throw null;
            }
            int count = 0;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                int count2 = count + 1;
                if (indexVal == count) {
                    return element;
                }
                count = count2;
            }
            convertException.invoke(index);
            throw null;
        } else if (indexVal < 0 || indexVal >= ((List) collection).size()) {
            convertException.invoke(index);
            throw null;
        } else {
            return ((List) collection).get(indexVal);
        }
    }

    /**
     * Each element must be a Number and is narrowed by intValue, so 3.9 becomes 3. The array is
     * sized once from collection.size().
     */
    public static int[] toIntArray(Collection collection) {
        int[] result = new int[collection.size()];
        int index = 0;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            result[index] = ((Number) it.next()).intValue();
            index++;
        }
        return result;
    }

    /**
     * Drops only the first element equal to element, so removing 2 from [1, 2, 3, 2] gives [1, 3,
     * 2]. The removed flag stops later equal elements from being skipped too.
     */
    public static ArrayList minus(Iterable iterable, Object element) {
        ArrayList destination = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        boolean removed = false;
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            boolean shouldAdd = true;
            if (!removed && ObjectChecks.equalsNullSafe(item, element)) {
                removed = true;
                shouldAdd = false;
            }
            if (shouldAdd) {
                destination.add(item);
            }
        }
        return destination;
    }

    /**
     * Splits the work the same way as sorted but orders by comparator. A non-Collection copy is
     * sorted through ListSorts.sortWith. A larger Collection is sorted by Arrays.sort, which is
     * stable for objects, so equal elements keep their input order.
     */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        if (!(iterable instanceof Collection)) {
            List result = toMutableList(iterable);
            ListSorts.sortWith(result, comparator);
            return result;
        } else if (((Collection) iterable).size() <= 1) {
            return toList(iterable);
        } else {
            Object[] array = ((Collection) iterable).toArray(new Object[0]);
            if (array.length > 1) {
                Arrays.sort(array, (Comparator) comparator);
            }
            return Arrays.asList(array);
        }
    }

    /**
     * When elements is a Collection, the result is presized to the sum of both sizes. Otherwise
     * collection is copied first and the elements are appended through appendAll.
     */
    public static ArrayList plusAll(Collection collection, Iterable elements) {
        if (elements instanceof Collection) {
            int intValue = collection.size();
            int i = ((Collection) elements).size();
            ArrayList result = new ArrayList(i + intValue);
            result.addAll(collection);
            result.addAll((Collection) elements);
            return result;
        }
        ArrayList result2 = new ArrayList(collection);
        appendAll(elements, result2);
        return result2;
    }

    /**
     * An empty list is reported through Arrangement.fail. Otherwise the element at
     * Logger6.lastIndex is returned.
     */
    public static Object last(List list) {
        if (!list.isEmpty()) {
            return list.get(Logger6.lastIndex(list));
        }
        Arrangement.fail("List is empty.");
        return null;
    }

    /**
     * Joins list into destination with one element per line and no prefix, postfix or limit. Flag
     * bit 64 drops transform.
     */
    public static void appendLines(List list, StringBuilder destination, LineFormatter transform, int flags) {
        if ((flags & 64) != 0) {
            transform = null;
        }
        joinTo(list, destination, "\n", "", "", -1, "...", transform);
    }

    public static Object firstOfList(List list) {
        if (!list.isEmpty()) {
            return list.get(0);
        }
        Arrangement.fail("List is empty.");
        return null;
    }

    /**
     * Gives EmptySetHolder.INSTANCE for no elements, Collections.singleton for one, and otherwise
     * a LinkedHashSet in first-seen order. A Collection is classed by its size before duplicates
     * are removed, so [a, a] as a list gives a one-element LinkedHashSet. The same values from a
     * plain iterable are counted after duplicates are removed and give a singleton.
     */
    public static Set toSet(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            switch (collection.size()) {
                case 0:
                    return EmptySetHolder.INSTANCE;
                case 1:
                    return Collections.singleton(iterable instanceof List ? ((List) iterable).get(0) : collection.iterator().next());
                default:
                    LinkedHashSet set = new LinkedHashSet(MapUtils.initialCapacity(collection.size()));
                    addAllTo(iterable, set);
                    return set;
            }
        } else {
            LinkedHashSet set = new LinkedHashSet();
            addAllTo(iterable, set);
            int size = set.size();
            if (size == 0) {
                return EmptySetHolder.INSTANCE;
            }
            if (size != 1) {
                return set;
            }
            return Collections.singleton(set.iterator().next());
        }
    }
}
