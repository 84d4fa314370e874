/*
 * Defines shared constants, each built once when the class loads: two Rect2 values from four float
 * arguments and one CryptoKeyFactory.
 */
package unnamed;

public abstract class MotionTokens {
   public static final Rect2 EMPHASIZED_ACCELERATE;
   public static final Rect2 SHORT4 = new Rect2(0.4F, 0.0F, 0.2F, 1.0F);
   public static final CryptoKeyFactory SHORT_DURATION;

   static {
      new Rect2(0.0F, 0.0F, 0.2F, 1.0F);
      EMPHASIZED_ACCELERATE = new Rect2(0.4F, 0.0F, 1.0F, 1.0F);
      SHORT_DURATION = new CryptoKeyFactory((byte)20);
   }
}
