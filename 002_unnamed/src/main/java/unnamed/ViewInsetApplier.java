/*
 * Applies one edge of an Insets value to a view, as padding or as a layout margin, added to the
 * offset that edge had when the applier was built. Because the base is captured only once,
 * repeated apply calls give base plus current inset rather than stacking on the last result. Edges
 * are numbered 0 left, 1 top, 2 right and 3 bottom.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

public final class ViewInsetApplier extends InsetItem {
    public final byte edge;
    /**
     * The chosen edge's padding or margin at construction; it is 0 in margin mode when the layout
     * params are not MarginLayoutParams.
     */
    public final int baseOffset;
    public final boolean usePadding;
    public final View view;

    public ViewInsetApplier(View view, int edge, boolean usePadding) {
        this.view = view;
        this.usePadding = usePadding;
        // The constructor compares the int edge and reads the bottom side for any value other than
        // 0 to 2. apply uses the byte and acts on bottom only for exactly 3, so the two agree only
        // for edges 0 to 3.
        this.edge = (byte) edge;
        int edgeOffset;
        int marginOffset;
        if (usePadding) {
            if (edge != 0) {
                if (edge != 1) {
                    edgeOffset = (edge == 2) ? view.getPaddingRight() : view.getPaddingBottom();
                } else {
                    edgeOffset = view.getPaddingTop();
                }
            } else {
                edgeOffset = view.getPaddingLeft();
            }
            this.baseOffset = edgeOffset;
            // With clipToPadding off, children may draw into the padding that insets add instead
            // of being clipped at it.
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setClipToPadding(false);
                return;
            }
            return;
        }
        // Margin mode reads the current margin only when the view already has MarginLayoutParams.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            if (edge != 0) {
                if (edge != 1) {
                    if (edge == 2) {
                        edgeOffset = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                    } else {
                        edgeOffset = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    }
                } else {
                    edgeOffset = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                }
            } else {
                edgeOffset = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            }
            marginOffset = edgeOffset;
        } else {
            marginOffset = 0;
        }
        this.baseOffset = marginOffset;
    }

    @Override // unnamed.InsetItem
    public final void apply(Insets spacingRequest) {
        // Only the inset component for the chosen edge is used; the other three are read but
        // ignored.
        int left = spacingRequest.left;
        int top = spacingRequest.top;
        int right = spacingRequest.right;
        int bottom = spacingRequest.bottom;
        boolean usePadding = this.usePadding;
        byte edge = this.edge;
        int baseOffset = this.baseOffset;
        View view = this.view;
        if (usePadding) {
            if (edge != 0) {
                if (edge != 1) {
                    if (edge != 2) {
                        // Example: base 16 and bottom inset 48 give 64, and setPadding runs only
                        // if the current bottom padding differs, keeping the other three sides.
                        if (edge == 3 && view.getPaddingBottom() != (bottom = baseOffset + bottom)) {
                            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
                        }
                    } else if (view.getPaddingRight() != (right = baseOffset + right)) {
                        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), right, view.getPaddingBottom());
                    }
                } else if (view.getPaddingTop() != (top = baseOffset + top)) {
                    view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
                }
            } else if (view.getPaddingLeft() != (left = baseOffset + left)) {
                view.setPadding(left, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            }
        } else {
            // If the layout params are not margins at apply time, nothing is changed.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                if (edge != 0) {
                    if (edge != 1) {
                        if (edge != 2) {
                            if (edge == 3 && ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin != (bottom = baseOffset + bottom)) {
                                // The three other margins are passed back unchanged so only the
                                // chosen edge moves; for example, base 8 plus inset 24 sets 32.
                                ViewUtils.setViewMargins(view, ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin, ((ViewGroup.MarginLayoutParams) layoutParams).topMargin, ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin, bottom);
                            }
                        } else if (((ViewGroup.MarginLayoutParams) layoutParams).rightMargin != (right = baseOffset + right)) {
                            ViewUtils.setViewMargins(view, ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin, ((ViewGroup.MarginLayoutParams) layoutParams).topMargin, right, ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin);
                        }
                    } else if (((ViewGroup.MarginLayoutParams) layoutParams).topMargin != (top = baseOffset + top)) {
                        ViewUtils.setViewMargins(view, ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin, top, ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin, ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin);
                    }
                } else if (((ViewGroup.MarginLayoutParams) layoutParams).leftMargin != (left = baseOffset + left)) {
                    ViewUtils.setViewMargins(view, left, ((ViewGroup.MarginLayoutParams) layoutParams).topMargin, ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin, ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin);
                }
            }
        }
    }
}
