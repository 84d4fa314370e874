/*
 * Layout modifier that sizes its child to the child's own intrinsic width. When mode is 1 it uses
 * the maximum intrinsic width, otherwise the minimum. measure asks the child for that width, using
 * a value read from the incoming constraints. It then builds constraints pinned to that width and
 * measures the child, intersecting with the incoming constraints when fillWidth is set. Finally it
 * lays the child out at its measured size. Width queries answer with the same chosen width, while
 * height queries go straight to the child.
 */
package unnamed;

public final class IntrinsicWidthMeasure extends BaseEvent implements IntrinsicsModifier {

    // 1 selects the max intrinsic width, anything else the min intrinsic width
    public int mode;
    /**
     * When true, fixed incoming constraints are used as they are, and any computed width is
     * intersected with the incoming constraints.
     */
    public boolean fillWidth;

    @Override
    public final int measureMin(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        if (mode == 1) {
            return intrinsicMeasurable.maxIntrinsicWidth(i);
        } else {
            return intrinsicMeasurable.minIntrinsicWidth(i);
        }
    }

    @Override
    public final int measureMax(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        // Height queries ignore mode and simply forward to the child.
        return intrinsicMeasurable.maxIntrinsicHeight(i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, IntrinsicMeasurable intrinsicMeasurable, long j) {
        int m;
        long createMinMaxIntrinsicSizeConstraints;
        // With fillWidth and fixed incoming constraints, no intrinsic query is made at all.
        if (fillWidth && Constraints2.isFixed(j)) {
            createMinMaxIntrinsicSizeConstraints = j;
        } else {
            if (mode == 1) {
                m = intrinsicMeasurable.maxIntrinsicWidth(Constraints2.getValue(j));
            } else {
                m = intrinsicMeasurable.minIntrinsicWidth(Constraints2.getValue(j));
            }
            // A negative intrinsic width is clamped to zero before it becomes a constraint.
            if (m < 0) {
                m = 0;
            }
            if (m < 0) {
                InlineChecks.throwIllegalArgument("width(" + m + ") must be >= 0");
            }
            // Both width bounds become m, so m = 120 gives 120 and 120, and the other pair spans 0
            // to Integer.MAX_VALUE.
            createMinMaxIntrinsicSizeConstraints = ConstraintsFactory.create(m, m, 0, Integer.MAX_VALUE);
        }
        Placeable placeable;
        if (fillWidth) {
            // Intersecting keeps the pinned width inside the caller's range, so an intrinsic width
            // outside the incoming bounds is brought back within them.
            placeable = intrinsicMeasurable.measure(ConstraintsFactory.intersect(j, createMinMaxIntrinsicSizeConstraints));
        } else {
            placeable = intrinsicMeasurable.measure(createMinMaxIntrinsicSizeConstraints);
        }
        int m2 = placeable.width;
        int height = placeable.height;
        // The measured placeable goes into an OpDispatcher tagged 4, which is passed to layout as
        // its placement argument.
        OpDispatcher columnScopeInstance = new OpDispatcher(placeable, (byte)4);
        return measureScope.layout(m2, height, LayoutDefaults.ALIGNMENT_LINES, columnScopeInstance);
    }

    @Override
    public final int measureFixed(IntrinsicScope intrinsicScope, IntrinsicMeasurable intrinsicMeasurable, int i) {
        return intrinsicMeasurable.minIntrinsicHeight(i);
    }

    /**
     * Gives the same answer as measureMin, so both width queries follow mode.
     */
    @Override
    public final int measurePreferred(IntrinsicScope measureScope, IntrinsicMeasurable measurable, int constraints) {
        if (mode == 1) {
            return measurable.maxIntrinsicWidth(constraints);
        } else {
            return measurable.minIntrinsicWidth(constraints);
        }
    }
}
