/*
 * Finishes an animator-based fragment effect when its animation ends. It ends the container's hold
 * on the animated view and, when needed, passes the view and final state to glr.グ. It then reports
 * the effect complete to the operation that owns it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class EndTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final FragmentOperation change;
    public final AnimatorEffect animationEffect;

    public EndTransitionListener(ViewGroup viewGroup, View view, boolean z, FragmentOperation fragmentOperation, AnimatorEffect animatorEffect) {
        this.container = viewGroup;
        this.view = view;
        this.isPop = z;
        this.change = fragmentOperation;
        this.animationEffect = animatorEffect;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup = this.container;
        View view = this.view;
        // This pairs with the startViewTransition call in AnimatorEffect.pause, so the container
        // stops keeping the view once the animation is over.
        viewGroup.endViewTransition(view);
        boolean z = this.isPop;
        FragmentOperation fragmentOperation = this.change;
        // This runs for pops and also for any change whose final state is 3, whether or not it is
        // a pop.
        if (z || fragmentOperation.finalState == 3) {
            glr.グ(fragmentOperation.finalState, view, viewGroup);
        }
        AnimatorEffect animatorEffect = this.animationEffect;
        // Completion goes to the operation held by the effect, not to the captured change field.
        FragmentOperation fragmentOperation2 = (FragmentOperation) animatorEffect.effectInfo.operation;
        fragmentOperation2.completeEffect(animatorEffect);
        if (androidx.fragment.app.iy.钃(2)) {
            Objects.toString(fragmentOperation);
        }
    }
}
