/*
 * A base window that closes itself with RESULT_CANCELED. Closing happens on back press, or, when
 * host and a visible anchorView are set, on any touch-down outside the anchor's visible bounds,
 * which dismisses the host's window. The dismissed flag ensures Dismiss finishes the window only
 * once.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

public abstract class DismissibleFrgWnd extends blBaseGgFrgWnd {
    public NativeAdDialogHolder host;
    public boolean dismissed;

    @Override
    public final AdManager CreateAdManager() {
        // Returning null means this window creates no AdManager of its own.
        return null;
    }

    /** Call to finish this window with RESULT_CANCELED. */
    public void Dismiss(View v) {
        // Later calls, such as a back press after an outside tap has already dismissed, return
        // here without calling finish again.
        if (dismissed) return;
        dismissed = true;
        setResult(Activity.RESULT_CANCELED);
        finishAfterTransition();
    }

    public ViewGroup anchorView;
    public final Rect anchorRect = new Rect();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                && host != null && anchorView != null && anchorView.getVisibility() == View.VISIBLE) {
            // The bounds are refreshed on each touch-down and compared with the raw touch point.
            // For example, a rect spanning x 0 to 500 and a tap at x 600 counts as outside.
            anchorView.getGlobalVisibleRect(anchorRect);
            if (!anchorRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                host.window.Dismiss(null);
            }
        }
        // The event is still passed on even after a dismissal, so views below also receive the
        // touch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AddOnBackPressedCallback(new BooleanCheck() {
            @Override
            public final boolean check() {
                // Back press goes through Dismiss, so the once-only flag applies to it too.
                Dismiss(null);
                return true;
            }
        });
    }
}
