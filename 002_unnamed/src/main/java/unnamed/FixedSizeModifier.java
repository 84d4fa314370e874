/*
 * Enforces a minimum size on one child. Each intrinsic query returns the larger of the child's
 * answer and the rounded fixed width or height. measure raises a zero minimum constraint to that
 * size before measuring the child. A NaN fixedWidth or fixedHeight switches the rule off for that
 * axis, so only the child's own value counts there. The result is always laid out at exactly the
 * child's measured size.
 */
package unnamed;

public final class FixedSizeModifier extends BaseEvent implements IntrinsicsModifier {
    @Override
    public int minIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable measurable, int i) {
        int min = measurable.minIntrinsicWidth(i);
        // A NaN fixed width yields 0, which never beats the child's value. Example: a child
        // minimum of 30 with fixedWidth rounding to 48 returns 48; with NaN it returns 30.
        int maxIntrinsicWidth = (Float.isNaN(fixedWidth) ? 0 : intrinsicScope.roundToPx(this.fixedWidth));
        return min < maxIntrinsicWidth ? maxIntrinsicWidth : min;
    }

    public float fixedWidth;

    @Override
    public int minIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable measurable, int i) {
        int min = measurable.minIntrinsicHeight(i);
        int maxIntrinsicHeight = (Float.isNaN(fixedHeight) ? 0 : intrinsicScope.roundToPx(this.fixedHeight));
        return min < maxIntrinsicHeight ? maxIntrinsicHeight : min;
    }

    public float fixedHeight;

    @Override
    public MeasureResult measure(MeasureScope measureScope, IntrinsicMeasurable receiver, long constraints) {
        // A zero minimum is raised to the fixed size, kept within [0, max]
        int minWidth = !Float.isNaN(fixedWidth) && Constraints2.minWidth(constraints) == 0 ? Math.min(Math.max(measureScope.roundToPx(this.fixedWidth), 0), Constraints2.maxWidth(constraints)) : Constraints2.minWidth(constraints);
        int maxWidth = Constraints2.maxWidth(constraints);
        // Height follows the same rule as width. Example: min height 0, max 100 and a fixed height
        // rounding to 120 give min(max(120, 0), 100) = 100, while a nonzero incoming minimum is
        // kept as is.
        int minHeight = !Float.isNaN(fixedHeight) && Constraints2.minHeight(constraints) == 0 ? Math.min(Math.max(measureScope.roundToPx(this.fixedHeight), 0), Constraints2.maxHeight(constraints)) : Constraints2.minHeight(constraints);

        // Both maximums pass through unchanged, so the child may still grow past the fixed size.
        Placeable measure = receiver.measure(Constraints.create(minWidth, maxWidth, minHeight, Constraints2.maxHeight(constraints)));
        int width = measure.width;
        int height = measure.height;

        OpDispatcher opDispatcher = new OpDispatcher(measure, (byte) 14);

        return measureScope.layout(width, height, Alignment.CENTER, opDispatcher);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope intrinsicScope, IntrinsicMeasurable measurable, int i) {
        int max = measurable.maxIntrinsicHeight(i);
        int maxIntrinsicHeight = (Float.isNaN(fixedHeight) ? 0 : intrinsicScope.roundToPx(this.fixedHeight));
        return max < maxIntrinsicHeight ? maxIntrinsicHeight : max;
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope intrinsicScope, IntrinsicMeasurable measurable, int i) {
        int max = measurable.maxIntrinsicWidth(i);
        int maxIntrinsicWidth = (Float.isNaN(fixedWidth) ? 0 : intrinsicScope.roundToPx(this.fixedWidth));
        return max < maxIntrinsicWidth ? maxIntrinsicWidth : max;
    }
}
