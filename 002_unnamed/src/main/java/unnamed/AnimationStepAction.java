/*
 * Holds a fixed set of animation arguments and, when invoked with a composer and a changed-flags
 * object, passes them to ShimmerDefaults.Shimmer together with that composer. The composer is cast
 * to CompositionHandle. The changed value is only checked for null: getClass throws a
 * NullPointerException on null. The flags actually passed on come from EncoderBase.mixBits applied
 * to a constant. The call always returns VoidResult.INSTANCE.
 */
package unnamed;

public final class AnimationStepAction implements BinaryFunction {
   public final Producer scope;
   public final Bounds2 config;
   public final long startTime;
   public final long endTime;
   public final StrokeSpec fromValue;
   public final StrokeSpec toValue;
   public final float fromScale;
   public final float toScale;
   public final OutlineShape easing;
   public final float pivotX;
   public final float pivotY;

   public AnimationStepAction(final Producer scope, final Bounds2 config, final long startTime, final long endTime, final StrokeSpec fromValue, final StrokeSpec toValue, final float fromScale, final float toScale, final OutlineShape easing, final float pivotX, final float pivotY, final int mask) {
      this.scope = scope;
      this.config = config;
      this.startTime = startTime;
      this.endTime = endTime;
      this.fromValue = fromValue;
      this.toValue = toValue;
      this.fromScale = fromScale;
      this.toScale = toScale;
      this.easing = easing;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      CompositionHandle handle = (CompositionHandle) composer;
      ((Integer) changed).getClass();
      // The flags are computed from the fixed constant 49, not from the incoming changed value.
      int flags = EncoderBase.mixBits(49);
      ShimmerDefaults.Shimmer(this.scope, this.config, this.startTime, this.endTime, this.fromValue, this.toValue, this.fromScale, this.toScale, this.easing, this.pivotX, this.pivotY, handle, flags);
      return VoidResult.INSTANCE;
   }
}
