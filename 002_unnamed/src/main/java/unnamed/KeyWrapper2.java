/*
 * Adapts a ColorState to the ColorSource and KeyHolder interfaces, using the state itself as the
 * key.
 */
package unnamed;

public final class KeyWrapper2
implements ColorSource,
KeyHolder {
    public final ColorState delegate;

    public KeyWrapper2(ColorState colorState) {
        this.delegate = colorState;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal to any object that is both a ColorSource and a KeyHolder whose key equals the
        // delegate. This matches hashCode, which is also taken from the delegate.
        if (object instanceof ColorSource && object instanceof KeyHolder) {
            KeyedValue key = ((KeyHolder)object).getKey();
            return this.delegate.equals(key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final long getTimestamp() {
        // Returns the packed value of the PackedColor the delegate currently holds.
        return ((PackedColor)this.delegate.getValue()).packedValue;
    }

    @Override
    public final KeyedValue getKey() {
        return this.delegate;
    }
}
