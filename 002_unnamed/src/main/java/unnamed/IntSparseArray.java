/*
 * Maps sorted int keys to objects in two parallel arrays, with lazy removal. A removed slot keeps
 * Logger6.DELETED as its value and sets the garbage flag. Logger6.compact later squeezes such
 * slots out before any read by index. put binary-searches and shifts entries to keep the keys
 * ordered. append takes a fast path when the key goes at the end.
 */
package unnamed;

import java.util.Arrays;

public final class IntSparseArray implements Cloneable {

    public int[] keys;
    public Object[] values;
    public int size;
    public boolean garbage;

    /**
     * Creates a new sparse array with a fixed initial capacity; the argument is not used.
     */
    public IntSparseArray(int initialCapacity) {
        // idealIntArraySize(10) works out as 40 bytes. That is more than 4 and 20, but fits in 52,
        // so the capacity is 52/4 = 13.
        final int capacity = idealIntArraySize(10);
        keys = new int[capacity];
        values = new Object[capacity];
    }

    // Rounds the needed capacity up so that the backing allocation fits a power-of-two size.
    private static int idealIntArraySize(final int need) {
        // For a need of 14, the 56 bytes fit in (1<<7)-12 = 116, so the result is 29. If no size
        // up to 1<<31 fits, the byte count stays as it was and the need is returned unchanged.
        int bytes = need << 2;
        for (int i = 4; i < 32; i++) {
            final int ideal = (1 << i) - 12;
            if (bytes <= ideal) {
                bytes = ideal;
                break;
            }
        }
        return bytes / 4;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public String toString() {
        // size() compacts first, so the indexes used by keyAt and valueAt below cover live entries
        // only.
        final int size = size();
        if (size <= 0) {
            return "{}";
        }
        final StringBuilder sb = new StringBuilder(size * 28);
        sb.append('{');
        for (int i=0; i<size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            final Object value = valueAt(i);
            // Prints a placeholder when the array holds itself, so printing does not recurse
            // without end.
            if (value != this)
                sb.append(value);
            else
                sb.append("(this Map)");
        }
        sb.append('}');
        return sb.toString();
    }

    public void put(final int key, final Object value) {
        // A negative result holds the insertion point as its bitwise complement, which ~i undoes.
        int i = SortedArrays.binarySearch(size, key, keys);

        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;

            // A deleted slot at the insertion point can take the key in place, with no shift, and
            // the order still holds.
            if (i < size && values[i] == Logger6.DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // Compaction moves entries, so the insertion point found earlier is stale and is
            // searched for again.
            if (garbage && size >= keys.length) {
                Logger6.compact(this);
                i = ~SortedArrays.binarySearch(size, key, keys);
            }

            if (size >= keys.length) {
                final int n = idealIntArraySize(size + 1);

                keys = Arrays.copyOf(keys, n);
                values = Arrays.copyOf(values, n);
            }

            // Moves the tail right by one to open slot i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where
     * the key is greater than all existing keys in the array.
     */
    public void append(final int key, Object value) {
        // A key that is not greater than the last one falls back to put, which keeps the keys
        // sorted.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }

        if (garbage && size >= keys.length) {
            Logger6.compact(this);
        }

        final int pos = size;
        if (pos >= keys.length) {
            final int n = idealIntArraySize(pos + 1);

            keys = Arrays.copyOf(keys, n);
            values = Arrays.copyOf(values, n);
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    public int size() {
        if (garbage) {
            Logger6.compact(this);
        }

        return size;
    }

    public void clear() {
        final int n = size;
        final Object[] values = this.values;

        // Values are nulled so that the array no longer holds on to those objects. Keys are left
        // as they are, since size limits every read.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        size = 0;
        garbage = false;
    }

    public int keyAt(final int index) {
        if (garbage) {
            Logger6.compact(this);
        }

        // The bounds check uses the logical size, not the array length.
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return keys[index];
    }

    public IntSparseArray copy() {
        try {
            IntSparseArray clone = (IntSparseArray) super.clone();
            // The arrays are copied, so later puts on either map leave the other's arrays alone.
            // The value objects themselves are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
            return clone;
        } catch (final Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public Object valueAt(final int index) {
        if (garbage) {
            Logger6.compact(this);
        }

        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }

        return values[index];
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
