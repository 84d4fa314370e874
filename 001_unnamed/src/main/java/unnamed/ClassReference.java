/*
 * Wraps a Class as a typed marker with value semantics. Two references are equal when their
 * classes are equal, the hash follows the class, and toString notes that Kotlin reflection is
 * unavailable.
 */
package unnamed;

public final class ClassReference implements TypedMarker {

    public final Class<?> klass;

    public ClassReference(Class<?> type) {
        this.klass = type;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both rest on the wrapped class, so equal references hash alike.
        return other instanceof ClassReference && CompareUtils.safeEquals(this.klass, ((ClassReference) other).klass);
    }

    @Override
    public final int hashCode() {
        return this.klass.hashCode();
    }

    @Override
    public final String toString() {
        return this.klass + " (Kotlin reflection is not available)";
    }

    @Override
    public final Class<?> getTypeClass() {
        return this.klass;
    }
}
