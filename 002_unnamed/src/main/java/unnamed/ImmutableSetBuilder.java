/*
 * Collects non-null elements into a growable array, then turns them into a sorted, deduplicated
 * set using one fixed comparator. Once build or asList has handed out the array, the copyOnWrite
 * flag makes the next add clone it first, so later additions do not overwrite what was returned.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableSetBuilder {

    public boolean copyOnWrite;
    public Object[] contents;
    public int size;

    public ImmutableSetBuilder(int size) {
        AesEaxUtils.checkNonNegative(size, "initialCapacity");
        this.contents = new Object[size];
        this.size = 0;
    }

    /**
     * Grows the capacity by half plus one, so 10 becomes 16. If that is still too small, minSize
     * is rounded up to a power of two, so 40 gives highestOneBit(39) << 1 = 64. A result that
     * overflows is capped at Integer.MAX_VALUE, and a negative minSize goes to the logger and
     * yields 0.
     */
    public static int newCapacity(int size, int minSize) {
        if (minSize >= 0) {
            int capacity = size + (size >> 1) + 1;
            if (capacity < minSize) {
                capacity = Integer.highestOneBit(minSize - 1) << 1;
            }
            if (capacity < 0) {
                capacity = 0x7FFFFFFF;
            }
            return capacity;
        }
        Logger3.籦("cannot store more than MAX_VALUE elements");
        return 0;
    }

    public final void add(Object object) {
        // getClass throws on null, so a null element is rejected before size or the array changes.
        object.getClass();
        int newSize = this.size + 1;
        Object[] array = this.contents;
        if (array.length < newSize) {
            this.contents = Arrays.copyOf(array, ImmutableSetBuilder.newCapacity(array.length, newSize));
            this.copyOnWrite = false;
        } else if (this.copyOnWrite) {
            this.contents = (Object[]) array.clone();
            this.copyOnWrite = false;
        }
        Object[] target = this.contents;
        this.size = newSize;
        target[newSize - 1] = object;
    }

    public final op build() {
        Object[] array = this.contents;
        int count = this.size;
        ddb comparator = ddb.త;
        op result;
        if (count == 0) {
            result = ilm.籛(comparator);
        } else {
            yz0.籦(count, array);
            Arrays.sort(array, 0, count, comparator);
            // Sorting places equal elements side by side, so one pass keeps the first of each run:
            // [b, a, b] sorts to [a, b, b] and compacts to [a, b] with unique 2.
            int unique = 1;
            for (int index = 1; index < count; ++index) {
                Object element = array[index];
                if (comparator.compare(element, array[unique - 1]) != 0) {
                    array[unique] = element;
                    ++unique;
                }
            }
            // Clearing the tail drops the references to removed duplicates, and the array is
            // trimmed only when less than half of it is in use.
            Arrays.fill(array, unique, count, null);
            if (unique < array.length / 2) {
                array = Arrays.copyOf(array, unique);
            }
            result = new op(akq.譾(unique, array), comparator);
        }
        // size is reset to the deduplicated count, so later adds append after the unique elements;
        // copyOnWrite forces the shared array to be cloned before that write.
        this.size = result.鸇.size();
        this.copyOnWrite = true;
        return result;
    }

    public final evj asList() {
        this.copyOnWrite = true;
        Object[] array = this.contents;
        return akq.譾(this.size, array);
    }
}
