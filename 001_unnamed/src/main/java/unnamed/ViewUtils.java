/*
 * Stateless static helpers for common view chores. They cover layout parameter edits, recursive
 * enabling and searching of view trees, id lookup with or without a null check, and geometry in
 * window or visible terms. requireView builds on findViewSafe. setChildrenEnabled and
 * findCoordinatorLayout recurse through child groups.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.base.widget.blCoordinatorLayout;

public final class ViewUtils {
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params lack margin support are left unchanged.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.setMargins(left, top, right, bottom);
            // Setting the params back makes the view request a new layout, so the margins take
            // effect.
            view.setLayoutParams(marginLayoutParams);
        }
    }

    public static void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            // Null children are skipped rather than failing the whole pass.
            if (view != null) {
                // Descendants are set before the child itself, depth first, so the whole subtree
                // ends with the same enabled state.
                if (view instanceof ViewGroup) {
                    setChildrenEnabled((ViewGroup) view, enabled);
                }
                view.setEnabled(enabled);
            }
        }
    }

    public static boolean getVisibleRect(Rect rect, View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        boolean vis = view.getGlobalVisibleRect(rect);
        int visibleWidth = vis ? rect.width() : 0;
        int visibleHeight = vis ? rect.height() : 0;
        // The rect is reused as a pair of sizes, not coordinates: left and top get the visible
        // width and height, right and bottom the full size. A 100x200 view showing 100x50 gives
        // (100, 50, 100, 200); a hidden view gives zeros in left and top.
        rect.left = visibleWidth;
        rect.right = width;
        rect.top = visibleHeight;
        rect.bottom = height;
        return vis;
    }

    public static <E extends View> E requireView(View view, int id) {
        View found= findViewSafe(view, id);
        if (found != null) {
            return  (E)found;
        }
        // A missing view or a null root throws NullPointerException instead of returning null.
        throw new NullPointerException();
    }

    public static void expandTouchArea(View view) {
        // 16 dp, converted to pixels, is added on every side.
        int extra = ScreenUtils.dpToPx(16);
        ViewParent parent = view.getParent();
        // A view without a View parent, such as a detached or root view, is left alone.
        if (!(parent instanceof View)) {
            return;
        }
        View parentView = (View) parent;
        // The work is posted to the parent with an 1800 ms delay instead of running now.
        parentView.postDelayed(new TouchDelegateExpander(view, extra, extra, extra, extra, parentView), 1800L);
    }

    public static void addBottomPadding(RecyclerView recyclerView, int extra) {
        // Adds to the current bottom padding, so calls accumulate: padding 8 plus extra 16 gives
        // 24.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom() + extra);
    }

    public static <E extends View> E findViewSafe(View view, int id) {
        if (view == null) {
            return null;
        }
        // The cast is unchecked, so a mismatched type surfaces as ClassCastException where the
        // caller uses the result.
        return (E) view.findViewById(id);
    }

    public static void getRelativeBounds(ViewGroup viewGroup, View view, Rect rect) {
        view.getDrawingRect(rect);
        int[] viewLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        int[] groupLocation = new int[2];
        viewGroup.getLocationInWindow(groupLocation);
        // Offsets come from window locations: a view at (120, 300) inside a group at (20, 100)
        // gives left 100 and top 200.
        rect.left = viewLocation[0] - groupLocation[0];
        rect.top = viewLocation[1] - groupLocation[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
    }

    public static View findCoordinatorLayout(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        // All direct children are checked before any recursion, so a match at a shallower level
        // wins over a deeper one inside an earlier child.
        for (int i = 0; i < childCount; i++) {
            View view = viewGroup.getChildAt(i);
            // isAssignableFrom also accepts subclasses of blCoordinatorLayout.
            if (view != null && (blCoordinatorLayout.class).isAssignableFrom(view.getClass())) {
                return view;
            }
        }
        for (int i2 = 0; i2 < childCount; i2++) {
            View child = viewGroup.getChildAt(i2);
            if (child instanceof ViewGroup) {
                View found = findCoordinatorLayout((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no match exists anywhere in the subtree.
        return null;
    }
}
