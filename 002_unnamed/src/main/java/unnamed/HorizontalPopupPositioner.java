/*
 * Places a popup horizontally using two alignments. The anchor alignment picks a point within the
 * anchor rectangle and the menu alignment picks a point within the popup, and the returned x lines
 * those two points up. Equality, hash and text form are all derived from the two alignments.
 */
package unnamed;

public final class HorizontalPopupPositioner implements HorizontalPositioner {
    public final Alignment menuAlignment;
    public final Alignment anchorAlignment;

    public HorizontalPopupPositioner(Alignment menuAlignment, Alignment anchorAlignment) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalPopupPositioner)) {
            return false;
        }
        HorizontalPopupPositioner other = (HorizontalPopupPositioner) obj;
        if (this.menuAlignment.equals(other.menuAlignment) && this.anchorAlignment.equals(other.anchorAlignment)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The two alignments' float values are combined as anchor plus 31 times menu.
        return Float.hashCode(this.anchorAlignment.value) + Float.hashCode(this.menuAlignment.value) * 31;
    }

    @Override
    public final String toString() {
        return "Horizontal(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ")";
    }

    @Override
    public final int getHorizontalPosition(IntRect intRect, long j, int i, Density3 density) {
        // For example, with left 100, an anchor offset of 50 and a menu offset of 20, the result
        // is 100 + 50 − 20 = 130. The long argument is never read.
        int iAlign = this.anchorAlignment.align(0, intRect.getWidth(), density);
        return (-this.menuAlignment.align(0, i, density)) + intRect.left + iAlign;
    }
}
