/*
 * Runnable that makes a transition's container view visible (0 is View.VISIBLE). It reads the
 * transition through containerRef and does nothing when that lookup or its container is null.
 */
package unnamed;

import android.view.View;

public final class ShowViewRunnable extends TransitionBase implements Dismissible, Cancellable {
    @Override
    public final void run() {
        ContainerTransition transition = (ContainerTransition) this.containerRef.get();
        if(transition != null) {
            View view = transition.container;
            if(view != null) {
                view.setVisibility(0);
            }
        }
    }

    public ShowViewRunnable(androidx.fragment.app.blg fragment, ContainerTransition container) {
        super(fragment, container);
    }

}
