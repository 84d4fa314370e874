/*
 * Base for keys that hold a memoizedHashCode field and compute hashes given a KeyedValueCodec.
 */
package unnamed;

public abstract class MemoizedKey {
    protected int memoizedHashCode;

    public abstract int computeHash(KeyedValueCodec keyedValueCodec);
}
