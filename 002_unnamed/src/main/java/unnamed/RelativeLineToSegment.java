/*
 * A value object holding the dx and dy offsets of a relative line segment. Equality uses
 * Float.compare, so NaN equals NaN and 0.0 differs from -0.0, which keeps equals consistent with
 * the Float.hashCode-based hashCode.
 */
package unnamed;

public final class RelativeLineToSegment extends MotionTarget {
   public final float dx;
   public final float dy;

   public RelativeLineToSegment(float dx, float dy) {
      super(3);
      this.dx = dx;
      this.dy = dy;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof RelativeLineToSegment) {
            RelativeLineToSegment segment = (RelativeLineToSegment)other;
            if (Float.compare(this.dx, segment.dx) == 0 && Float.compare(this.dy, segment.dy) == 0) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      return Float.hashCode(this.dx) * 31 + Float.hashCode(this.dy);
   }

   public String toString() {
      return "RelativeLineTo(dx=" + this.dx + ", dy=" + this.dy + ')';
   }
}
