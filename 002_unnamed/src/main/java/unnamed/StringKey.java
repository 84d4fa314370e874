/*
 * Wraps a string so that it compares, hashes and prints as that string. It equals only another
 * StringKey, never a bare String.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringKey {
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringKey) {
            return Intrinsics.areEqual(this.value, ((StringKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // equals uses areEqual, which accepts null, but hashCode calls value.hashCode() directly
        // and so needs a non-null value.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
