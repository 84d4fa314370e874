/*
 * Fixed pair of values whose equality test goes to another PairAccessor; getFirst returns the key
 * and getThird the second value.
 */
package unnamed;

public final class PairState implements PairAccessor {
    public final Object key;
    public final PairAccessor keyFactory;
    public final Object second;

    public PairState(PairAccessor keyFactory, Object key, Object second) {
        this.keyFactory = keyFactory;
        this.key = key;
        this.second = second;
    }

    @Override // unnamed.PairAccessor
    public final boolean equalsPair(Object obj, Object obj2) {
        // Compares the two given arguments, not this pair's own stored values.
        return this.keyFactory.equalsPair(obj, obj2);
    }

    @Override // unnamed.PairAccessor
    public final Object getFirst() {
        return this.key;
    }

    @Override // unnamed.PairAccessor
    public final Object getThird() {
        return this.second;
    }
}
