/*
 * Measures and places children in a horizontal row. measure hands the constraints, the spacing
 * converted to pixels and an empty RowItem array to RowLayoutKt.layoutRow, which calls back into
 * this policy for axis sizes, layout and placement. The intrinsic methods size the row without a
 * full layout: fixed children are measured directly, and weighted children share the width
 * according to their weights. equals and hashCode depend on both the arrangement and the vertical
 * alignment.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import java.util.List;

public final class RowMeasurePolicy implements MeasurePolicy, ChildLayoutPolicy {
    public final HorizontalArrangement horizontalArrangement;
    public final VerticalAlignment verticalAlignment;

    public RowMeasurePolicy(HorizontalArrangement horizontalArrangement, VerticalAlignment verticalAlignment) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalAlignment = verticalAlignment;
    }

    @Override
    public int getMainAxisSize(RowItem rowItem) {
        // The main axis runs horizontally, so a child's main-axis size is its width, and getOffset
        // below supplies its height for the cross axis.
        return rowItem.width;
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        int spacing = intrinsicScope.roundToPx(horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int i2 = 0;
        // The gaps are reserved before any child is sized, and capped at i so that the remaining
        // width never starts out negative.
        int coerceAtMost = Math.min((list.size() - 1) * spacing, i);
        int size = list.size();
        float f = 0.0f;
        int i3 = 0;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float weightValue = WorkTagger.weightValue(WorkTagger.weightOf(intrinsicMeasurable));
            // A weight of exactly 0 marks a fixed child; weights below 0 match neither branch, so
            // those children add nothing to any total here.
            if (weightValue == 0.0f) {
                int max = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - coerceAtMost;
                int width = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), max);
                coerceAtMost += width;
                i3 = Math.max(i3, intrinsicMeasurable.maxIntrinsicHeight(width));
            } else if (weightValue > 0.0f) {
                f += weightValue;
            }
        }
        // An unbounded width stays unbounded for the weighted children, and when no child has a
        // positive weight the per-unit share is 0.
        int round = f == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - coerceAtMost, 0) / f);
        int size2 = list.size();
        while (i2 < size2) {
            IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(i2);
            float weightValue2 = WorkTagger.weightValue(WorkTagger.weightOf(intrinsicMeasurable2));
            if (weightValue2 > 0.0f) {
                i3 = Math.max(i3, intrinsicMeasurable2.maxIntrinsicHeight(round != Integer.MAX_VALUE ? Math.round(round * weightValue2) : Integer.MAX_VALUE));
            }
            i2++;
        }
        return i3;
    }

    @Override
    public int getOffset(RowItem rowItem) {
        return rowItem.height;
    }

    @Override
    public int minIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        int spacing = intrinsicScope.roundToPx(horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float weightValue = WorkTagger.weightValue(WorkTagger.weightOf(intrinsicMeasurable));
            int intrinsicWidth = intrinsicMeasurable.minIntrinsicWidth(i);
            if (weightValue == 0.0f) {
                i2 += intrinsicWidth;
            } else if (weightValue > 0.0f) {
                f += weightValue;
                i3 = Math.max(i3, Math.round(intrinsicWidth / weightValue));
            }
        }
        int total = Math.round(i3 * f) + i2;
        return (list.size() - 1) * spacing + total;
    }

    @Override
    public LayoutResult layoutChildren(RowItem[] rowItemArr, LayoutProvider layoutProvider, int[] iArr, int i, int i2) {
        // Reports a layout of i by i2 with no alignment lines and hands the placement of the
        // children to ChildrenLayoutBlock.
        return layoutProvider.layout(i, i2, EmptyMaps.EMPTY, new ChildrenLayoutBlock(rowItemArr, this, i2, iArr));
    }

    @Override
    public void placeChildren(int i, LayoutProvider layoutProvider, int[] iArr, int[] iArr2) {
        // Passes the layout direction to the horizontal arrangement, which writes each child's
        // position into iArr2.
        horizontalArrangement.arrange(layoutProvider, i, iArr, layoutProvider.getLayoutDirection(), iArr2);
    }

    @Override
    public long computeOffset(int i, int i2, int i3, boolean z) {
        // z chooses between ArrangementUtils.pack and AttrUtil.packVertical; both get the same
        // arguments, with 0 in the third slot.
        return !z ? ArrangementUtils.pack(i, i2, 0, i3) : AttrUtil.packVertical(i, i2, 0, i3);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope intrinsicScope, List list, int i) {
        int spacing = intrinsicScope.roundToPx(horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int i2 = 0;
        int coerceAtMost = Math.min((list.size() - 1) * spacing, i);
        int size = list.size();
        float f = 0.0f;
        int i3 = 0;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float weightValue = WorkTagger.weightValue(WorkTagger.weightOf(intrinsicMeasurable));
            if (weightValue == 0.0f) {
                int max = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - coerceAtMost;
                int width = Math.min(intrinsicMeasurable.maxIntrinsicWidth(Integer.MAX_VALUE), max);
                coerceAtMost += width;
                i3 = Math.max(i3, intrinsicMeasurable.minIntrinsicHeight(width));
            } else if (weightValue > 0.0f) {
                f += weightValue;
            }
        }
        int round = f == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(Math.max(i - coerceAtMost, 0) / f);
        int size2 = list.size();
        while (i2 < size2) {
            IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(i2);
            float weightValue2 = WorkTagger.weightValue(WorkTagger.weightOf(intrinsicMeasurable2));
            if (weightValue2 > 0.0f) {
                i3 = Math.max(i3, intrinsicMeasurable2.minIntrinsicHeight(round != Integer.MAX_VALUE ? Math.round(round * weightValue2) : Integer.MAX_VALUE));
            }
            i2++;
        }
        return i3;
    }

    @Override
    public LayoutResult measure(LayoutProvider layoutProvider, List list, long j) {
        // The RowItem array is sized to the child count so that layoutRow can record one measured
        // entry per child.
        return RowLayoutKt.layoutRow(this, Constraints.minWidth(j), Constraints.maxWidth(j), Constraints.minHeight(j), Constraints.maxHeight(j), layoutProvider.roundToPx(horizontalArrangement.getSpacing()), layoutProvider, list, new RowItem[list.size()], list.size());
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope intrinsicScope, List list, int i) {
        int spacing = intrinsicScope.roundToPx(horizontalArrangement.getSpacing());
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i2 = 0;
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float weightValue = WorkTagger.weightValue(WorkTagger.weightOf(intrinsicMeasurable));
            int intrinsicWidth = intrinsicMeasurable.maxIntrinsicWidth(i);
            if (weightValue == 0.0f) {
                i2 += intrinsicWidth;
            } else if (weightValue > 0.0f) {
                f += weightValue;
                i3 = Math.max(i3, Math.round(intrinsicWidth / weightValue));
            }
        }
        int total = Math.round(i3 * f) + i2;
        return (list.size() - 1) * spacing + total;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RowMeasurePolicy)) {
            return false;
        }
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) obj;
        return horizontalArrangement.equals(rowMeasurePolicy.horizontalArrangement) && Intrinsics.areEqual(verticalAlignment, rowMeasurePolicy.verticalAlignment);
    }

    @Override
    public int hashCode() {
        // Combines the arrangement's hash, multiplied by 31, with the hash of the alignment's
        // bias.
        return Float.hashCode(verticalAlignment.bias) + (horizontalArrangement.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "RowMeasurePolicy(horizontalArrangement=" + horizontalArrangement + ", verticalAlignment=" + verticalAlignment + ')';
    }
}
