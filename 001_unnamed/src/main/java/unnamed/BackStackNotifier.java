/*
 * Runnable that calls onBackStackChanged on every back-stack listener registered on the given
 * FragmentManager, in list order.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class BackStackNotifier implements Runnable {

    public final FragmentManager fragmentManager;

    public BackStackNotifier(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void run() {
        ArrayList<FragmentManager.OnBackStackChangedListener> listeners = this.fragmentManager.mBackStackChangeListeners;
        // The size is read once, so a listener added by a callback during this pass is not
        // notified until the next run.
        int size = listeners.size();
        int i = 0;
        while (i < size) {
            Object listener = listeners.get(i);
            i++;
            ((FragmentManager.OnBackStackChangedListener) listener).onBackStackChanged();
        }
    }
}
