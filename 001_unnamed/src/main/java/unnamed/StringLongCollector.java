/*
 * Collects key and value pairs into two parallel arrays supplied by the caller, writing each pair
 * at the next index.
 */
package unnamed;

public final class StringLongCollector implements BiFunction {
    public final String[] keys;
    public final long[] values;
    public int index;

    public StringLongCollector(String[] keys, long[] values) {
        this.keys = keys;
        this.values = values;
        index = 0;
    }

    @Override
    public final Object accept(Object obj, Object obj1) {
        String key = (String) obj;
        Long value = (Long) obj1;
        final int idx = this.index;
        keys[idx] = key;
        // A null value is stored as 0.
        values[idx] = value != null ? value : 0;
        // Both arrays need at least as many slots as there are calls, or a write throws
        // ArrayIndexOutOfBoundsException.
        this.index++;
        return null;
    }
}
