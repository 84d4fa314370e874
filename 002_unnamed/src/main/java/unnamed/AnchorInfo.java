/*
 * Immutable pair of direction and offset with value equality and a hash. Its string form names the
 * direction through DirectionNames and always shows a selectableId of 1.
 */
package unnamed;

/**
 * General anchor information.
 */
public final class AnchorInfo {

  public final int direction;
  public final int offset;

  public AnchorInfo(int direction, int offset) {
    this.direction = direction;
    this.offset = offset;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o instanceof AnchorInfo) {
      AnchorInfo that = (AnchorInfo) o;
      if (this.direction == that.direction
          && this.offset == that.offset) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash combines direction's hash, offset, and a fixed 1 that matches the constant
    // selectableId; for example, with direction hash d and offset 5 it is (d * 31 + 5) * 31 + 1.
    int h = FillTypeFlags.hashDirection(direction);
    h *= 31;
    h += Integer.valueOf(offset).hashCode();
    h *= 31;
    h += 1;
    return h;
  }

  @Override
  public final String toString() {
    return "AnchorInfo(direction="
            + DirectionNames.nameOf(direction)
            + ", offset="
            + offset
            + ", selectableId="
            + 1
            + ')';
  }
}
