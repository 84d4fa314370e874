/*
 * Base animation step that stores a type, an optional Interpolator, a duration and the current
 * fraction. getInterpolatedFraction passes the stored fraction through the interpolator.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.animation.Interpolator;

public abstract class AnimationTransition {
    public final int type;
    public final Interpolator interpolator;
    public float fraction;
    public final short duration;


    public AnimationTransition(int kind, Interpolator timeInterpolator, long durationMillis) {
        type = kind;
        interpolator = timeInterpolator;
        // The duration is narrowed to a short, so only values up to 32767 ms come back unchanged
        // from getDuration. For example, 40000 is stored as -25536.
        duration = (short) (int) durationMillis;
    }

    public void setFraction(float f) {
        fraction = f;
    }

    public float getMultiplier() {
        return 1;
    }

    public long getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public float getInterpolatedFraction() {
        // With no interpolator, the raw fraction is returned unchanged.
        float f = fraction;
        TimeInterpolator i = interpolator;
        if (i != null) {
            f = i.getInterpolation(f);
        }
        return f;
    }
}
