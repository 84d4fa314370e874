/*
 * Mutable holder of four int edges, with width and height computed by subtracting pairs of them.
 */
package unnamed;

public final class IntBox {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public final int width() {
        return this.right - this.left;
    }

    public final int height() {
        return this.bottom - this.top;
    }
}
