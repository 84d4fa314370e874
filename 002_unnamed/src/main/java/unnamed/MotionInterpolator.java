/*
 * Hands interpolation and progress to the current easing curve; start() makes the trapezoidal
 * motion that curve and configures it from f toward f2.
 */
package unnamed;

public final class MotionInterpolator extends ProgressInterpolator {
    public TrapezoidalMotion motion;
    public FlingSettings flingSettings;
    public EasingCurve easing;

    @Override
    public final float getInterpolation(float f) {
        return this.easing.getInterpolation(f);
    }

    @Override
    public final float getProgress() {
        return this.easing.getProgress();
    }

    /**
     * When f exceeds f2 the motion is flagged reverse and f3 negated, keeping the distance
     * positive: f=10, f2=4, f3=2 gives configure(-2, 6, f5, f6, f4).
     */
    public final void start(float f, float f2, float f3, float f4, float f5, float f6) {
        TrapezoidalMotion trapezoidalMotion = this.motion;
        this.easing = trapezoidalMotion;
        trapezoidalMotion.startValue = f;
        trapezoidalMotion.reverse = f > f2;
        if (trapezoidalMotion.reverse) {
            trapezoidalMotion.configure(-f3, f - f2, f5, f6, f4);
        } else {
            trapezoidalMotion.configure(f3, f2 - f, f5, f6, f4);
        }
    }
}
