/*
 * Applies insets to a base view and a group of child appliers, and the outcome depends on the base
 * view's visibility. While the base view is visible or invisible, it takes the insets and each
 * child's edge is reset to its baseOffset, through padding or margins. When the base view is gone,
 * the base is left alone and each child applies the insets itself. The constructor registers a
 * global layout listener on the base view. That listener gets the view, its starting visibility in
 * an IntHolder2 and a callback that wraps this group.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.graphics.Insets;

import java.util.ArrayList;


public final class SpacingGroup extends InsetItem {
    public final ViewInsetApplier base;
    public final ArrayList children;

    public SpacingGroup(ViewInsetApplier base, InsetItem... items) {
        this.base = base;
        children = new ArrayList();
        for (InsetItem insetItem : items) {
            // Each item is cast to ViewInsetApplier, so passing any other InsetItem subtype throws
            // ClassCastException here.
            children.add((ViewInsetApplier) insetItem);
        }
        View view = base.view;
        OnViewVisibilityChangedListener onViewVisibilityChangedListener = new OnViewVisibilityChangedListener(this);
        final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // The observer is checked for null and for being alive, because adding a listener to a
        // dead ViewTreeObserver throws IllegalStateException.
        if (viewTreeObserver != null) {
            IntHolder2 intHolder = new IntHolder2();
            // The holder starts with the view's visibility at construction time.
            intHolder.value = view.getVisibility();
            ViewVisibilityListener viewVisibilityListener = new ViewVisibilityListener(
                    view,
                    intHolder,
                    onViewVisibilityChangedListener,
                    viewTreeObserver);
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(viewVisibilityListener);
            }
        }
    }

    @Override
    public final void apply(Insets spacingRequest) {
        int visibility = base.view.getVisibility();
        // VISIBLE and INVISIBLE both still take up layout space; GONE does not.
        if (visibility == View.VISIBLE || visibility == View.INVISIBLE) {
            base.apply(spacingRequest);
            // While the base view takes up space, each child gets its initial spacing back.
            for (Object child : children) {
                ViewInsetApplier viewInsetApplier = (ViewInsetApplier) child;
                // Edge codes are 0 left, 1 top, 2 right, 3 bottom. Any other code leaves the view
                // unchanged.
                byte side = viewInsetApplier.edge;
                View view = viewInsetApplier.view;
                int size = viewInsetApplier.baseOffset;
                // Padding appliers are reset through setPadding. All others are reset through
                // their margins.
                if (viewInsetApplier.usePadding) {
                    switch (side) {
                        case 0:
                            // A new value is written only when it differs, so a view already at
                            // its offset triggers no new layout. For example, with baseOffset 16
                            // and a left padding of 40, the left padding becomes 16 and the other
                            // three sides stay as they are.
                            if (view.getPaddingLeft() != size) {
                                view.setPadding(size, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
                            }
                            break;
                        case 1:
                            if (view.getPaddingTop() != size) {
                                view.setPadding(view.getPaddingLeft(), size, view.getPaddingRight(), view.getPaddingBottom());
                            }
                            break;
                        case 2:
                            if (view.getPaddingRight() != size) {
                                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), size, view.getPaddingBottom());
                            }
                            break;
                        case 3:
                            if (view.getPaddingBottom() != size) {
                                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), size);
                            }
                            break;
                    }
                    // Skips the margin branch, so a padding applier never has its margins changed.
                    continue;
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Children whose layout params carry no margins are left as they are.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    switch (side) {
                        case 0:
                            if (params.leftMargin != size) {
                                // The other three margins are passed unchanged, so only this edge
                                // moves.
                                ViewUtils.setViewMargins(view, size, params.topMargin, params.rightMargin, params.bottomMargin);
                            }
                            break;
                        case 1:
                            if (params.topMargin != size) {
                                ViewUtils.setViewMargins(view, params.leftMargin, size, params.rightMargin, params.bottomMargin);
                            }
                            break;
                        case 2:
                            if (params.rightMargin != size) {
                                ViewUtils.setViewMargins(view, params.leftMargin, params.topMargin, size, params.bottomMargin);
                            }
                            break;
                        case 3:
                            if (params.bottomMargin != size) {
                                ViewUtils.setViewMargins(view, params.leftMargin, params.topMargin, params.rightMargin, size);
                            }
                            break;
                    }
                }
            }
        } else if (visibility == View.GONE) {
            // The base view is left alone, and each child gets the full, unmodified insets.
            for (Object child : children) {
                ((ViewInsetApplier) child).apply(spacingRequest);
            }
        }
    }
}
