/*
 * Marker key whose instances all equal one another and share one constant hash, so any instance
 * can stand in for another as a lookup key.
 */
package unnamed;

public final class StatelessMarker implements StableKey {

    public StatelessMarker() {
    }

    @Override
    public final boolean equals(Object thing) {
        if (this == thing) {
            return true;
        }
        if (!(thing instanceof StatelessMarker)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return 1034147594;
    }
}
