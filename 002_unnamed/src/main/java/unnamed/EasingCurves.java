/*
 * Builds cubic easing curves during class initialization and exposes EASE_OUT as its only field.
 */
package unnamed;

public abstract class EasingCurves {
   /**
    * Built from the values 0, 0, 0.58 and 1, which are the same four numbers as the standard CSS
    * ease-out cubic-bezier.
    */
   public static final CubicCurve EASE_OUT;

   static {
      new CubicCurve(0.25F, 0.1F, 0.25F, 1.0F);
      EASE_OUT = new CubicCurve(0.00f, 0.00f, 0.58f, 1.00f);
      new CubicCurve(0.42F, 0.0F, 1.0F, 1.0F);
      new CubicCurve(0.42F, 0.0F, 0.58F, 1.0F);
      new CubicCurve(0.12F, 0.0F, 0.39F, 0.0F);
      new CubicCurve(0.61F, 1.0F, 0.88F, 1.0F);
      new CubicCurve(0.37F, 0.0F, 0.63F, 1.0F);
      new CubicCurve(0.32F, 0.0F, 0.67F, 0.0F);
      new CubicCurve(0.33F, 1.0F, 0.68F, 1.0F);
      new CubicCurve(0.65F, 0.0F, 0.35F, 1.0F);
      new CubicCurve(0.64F, 0.0F, 0.78F, 0.0F);
      new CubicCurve(0.22F, 1.0F, 0.36F, 1.0F);
      new CubicCurve(0.83F, 0.0F, 0.17F, 1.0F);
      new CubicCurve(0.55F, 0.0F, 1.0F, 0.45F);
      new CubicCurve(0.0F, 0.55F, 0.45F, 1.0F);
      new CubicCurve(0.85F, 0.0F, 0.15F, 1.0F);
      new CubicCurve(0.11F, 0.0F, 0.5F, 0.0F);
      new CubicCurve(0.5F, 1.0F, 0.89F, 1.0F);
      new CubicCurve(0.45F, 0.0F, 0.55F, 1.0F);
      new CubicCurve(0.5F, 0.0F, 0.75F, 0.0F);
      new CubicCurve(0.25F, 1.0F, 0.5F, 1.0F);
      new CubicCurve(0.76F, 0.0F, 0.24F, 1.0F);
      new CubicCurve(0.7F, 0.0F, 0.84F, 0.0F);
      new CubicCurve(0.16F, 1.0F, 0.3F, 1.0F);
      new CubicCurve(0.87F, 0.0F, 0.13F, 1.0F);
      new CubicCurve(0.36F, 0.0F, 0.66F, -0.56F);
      new CubicCurve(0.34F, 1.56F, 0.64F, 1.0F);
      new CubicCurve(0.68F, -0.6F, 0.32F, 1.6F);
   }
}
