/*
 * Draws a theme divider after each visible RecyclerView child, indented by startInset and endInset
 * along the divider's length. The constructor reads android.R.attr.listDivider and accepts only
 * orientation 0 or 1. With 1 the divider is a horizontal line under each child; otherwise it is a
 * vertical line at each child's right edge. getItemOffsets reserves the divider's thickness in
 * that spot, and onDraw paints into it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InsetDividerDecoration extends RecyclerView.ItemDecoration {
    public static final int[] ATTRS = {android.R.attr.listDivider};
    /**
     * When true, the last child gets no divider.
     */
    public boolean reverseLayout;
    public final int startInset;
    public final int endInset;
    /**
     * Read by getItemOffsets, while onDraw reads the final orientation field; the constructor sets
     * both to the same value.
     */
    public int currentOrientation;
    public final int orientation;
    public Drawable divider;
    public final Rect bounds;

    public InsetDividerDecoration(Context context, int orientation, int startInset, int endInset) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        // Any other value is rejected before any field is set.
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.currentOrientation = orientation;
        this.orientation = orientation;
        this.startInset = startInset;
        this.endInset = endInset;
        this.bounds = new Rect();
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Drawable drawable = this.divider;
        if (drawable == null) {
            // Without a theme divider, no space is reserved.
            rect.set(0, 0, 0, 0);
        } else if (this.currentOrientation == 1) {
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int top;
        int bottom;
        int dividerRight;
        int left;
        int right;
        int dividerBottom;
        Drawable drawable = this.divider;
        if (recyclerView.getLayoutManager() != null && drawable != null) {
            int i = 0;
            if (this.orientation == 1) {
                canvas.save();
                left = this.startInset;
                int endGap = this.endInset;
                // With clipToPadding, the padding is added to the insets and drawing is clipped to
                // the padded area. Example: width 400, paddings 16, startInset 72 and endInset 8
                // give left 88 and right 376.
                if (recyclerView.getClipToPadding()) {
                    left += recyclerView.getPaddingLeft();
                    right = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - endGap;
                    canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                } else {
                    right = recyclerView.getWidth() - endGap;
                }
                // Index of the last child that gets a divider.
                int lastIndex = recyclerView.getChildCount() - 1 + (!this.reverseLayout ? 0 : -1);
                while (i <= lastIndex) {
                    View childAt = recyclerView.getChildAt(i);
                    Rect rect = this.bounds;
                    recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                    // The divider's bottom sits at the child's bottom bound plus its rounded
                    // translationY, so it moves with a translated child. From there it extends
                    // upward by the divider's intrinsic height.
                    dividerBottom = rect.bottom + Math.round(childAt.getTranslationY());
                    drawable.setBounds(left, dividerBottom - drawable.getIntrinsicHeight(), right, dividerBottom);
                    drawable.draw(canvas);
                    i++;
                }
                canvas.restore();
                return;
            }
            // Canvas state is saved before clipping and restored after the loop, so the clip does
            // not affect later drawing.
            canvas.save();
            top = this.startInset;
            int endGap = this.endInset;
            if (recyclerView.getClipToPadding()) {
                top += recyclerView.getPaddingTop();
                bottom = (recyclerView.getHeight() - recyclerView.getPaddingBottom()) - endGap;
                canvas.clipRect(recyclerView.getPaddingLeft(), top, recyclerView.getWidth() - recyclerView.getPaddingRight(), bottom);
            } else {
                bottom = recyclerView.getHeight() - endGap;
            }
            int lastIndex = recyclerView.getChildCount() - 1 + (!this.reverseLayout ? 0 : -1);
            while (i <= lastIndex) {
                View childAt = recyclerView.getChildAt(i);
                Rect rect = this.bounds;
                recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                // Mirrors the vertical case: the divider's right edge follows the child's right
                // bound plus the rounded translationX, and top and bottom come from the insets.
                int translation = Math.round(childAt.getTranslationX());
                dividerRight = rect.right + translation;
                drawable.setBounds(dividerRight - drawable.getIntrinsicWidth(), top, dividerRight, bottom);
                drawable.draw(canvas);
                i++;
            }
            canvas.restore();
        }
    }
}
