/*
 * Drives a View's property animations while holding the view only weakly, so it does not keep the
 * view alive. Each method fetches the view and, if it is still reachable, forwards the call to
 * view.animate(). Once the view is collected, every call does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View) viewRef.get();
        if (view != null) {
            // animate() hands back the view's own ViewPropertyAnimator, so separate calls here
            // configure the same running animation.
            view.animate().alpha(alpha);
        }
    }

    public final void translateY(float toY) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().translationY(toY);
        }
    }

    public final void cancelAnimation() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener2(TaskStateListener listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // A null listener clears the animator's listener; otherwise the listener is wrapped in
            // a TaggedAnimatorListener together with the view.
            if (listener != null) {
                view.animate().setListener(new TaggedAnimatorListener(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }
}
