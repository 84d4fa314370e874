/*
 * Width and height breakpoint pair in dp, plus a shared set of supported classes built once at
 * class load. The constructor rejects negative dimensions, and equality and hashing use both
 * fields, so instances work as set keys.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class WindowSizeClass {
    /**
     * Built from the lattice of width breakpoints 0, 600, 840, 1200 and 1600 crossed with height
     * breakpoints 0, 480 and 900.
     */
    public static final Set SIZE_CLASSES;
    public final int minWidthDp;
    public final int minHeightDp;

    static {
        List widthBreakpoints = ListUtil.listOf((Object[]) new Integer[]{0, 600, 840});
        List expandedBreakpoints = ListUtil.listOf((Object[]) new Integer[]{1200, 1600});
        List allWidthBreakpoints = CollectionOps.plus(widthBreakpoints, (Iterable) expandedBreakpoints);
        List heightBreakpoints = ListUtil.listOf((Object[]) new Integer[]{0, 480, 900});
        SizeClassHelper.createLattice(widthBreakpoints, heightBreakpoints);
        SIZE_CLASSES = SizeClassHelper.createLattice(allWidthBreakpoints, heightBreakpoints);
    }

    public WindowSizeClass(int minWidthDp, int minHeightDp) {
        this.minWidthDp = minWidthDp;
        this.minHeightDp = minHeightDp;
        // The checks run after the fields are assigned, but a negative value makes the constructor
        // complete abruptly, so no instance escapes.
        if (minWidthDp < 0) {
            ErrorHelper.fail(minWidthDp, "Expected minWidthDp to be at least 0, minWidthDp: ", 46);
            throw null;
        }
        if (minHeightDp < 0) {
            ErrorHelper.fail(minHeightDp, "Expected minHeightDp to be at least 0, minHeightDp: ", 46);
            throw null;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison rather than instanceof, so only two WindowSizeClass instances can
        // be equal.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        WindowSizeClass windowSizeClass = (WindowSizeClass) other;
        return this.minWidthDp == windowSizeClass.minWidthDp && this.minHeightDp == windowSizeClass.minHeightDp;
    }

    @Override
    public int hashCode() {
        // For example, width 600 and height 480 hash to 600 * 31 + 480 = 19080.
        return (this.minWidthDp * 31) + this.minHeightDp;
    }

    @Override
    public String toString() {
        return "WindowSizeClass(minWidthDp=" + this.minWidthDp + ", minHeightDp=" + this.minHeightDp + ')';
    }
}
