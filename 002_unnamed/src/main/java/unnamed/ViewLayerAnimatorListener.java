/*
 * Tracks a view's alpha and layer type around an animation. onSave stores the view's alpha in a
 * view tag, or 0 when the view is not visible, and onPrepare clears that tag. When the animator
 * starts, the view gets a hardware layer for the run, and that layer is removed when the animation
 * ends. A cancel, or an end that is not reversed, sets the alpha back to 1.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewLayerAnimatorListener extends AnimatorListenerAdapter implements AnimationCallbacks {
    public final View view;
    public boolean layerChanged = false;

    public ViewLayerAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onPrepare() {
        view.setTag(R.id.mtrl_internal_children_alpha_tag, null);
    }

    @Override
    public void onAttach(Behavior behavior) {}

    @Override
    public void onDetach(Behavior behavior) {}

    @Override
    public void onSave() {
        // Visibility 0 is View.VISIBLE, so a hidden or gone view records 0 instead of its real
        // alpha.
        view.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(view.getVisibility() == 0 ? AlphaHelper.INSTANCE.getViewAlpha(view) : 0.0f));
    }

    @Override
    public void onShow(Behavior behavior) {}

    @Override
    public void onHide(Behavior behavior) {}

    @Override
    public void onAnimationStart(Animator animator) {
        // The view is promoted only when it draws overlapping content and has no layer yet (type
        // 0), so a layer set by other code is never replaced.
        if (!view.hasOverlappingRendering() || view.getLayerType() != 0) {
            return;
        }
        // This flag lets onAnimationEnd drop only a layer this listener added.
        layerChanged = true;
        // Type 2 is View.LAYER_TYPE_HARDWARE.
        view.setLayerType(2, null);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        AlphaHelper.INSTANCE.setViewAlpha(view, 1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        onAnimationEnd(animator, false);
    }

    @Override
    public void onAnimationEnd(Animator animator, boolean isReverse) {
        if (layerChanged) {
            view.setLayerType(0, null);
        }
        // A reversed run leaves the alpha where the animation put it.
        if (isReverse) {
            return;
        }
        AlphaHelper.INSTANCE.setViewAlpha(view, 1.0f);
    }
}
