/*
 * Routes a ValueAnimator's updates to one of five targets chosen by kind, casting target to match:
 * a bottom sheet shape's interpolation, a scroller's thumb and track alpha, a fraction setter, a
 * host's update listener, or a text field's label expansion fraction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the switch branch; every value other than 0 to 3 reaches the text-field default, so
     * target must match kind.
     */
    public final byte kind;
    public final Object target;

    public AnimationUpdateListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 0: {
                float floatValue = (float) animator.getAnimatedValue();
                ShapeBackgroundDrawable bottomSheetCallback = ((BottomSheetBehavior) target).materialShapeDrawable;
                if (bottomSheetCallback != null) {
                    bottomSheetCallback.setInterpolation(floatValue);
                }
                break;
            }

            case 1: {
                FastScroller self = (FastScroller) target;
                // Scales the animated value to an alpha, e.g. 0.5 gives 127.5, truncated to 127;
                // the invalidate redraws with it.
                int alpha = (int) (255.0f * (float) animator.getAnimatedValue());
                self.verticalThumbDrawable.setAlpha(alpha);
                self.verticalTrackDrawable.setAlpha(alpha);
                self.recyclerView.invalidate();
                break;
            }

            case 2: {
                ((FractionAnimatable) target).setFraction((Float) animator.getAnimatedValue());
                break;
            }

            case 3: {
                AnimationHost self = (AnimationHost) target;
                ValueUpdateListener animationUtils = self.updateListener;
                if (animationUtils != null) {
                    // Ignores the animator's value and forwards the host's valueSource value
                    // instead; does nothing without a listener.
                    animationUtils.onValueUpdate(self.valueSource.getValue());
                }
                break;
            }

            default: {
                ((TextInputLayout) target).collapsingTextHelper.setExpansionFraction((float) animator.getAnimatedValue());
                break;
            }
        }
    }
}
