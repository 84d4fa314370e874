/*
 * Forwards interpolation queries to a curve interpolator. configure installs the driver as that
 * interpolator, so getInterpolation and currentValue read the driver after that call.
 */
package unnamed;

public final class AnimatorInterpolatorHolder extends InterpolatorBase {
  public InterpolatorDriver driver;

  @Override
  public final float getInterpolation(float input) {
      CurveInterpolator interp = this.interpolator;
      float res = interp.getInterpolation(input);
      return res;
  }

  public CurveInterpolator interpolator;
  public EasingSpec easing;


  @Override
  public final float currentValue() {
      CurveInterpolator interp = this.interpolator;
      float v = interp.getValue();
      return v;
  }

  public final void configure(float from, float to, float totalTime, float fromVel, float toVel, float weight) {
      InterpolatorDriver anim = this.driver;
      this.interpolator = anim;
      anim.startValue = from;
      // Direction goes into the reverse flag and the sign of the time, while the distance stays
      // positive: from 10 to 4 gives delta 6 and setup(-totalTime, 6, ...).
      boolean reverse = from > to;
      anim.reverse = reverse;
      float delta;
      if (reverse) {
          delta = from - to;
          anim.setup(-totalTime, delta, toVel, weight, fromVel);
          return;
      }
      delta = to - from;
      anim.setup(totalTime, delta, toVel, weight, fromVel);
  }


}
