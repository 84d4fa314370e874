/*
 * A path command whose only value is a horizontal x offset. Equality and hashing both work on the
 * float's bits, so a NaN offset equals NaN and 0.0 differs from -0.0.
 */
package unnamed;

public final class HorizontalToOffset extends PathCommand {
   public final float offsetX;

   public HorizontalToOffset(float offsetX) {
      super(3);
      this.offsetX = offsetX;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalToOffset)) {
         return false;
      } else {
         return Float.compare(this.offsetX, ((HorizontalToOffset)other).offsetX) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.offsetX);
   }

   @Override
   public String toString() {
      return "HorizontalTo(x=" + this.offsetX + ")";
   }
}
