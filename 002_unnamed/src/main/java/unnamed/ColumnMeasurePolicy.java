/*
 * Measurement policy for a vertical stack: height is the main axis, width the cross axis, and
 * spacing comes from the vertical arrangement converted to pixels. Measuring unpacks the incoming
 * constraints and hands them, with this policy, to DefaultColorSpec.measure; the other overrides
 * build the layout result, pack constraints and place children through the arrangement. The four
 * intrinsic methods answer size queries without measuring: children with a positive weight split
 * whatever main-axis space the unweighted children and gaps leave, in proportion to their weight.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

public final class ColumnMeasurePolicy implements LocalState, MeasurePolicy {
    /**
     * Supplies the gap between children and the final child positions.
     */
    public final Arrangeable verticalArrangement;
    /**
     * Only its float value enters hashCode.
     */
    public final Clock horizontalAlignment;

    public ColumnMeasurePolicy(Arrangeable Arrangeable, Clock clock) {
        this.verticalArrangement = Arrangeable;
        this.horizontalAlignment = clock;
    }

    @Override
    public final int getPlaceableWidth(Placeable placeable) {
        return placeable.width;
    }

    @Override
    public final int getIndex(Placeable placeable) {
        return placeable.index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColumnMeasurePolicy)) {
            return false;
        }
        ColumnMeasurePolicy other = (ColumnMeasurePolicy) obj;
        return this.verticalArrangement.equals(other.verticalArrangement) && this.horizontalAlignment.equals(other.horizontalAlignment);
    }

    @Override
    public final int hashCode() {
        // 31 times the arrangement's hash plus the hash of the alignment's float value.
        return (this.verticalArrangement.hashCode() * 31) + Float.hashCode(this.horizontalAlignment.value);
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.verticalArrangement);
        String valueOf2 = String.valueOf(this.horizontalAlignment);
        return "ColumnMeasurePolicy(verticalArrangement=" + valueOf + ", horizontalAlignment=" + valueOf2 + ")";
    }

    @Override
    public final MeasureResult measureChildren(MeasureScope MeasureScope, List list, long j) {
        // The four bounds are unpacked from the packed long, and the arrangement's spacing is
        // converted to pixels by the scope.
        int minWidth = Constraints2.minWidth(j);
        int maxWidth = Constraints2.maxWidth(j);
        int minHeight = Constraints2.minHeight(j);
        int maxHeight = Constraints2.maxHeight(j);
        // A fresh array with one slot per child is passed for the measured placeables, along with
        // the child count.
        return DefaultColorSpec.measure(this, minWidth, maxWidth, minHeight, maxHeight, MeasureScope.toPx(this.verticalArrangement.getSpacing()), MeasureScope, list, new Placeable[list.size()], list.size());
    }

    @Override
    public final void placeChildren(int i, MeasureScope measureScope, int[] iArr, int[] iArr2) {
        // Positioning is delegated entirely to the vertical arrangement with the given size and
        // arrays.
        this.verticalArrangement.arrange(i, measureScope, iArr, iArr2);
    }

    @Override
    public final MeasureResult measureWithLayout(Placeable[] placeables, MeasureScope measureScope, int[] iArr, int i, int i2) {
        PlaceChildren placeChildren = new PlaceChildren(placeables, this, i2, measureScope, iArr);
        // layout receives i2 first and i second, the reverse of this method's parameter order,
        // with no alignment lines.
        return measureScope.layout(i2, i, LayoutDefaults.noAlignmentLines, placeChildren);
    }

    @Override
    public final long createConstraints(int n, int n2, int n3, boolean b) {
        // Both branches pass 0 as the first minimum and the same three sizes; b only picks the
        // reversed packing.
        if (!b) {
            return ConstraintsFactory.create(0, n3, n, n2);
        }
        return CommonUtils3.packDimensionsReversed(0, n3, n, n2);
    }

    /**
     * Width needed at height i: the gap total is capped at i, unweighted children take height in
     * order, each limited to what is left, and weighted children share the rest per unit weight.
     * For i 300, gap 10, an unweighted child of height 100 and weights 1 and 2, gaps use 20, the
     * child brings it to 120, and the share round(180 / 3) = 60 asks the weighted children at 60
     * and 120; the widest answer wins.
     */
    @Override
    public final int minIntrinsicWidth(DirectionalLayout DirectionalLayout, List list, int i) {
        int l = DirectionalLayout.toPx(this.verticalArrangement.getSpacing());
        boolean isEmpty = list.isEmpty();
        if (isEmpty) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * l, i);
        int size = list.size();
        int i3 = 0;
        float f = 0.0f;
        for (int i4 = 0; i4 < size; i4++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i4);
            float clampWeight = CollectionArrays.clampWeight(CollectionArrays.getWeight(intrinsicMeasurable));
            if (clampWeight == 0.0f) {
                // An unbounded height stays MAX_VALUE rather than being reduced, so it is never
                // turned into a finite limit.
                int i5 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
                int min2 = Math.min(intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE), i5);
                min += min2;
                i3 = Math.max(i3, intrinsicMeasurable.minIntrinsicWidth(min2));
            } else if (clampWeight > 0.0f) {
                f += clampWeight;
            }
        }
        // No weights give a share of 0, an unbounded height an unbounded share, and unweighted
        // children that overflow i a share of 0 through the max with 0.
        int round = f == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(((float) Math.max(i - min, 0)) / f);
        int size2 = list.size();
        for (int i6 = 0; i6 < size2; i6++) {
            IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(i6);
            float clampWeight2 = CollectionArrays.clampWeight(CollectionArrays.getWeight(intrinsicMeasurable2));
            if (clampWeight2 > 0.0f) {
                // An unbounded share is passed as MAX_VALUE instead of being scaled by the weight.
                i3 = Math.max(i3, intrinsicMeasurable2.minIntrinsicWidth(round != Integer.MAX_VALUE ? Math.round(((float) round) * clampWeight2) : Integer.MAX_VALUE));
            }
        }
        return i3;
    }

    /**
     * Height needed at width i: unweighted heights are summed, and the weighted part is the
     * largest height per unit weight times the total weight, so each weighted child gets at least
     * its own height. With gap 10, unweighted height 30 and weighted heights 50 at weight 1 and 80
     * at weight 2, max(50, 40) = 50 gives 150, plus 30 is 180, and two gaps make 200.
     */
    @Override
    public final int minIntrinsicHeight(DirectionalLayout DirectionalLayout, List list, int i) {
        int l = DirectionalLayout.toPx(this.verticalArrangement.getSpacing());
        boolean isEmpty = list.isEmpty();
        if (isEmpty) {
            return 0;
        }
        int size = list.size();
        int i3 = 0;
        int i4 = 0;
        float f = 0.0f;
        for (int i2 = 0; i2 < size; i2++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i2);
            float clampWeight = CollectionArrays.clampWeight(CollectionArrays.getWeight(intrinsicMeasurable));
            int height = intrinsicMeasurable.minIntrinsicHeight(i);
            if (clampWeight == 0.0f) {
                i4 += height;
            } else if (clampWeight > 0.0f) {
                f += clampWeight;
                i3 = Math.max(i3, Math.round(((float) height) / clampWeight));
            }
        }
        int i5 = Math.round(((float) i3) * f) + i4;
        // One gap between each pair of neighbours, so n children add n - 1 gaps.
        return (list.size() - 1) * l + i5;
    }

    /**
     * Same split as minIntrinsicWidth, but each child is asked for its maximum width.
     */
    @Override
    public final int maxIntrinsicWidth(DirectionalLayout DirectionalLayout, List list, int i) {
        int l = DirectionalLayout.toPx(this.verticalArrangement.getSpacing());
        boolean isEmpty = list.isEmpty();
        if (isEmpty) {
            return 0;
        }
        int min = Math.min((list.size() - 1) * l, i);
        int size = list.size();
        int i4 = 0;
        float f = 0.0f;
        for (int i6 = 0; i6 < size; i6++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i6);
            float clampWeight = CollectionArrays.clampWeight(CollectionArrays.getWeight(intrinsicMeasurable));
            if (clampWeight == 0.0f) {
                int i7 = i == Integer.MAX_VALUE ? Integer.MAX_VALUE : i - min;
                int min2 = Math.min(intrinsicMeasurable.maxIntrinsicHeight(Integer.MAX_VALUE), i7);
                min += min2;
                i4 = Math.max(i4, intrinsicMeasurable.maxIntrinsicWidth(min2));
            } else if (clampWeight > 0.0f) {
                f += clampWeight;
            }
        }
        int round = f == 0.0f ? 0 : i == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.round(((float) Math.max(i - min, 0)) / f);
        int size2 = list.size();
        for (int i8 = 0; i8 < size2; i8++) {
            IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(i8);
            float clampWeight2 = CollectionArrays.clampWeight(CollectionArrays.getWeight(intrinsicMeasurable2));
            if (clampWeight2 > 0.0f) {
                i4 = Math.max(i4, intrinsicMeasurable2.maxIntrinsicWidth(round != Integer.MAX_VALUE ? Math.round(((float) round) * clampWeight2) : Integer.MAX_VALUE));
            }
        }
        return i4;
    }

    /**
     * Same sum as minIntrinsicHeight, using each child's maximum height at width i.
     */
    @Override
    public final int maxIntrinsicHeight(DirectionalLayout DirectionalLayout, List list, int i) {
        int l = DirectionalLayout.toPx(this.verticalArrangement.getSpacing());
        boolean isEmpty = list.isEmpty();
        if (isEmpty) {
            return 0;
        }
        int size = list.size();
        int i3 = 0;
        int i4 = 0;
        float f = 0.0f;
        for (int i2 = 0; i2 < size; i2++) {
            IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(i2);
            float clampWeight = CollectionArrays.clampWeight(CollectionArrays.getWeight(intrinsicMeasurable));
            int height = intrinsicMeasurable.maxIntrinsicHeight(i);
            if (clampWeight == 0.0f) {
                i4 += height;
            } else if (clampWeight > 0.0f) {
                f += clampWeight;
                i3 = Math.max(i3, Math.round(((float) height) / clampWeight));
            }
        }
        int i5 = Math.round(((float) i3) * f) + i4;
        return (list.size() - 1) * l + i5;
    }
}
