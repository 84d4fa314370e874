/*
 * Wraps a value that may be null so it can be stored and compared as an ordinary object, with
 * equality and hash following the wrapped value.
 */
package unnamed;

public final class NullableValue {
    public final Object value;
    public static final Sentinel SENTINEL = new Sentinel();

    public NullableValue(Object value) {
        this.value = value;
    }

    /**
     * Maps the Sentinel marker back to null and returns any other item unchanged.
     */
    public static final Object unwrap(Object item) {
        if (item instanceof Sentinel) {
            return null;
        }
        return item;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof NullableValue) {
            Object payload = ((NullableValue) other).value;
            if (AppUtils4.equalsNullable(this.value, payload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object payload = this.value;
        // A null payload hashes to 0.
        if (payload != null) {
            return payload.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // Printable payloads print as themselves; anything else, null included, prints as
        // Value(...).
        if (this.value instanceof Printable) {
            return this.value.toString();
        }
        return "Value(" + this.value + ")";
    }
}
