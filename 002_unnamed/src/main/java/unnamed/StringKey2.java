/*
 * Wraps a string as a value key. Equality compares the wrapped strings null-safely, and hashing
 * and `toString` use the raw string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringKey2 {
    public final String value;

    public StringKey2(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StringKey2) {
            if (Intrinsics.areEqual(value, ((StringKey2) other).value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }

    @Override
    public final String toString() {
        return value;
    }
}
