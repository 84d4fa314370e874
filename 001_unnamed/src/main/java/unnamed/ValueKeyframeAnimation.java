package unnamed;

import java.util.List;

public final class ValueKeyframeAnimation extends KeyframeAnimationBase {
   public ValueKeyframeAnimation(List keyframes) {
      super(keyframes);
   }

   // At the end of the keyframe the end value wins, if there is one.
   @Override
   public final Object getValueInternal(Keyframe keyframe, float progress) {
      // Only an exact 1.0 counts, so 0.999 still returns the start value and nothing is
      // interpolated.
      if (progress == 1.0F) {
         Object endValue = keyframe.endValue;
         if (endValue != null) {
            return endValue;
         }
      }

      return keyframe.startValue;
   }
}
