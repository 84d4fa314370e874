/*
 * Measures a box-style layout: every child is measured with the same constraints, and the box
 * takes the largest child width and height, never less than the incoming minimums. Children are
 * prepared and then measured in list order. The sizes and placeables go to a placement action that
 * also receives this policy and, with it, the alignment. equals, hashCode and toString cover the
 * two fields.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class BoxMeasurePolicy implements LocalState {

    public final Resource alignment;
    /**
     * When false, children are measured with the minimum part of the constraints cleared, so they
     * may come out smaller than the box itself.
     */
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Resource resource, boolean z) {
        this.alignment = resource;
        this.propagateMinConstraints = z;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) other;
        return ObjectsUtil.equalsNullSafe(this.alignment, boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    @Override
    public final int hashCode() {
        return (this.alignment.hashCode() * 31) + Boolean.hashCode(this.propagateMinConstraints);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ")";
    }

    @Override
    public final LayoutSource measure(ParagraphStyle paragraphStyle, List list, long j) {
        int i;
        long minWidth;
        int constrainWidth;
        int constrainHeight;
        final Placeable[] placeableArr;
        CounterHolder counterHolder;
        CounterHolder counterHolder2;
        // With no children, the box takes exactly the minimum width and height.
        if (list.isEmpty()) {
            return paragraphStyle.layout(Constraints2.minWidth(j), Constraints2.minHeight(j), Alignment.DEFAULT_ALIGNMENT, new PlacementAction((byte) 14));
        }
        if (this.propagateMinConstraints) {
            minWidth = j;
        } else {
            // clear the minimum width/height bits of the constraints
            minWidth = j & ~0x1fffffffcL;
        }
        // A single child skips the array and the counter holders. For example, a minimum width of
        // 100 and a child 60 wide give a box 100 wide.
        if (list.size() == 1) {
            final IntrinsicMeasurable intrinsicMeasurable = (IntrinsicMeasurable) list.get(0);
            intrinsicMeasurable.prepare();
            final Placeable measure = intrinsicMeasurable.measure(minWidth);
            constrainWidth = Math.max(Constraints2.minWidth(j), measure.width);
            constrainHeight = Math.max(Constraints2.minHeight(j), measure.height);
            return paragraphStyle.layout(constrainWidth, constrainHeight, Alignment.DEFAULT_ALIGNMENT, new SingleChildPlacement(measure, intrinsicMeasurable, paragraphStyle, constrainWidth, constrainHeight, this));
        }
        // The running maxima start at the minimums and live in CounterHolder objects, which are
        // passed by reference to ActionInvoker3.
        placeableArr = new Placeable[list.size()];
        counterHolder = new CounterHolder();
        counterHolder.value = Constraints2.minWidth(j);
        counterHolder2 = new CounterHolder();
        counterHolder2.value = Constraints2.minHeight(j);
        int size = ((Collection) list).size();
        i = 0;
        // Example with both minimums at 0: children of 40x20 and 30x50 give a box of 40x50, and
        // placeableArr keeps their results in list order.
        while (i < size) {
            final IntrinsicMeasurable intrinsicMeasurable2 = (IntrinsicMeasurable) list.get(i);
            intrinsicMeasurable2.prepare();
            final Placeable measure2 = intrinsicMeasurable2.measure(minWidth);
            placeableArr[i] = measure2;
            counterHolder.value = Math.max(counterHolder.value, measure2.width);
            counterHolder2.value = Math.max(counterHolder2.value, measure2.height);
            i++;
        }
        return paragraphStyle.layout(counterHolder.value, counterHolder2.value, Alignment.DEFAULT_ALIGNMENT, new ActionInvoker3(placeableArr, list, paragraphStyle, counterHolder, counterHolder2, this, (byte) 1));
    }
}
