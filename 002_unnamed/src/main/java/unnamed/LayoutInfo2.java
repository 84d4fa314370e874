/*
 * Value object around one layout id: equality and hash use only that id, and toString prints it as
 * LayoutInfo(layoutId=N).
 */
package unnamed;

public final class LayoutInfo2 {

    public final int layoutId;

    public LayoutInfo2(int layoutId) {
        this.layoutId = layoutId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LayoutInfo2) && this.layoutId == ((LayoutInfo2) obj).layoutId;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.layoutId);
    }

    public final String toString() {
        return "LayoutInfo(layoutId=" + this.layoutId + ")";
    }
}
