package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;

public final class ViewInsetApplier extends InsetItem {
    public final byte edge;
    public final int baseOffset;
    public final boolean usePadding;
    public final View view;

    public ViewInsetApplier(View view, int i, boolean z) {
        this.view = view;
        this.usePadding = z;
        this.edge = (byte) i;
        int paddingLeft;
        int paddingRight;
        if (z) {
            if (i != 0) {
                if (i != 1) {
                    paddingLeft = (i == 2) ? view.getPaddingRight() : view.getPaddingBottom();
                } else {
                    paddingLeft = view.getPaddingTop();
                }
            } else {
                paddingLeft = view.getPaddingLeft();
            }
            this.baseOffset = paddingLeft;
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setClipToPadding(false);
                return;
            }
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        paddingLeft = ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
                    } else {
                        paddingLeft = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
                    }
                } else {
                    paddingLeft = ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
                }
            } else {
                paddingLeft = ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            }
            paddingRight = paddingLeft;
        } else {
            paddingRight = 0;
        }
        this.baseOffset = paddingRight;
    }

    @Override // unnamed.InsetItem
    public final void apply(Insets spacingRequest) {
        int left = spacingRequest.left;
        int top = spacingRequest.top;
        int right = spacingRequest.right;
        int bottom = spacingRequest.bottom;
        boolean z = this.usePadding;
        byte b = this.edge;
        int baseOffset = this.baseOffset;
        View view = this.view;
        if (z) {
            if (b != 0) {
                if (b != 1) {
                    if (b != 2) {
                        if (b == 3 && view.getPaddingBottom() != (bottom = baseOffset + bottom)) {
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
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                if (b != 0) {
                    if (b != 1) {
                        if (b != 2) {
                            if (b == 3 && ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin != (bottom = baseOffset + bottom)) {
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
