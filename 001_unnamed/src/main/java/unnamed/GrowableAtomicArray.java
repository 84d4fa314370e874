/*
 * Array of per-index atomic slots that grows on demand. Reads past the end return null. A write
 * past the end copies the old slots into a larger array and publishes it through the volatile
 * field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlinx.coroutines.scheduling.CoroutineScheduler;

public final class GrowableAtomicArray<T> {

    private volatile AtomicReferenceArray<T> array;

    public GrowableAtomicArray(int capacity) {
        array = new AtomicReferenceArray<>(capacity);
    }

    public final T get(int index) {
        AtomicReferenceArray<T> a = array;
        return (index < a.length()) ? a.get(index) : null;
    }

    public final int size() {
        return array.length();
    }

    public final void set(int index, CoroutineScheduler.Worker value) {
        AtomicReferenceArray<T> a = array;
        int size = a.length();
        if (index < size) {
            a.set(index, (T) value);
        } else {
            // grow by doubling
            int newSize = index + 1;
            // The new length is the larger of index + 1 and twice the old length. For example,
            // with length 4, index 5 gives 8 and index 10 gives 11.
            int grownSize = 2 * size;
            AtomicReferenceArray<T> newArray = new AtomicReferenceArray<>((newSize < grownSize) ? grownSize: newSize);
            for (int i = 0; i < size; i++)
                newArray.set(i, a.get(i));
            newArray.set(index, (T) value);
            array = newArray; // publish a new version
        }
    }
}
