/*
 * Immutable integer rectangle with value equality over its four edges. Width and height are right
 * minus left and bottom minus top, and two methods pack a point into one long.
 */
package unnamed;

public final class IntRect {
  public static final IntRect ZERO = new IntRect(0, 0, 0, 0);
  public final int bottom;
  public final int left;
  public final int right;
  public final int top;

  public IntRect(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof IntRect)) {
      return false;
    }
    IntRect rect = (IntRect) other;
    return left == rect.left && top == rect.top && right == rect.right
        && bottom == rect.bottom;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(bottom)
        + HashCombiner.combine(right, HashCombiner.combine(top,
            Integer.hashCode(left) * 31, 31), 31);
  }

  @Override
  public final String toString() {
    return new StringBuilder("IntRect.fromLTRB(").append(left).append(", ").append(top).append(", ")
        .append(right).append(", ").append(bottom).append(")").toString();
  }

  // Center x in the high 32 bits, center y in the low 32 bits.
  public final long packedCenter() {
    // Division truncates toward zero. For left 10, top 20, right 31 and bottom 25: width 21 / 2 +
    // 10 gives x 20, and height 5 / 2 + 20 gives y 22, yielding (20 << 32) | 22. Masking stops a
    // negative y from sign-extending over x.
    return ((long) (getWidth() / 2 + left) << 32) | ((getHeight() / 2) + top & 0xFFFFFFFFL);
  }

  public final int getHeight() {
    return bottom - top;
  }

  public final int getWidth() {
    return right - left;
  }

  public final long packedTopLeft() {
    // Uses the same layout as packedCenter, with left in the high 32 bits and top masked into the
    // low 32 bits.
    return (((long) left) << 32) | (top & 0xFFFFFFFFL);
  }
}
