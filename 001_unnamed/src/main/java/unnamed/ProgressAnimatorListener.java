/*
 * Animator update listener that asks a determinate progress drawable to redraw on each frame, but
 * only while conditions on its indicator spec and on its visibility hold.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

import com.google.android.material.progressindicator.BaseProgressIndicatorSpec;
import com.google.android.material.progressindicator.DeterminateDrawable;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final DeterminateDrawable drawable;
    public final BaseProgressIndicatorSpec spec;

    public ProgressAnimatorListener(DeterminateDrawable determinateDrawable, BaseProgressIndicatorSpec baseProgressIndicatorSpec) {
        this.drawable = determinateDrawable;
        this.spec = baseProgressIndicatorSpec;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        FloatPropertyCompat floatPropertyCompat = DeterminateDrawable.轞;
        DeterminateDrawable determinateDrawable = this.drawable;
        BaseProgressIndicatorSpec baseProgressIndicatorSpec = this.spec;
        // All three must hold: spec.驐(true) is true, spec.籗 is non-zero, and the drawable is
        // visible; otherwise the frame passes with no redraw.
        if (baseProgressIndicatorSpec.驐(true) && baseProgressIndicatorSpec.籗 != 0 && determinateDrawable.isVisible()) {
            determinateDrawable.invalidateSelf();
        }
    }
}
