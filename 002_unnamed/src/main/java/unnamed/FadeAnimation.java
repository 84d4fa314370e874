/*
 * Fades a loading indicator by interpolating alpha linearly from startAlpha to endAlpha and
 * pushing each frame's value to the LoadingAnimator held by owner.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FadeAnimation extends Animation {
    public final int startAlpha;
    public final short endAlpha;
    public final androidx.swiperefreshlayout.widget.hxk owner;

    public FadeAnimation(androidx.swiperefreshlayout.widget.hxk owner, int startAlpha, int endAlpha) {
        this.owner = owner;
        this.startAlpha = startAlpha;
        this.endAlpha = (short) endAlpha;
    }

    @Override
    public final void applyTransformation(float fraction, Transformation t) {
        LoadingAnimator animator = owner.酄;
        // The int cast truncates toward zero: going from 76 to 255 at fraction 0.5 gives 179 * 0.5
        // + 76 = 165.5, which is set as 165.
        animator.setAlpha((int) (((endAlpha - startAlpha) * fraction) + startAlpha));
    }
}
