/*
 * When the animation ends, it ends the view transition on the parent. It then applies the fragment
 * state to the child if the child is entering, or if the state equals 3. Finally it asks the
 * transition's fragment to complete the transition.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class TransitionEndListener
extends AnimatorListenerAdapter {
    public final ViewGroup parent;
    public final View child;
    public final boolean entering;
    public final Fragment2 fragmentState;
    public final Transition transition;

    public TransitionEndListener(ViewGroup viewGroup, View view, boolean entering, Fragment2 fragment2, Transition transition2) {
        this.parent = viewGroup;
        this.child = view;
        this.entering = entering;
        this.fragmentState = fragment2;
        this.transition = transition2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.parent.endViewTransition(this.child);
        // Exiting views get the state applied only when it is 3; entering views always get it.
        if (!this.entering) {
            if (this.fragmentState.state == 3) {
                HashUtils.applyState(this.fragmentState.state, this.child, this.parent);
            }
        } else {
            HashUtils.applyState(this.fragmentState.state, this.child, this.parent);
        }
        ((Fragment2) this.transition.info.fragment).completeTransition(this.transition);
        if (androidx.fragment.app.izl.粧(2)) {
            Objects.toString(this.fragmentState);
        }
    }
}
