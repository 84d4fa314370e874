/*
 * Adapts the OrientationHelper2 layout queries to one axis chosen at construction. An orientation
 * byte of 0 reads horizontal values from the owning LayoutManagerHelper, and any other value reads
 * vertical ones. The *InOther methods, getTotalSpaceChange and getModeInOther read the
 * perpendicular side instead. Each method is a switch on that byte. The only shared state is the
 * inherited tmpRect scratch rectangle, which the bounds-based methods fill through
 * getDecoratedBoundsWithMargins and read at once. offsetBy is the only method with a side effect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class OrientationHelper extends OrientationHelper2 {
    /**
     * Axis selector read by every method; because it is final, one instance never changes axis.
     * Only 0 is tested, so 1 or any other value takes the vertical branch.
     */
    public final byte orientation;

    public OrientationHelper(LayoutManagerHelper layoutManagerHelper, byte b) {
        // The owner handed to OrientationHelper2 is cast back to LayoutManagerHelper in each
        // method, so it must be that type.
        super(layoutManagerHelper);
        this.orientation = b;
    }

    @Override // unnamed.OrientationHelper2
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                // The cast assumes the child's layout params are RecyclerLayoutParams; any other
                // type throws ClassCastException.
                RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
                return LayoutManagerHelper.getDecoratedLeft(view) + recyclerLayoutParams.leftMargin + recyclerLayoutParams.rightMargin;
            default:
                RecyclerLayoutParams recyclerLayoutParams2 = (RecyclerLayoutParams) view.getLayoutParams();
                return LayoutManagerHelper.getDecoratedTop(view) + recyclerLayoutParams2.topMargin + recyclerLayoutParams2.bottomMargin;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getTotalSpace() {
        // Case 0 yields the owner's width and any other value its height; getTotalSpaceChange
        // returns the opposite dimension for the same byte.
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerHelper) this.owner).width;
            default:
                return ((LayoutManagerHelper) this.owner).height;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
                return LayoutManagerHelper.getDecoratedTop(view) + recyclerLayoutParams.topMargin + recyclerLayoutParams.bottomMargin;
            default:
                RecyclerLayoutParams recyclerLayoutParams2 = (RecyclerLayoutParams) view.getLayoutParams();
                return LayoutManagerHelper.getDecoratedLeft(view) + recyclerLayoutParams2.leftMargin + recyclerLayoutParams2.rightMargin;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerHelper) this.owner).parentRight;
            default:
                return ((LayoutManagerHelper) this.owner).parentBottom;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                LayoutManagerHelper layoutManagerHelper = (LayoutManagerHelper) this.owner;
                // With parentRight 1080 and right padding 32 this gives 1048; the vertical branch
                // does the same with parentBottom and bottom padding.
                return layoutManagerHelper.parentRight - layoutManagerHelper.getPaddingRight();
            default:
                LayoutManagerHelper layoutManagerHelper2 = (LayoutManagerHelper) this.owner;
                return layoutManagerHelper2.parentBottom - layoutManagerHelper2.getPaddingBottom();
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                ((LayoutManagerHelper) this.owner).getDecoratedBoundsWithMargins((Rect) this.tmpRect, view);
                return ((Rect) this.tmpRect).left;
            default:
                ((LayoutManagerHelper) this.owner).getDecoratedBoundsWithMargins((Rect) this.tmpRect, view);
                return ((Rect) this.tmpRect).top;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                LayoutManagerHelper layoutManagerHelper = (LayoutManagerHelper) this.owner;
                // Both paddings come off the far edge: parentRight 1080, right padding 24 and left
                // padding 16 give 1040.
                return layoutManagerHelper.parentRight - layoutManagerHelper.getPaddingRight() - layoutManagerHelper.getPaddingLeft();
            default:
                LayoutManagerHelper layoutManagerHelper2 = (LayoutManagerHelper) this.owner;
                return layoutManagerHelper2.parentBottom - layoutManagerHelper2.getPaddingBottom() - layoutManagerHelper2.getPaddingTop();
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getMode() {
        switch (this.orientation) {
            case 0:
                // Start-side padding of the chosen axis; getModeInOther returns the far-side
                // padding.
                return ((LayoutManagerHelper) this.owner).getPaddingLeft();
            default:
                return ((LayoutManagerHelper) this.owner).getPaddingTop();
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getDecoratedMeasurementInOther(View view) {
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
                // Extends past the far edge by inset and margin: right 200, right inset 4 and
                // right margin 8 give 212.
                return view.getRight() + ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.right + recyclerLayoutParams.rightMargin;
            default:
                RecyclerLayoutParams recyclerLayoutParams2 = (RecyclerLayoutParams) view.getLayoutParams();
                return view.getBottom() + ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.bottom + recyclerLayoutParams2.bottomMargin;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getDecoratedStartInOther(View view) {
        switch (this.orientation) {
            case 0:
                RecyclerLayoutParams recyclerLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
                // Mirrors the far-edge case by subtracting: left 100, left inset 4 and left margin
                // 8 give 88.
                return view.getLeft() - ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.left - recyclerLayoutParams.leftMargin;
            default:
                RecyclerLayoutParams recyclerLayoutParams2 = (RecyclerLayoutParams) view.getLayoutParams();
                return view.getTop() - ((RecyclerLayoutParams) view.getLayoutParams()).decorInsets.top - recyclerLayoutParams2.topMargin;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getDecoratedEndInOther(View view) {
        switch (this.orientation) {
            case 0:
                ((LayoutManagerHelper) this.owner).getDecoratedBoundsWithMargins((Rect) this.tmpRect, view);
                return ((Rect) this.tmpRect).right;
            default:
                ((LayoutManagerHelper) this.owner).getDecoratedBoundsWithMargins((Rect) this.tmpRect, view);
                return ((Rect) this.tmpRect).bottom;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getTotalSpaceChange() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerHelper) this.owner).height;
            default:
                return ((LayoutManagerHelper) this.owner).width;
        }
    }

    @Override // unnamed.OrientationHelper2
    public final int getModeInOther() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerHelper) this.owner).getPaddingRight();
            default:
                return ((LayoutManagerHelper) this.owner).getPaddingBottom();
        }
    }

    @Override // unnamed.OrientationHelper2
    public final void offsetBy(int i) {
        switch (this.orientation) {
            case 0:
                ((LayoutManagerHelper) this.owner).offsetChildrenHorizontal(i);
                return;
            default:
                ((LayoutManagerHelper) this.owner).offsetChildrenVertical(i);
                return;
        }
    }
}
