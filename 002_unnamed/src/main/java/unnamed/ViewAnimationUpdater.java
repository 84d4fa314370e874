/*
 * Applies each animation frame's value to a sliding panel's view, with the kind byte choosing
 * which property the value drives.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final SlidingPanel holder;
    public final byte kind;

    public ViewAnimationUpdater(SlidingPanel slidingPanel, byte b) {
        this.kind = b;
        this.holder = slidingPanel;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 0 and 1 expect Float values, and every other kind expects Integer. The animator
        // must be built with the matching type, or the cast fails.
        switch (kind) {
            case 0: {
                Float value = (Float) valueAnimator.getAnimatedValue();
                holder.view.setAlpha(value.floatValue());
                break;
            }
            case 1: {
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = holder.view;
                // Both axes get the same factor; for example, 0.5 halves the view in each
                // direction around its pivot.
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                break;
            }
            case 2: {
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                holder.view.setTranslationY(intValue);
                break;
            }
            // Any kind other than 0, 1 or 2 behaves exactly like 2, setting translationY from an
            // Integer.
            default: {
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                holder.view.setTranslationY(intValue);
                break;
            }
        }
    }
}
