/*
 * Captures the arguments for UiHelpers.drawContent and passes them on whenever it is invoked with
 * a composer. The seven captured values are fixed at construction, so every call draws with the
 * same content, clipping, visibility, ripple, width, shape and duration arguments, and only the
 * composer changes.
 */
package unnamed;

public final class DrawLambda implements BinaryFunction {
   public final Channel2 $content;
   public final boolean $clipped;
   public final int $visible;
   public final boolean $ripple;
   public final long $width;
   public final float $shape;
   public final Composable $duration;

   public DrawLambda(Channel2 content, boolean clipped, int visible, boolean ripple, long width, float shape, Composable duration, int flags) {
      this.$content = content;
      this.$clipped = clipped;
      this.$visible = visible;
      this.$ripple = ripple;
      this.$width = width;
      this.$shape = shape;
      this.$duration = duration;
   }

   @Override
   public Object invoke(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // The changed mask handed to drawContent is produced by updateChangedFlags from a fixed
      // value, not from changedObject.
      int changed = KtUtils.updateChangedFlags(49);
      UiHelpers.drawContent(this.$content, this.$clipped, this.$visible, this.$ripple, this.$width, this.$shape, this.$duration, composer, changed);
      return KotlinUnit.INSTANCE;
   }
}
