/*
 * Reacts only when the NavigationView it was built with is attached to or detached from a window;
 * any other view passed in is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.util.Objects;

public final class NavigationAttachListener extends AttachStateListener {
    public final NavigationView navigationView;

    public NavigationAttachListener(final NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final void onViewAttachedToWindow(final View view) {
        if (view == this.navigationView) {
            final StateHolder holder = this.navigationView.ఈ;
            Objects.requireNonNull(holder);
            // requireNonNull fails before anything is posted, and view.post defers TaskRunnable
            // kind 24 to a later turn of the view's message queue.
            view.post(new TaskRunnable(holder, (byte)24));
        }
    }

    @Override
    public final void onViewDetachedFromWindow(final View view) {
        if (view == this.navigationView) {
            final StateHolder holder = this.navigationView.ఈ;
            final BackHandlerDelegate delegate = (BackHandlerDelegate)holder.second;
            // holder.second may be null, in which case there is nothing to stop; otherwise it
            // stops listening on the view held in holder.third.
            if (delegate != null) {
                delegate.stopListening((View)holder.third);
            }
            // Taken only when 躔 is set and 鑗 is non-zero. 鑗 is then zeroed and 鷙 is called with
            // the view's current width and height.
            if (this.navigationView.躔 && this.navigationView.鑗 != 0) {
                this.navigationView.鑗 = 0;
                this.navigationView.鷙(this.navigationView.getWidth(), this.navigationView.getHeight());
            }
        }
    }
}
