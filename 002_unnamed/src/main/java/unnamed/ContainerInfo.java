/*
 * Value holder for a single layout id, so two instances are equal exactly when their ids match and
 * can serve as map or set keys.
 */
package unnamed;

public final class ContainerInfo {
    public final int layoutId;

    public ContainerInfo(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerInfo)) {
            return false;
        }
        // The instanceof check above guarantees this cast succeeds, and null also fails that
        // check.
        ContainerInfo info = (ContainerInfo) other;
        return this.layoutId == info.layoutId;
    }

    @Override
    public final int hashCode() {
        // Hashes only the field that equals compares, so equal objects always share a hash.
        return Integer.hashCode(this.layoutId);
    }

    @Override
    public final String toString() {
        return "ContainerInfo(layoutId=" + this.layoutId + ")";
    }
}
