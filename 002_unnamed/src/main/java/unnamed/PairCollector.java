/*
 * Callback that fills two caller-supplied parallel arrays with one key/value pair per invocation,
 * writing each pair at the next index.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class PairCollector implements Function2 {
    public final String[] keys;
    public final long[] values;
    public int index;

    public PairCollector(String[] strArr, long[] jArr) {
        this.keys = strArr;
        this.values = jArr;
        this.index = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Long l = (Long) obj2;
        // The index is not bounds-checked, so both arrays must be at least as long as the number
        // of calls, or ArrayIndexOutOfBoundsException is thrown.
        int i = this.index;
        this.keys[i] = str;
        // A null Long is stored as 0.
        this.values[i] = l != null ? l.longValue() : 0L;
        this.index++;
        return null;
    }
}
