/*
 * Measure policy with two behaviours chosen by kind. Kind 0 only pushes a layout direction into a
 * LayoutNode2 and reports an empty layout. Any other kind places the children without BtoWrapper
 * parent data inside rectangles supplied by one Function0. It hands the BtoWrapper children to
 * Collector2.transformAll together with the other Function0, and reports a layout that fills the
 * incoming constraints.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

import androidx.compose.ui.unit.LayoutDirection;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class MeasurePolicy implements LocalState {
    public final byte kind;
    public final Object primary;
    public final Object secondary;

    public MeasurePolicy(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        ArrayList placed;
        byte b = this.kind;
        Alignment alignment = Alignment.TOP_START;
        Object primary = this.primary;
        Object secondary = this.secondary;
        switch (b) {
            case 0:
                ((LayoutNode2) primary).setParentLayoutDirection((LayoutDirection) secondary);
                return measureScope.layout(0, 0, alignment, new LayoutConfig((byte) 15));
            default:
                // Non-BtoWrapper children keep their input order, and their index must line up
                // with the rect list below. The rect list therefore may not be longer than this
                // list.
                ArrayList<IntrinsicMeasurable> measurables = new ArrayList<>(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(i);
                    if (!(measurable.getParentData() instanceof BtoWrapper)) {
                        measurables.add(measurable);
                    }
                }
                // A null rect list yields a null placement list. A null entry skips both that rect
                // and the child at the same index.
                List rects = (List) ((Function0) secondary).invoke();
                if (rects != null) {
                    placed = new ArrayList(rects.size());
                    int rectCount = rects.size();
                    for (int i = 0; i < rectCount; i++) {
                        Rect2 rect = (Rect2) rects.get(i);
                        PositionedItem positionedItem = null;
                        if (rect != null) {
                            float top = rect.top;
                            float left = rect.left;
                            IntrinsicMeasurable intrinsicMeasurable = measurables.get(i);
                            // Each child is measured with constraints built from the floored rect
                            // width and height. Its position packs the rounded left into the high
                            // 32 bits and the rounded top into the low 32. For example, left 10.4
                            // and top -1.6 pack 10 and -2, and the mask keeps the negative top
                            // from spilling into the left half.
                            positionedItem = new PositionedItem(intrinsicMeasurable.measure(Constraints.create(0, (int) ((float) Math.floor((double) (rect.right - left))), 0, (int) ((float) Math.floor((double) (rect.bottom - top))), 5)), new CachedResult((((long) Math.round(left)) << 32) | (((long) Math.round(top)) & 4294967295L)));
                        }
                        if (positionedItem != null) {
                            placed.add(positionedItem);
                        }
                    }
                } else {
                    placed = null;
                }
                ArrayList wrapped = new ArrayList(list.size());
                int count = list.size();
                for (int i = 0; i < count; i++) {
                    IntrinsicMeasurable measurable = (IntrinsicMeasurable) list.get(i);
                    if (measurable.getParentData() instanceof BtoWrapper) {
                        wrapped.add(measurable);
                    }
                }
                ArrayList transformAll = Collector2.transformAll(wrapped, (Function0) primary);
                return measureScope.layout(Constraints2.getWidth(constraints), Constraints2.getHeight(constraints), alignment, new ActionStateMachine(placed, transformAll, (byte) 25));
        }
    }
}
