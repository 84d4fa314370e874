/*
 * Four-float rectangle that can be clipped, shifted by a packed offset and tested for emptiness.
 */
package unnamed;

public final class MutableRect {
    public float left = 0.0f;
    public float top = 0.0f;
    public float right = 0.0f;
    public float bottom = 0.0f;

    @Override
    public final String toString() {
        String string2 = AppUtils.formatFloatRounded(this.left);
        String string3 = AppUtils.formatFloatRounded(this.top);
        String string4 = AppUtils.formatFloatRounded(this.right);
        String string5 = AppUtils.formatFloatRounded(this.bottom);
        return TextConcat.join(HashUtils.concat("MutableRect(", string2, ", ", string3, ", "), string4, ", ", string5, ")");
    }

    /**
     * Clips the rectangle in place to the given bounds. (0, 0, 100, 100) intersected with (50,
     * -10, 200, 80) becomes (50, 0, 100, 80), and disjoint bounds leave it empty.
     */
    public final void intersect(float f, float f2, float f3, float f4) {
        this.left = Math.max(f, this.left);
        this.top = Math.max(f2, this.top);
        this.right = Math.min(f3, this.right);
        this.bottom = Math.min(f4, this.bottom);
    }

    // the offset packs x in the high 32 bits and y in the low 32 bits
    public final void translate(long l) {
        // An offset with x 10.0 and y 20.0 moves (0, 0, 5, 5) to (10, 20, 15, 25).
        float f = Float.intBitsToFloat((int)(l >> 32));
        float f2 = Float.intBitsToFloat((int)(l & 0xFFFFFFFFL));
        this.left += f;
        this.top += f2;
        this.right += f;
        this.bottom += f2;
    }

    public final boolean isEmpty() {
        float f3 = this.left;
        float f4 = this.right;
        // Empty when width or height is zero or negative. The non-short-circuit | evaluates both
        // comparisons, and NaN edges compare false, so they never count as empty.
        return f3 >= f4 | this.top >= this.bottom;
    }
}
