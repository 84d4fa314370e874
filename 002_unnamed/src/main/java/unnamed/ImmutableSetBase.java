/*
 * Base for immutable hash sets. construct removes duplicates from an element array into an
 * open-addressed table sized by chooseTableSize, and returns an empty set, a singleton or a
 * RegularImmutableSet. Equality follows the Set contract by size and containment. asList builds a
 * list view once and caches it.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends AbstractCollection2 implements Set {
    public static final int ZERO;
    public transient ImmutableList3 asListCache;

    /**
     * Returns the smallest power of two that keeps the load under 70 percent. For n = 5:
     * highestOneBit(4) = 4, doubled to 8, and 8 * 0.7 = 5.6 is not below 5, so the result is 8.
     * Inputs under 2 count as 2, large counts get 2^30, and counts of 2^30 or more fail.
     */
    public static int chooseTableSize(int n) {
        int max = Math.max(n, 2);
        if (max < 751619276) {
            int tableSize = Integer.highestOneBit(max - 1);
            // Grow until the load factor stays below 0.7.
            do {
                tableSize <<= 1;
            } while (tableSize * 0.7 < max);
            return tableSize;
        }
        if (max < 1073741824) {
            return 0x40000000;
        }
        Preconditions.throwIllegal("collection too large");
        return 0;
    }

    /**
     * Uses objectArray as scratch space: its first count slots are rewritten so the unique
     * elements sit at the front in first-seen order, and the rest are nulled. A null element
     * aborts with an error naming its index.
     */
    public static ImmutableSetBase construct(int count, Object ... objectArray) {
        switch (count) {
            default: {
                int tableSize = ImmutableSetBase.chooseTableSize(count);
                Object[] hashTable = new Object[tableSize];
                int mask = tableSize - 1;
                int hashCode = 0;
                int uniques = 0;
                for (int i = 0; i < count; ++i) {
                    Object object = objectArray[i];
                    if (object == null) {
                        Errors.fail(StringFormatter.formatWithIndex(i, "at index "));
                        return null;
                    }
                    int elementHash = object.hashCode();
                    int probe = OrientationUtil.spreadHash(elementHash);
                    // Linear probing; duplicates are skipped, uniques are compacted to the front.
                    while (true) {
                        int index = probe & mask;
                        Object existing = hashTable[index];
                        if (existing == null) {
                            objectArray[uniques] = object;
                            hashTable[index] = object;
                            // The set hash is the sum of the unique element hashes, which matches
                            // hashCode below.
                            hashCode += elementHash;
                            ++uniques;
                            break;
                        }
                        if (existing.equals(object)) {
                            break;
                        }
                        ++probe;
                    }
                }
                Arrays.fill(objectArray, uniques, count, null);
                if (uniques == 1) {
                    Object object = objectArray[0];
                    Objects.requireNonNull(object);
                    return new SingletonImmutableSet(object);
                }
                // Rebuilds from the compacted array when duplicates shrank the set enough. For
                // example, 8 inputs with 2 uniques use a table of 16, while 2 elements need only
                // 4, and 4 < 8.
                if (ImmutableSetBase.chooseTableSize(uniques) < tableSize / 2) {
                    return ImmutableSetBase.construct(uniques, objectArray);
                }
                int length = objectArray.length;
                // Trims the element array only when uniques fill less than three quarters of its
                // length.
                Object[] elements = uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(objectArray, uniques) : objectArray;
                return new RegularImmutableSet(hashCode, mask, uniques, elements, hashTable);
            }
            case 0: {
                return RegularImmutableSet.EMPTY;
            }
            case 1: 
        }
        // A count of 1 skips hashing; a null single element fails in requireNonNull.
        Object object = objectArray[0];
        Objects.requireNonNull(object);
        return new SingletonImmutableSet(object);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Two RegularImmutableSet instances with different hashes are rejected without checking
        // containment.
        if (object instanceof ImmutableSetBase && this instanceof RegularImmutableSet && ((ImmutableSetBase)object) instanceof RegularImmutableSet && this.hashCode() != object.hashCode()) {
            return false;
        }
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set set = (Set)object;
            try {
                int n = this.size();
                if (n == set.size()) {
                    return this.containsAll(set);
                }
                return false;
            }
            catch (ClassCastException | NullPointerException runtimeException) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator iterator = this.iterator();
        int n = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            n += element != null ? element.hashCode() : 0;
        }
        return n;
    }

    @Override
    public ImmutableList3 asList() {
        ImmutableList3 immutableList3 = this.asListCache;
        if (immutableList3 != null) {
            return immutableList3;
        }
        immutableList3 = this.createAsList();
        this.asListCache = immutableList3;
        return immutableList3;
    }

    public ImmutableList3 createAsList() {
        Object[] array = this.toArray(AbstractCollection2.EMPTY_ARRAY);
        return ImmutableList3.asImmutableList(array.length, array);
    }

    static {
        ZERO = 0;
    }
}
