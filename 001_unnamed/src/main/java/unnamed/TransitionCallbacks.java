/*
 * Holder with final fields that pairs a transition with one runnable for its start and another for
 * its end.
 */
package unnamed;

import androidx.transition.Transition;

public final class TransitionCallbacks {
    public final Runnable startAction;
    public final Transition transition;
    public final Runnable endAction;

    public TransitionCallbacks(Runnable startAction2, Transition transition2, Runnable endAction2) {
        this.startAction = startAction2;
        this.transition = transition2;
        this.endAction = endAction2;
    }
}
