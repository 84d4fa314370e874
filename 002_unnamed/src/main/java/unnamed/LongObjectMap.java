/*
 * A sorted snapshot of long keys with values. indexOfKey looks a key up by binary search.
 * withEntry does not change the map: it builds a new one holding the live entries plus one more,
 * in key order, and drops every slot whose value is null.
 */
package unnamed;

public final class LongObjectMap {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public LongObjectMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }

    public int indexOfKey(long key) {
        // An empty map returns -1, which is insertion point 0 in the -(point+1) form used at the
        // end.
        if (size - 1 == -1) {
            return -1;
        } else {
            long[] keys = this.keys;
            int i = 0;
            int j = size - 1;
            if (j == 0) {
                long k = this.keys[0];
                if (k == key) {
                    return 0;
                } else {
                    return k > key ? -1 : -2;
                }
            } else {
                while (i <= j) {
                    int m = (i + j) >>> 1;
                    long cmp = Long.compare(keys[m], key);
                    if (cmp < 0) {
                        i = m + 1;
                    } else if (cmp > 0) {
                        j = m - 1;
                    } else {
                        return m;
                    }
                }
                // No match was found; i is where the key would be inserted.
                return -(i + 1);
            }
        }
    }

    public LongObjectMap withEntry(long key, Object value) {
        int newSize;
        {
            // Counts non-null values over the whole values array, not only the first size slots.
            int n = 0;
            for (Object i : values) {
                if (i != null) {
                    n++;
                }
            }
            newSize = n + 1;
        }
        final long[] newKeys = new long[newSize];
        final Object[] newValues = new Object[newSize];
        if (newSize > 1) {
            int i = 0;
            int j = 0;
            // Merge trace: keys [1,3] plus key 2 gives newSize 3. Key 1 is copied, then 3 > 2 puts
            // 2 at index 1. The loop below copies 3, which gives [1,2,3].
            while (i < newSize && j < size) {
                final long k = keys[j];
                final Object v = values[j];
                if (k > key) {
                    newKeys[i] = key;
                    newValues[i++] = value;
                    break;
                }
                if (v != null) {
                    newKeys[i] = k;
                    newValues[i++] = v;
                }
                j++;
            }
            // Every existing key was at most the new key, so the new entry goes in the last slot.
            if (j == size) {
                newKeys[newSize - 1] = key;
                newValues[newSize - 1] = value;
            } else
                while (i < newSize) {
                    final long k = keys[j];
                    final Object v = values[j++];
                    if (v != null) {
                        newKeys[i] = k;
                        newValues[i++] = v;
                    }
                }
        } else {
            // No live entries are left, so the map holds only the new pair.
            newKeys[0] = key;
            newValues[0] = value;
        }
        return new LongObjectMap(newSize, newKeys, newValues);
    }
}
