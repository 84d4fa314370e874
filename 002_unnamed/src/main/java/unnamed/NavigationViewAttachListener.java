/*
 * Reacts only when the NavigationView itself attaches or detaches. On attach it posts a
 * DispatchRunnable2 built from its 襺 helper to run later on the view's thread. On detach it
 * unregisters the helper's back callback from the view it stores. When 襱 is set and 鱁 is nonzero,
 * it also zeroes 鱁 and calls 驐 with the current size.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationViewAttachListener extends ScrollListener2 {
    public final NavigationView navigationView;

    public NavigationViewAttachListener(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onAttached(View view) {
        NavigationView navView = navigationView;
        if (view == navView) {
            final AdRequestTask helper = navView.襺;
            // The helper must exist before attach; a null one throws here.
            Objects.requireNonNull(helper);
            view.post(new DispatchRunnable2(helper, (byte) 24));
        }
    }

    @Override
    public final void onDetached(View view) {
        NavigationView navView = navigationView;
        if (view == navView) {
            AdRequestTask helper = navView.襺;
            // A null back handler skips unregistering; usageTotal must be a View.
            final BackCallbackRegistrar backHandler = (BackCallbackRegistrar) helper.configChanges;
            if (backHandler != null) {
                backHandler.unregister((View) helper.usageTotal);
            }

            // Resetting 鱁 before calling 驐 means the next detach skips this block until 鱁 changes
            // again.
            if (navView.襱 && navView.鱁 != 0) {
                navView.鱁 = 0;
                navView.驐(navView.getWidth(), navView.getHeight());
            }
        }
    }
}
