/*
 * Copies each animated value from a ValueAnimator onto the View held by the target.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

// mode 0: alpha, any other mode: scale

public final class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte alphaMode;
    public final AnimationTarget target;

    public AlphaScaleUpdateListener(AnimationTarget target, byte alpha) {
        this.alphaMode = alpha;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        byte alphaMode = this.alphaMode;
        iem target = this.target;
        switch(alphaMode) {
            case 0: {
                // The animator must produce Float values; any other type throws
                // ClassCastException.
                float fraction = (Float)animation.getAnimatedValue();
                target.顴.setAlpha(fraction);
                break;
            }
            default: {
                float fraction = (Float)animation.getAnimatedValue();
                View view = target.顴;
                // Both axes get the same factor, so the view scales evenly.
                view.setScaleX(fraction);
                view.setScaleY(fraction);
                break;
            }
        }
    }
}
