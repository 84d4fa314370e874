/*
 * Wraps a ValueNode so that null is written as an explicit null and an absent value is read back
 * as null, while all other values pass through the delegate. It exposes a KeyedDescriptor built
 * from the delegate's descriptor.
 */
package unnamed;

public final class KeyedWrapper<T> implements ValueNode<T> {

    public final KeyedDescriptor descriptor;
    public final ValueNode<T> delegate;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        KeyedWrapper<?> that = (KeyedWrapper<?>) other;

        // Equality and hashCode depend only on the delegate; the descriptor is derived from it in
        // the constructor, so it adds nothing to identity.
        return CompareUtils.safeEquals(this.delegate, that.delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public void write(ValueWriter writer, Object value) {
        // Null goes through writeNull instead of the delegate, so the delegate never receives
        // null.
        if (value != null) {
            writer.writeValue(this.delegate, value);
        } else {
            writer.writeNull();
        }
    }

    @Override
    public T read(ValueReader reader) {
        return reader.hasValue() ? reader.getValue(this.delegate) : null;
    }

    @Override
    public ValueDescriptor getDescriptor() {
        return this.descriptor;
    }

    public KeyedWrapper(ValueNode<T> delegate) {
        this.delegate = delegate;
        this.descriptor = new KeyedDescriptor(delegate.getDescriptor());
    }
}
