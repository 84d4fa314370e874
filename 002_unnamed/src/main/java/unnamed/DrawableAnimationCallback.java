/*
 * Bridges Animatable2 animation events to a ViewDrawableHelper: a starting animation's drawable
 * goes to applyTint, and an ending one is reported through onDrawableChanged.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class DrawableAnimationCallback extends Animatable2.AnimationCallback {
    public DrawableAnimationCallback(ViewDrawableHelper listener) {
        this.listener = listener;
    }

    public final ViewDrawableHelper listener;

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.listener.onDrawableChanged(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.listener.applyTint(drawable);
    }
}
