/*
 * Saves and restores keyboard focus around the appearance of one navigation view. The
 * ScrollListener2 callbacks act only when the view passed in is this navigation view. Attach and
 * scroll events record which view of the host activity held focus, and attach then moves focus
 * into the navigation view. Detach gives focus back to the recorded view and clears the record, so
 * the next cycle records again. Only a weak reference to that view is kept.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

public final class NavigationViewFocusHelper extends ScrollListener2 {
    public final NavigationView navigationView;
    public WeakReference lastFocusedView;

    public NavigationViewFocusHelper(NavigationView navigationView2) {
        this.navigationView = navigationView2;
        this.lastFocusedView = null;
        int i = 2144534528 - 1962868736;
    }

    // Remembers which view of the hosting activity held focus before the navigation view took it.
    public final void captureFocus() {
        View view;
        // Records only once per cycle; later attach or scroll calls keep the first value until
        // onViewDetached clears it.
        if (this.lastFocusedView == null) {
            NavigationView navigationView2 = this.navigationView;
            // A WeakReference to null is stored in this case, so nothing is restored later, but
            // the slot still counts as recorded.
            if (navigationView2.hasFocus()) {
                view = null;
            } else {
                Activity activity = null;
                // Walks the ContextWrapper chain one base context at a time; if the chain ends
                // without reaching an Activity, the result stays null.
                for (Context context = navigationView2.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                }
                view = activity != null ? activity.getCurrentFocus() : null;
            }
            this.lastFocusedView = new WeakReference(view);
        }
    }

    @Override // unnamed.ScrollListener2
    public final void onViewDetached(View view) {
        if (view == this.navigationView) {
            WeakReference weakReference = this.lastFocusedView;
            if (weakReference != null) {
                View view2 = (View) weakReference.get();
                // Skips restoring when the saved view has been collected, is no longer attached,
                // or is in touch mode.
                if (view2 != null && view2.isAttachedToWindow() && !view2.isInTouchMode()) {
                    view2.requestFocus();
                }
                // Cleared even when nothing was restored, so the next attach or scroll records
                // afresh.
                this.lastFocusedView = null;
            }
        }
    }

    @Override // unnamed.ScrollListener2
    public final void onScrolled(View view, float f) {
        if (view == this.navigationView) {
            if (view.getParent() instanceof DrawerDelegateTarget) {
                // Inside a DrawerDelegateTarget, views that it reports as ignored do not trigger a
                // record.
                if (!DrawerDelegateTarget.isIgnoredView(view)) {
                    captureFocus();
                }
            } else {
                captureFocus();
            }
        }
    }

    @Override // unnamed.ScrollListener2
    public final void onViewAttached(View view) {
        if (view == this.navigationView) {
            // Must run before requestFocus, or the navigation view would already hold focus and
            // null would be recorded.
            captureFocus();
            if (view.isAttachedToWindow() && !view.isInTouchMode()) {
                view.requestFocus();
            }
        }
    }
}
