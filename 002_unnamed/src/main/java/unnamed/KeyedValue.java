/*
 * HashEntry whose key is the stored value and whose priority is fixed at construction; getNext
 * returns null, so each instance ends a chain.
 */
package unnamed;

public class KeyedValue implements HashEntry {
    public final Object value;
    public final int priority;

    public KeyedValue(int p, Object v) {
        value = v;
        priority = p;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @Override
    public final Object getKey() {
        return value;
    }

    @Override
    public HashEntry getNext() {
        return null;
    }
}
