/*
 * RecyclerView decoration that draws the theme's listDivider along each laid-out child's trailing
 * edge, shortened by start and end offsets. The constructor loads the drawable and rejects
 * orientations other than 0 and 1. onDraw takes the vertical or horizontal path and clips to the
 * padding when the view clips to padding. It then draws one divider per child, from index 0 up to
 * a last index that reverseLayout lowers by one.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.math.MathKt;

public final class ItemDividerDecoration extends DividerItemDecoration {
    public final int endOffset;
    /**
     * 1 draws horizontal lines at each child's bottom; 0 draws vertical lines at each child's
     * right edge.
     */
    public final int orientation;
    public final int startOffset;
    /**
     * When true, the child at the highest index gets no divider.
     */
    public boolean reverseLayout;
    /**
     * Reused on every onDraw call to receive each child's decorated bounds, so no Rect is
     * allocated per child.
     */
    public final Rect tempBounds;

    /**
     * orientation must be 0 or 1. startOffset and endOffset shorten each divider at its start and
     * end.
     */
    public ItemDividerDecoration(Context context, int orientation, int startOffset, int endOffset) {
        super(context, orientation);
        new Rect();
        // The theme's listDivider becomes the divider drawable. If the theme has none, the
        // drawable is null and onDraw draws nothing. The TypedArray is recycled right after it is
        // read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[] {android.R.attr.listDivider});
        this.setDrawable(obtainStyledAttributes.getDrawable(0));
        obtainStyledAttributes.recycle();
        if (orientation != 0 && orientation != 1) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.setOrientation(orientation);
        this.orientation = orientation;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.tempBounds = new Rect();
    }

    @Override // androidx.recyclerview.widget.DividerItemDecoration, androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int paddingTop;
        int i;
        int width;
        int height;
        Drawable drawable = this.getDrawable();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager or a drawable there is nothing to position, so nothing is
        // drawn.
        if (layoutManager == null || drawable == null) {
            return;
        }
        int i2 = this.orientation;
        int i3 = this.startOffset;
        int i4 = this.endOffset;
        Rect rect = this.tempBounds;
        int i5 = 0;
        int i6 = -1;
        if (i2 == 1) {
            canvas.save();
            // With clipToPadding, the offsets are measured from the padding and the canvas is
            // clipped to the padded area; without it they are measured from the view's edges.
            // Example: width 1000, left and right padding 16, offsets 24 and 8 give a divider from
            // x=40 to x=976.
            if (recyclerView.getClipToPadding()) {
                paddingTop = i3 + recyclerView.getPaddingLeft();
                width = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - i4;
                canvas.clipRect(paddingTop, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                paddingTop = i3;
                width = recyclerView.getWidth() - i4;
            }
            // index of the last child that gets a divider; the last child is skipped when reverseLayout is set
            int i7 = recyclerView.getChildCount() - 1 + (this.reverseLayout ? i6 : 0);
            // With no children the last index is -1 and the loop is skipped. With reverseLayout
            // and a single child it is also -1.
            if (i7 >= 0) {
                while (true) {
                    View childAt = recyclerView.getChildAt(i5);
                    recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                    // The divider's bottom sits on the child's decorated bottom plus its rounded Y
                    // translation, so it follows moved items. It reaches upward by the drawable's
                    // intrinsic height. Example: bottom 200, translationY 3.4 and height 2 give a
                    // divider from 201 to 203.
                    int roundFloat = rect.bottom + MathKt.roundToInt(childAt.getTranslationY());
                    drawable.setBounds(paddingTop, roundFloat - drawable.getIntrinsicHeight(), width, roundFloat);
                    drawable.draw(canvas);
                    if (i5 == i7) {
                        break;
                    }
                    i5++;
                }
            }
            // Restoring removes the clip before returning.
            canvas.restore();
            return;
        }
        // The horizontal case mirrors the vertical one with the axes swapped. The offsets shorten
        // the divider from top and bottom, and each divider ends at the child's right edge plus
        // its rounded X translation.
        canvas.save();
        if (recyclerView.getClipToPadding()) {
            i = i3 + recyclerView.getPaddingTop();
            height = (recyclerView.getHeight() - recyclerView.getPaddingBottom()) - i4;
            canvas.clipRect(recyclerView.getPaddingLeft(), i, recyclerView.getWidth() - recyclerView.getPaddingRight(), height);
        } else {
            i = i3;
            height = recyclerView.getHeight() - i4;
        }
        // Uses the same last-index rule as the vertical branch.
        int i8 = recyclerView.getChildCount() - 1 + (this.reverseLayout ? i6 : 0);
        if (i8 >= 0) {
            while (true) {
                View childAt2 = recyclerView.getChildAt(i5);
                recyclerView.getDecoratedBoundsWithMargins(childAt2, rect);
                int roundFloat2 = rect.right + MathKt.roundToInt(childAt2.getTranslationX());
                drawable.setBounds(roundFloat2 - drawable.getIntrinsicWidth(), i, roundFloat2, height);
                drawable.draw(canvas);
                if (i5 == i8) {
                    break;
                }
                i5++;
            }
        }
        canvas.restore();
    }
}
