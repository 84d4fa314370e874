/*
 * Immutable axis-aligned rectangle with float edges that offers value equality, geometric queries
 * and helpers that pack two floats into one long. In every packed value the first float's raw bits
 * sit in the high 32 bits and the second's in the low 32. Every operation returns a new Rect2 or a
 * primitive and never changes the receiver.
 */
package unnamed;

/**
 * Rectangle given by its left, top, right and bottom edges.
 */
public final class Rect2 {

    /**
     * All edges are zero, so isEmpty() reports true for this instance.
     */
    public static final Rect2 EMPTY;

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    static {
        Rect2 zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
        int unused = 2143092736 + 1845195654;
        EMPTY = zero;
    }

    /**
     * No edge order is enforced, so left may exceed right; isEmpty, intersect and minDimension
     * each deal with such inverted rectangles in their own way.
     */
    public Rect2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Rect2)) {
            return false;
        }
        Rect2 other = (Rect2) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the Float.hashCode values used in hashCode.
        if (Float.compare(this.left, other.left) != 0) {
            return false;
        }
        if (Float.compare(this.top, other.top) != 0) {
            return false;
        }
        if (Float.compare(this.right, other.right) != 0) {
            return false;
        }
        if (Float.compare(this.bottom, other.bottom) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the four edges with multiplier 31 in the same order that equals compares them.
        int result = Float.hashCode(this.left);
        result = result * 31 + Float.hashCode(this.top);
        result = result * 31 + Float.hashCode(this.right);
        return result * 31 + Float.hashCode(this.bottom);
    }

    @Override
    public final String toString() {
        String leftStr = ComposeEffects.formatFloat(this.left);
        String topStr = ComposeEffects.formatFloat(this.top);
        String rightStr = ComposeEffects.formatFloat(this.right);
        String bottomStr = ComposeEffects.formatFloat(this.bottom);
        StringBuilder sb = new StringBuilder("Rect.fromLTRB(");
        sb.append(leftStr);
        sb.append(", ");
        sb.append(topStr);
        sb.append(", ");
        sb.append(rightStr);
        sb.append(", ");
        sb.append(bottomStr);
        sb.append(")");
        return sb.toString();
    }

    public final long packTopLeft() {
        // Masking with 0xFFFFFFFFL stops the int's sign extension, so top's bits cannot spill into
        // the high half; Rect2(10,20,…) packs the bits of 10f high and 20f low.
        long hi = Float.floatToRawIntBits(this.left) & 0xFFFFFFFFL;
        long lo = Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL;
        return hi << 32 | lo;
    }

    public final boolean containsPacked(long packed) {
        // Reverses packTopLeft's layout, with x in the high 32 bits and y in the low 32. The test
        // is half-open: for Rect2(0,0,10,10) the point (0,5) is inside but (10,5) is not.
        int i = (int)(packed >> 32);
        float x = Float.intBitsToFloat(i);
        i = (int)(packed & 0xFFFFFFFFL);
        float y = Float.intBitsToFloat(i);
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final Rect2 intersect(Rect2 other) {
        // If the rectangles do not overlap the result is inverted: (0,0,5,5) with (10,10,20,20)
        // gives (10,10,5,5), which isEmpty reports as empty.
        float newLeft = Math.max(this.left, other.left);
        float newTop = Math.max(this.top, other.top);
        float newRight = Math.min(this.right, other.right);
        float newBottom = Math.min(this.bottom, other.bottom);
        return new Rect2(newLeft, newTop, newRight, newBottom);
    }

    public final boolean overlaps(Rect2 other) {
        // Strict comparisons mean rectangles that only share an edge, such as (0,0,5,5) and
        // (5,0,10,5), do not count as overlapping.
        return this.left < other.right & other.left < this.right &
               this.top < other.bottom & other.top < this.bottom;
    }

    public final Rect2 translate(float dx, float dy) {
        float newLeft = this.left + dx;
        float newTop = this.top + dy;
        float newRight = this.right + dx;
        float newBottom = this.bottom + dy;
        return new Rect2(newLeft, newTop, newRight, newBottom);
    }

    public final Rect2 translatePacked(long packedOffset) {
        // Uses the same layout as packTopLeft, with dx taken from the high 32 bits and dy from the
        // low 32.
        float dx = Float.intBitsToFloat((int)(packedOffset >> 32));
        float dy = Float.intBitsToFloat((int)(packedOffset & 0xFFFFFFFFL));
        return new Rect2(this.left + dx, this.top + dy, this.right + dx, this.bottom + dy);
    }

    public final long packCenter() {
        // Passes right, left, 2.0f and left to AnchorTypeUtil.midpoint for each axis, then packs x
        // high and y low.
        float centerX = AnchorTypeUtil.midpoint(this.right, this.left, 2.0f, this.left);
        float centerY = AnchorTypeUtil.midpoint(this.bottom, this.top, 2.0f, this.top);
        long hi = Float.floatToRawIntBits(centerX) & 0xFFFFFFFFL;
        long lo = Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
        return hi << 32 | lo;
    }

    public final long packSize() {
        // Width and height keep their sign, so an inverted rectangle packs negative values;
        // Rect2(10,20,30,50) packs 20 and 30.
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        long hi = Float.floatToRawIntBits(width) & 0xFFFFFFFFL;
        long lo = Float.floatToRawIntBits(height) & 0xFFFFFFFFL;
        return hi << 32 | lo;
    }

    public final float minDimension() {
        // Taking abs makes the result independent of edge order: Rect2(30,50,10,20) gives
        // min(20,30) = 20.
        float width = Math.abs(this.right - this.left);
        float height = Math.abs(this.bottom - this.top);
        return Math.min(width, height);
    }

    public final boolean isEmpty() {
        // Zero width or zero height already counts as empty, so EMPTY and line-shaped rectangles
        // are empty; the non-short-circuit | evaluates both tests.
        return this.left >= this.right | this.top >= this.bottom;
    }
}
