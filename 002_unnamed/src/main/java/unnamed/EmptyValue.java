/*
 * A marker whose instances all equal one another and share one fixed hash code.
 */
package unnamed;

public final class EmptyValue implements Marker {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1042536202;
    }
}
