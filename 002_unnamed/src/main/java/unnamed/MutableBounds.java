package unnamed;

public final class MutableBounds {
    public boolean dirty;
    public int left;
    public int right;
    public int bottom;
    public int top;

    public final int getMinDimension() {
        int width = this.right - this.left;
        int height = this.bottom - this.top;
        return Math.min(width, height);
    }
}
