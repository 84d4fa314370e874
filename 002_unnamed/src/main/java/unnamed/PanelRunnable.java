/*
 * Runs one step for a transient bar. The action byte picks it: lifting the bar above the bottom
 * inset, hiding it, or animating it into view. Showing uses one of two animations: a fade and
 * scale together, or a slide up from below. Each one reports progress through ViewAnimationUpdater
 * and its end through AnimListener, with the byte that tells them which animation is running.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class PanelRunnable implements Runnable {
    public final BaseTransientBar owner;

    public final byte action; // 0: adjust bottom margin; 1: hide; otherwise: animate in

    public PanelRunnable(final BaseTransientBar owner, final byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                if (owner.view != null) {
                    final Rect visibleFrame = Preconditions5.getWindowBounds(owner.context);
                    final int[] loc = new int[2];
                    owner.view.getLocationInWindow(loc);
                    // The gap between the view's bottom and the window's bottom, with translationY
                    // added back so that a slide in progress does not count. A window 2000 high, a
                    // top at 1800, a height of 150 and no translation give 50.
                    final int leftMargin = visibleFrame.height() - (loc[1] + owner.view.getHeight())
                            + (int) owner.view.getTranslationY();
                    // There is already room for the inset, so only the current inset is recorded.
                    if (leftMargin >= owner.insetBottom) {
                        owner.currentInset = owner.insetBottom;
                    } else {
                        ViewGroup.LayoutParams layoutParams = owner.view.getLayoutParams();

                        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                            // Without margin params there is nothing to adjust.
                        } else {
                            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;

                            owner.currentInset = owner.insetBottom;
                            // Raises the margin by the shortfall: a gap of 50 with an inset of 80
                            // adds 30.
                            params.bottomMargin += owner.insetBottom - leftMargin;
                            owner.view.requestLayout();
                        }
                    }
                }
                break;
            case 1:
                owner.hideView(3);
                break;
            default:
                final SnackView view = owner.view;
                if (view == null) {
                    return;
                }

                // The view is made visible only while it is attached to a parent.
                if (view.getParent() != null) {
                    view.setVisibility(View.VISIBLE);
                }

                // Animation mode 1 fades from 0 to 1 and scales from 0.8 to 1 together, over the
                // short duration.
                if (view.getAnimationMode() == 1) {
                    ValueAnimator fadeIn = ValueAnimator.ofFloat(0, 1);
                    fadeIn.setInterpolator(owner.inInterpolator);
                    fadeIn.addUpdateListener(new ViewAnimationUpdater(owner, (byte) 0));

                    ValueAnimator scale = ValueAnimator.ofFloat(0.8f, 1);
                    scale.setInterpolator(owner.outInterpolator);
                    scale.addUpdateListener(new ViewAnimationUpdater(owner, (byte) 1));

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(fadeIn, scale);
                    set.setDuration(owner.shortDuration);
                    set.addListener(new AnimListener(owner, (byte) 1));

                    set.start();
                } else {
                    // The slide starts from the view's height plus its bottom margin, so the view
                    // begins entirely below where it rests. A height of 120 with a margin of 16
                    // slides from 136 to 0.
                    int animationDistance = view.getHeight();
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        animationDistance += ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    }

                    // The offset is set before the start, so the first frame already draws the
                    // view below its resting place.
                    view.setTranslationY(animationDistance);
                    ValueAnimator animator = new ValueAnimator();
                    animator.setIntValues(animationDistance, 0);
                    animator.setInterpolator(owner.fadeInterpolator);
                    animator.setDuration(owner.showDuration);
                    animator.addListener(new AnimListener(owner, (byte) 0));
                    animator.addUpdateListener(new ViewAnimationUpdater(owner, (byte) 2));
                    animator.start();
                }
                break;
        }
    }
}
