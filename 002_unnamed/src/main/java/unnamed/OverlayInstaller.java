/*
 * Sets up a hidden, non-drawing OverlayView for a root ViewGroup and keeps inset state in
 * currentInsets and previousInsets, both starting at EdgeInsets.EMPTY. The constructor records the
 * root's solid background color and wires the overlay's listener and insets callback. It then puts
 * the overlay into the root, either at once or later through an attach listener on a child.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class OverlayInstaller {

    public final ArrayList entries = new ArrayList<>();
    public EdgeInsets currentInsets;
    public EdgeInsets previousInsets = currentInsets = EdgeInsets.EMPTY;
    public int backgroundColor;
    public final OverlayView overlayView;

    public OverlayInstaller(ViewGroup rootView) {
        // Any background other than a ColorDrawable, including no background at all, gives 0.
        backgroundColor = rootView.getBackground() instanceof ColorDrawable ? ((ColorDrawable) rootView.getBackground()).getColor() : 0;

        overlayView = new OverlayView(this, rootView.getContext(), rootView);
        overlayView.setVisibility(View.GONE);
        overlayView.setWillNotDraw(true);

        final TaskDispatcher porkLama = new TaskDispatcher(this, (byte) 23);
        ViewListener.setListener(overlayView, porkLama);

        OverlayInsetsCallback stage = new OverlayInsetsCallback(this);
        InsetsAnimationCompat.applyInsetsCallback(overlayView, stage);

        // last child whose attach state differs from the root's, searched from the top
        View firstOrLast = null;
        int childCount = rootView.getChildCount();
        // The search runs from the last child down and stops at the first child whose attach state
        // differs from the root's.
        for (int i = childCount - 1; i >= 0; i--) {

            View child = rootView.getChildAt(i);
            boolean alreadyAdded = child.isAttachedToWindow();
            boolean expectedAdded = rootView.isAttachedToWindow();
            if (alreadyAdded != expectedAdded) {
                firstOrLast = child;
                break;
            }
        }

        // Index 0 places the overlay beneath every existing child; in the other case the listener
        // on the found child does the adding.
        if (firstOrLast == null) rootView.addView(overlayView, 0);
        else firstOrLast.addOnAttachStateChangeListener(new ViewAttachListener(rootView, overlayView, (byte) 3));
    }
}
