/*
 * Finishes a swap between two TextViews driven by an Animator on a TextFieldAnimState. At the
 * start, the incoming view is made visible at zero alpha. At the end, the outgoing view is hidden
 * and the incoming one is reset to full opacity with no vertical offset. The end callback also
 * writes the final visibility to the owner and clears its animator reference.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeAnimListener extends AnimatorListenerAdapter {

    public FadeAnimListener(TextFieldAnimState owner, int endVisibility, TextView hiddenView, int clearText, TextView shownView) {
        this.owner = owner;
        this.endVisibility = (byte) (endVisibility);
        this.hiddenView = hiddenView;
        this.clearText = (byte) (clearText);
        this.shownView = shownView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The owner's animator reference is dropped here, so the owner no longer points at an
        // animation that has finished.
        owner.visibility = endVisibility;
        owner.animator = null;
        if (hiddenView != null) {
            hiddenView.setVisibility(View.INVISIBLE);
            // Only a clearText of exactly 1 clears the owner's label, and only when there was a
            // view to hide.
            if (1 == clearText) {
                var labelView = owner.labelView;
                if (labelView != null) {
                    labelView.setText(null);
                }
            }
        }
        if (shownView != null) {
            shownView.setTranslationY(0);
            shownView.setAlpha(1);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        var shownView = this.shownView;
        if (shownView != null) {
            shownView.setVisibility(View.VISIBLE);
            shownView.setAlpha(0);
        }
    }

    public final TextFieldAnimState owner;
    public final byte endVisibility;
    public final byte clearText;
    public final TextView hiddenView;
    public final TextView shownView;
}
