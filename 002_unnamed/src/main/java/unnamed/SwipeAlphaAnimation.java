package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

// Animates the alpha of the owner's progress drawable between the start and end values.
public final class SwipeAlphaAnimation extends Animation {
    public final androidx.swiperefreshlayout.widget.iau owner;

    public final int startAlpha;
    public final short endAlpha;

    public SwipeAlphaAnimation(androidx.swiperefreshlayout.widget.iau owner, int startAlpha, int endAlpha) {
        super();
        this.owner = owner;
        this.startAlpha = startAlpha;

        // truncated cast of endAlpha to short
        this.endAlpha = (short) endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transform) {
        ProgressDrawable progressDrawable = this.owner.襹;

        // alpha = startAlpha + (endAlpha - startAlpha) * interpolatedTime
        int finalAlpha = (int)
                (interpolatedTime * (float) (this.endAlpha - this.startAlpha) + (float) this.startAlpha);

        progressDrawable.setAlpha(finalAlpha);
    }
}
