/*
 * On each animation frame, takes the animated fraction of the animator in the drawable's ణ field
 * rather than the one passed in, runs it through the drawable's ガ interpolator, and stores the
 * result in a field of the drawable's 矘 object.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.progressindicator.DeterminateDrawable;

public final class DeterminateDrawableUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final DeterminateDrawable drawable;

  public DeterminateDrawableUpdateListener(DeterminateDrawable determinateDrawable) {
    this.drawable = determinateDrawable;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    DeterminateDrawable determinateDrawable = this.drawable;
    determinateDrawable.矘.鐻 = determinateDrawable.ガ.getInterpolation(determinateDrawable.ణ.getAnimatedFraction());
  }
}
