/*
 * Immutable value holding the seven parameters of one relative arc command; VectorPathCommand is
 * built with 3. equals, hashCode and toString all cover every field.
 */
package unnamed;

public final class RelativeArcTo extends VectorPathCommand {
  public final float arcStartDx;
  public final float arcStartDy;
  public final float horizontalEllipseRadius;
  public final boolean isMoreThanHalf;
  public final boolean isPositiveArc;
  public final float theta;
  public final float verticalEllipseRadius;

  public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
    super(3);
    this.horizontalEllipseRadius = horizontalEllipseRadius;
    this.verticalEllipseRadius = verticalEllipseRadius;
    this.theta = theta;
    this.isMoreThanHalf = isMoreThanHalf;
    this.isPositiveArc = isPositiveArc;
    this.arcStartDx = arcStartDx;
    this.arcStartDy = arcStartDy;
  }

  /**
   * Floats are compared with Float.compare rather than ==. As a result, NaN equals NaN, and 0.0f
   * differs from -0.0f, so two arcs that differ only in the sign of a zero are unequal.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof RelativeArcTo)) {
      return false;
    }
    RelativeArcTo that = (RelativeArcTo) other;
    return Float.compare(this.horizontalEllipseRadius, that.horizontalEllipseRadius) == 0 && Float.compare(this.verticalEllipseRadius, that.verticalEllipseRadius) == 0 && Float.compare(this.theta, that.theta) == 0 && this.isMoreThanHalf == that.isMoreThanHalf && this.isPositiveArc == that.isPositiveArc && Float.compare(this.arcStartDx, that.arcStartDx) == 0 && Float.compare(this.arcStartDy, that.arcStartDy) == 0;
  }

  @Override
  public final int hashCode() {
    // Float.hashCode uses the same bit view as Float.compare, so arcs equal under equals always
    // hash alike, including NaN fields. Fields are folded in declaration order through mixFloat
    // and mixBoolean with 31, and arcStartDy is added last.
    int result = Float.hashCode(this.horizontalEllipseRadius) * 31;
    result = LangUtils.mixFloat(this.verticalEllipseRadius, result, 31);
    result = HashUtils.mixBoolean(HashUtils.mixBoolean(LangUtils.mixFloat(this.theta, result, 31), this.isMoreThanHalf, 31), this.isPositiveArc, 31);
    result = LangUtils.mixFloat(this.arcStartDx, result, 31);
    return Float.hashCode(this.arcStartDy) + result;
  }

  @Override
  public final String toString() {
    return "RelativeArcTo(horizontalEllipseRadius=" + this.horizontalEllipseRadius + ", " + "verticalEllipseRadius=" + this.verticalEllipseRadius + ", " + "theta=" + this.theta + ", " + "isMoreThanHalf=" + this.isMoreThanHalf + ", " + "isPositiveArc=" + this.isPositiveArc + ", " + "arcStartDx=" + this.arcStartDx + ", " + "arcStartDy=" + this.arcStartDy + ")";
  }
}
