/*
 * Equality key of two ints and a FloatTransform, which also builds a ResponseBuilder carrying the
 * same three values.
 */
package unnamed;

public final class CacheKey implements Modifier3 {
    public final int group;
    public final int slot;
    public final FloatTransform key;

    public CacheKey(int i, int i2, FloatTransform ordinaryKey) {
        group = i;
        slot = i2;
        key = ordinaryKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CacheKey) {
            CacheKey other = (CacheKey) obj;
            return other.group == group && other.slot == slot && AppUtils4.equalsNullable(other.key, key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls key.hashCode() directly, so hashing needs a non-null key although equals accepts
        // null; group 1, slot 2 gives (31 + h) * 31 + 2.
        return (((((group * 31) + key.hashCode()) * 31) + slot));
    }

    @Override
    public final Effect createSpec(Environment3 environment) {
        return new ResponseBuilder(group, slot, key);
    }

}
