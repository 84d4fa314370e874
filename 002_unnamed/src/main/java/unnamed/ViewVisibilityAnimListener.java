/*
 * Drives a view's visibility across an animated transition. At creation it turns clip-children off
 * on the parent. It applies finalVisibility when the animation ends or the transition pauses, and
 * makes the view visible again on a reverse start or a resume. A cancel keeps the final visibility
 * from being applied, while clip-children handling still runs. setSuppressLayout calls the parent
 * only when its state changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class ViewVisibilityAnimListener extends AnimatorListenerAdapter implements TransitionListener {
    /**
     * Once set it is never cleared, so later ends and pauses skip the visibility change.
     */
    public boolean cancelled = false;
    /**
     * Last value passed to setClipChildrenCompat. It lets repeated requests for the same value be
     * skipped.
     */
    public boolean currentlyVisible;
    public final int finalVisibility;
    public final ViewGroup parentGroup;
    public final boolean suppressLayoutEnabled;
    public final View target;

    public ViewVisibilityAnimListener(View view, int finalVisibility) {
        this.target = view;
        this.finalVisibility = finalVisibility;
        // Captured once, since later visibility changes and invalidates target this parent even if
        // the view moves.
        this.parentGroup = (ViewGroup) view.getParent();
        this.suppressLayoutEnabled = true;
        setSuppressLayout(true);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // On cancel the view keeps its current visibility, but suppression is still released.
        if (!this.cancelled) {
            ViewUtils.setVisibility(this.target, this.finalVisibility);
            ViewGroup viewGroup = this.parentGroup;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
        setSuppressLayout(false);
    }

    @Override
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        // A reverse end changes nothing, because the reverse start already made the view visible.
        if (!isReverse) {
            if (!this.cancelled) {
                ViewUtils.setVisibility(this.target, this.finalVisibility);
                ViewGroup viewGroup = this.parentGroup;
                if (viewGroup != null) {
                    viewGroup.invalidate();
                }
            }
            setSuppressLayout(false);
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        if (isReverse) {
            // 0 is View.VISIBLE, shown for the reverse run.
            ViewUtils.setVisibility(this.target, 0);
            ViewGroup viewGroup = this.parentGroup;
            if (viewGroup != null) {
                viewGroup.invalidate();
            }
        }
    }

    @Override
    public final void onTransitionResume() {
        // Resume re-applies suppression and shows the view again unless it was cancelled.
        setSuppressLayout(true);
        if (!this.cancelled) {
            ViewUtils.setVisibility(this.target, 0);
        }
    }

    @Override
    public final void onTransitionStart(Behavior behavior) {
        // Registers itself so the behavior's pause and resume reach this listener.
        behavior.addListener(this);
    }

    @Override
    public final void onTransitionEnd(Behavior behavior) {
    }

    @Override
    public final void onTransitionPause() {
        // Pause releases suppression and applies the final visibility, undone by
        // onTransitionResume.
        setSuppressLayout(false);
        if (!this.cancelled) {
            ViewUtils.setVisibility(this.target, this.finalVisibility);
        }
    }

    @Override
    public final void onTransitionCancel(Behavior behavior) {
    }

    // Only touches the parent when the requested state differs from the current one.
    public final void setSuppressLayout(boolean suppress) {
        // Nothing happens when the parent is null, so the stored state then stays unchanged.
        if (this.suppressLayoutEnabled && this.currentlyVisible != suppress) {
            ViewGroup viewGroup = this.parentGroup;
            if (viewGroup != null) {
                this.currentlyVisible = suppress;
                WidgetActionUtils.setClipChildrenCompat(viewGroup, suppress);
            }
        }
    }
}
