/*
 * Interpolator that models a toolbar fling as motion under constant deceleration. Each call writes
 * the velocity at the clamped time back into the layout's progress field, which progress() then
 * reads.
 */
package unnamed;

import com.lorsaza.gphone.base.appbar.blMotionCollapsibleToolbarLayout;

public final class CollapsingInterpolator extends ProgressInterpolator {
   public final blMotionCollapsibleToolbarLayout layout;
   public float deceleration;
   public float startOffset;
   public float velocity;

   public CollapsingInterpolator(blMotionCollapsibleToolbarLayout layout) {
      this.layout = layout;
      this.velocity = 0.0F;
      this.startOffset = 0.0F;
   }

   @Override
   public final float progress() {
      return this.layout.progress;
   }

   // decelerated motion v*t - a*t^2/2, with t clamped to the moment the velocity reaches zero
   @Override
   public final float getInterpolation(float input) {
      float velocity = this.velocity;
      float deceleration = this.deceleration;
      blMotionCollapsibleToolbarLayout layout = this.layout;
      // For a start velocity v > 0 and deceleration a, time is capped at v / a, where motion
      // stops. For example, v = 2, a = 1 and input 3 give t = 2, progress becomes 0, and the
      // result is 4 - 2 + startOffset = 2 + startOffset.
      if (velocity > 0.0F) {
         float stopTime = velocity / deceleration;
         if (stopTime < input) {
            input = stopTime;
         }
         float decay = deceleration * input;
         layout.progress = velocity - decay;
         return velocity * input - decay * input / 2.0F + this.startOffset;
      } else {
         float stopTime = -velocity / deceleration;
         if (stopTime < input) {
            input = stopTime;
         }
         float decay = deceleration * input;
         layout.progress = decay + velocity;
         return decay * input / 2.0F + velocity * input + this.startOffset;
      }
   }
}
