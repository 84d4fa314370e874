/*
 * Applies a fling of a given velocity by scrolling through an AnimationSpec and returns the
 * consumed amount converted back to a float.
 */
package unnamed;

public final class FlingDecayer implements FlingSource {
   public final AnimationSpec spec;
   public final FlingAnimation animation;

   public FlingDecayer(FlingAnimation animation, AnimationSpec spec) {
      this.animation = animation;
      this.spec = spec;
   }

   @Override
   public final float decayFling(float a) {
      float absA = Math.abs(a);
      // A zero velocity skips the cancellation check but still goes through the scroll below.
      if(absA != 0.0F) {
         FlingAnimation animation = this.animation;
         if(!((Boolean)animation.isFlinging.invoke()).booleanValue()) {
            throw new CancellationException2("The fling animation was cancelled",(byte)0);
         }
      }
      // The velocity becomes an offset, reversed if needed, is scrolled via spec, and the consumed
      // part is adjusted and returned as a float.
      final long d = animation.reverseIfNeeded(animation.toOffset(a));
      return animation.toFloat(animation.adjustConsumed(spec.scrollBy(2, d)));
   }
}
