/*
 * Takes the animator's integer value as seconds, sets it on the ChartGridLayer as a time span in
 * milliseconds, and asks the layer's owner view to redraw on the next animation frame.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.lorsaza.gphone.acc.SizeHistory.ChartGridLayer;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ChartGridLayer owner;

    public AnimationUpdateListener(ChartGridLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int sec = (Integer)animation.getAnimatedValue();
        owner.setTimeSpan(sec * 1000L);
        owner.owner.postInvalidateOnAnimation();
    }
}
