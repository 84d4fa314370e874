/*
 * Immutable value holding two float offset pairs, compared and hashed by value.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends MotionTarget {
  public final float dx1;

  public final float dy1;

  public final float dx2;

  public final float dy2;

  public RelativeReflectiveCurveTo(final float dx1, final float dy1, final float dx2, final float dy2) {
    super(2);
    this.dx1 = dx1;
    this.dy1 = dy1;
    this.dx2 = dx2;
    this.dy2 = dy2;
  }

  @Override
  public final String toString() {
    return "RelativeReflectiveCurveTo(dx1=" + dx1 + ", dy1=" + dy1 + ", dx2=" + dx2 + ", dy2=" + dy2 + ')';
  }

  @Override
  public final int hashCode() {
    // The hash starts from `dx1` times 31, folds in `dy1` and `dx2`, and adds `dy2` last.
    int result = Float.hashCode(dx1) * 31;
    result = StringFormatter.combine(dy1, result, 31);
    result = StringFormatter.combine(dx2, result, 31);
    return Float.hashCode(dy2) + result;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RelativeReflectiveCurveTo)) {
      return false;
    }
    final RelativeReflectiveCurveTo that = (RelativeReflectiveCurveTo) other;
    // `Float.compare` counts NaN as equal to NaN and 0.0 as different from -0.0, which agrees with
    // `Float.hashCode`.
    if (Float.compare(dx1, that.dx1) != 0) {
      return false;
    }
    if (Float.compare(dy1, that.dy1) != 0) {
      return false;
    }
    if (Float.compare(dx2, that.dx2) != 0) {
      return false;
    }
    return Float.compare(dy2, that.dy2) == 0;
  }
}
