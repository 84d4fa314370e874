/*
 * Immutable value object for an elliptical arc path command, holding both radii, the rotation
 * angle, the two arc flags and two end coordinates. equals and hashCode cover all seven fields, so
 * equal arcs hash alike, and toString prints them by name.
 */
package unnamed;

public final class ArcToSegment extends MotionTarget {
public final float horizontalEllipseRadius;
public final float verticalEllipseRadius;
public final float theta;
public final boolean isMoreThanHalf;
public final boolean isPositiveArc;
public final float arcStartX;
public final float arcStartY;

public ArcToSegment(final float horizontalEllipseRadius, final float verticalEllipseRadius, final float theta, final boolean isMoreThanHalf, final boolean isPositiveArc, final float arcStartX, final float arcStartY) {
super(3);
this.horizontalEllipseRadius = horizontalEllipseRadius;
this.verticalEllipseRadius = verticalEllipseRadius;
this.theta = theta;
this.isMoreThanHalf = isMoreThanHalf;
this.isPositiveArc = isPositiveArc;
this.arcStartX = arcStartX;
this.arcStartY = arcStartY;
}

@Override
public final boolean equals(final Object o) {
if (this != o) {
if (o instanceof ArcToSegment) {
final ArcToSegment arcToSegment = (ArcToSegment)o;
// Float.compare is used instead of ==, so NaN fields count as equal while 0.0 and -0.0 do not,
// matching Float.hashCode.
if (Float.compare(this.horizontalEllipseRadius, arcToSegment.horizontalEllipseRadius) != 0 || Float.compare(this.verticalEllipseRadius, arcToSegment.verticalEllipseRadius) != 0 || Float.compare(this.theta, arcToSegment.theta) != 0 || this.isMoreThanHalf != arcToSegment.isMoreThanHalf || this.isPositiveArc != arcToSegment.isPositiveArc || Float.compare(this.arcStartX, arcToSegment.arcStartX) != 0 || Float.compare(this.arcStartY, arcToSegment.arcStartY) != 0) {
return false;
}
}
else {
return false;
}
}
return true;
}

@Override
public final int hashCode() {
// Each field is folded in with multiplier 31, in declaration order, so swapping two values changes
// the hash.
final int hash = Float.hashCode(this.horizontalEllipseRadius) * 31;
final int hash1 = FloatHash.combine(this.verticalEllipseRadius, hash, 31);
final int hash2 = BooleanHash.combine(BooleanHash.combine(FloatHash.combine(this.theta, hash1, 31), this.isMoreThanHalf, 31), this.isPositiveArc, 31);
final int hash3 = FloatHash.combine(this.arcStartX, hash2, 31);
return Float.hashCode(this.arcStartY) + hash3;
}

@Override
public final String toString() {
return TextBuilder.start("ArcTo(horizontalEllipseRadius=", (float)this.horizontalEllipseRadius, ", verticalEllipseRadius=", (float)this.verticalEllipseRadius, ", theta=").append((float)this.theta).append(", isMoreThanHalf=").append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append(", arcStartX=").append((float)this.arcStartX).append(", arcStartY=").append((float)this.arcStartY).append(")").toString();
}
}
