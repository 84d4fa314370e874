/*
 * Holds a child's weight and fill flag with value equality: two instances are equal when their
 * weights compare equal under Float.compare and their fill flags match.
 */
package unnamed;

public final class RowColumnParentData {

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof RowColumnParentData)) {
                return false;
            }
            RowColumnParentData rowColumnParentData = (RowColumnParentData) o;
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==.
            if (Float.compare(this.weight, rowColumnParentData.weight) != 0 || this.fill != rowColumnParentData.fill) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Built from the same two fields as equals, so equal instances hash alike.
        return FillTypeFlags.hashCombine(Float.hashCode(this.weight) * 31, this.fill, 961);
    }

    @Override // java.lang.Object
    public final String toString() {
        // crossAxisAlignment and flowLayoutData are printed as fixed text; no such fields exist
        // here.
        return "RowColumnParentData(weight=" + this.weight + ", fill=" + this.fill + ", crossAxisAlignment=null, flowLayoutData=null)";
    }
    public boolean fill;
    public float weight;
}
