/*
 * Builds a snackbar attached to a suitable ancestor of a given view, adjusts its duration for
 * accessibility settings and hands it to a shared manager for display. make walks up the view
 * tree, inflates one of two content layouts depending on two theme attributes, and sets the
 * message text. show takes the effective duration from getDuration and then works under the
 * manager's lock. If this token is already current, its timeout is refreshed. Otherwise the token
 * is stored as paused and the manager is asked to move on.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class CustomSnackbar
extends ListenerHolder {
    public static final int[] ATTRS = new int[]{2130970013, 2130970016};
    public boolean hasTouchExploration;
    public final AccessibilityManager accessibilityManager;

    public CustomSnackbar(Context context, ViewGroup viewGroup, SnackbarContentLayout content, SnackbarContentLayout document) {
        super(context, viewGroup, content, document);
        this.accessibilityManager = (AccessibilityManager)viewGroup.getContext().getSystemService("accessibility");
    }

    /**
     * Logs a warning and returns null when no CoordinatorLayout or FrameLayout lies on the path
     * from the view to the root.
     */
    public static CustomSnackbar make(View view, String text, int duration) {
        ViewGroup viewGroup2 = null;
        View view2 = view;
        // walk up to a CoordinatorLayout, the content frame or the topmost FrameLayout
        do {
            if (view2 instanceof CoordinatorLayout) {
                viewGroup2 = (ViewGroup)view2;
                break;
            }
            // A FrameLayout that is not the content frame is remembered, but the walk continues.
            // The last one seen, the one nearest the root, is used unless a CoordinatorLayout or
            // the content frame is met first.
            if (view2 instanceof FrameLayout) {
                if (view2.getId() == android.R.id.content) {
                    viewGroup2 = (ViewGroup)view2;
                    break;
                }
                viewGroup2 = (ViewGroup)view2;
            }
            if (view2 != null) {
                ViewParent viewParent = view2.getParent();
                view2 = viewParent instanceof View ? (View)viewParent : null;
            }
        } while (view2 != null);
        if (viewGroup2 != null) {
            Context context = viewGroup2.getContext();
            LayoutInflater layoutInflater = LayoutInflater.from((Context)context);
            TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
            // Both styled attributes must resolve to a resource id for the first layout to be
            // chosen. A -1 from either one selects the other layout.
            int n = typedArray.getResourceId(0, -1);
            int n2 = typedArray.getResourceId(1, -1);
            typedArray.recycle();
            int n3 = n != -1 && n2 != -1 ? 2131493698 : 2131493265;
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout)layoutInflater.inflate(n3, viewGroup2, false);
            CustomSnackbar customSnackbar = new CustomSnackbar(context, viewGroup2, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout)customSnackbar.snackbarView.getChildAt(0)).getMessageView().setText((CharSequence)text);
            customSnackbar.duration = duration;
            return customSnackbar;
        }
        Logger3.warn("No suitable parent found from the given view. Please provide a valid view.");
        return null;
    }

    /**
     * A duration of -2 is returned unchanged. On API 29 and later the accessibility manager's
     * recommended timeout is used, always with the icon and text content flags (3), plus the
     * controls flag (4) when hasTouchExploration is set. Earlier versions return -2 only when
     * hasTouchExploration is set and touch exploration is enabled; otherwise the stored duration
     * is returned.
     */
    public final int getDuration() {
        int n2 = this.duration;
        if (n2 == -2) {
            return -2;
        }
        int n3 = Build.VERSION.SDK_INT;
        if (n3 >= 29) {
            int n4 = this.hasTouchExploration ? 4 : 0;
            return this.accessibilityManager.getRecommendedTimeoutMillis(n2, n4 | 3);
        }
        if (this.hasTouchExploration && this.accessibilityManager.isTouchExplorationEnabled()) {
            return -2;
        }
        return n2;
    }

    public final void show() {
        Holder2 manager = Holder2.getInstance();
        int n = this.getDuration();
        ValueHolder5 valueHolder5 = this.token;
        synchronized (manager.lock) {
            // For a token that is not current, the duration goes into the paused slot. The
            // existing holder is reused if it already refers to this token; otherwise a new one
            // replaces it.
            if (!manager.isCurrent(valueHolder5)) {
                WeakHolder paused = (WeakHolder) manager.paused;
                if (paused != null && paused.ref.get() == valueHolder5) {
                    ((WeakHolder) manager.paused).count = n;
                } else {
                    manager.paused = new WeakHolder(n, valueHolder5);
                }
                WeakHolder current = (WeakHolder) manager.current;
                // If a current entry exists and schedule with 4 returns true, show stops here.
                // Otherwise current is cleared and dispatchNext runs.
                if (current != null && manager.schedule(current, 4)) {
                    return;
                }
                manager.current = null;
                manager.dispatchNext();
                return;
            }
            // For the current token, the new duration replaces the old one. Handler messages
            // tagged with this entry are removed before restartTimeout, so a timeout posted
            // earlier for it does not fire.
            WeakHolder current = (WeakHolder) manager.current;
            current.count = n;
            ((Handler) manager.handler).removeCallbacksAndMessages(current);
            manager.restartTimeout((WeakHolder) manager.current);
        }
    }
}
