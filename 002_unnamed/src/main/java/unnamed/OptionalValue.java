/*
 * Present case of Optional2: isPresent is always true, and get and orNull both return the held
 * value. Equality and hash follow that value, with the hash offset by a fixed constant.
 */
package unnamed;

public final class OptionalValue extends Optional2 {
    public final Object value;

    public OptionalValue(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another OptionalValue can be equal; the held value must be non-null, because equals
        // and hashCode call it directly.
        if (obj instanceof OptionalValue) {
            return this.value.equals(((OptionalValue) obj).value);
        }
        return false;
    }

    @Override // unnamed.Optional2
    public final Object get() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override // unnamed.Optional2
    public final boolean isPresent() {
        return true;
    }

    @Override // unnamed.Optional2
    public final Object orNull() {
        return this.value;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.value + ")";
    }
}
