/*
 * Int-keyed map keeping sorted keys and their values in parallel arrays, with lazy deletion: slots
 * holding CalcLog.DELETED are compacted by CalcLog.gc when needsGc is set, which size, keyAt and
 * valueAt trigger first. put binary-searches the keys to replace a value, reuse a deleted slot or
 * insert by shifting later entries, growing both arrays through idealIntArraySize. append takes a
 * fast path for keys above the last one.
 */
package unnamed;

import java.util.Arrays;

public final class SparseObjectArray implements Cloneable {
    public boolean needsGc;
    public int size;

    // The requested capacity is not used; the array always starts with room for 10 entries.
    public SparseObjectArray(int initialCapacity) {
        int capacity = idealIntArraySize(10);
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    /**
     * Rounds need * 4 up to the first 2^i - 12 with i from 4 to 31, then divides by 4: need 10
     * gives 40, rounded to 52, so 13 entries.
     */
    private static int idealIntArraySize(int need) {
        int a = need * 4;
        for (int i = 4; i < 32; i++) {
            int b = (1 << i) - 12;
            if (a <= b) {
                a = b;
                break;
            }
        }

        return a / 4;
    }

    public int size() {
        if (needsGc) {
            CalcLog.gc(this);
        }

        return size;
    }

    public int keyAt(int index) {
        if (needsGc) {
            CalcLog.gc(this);
        }

        // The index is checked against size after compaction, not against the array length.
        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.keys[index];
    }

    public void put(int index, Object b) {
        // A negative result encodes the insertion point as its bitwise complement.
        int valueIndex = AlertDialogBuilder.binarySearch(this.size, index, this.keys);
        if (valueIndex >= 0) {
            this.values[valueIndex] = b;
        } else {
            valueIndex = ~valueIndex;
            // A deleted slot at the insertion point is reused in place by the else branch, without
            // shifting.
            if (valueIndex >= this.size || this.values[valueIndex] != CalcLog.DELETED) {
                // Compaction happens only when the arrays are full, and the search is redone
                // because the positions moved.
                if (this.needsGc && this.size >= this.keys.length) {
                    CalcLog.gc(this);
                    valueIndex = ~AlertDialogBuilder.binarySearch(this.size, index, this.keys);
                }

                if (this.size >= this.keys.length) {
                    // E.g. at size 13 this gives idealIntArraySize(14): 56 rounds to 116, so 29
                    // entries.
                    int n = idealIntArraySize(size + 1);
                    this.keys = Arrays.copyOf(keys, n);
                    this.values = Arrays.copyOf(values, n);
                }

                // Later entries are moved one slot right only when inserting before the end.
                if (this.size - valueIndex != 0) {
                    ArrayCopy.copyInts(valueIndex + 1, valueIndex, this.size, this.keys, this.keys);
                    ArrayCopy.copyObjects(valueIndex + 1, valueIndex, this.size, this.values, this.values);
                }

                this.keys[valueIndex] = index;
                this.values[valueIndex] = b;
                ++this.size;
            } else {
                this.keys[valueIndex] = index;
                this.values[valueIndex] = b;
            }
        }
    }

    public void clear() {
        // Only values are nulled so they can be collected; keys and capacity remain.
        int n = this.size;
        Object[] arrobject = this.values;
        for (int i = 0; i < n; ++i) {
            arrobject[i] = null;
        }
        this.size = 0;
        this.needsGc = false;
    }

    public void append(int n, Object e) {
        // A key not above the last one goes through put to keep keys sorted and to replace an
        // existing key.
        if (size != 0 && n <= keys[size - 1]) {
            put(n, e);
            return;
        }
        if (needsGc && size >= keys.length) {
            CalcLog.gc(this);
        }

        int pos = size;
        if (pos >= keys.length) {
            int n2 = idealIntArraySize(pos + 1);
            keys = Arrays.copyOf(keys, n2);
            values = Arrays.copyOf(values, n2);
        }

        keys[pos] = n;
        values[pos] = e;
        size = pos + 1;
    }

    @Override
    public SparseObjectArray clone() {
        try {
            SparseObjectArray clone = (SparseObjectArray) super.clone();
            // Both arrays are copied so the clone's changes don't reach the original, while the
            // value objects are shared.
            clone.keys = this.keys.clone();
            clone.values = this.values.clone();
            return clone;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public String toString() {
        // size() compacts first, so the loop below sees only live entries.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map containing itself prints "(this Map)" rather than recursing forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    public int[] keys;
    public Object[] values;

    public Object valueAt(int index) {
        if (needsGc) {
            CalcLog.gc(this);
        }

        if (index >= size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return values[index];
    }
}
