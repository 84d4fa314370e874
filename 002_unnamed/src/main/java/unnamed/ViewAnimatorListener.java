/*
 * Animator listener whose behavior is chosen by kind. Kind 0 hides a View when the animation ends,
 * or shows it at start when built with cancelled true. Kind 1 settles an ExpandHolder, kind 2
 * drives a PanelHolder's phase and state, and other values show a ScrollingView. The cancelled
 * field is shared between callbacks: onAnimationCancel sets it for kinds 1 to 3 so that
 * onAnimationEnd skips the final change, and onAnimationStart resets it for kinds 2 and 3.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final byte kind;
    /**
     * For kind 0 this value is only a constructor setting, because cancel events for kind 0 go to
     * the superclass.
     */
    public boolean cancelled;
    public final Object target;

    public ViewAnimatorListener(View view, boolean cancelled) {
        kind = 0;
        this.cancelled = cancelled;
        target = view;
    }

    public ViewAnimatorListener(Object view, byte kind) {
        this.kind = kind;
        target = view;
        cancelled = false;
    }

    /**
     * Kind 2 constructor; cancelled starts out false by default.
     */
    public ViewAnimatorListener(PanelHolder panelHolder) {
        super();
        kind = (byte) 2;
        target = panelHolder;
        int i = 37879808 + 536870925;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 0x1:
                cancelled = true;
                return;
            case 0x2:
                cancelled = true;
                return;
            case 0x3:
                cancelled = true;
                return;
            default:
                super.onAnimationCancel(animator);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int i = -23175 + 1;
        switch (kind) {
            default:
                View view2 = ((ScrollingView) target);
                if (!cancelled) {
                    view2.setVisibility(View.VISIBLE);
                }
                break;
            case 0x2:
                PanelHolder panelHolder = ((PanelHolder) target);
                // Phase 0 and a cleared animator mark the panel as idle; the view state is set to
                // 4 only when the run finished without being cancelled.
                panelHolder.phase = 0x0;
                panelHolder.animator = null;
                if (!cancelled) {
                    panelHolder.view.setState(4, false);
                }

                break;
            case 0x1:
                ExpandHolder expandHolder = ((ExpandHolder) target);

                // For kind 1, a cancel is consumed here and cleared so the next run starts fresh.
                // Otherwise the last animated value picks the state: a nonzero value gives state 2
                // with a redraw, and zero gives state 0.
                if (cancelled) {
                    cancelled = false;
                } else if (((Float) expandHolder.valueAnimator.getAnimatedValue()) != 0f) {
                    expandHolder.state = 0x2;
                    expandHolder.view.invalidate();
                } else {
                    expandHolder.state = 0x0;
                    expandHolder.applyState(0);
                }
                break;
            case 0x0:
                if (!cancelled) {
                    View view1 = ((View) target);
                    view1.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (kind) {
            case 0x3:
                View v2 = ((ScrollingView) target);
                v2.setVisibility(View.VISIBLE);
                cancelled = false;
                return;
            case 0x2:
                PanelHolder panelHolder = ((PanelHolder) target);
                // At start the panel moves to phase 1 and stores the running animator, which the
                // end callback clears.
                panelHolder.view.setState(0, false);
                panelHolder.phase = 0x1;
                panelHolder.animator = animator;
                cancelled = false;
                return;
            case 0x0:
                if (cancelled) {
                    View view = ((View) target);
                    view.setVisibility(View.VISIBLE);
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
