/*
 * Static helpers that turn arrays into Kotlin-style collections and search primitive and object
 * arrays. For length 0 or 1 the converters return shared empty instances or immutable singletons.
 * Only longer arrays are copied into a new mutable collection, so callers must not mutate a result
 * unless the input had two or more elements. The search helpers scan linearly from index 0 and
 * stop at the first match.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

public class CollectionUtils extends ArrayUtils
{
    /**
     * Keeps first-seen order and drops duplicates; for example, [b, a, b] gives {b, a}.
     * mapCapacity sizes the table so all elements fit without rehashing.
     */
    public static <T> Set<T> toLinkedSet(T[] arr)
    {
        switch (arr.length)
        {
            case 0:
                return EmptySet.INSTANCE;
            case 1:
                return Collections.singleton(arr[0]);
            default:
                Set<T> set = new LinkedHashSet<>(MapsKt.mapCapacity(arr.length));
                for (T item : arr)
                {
                    set.add(item);
                }
                return set;
        }
    }

    /**
     * Copies the non-null elements in order into a new ArrayList. An empty or all-null array gives
     * an empty but mutable list, unlike the other converters.
     */
    public static ArrayList nonNullList(Object[] arr)
    {
        ArrayList list = new ArrayList();
        for (Object item : arr)
        {
            if (item != null) list.add(item);
        }
        return list;
    }

    /**
     * Boxes each int. For example, [4, 7] becomes a new ArrayList [4, 7], while [4] becomes an
     * immutable singleton list.
     */
    public static List<Integer> toIntegerList(int[] arr)
    {
        switch (arr.length)
        {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(arr[0]);
            default:
                ArrayList<Integer> list = new ArrayList<>(arr.length);
                for (int item : arr)
                {
                    list.add(item);
                }
                return list;
        }
    }

    /**
     * Longer arrays are copied, so later writes to arr do not show in the list, as they would
     * through a bare Arrays.asList view.
     */
    public static <T> List<T> toList(T[] arr)
    {
        switch (arr.length)
        {
            case 0:
                return EmptyList.INSTANCE;
            case 1:
                return Collections.singletonList(arr[0]);
            default:
                return new ArrayList<>(Arrays.asList(arr));
        }
    }

    /**
     * Sets index to -1 as the not-found marker and returns whether a match was seen. For example,
     * [3, 5] with 5 stops at index 1 and returns true.
     */
    public static boolean containsInt(int[] arr, int value)
    {
        int length = arr.length;
        int index = 0;
        while (true)
        {
            if (index >= length)
            {
                index = -1;
                break;
            }
            if (value == arr[index])
            {
                break;
            }
            index++;
        }
        return index >= 0;
    }

    /**
     * Returns the first matching index, or -1. A null value matches null slots by ==, and any
     * other value is compared with value.equals, so its equals decides the match.
     */
    public static int indexOfObject(Object value, Object[] arr) {
        int i = 0;
        if (value == null) {
            int length = arr.length;
            while (i < length) {
                if (arr[i] == null) {
                    return i;
                }
                i++;
            }
        } else {
            int length = arr.length;
            while (i < length) {
                if (value.equals(arr[i])) {
                    return i;
                }
                i++;
            }
        }
        return -1;
    }

    /**
     * Same scan as containsInt, for long arrays.
     */
    public static boolean containsLong(long[] arr, long value)
    {
        int length = arr.length;
        int index = 0;
        while (true)
        {
            if (index >= length)
            {
                index = -1;
                break;
            }
            if (value == arr[index])
            {
                break;
            }
            index++;
        }
        return index >= 0;
    }
}
