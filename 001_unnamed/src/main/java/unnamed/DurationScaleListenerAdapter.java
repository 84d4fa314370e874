/*
 * Adapts the platform animator's duration-scale callback to the animation handler's listener. Each
 * new scale value is stored as a float in the listener's enclosing object.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.AnimationHandler;

public final class DurationScaleListenerAdapter implements ValueAnimator.DurationScaleChangeListener {
    public final AnimationHandler.DurationScaleChangeListener33 listener;

    public DurationScaleListenerAdapter(AnimationHandler.DurationScaleChangeListener33 durationscalelistener33) {
        listener = durationscalelistener33;
    }

    @Override
    public final void onChanged(float f) {
        listener.this$0.曭 = f;
    }
}
