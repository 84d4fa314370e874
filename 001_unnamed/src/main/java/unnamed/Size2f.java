/*
 * Mutable width–height pair that defaults to 1×1 and prints as width "x" height, for example
 * "1.0x1.0".
 */
package unnamed;

public final class Size2f {
   public float width;
   public float height;

   public Size2f() {
      this(1.0F, 1.0F);
   }

   public Size2f(float width, float height) {
      this.width = width;
      this.height = height;
   }

   @Override
   public final String toString() {
      return this.width + "x" + this.height;
   }
}
