/*
 * Layout and semantics node for a scrollable container whose axis is chosen by vertical. Measuring
 * lets the child grow without bound along that axis, clamps the node's own size to the parent's
 * limits, and publishes the scroll range, viewport and content sizes into the shared
 * ScrollPosition holder; the placement lambda then receives the range and the child. Semantics
 * expose the scroll axis range under the key for the same axis.
 */
package unnamed;

public final class ScrollBehavior extends Node implements LayoutNodeModifier, SemanticsNodeModifier {
    public boolean vertical;
    public ScrollPosition holder;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope instance, RowData composable, int v) {
        // The height v is passed to the child only when horizontal. When vertical, the child sees
        // an unbounded height.
        int dimension = vertical ? Integer.MAX_VALUE : v;

        return composable.minIntrinsicWidth(dimension);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope instance, RowData composable, int v) {
        // When vertical, the given width lies across the scroll axis and is kept; when horizontal,
        // the child gets an unbounded width.
        int dimension = vertical ? v : Integer.MAX_VALUE;

        return composable.minIntrinsicHeight(dimension);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope instance, RowData composable, int v) {
        // As for the min intrinsics, v is passed only across the scroll axis: here when vertical.
        int dimension = vertical ? v : Integer.MAX_VALUE;

        return composable.maxIntrinsicHeight(dimension);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope instance, RowData composable, int v) {
        int dimension = vertical ? Integer.MAX_VALUE : v;

        return composable.maxIntrinsicWidth(dimension);
    }

    @Override
    public final void addSemantics(SemanticsReceiver node) {
        SemanticsExtensions.applyDefaults(node);
        ScrollAxisRange action = new ScrollAxisRange(new ScrollAxisLambda(this, (byte) 0), new ScrollAxisLambda(this, (byte) 1));

        // Only the key for the current axis is set; the other axis gets no range.
        if (vertical) {
            SemanticsKey prop = SemanticsKeys.verticalScrollAxisRange;
            PropertyRef prop$delegate = SemanticsExtensions.properties[15];
            prop.getClass();
            node.set(prop, action);
        } else {
            SemanticsKey prop = SemanticsKeys.horizontalScrollAxisRange;
            PropertyRef prop$delegate = SemanticsExtensions.properties[14];
            prop.getClass();
            node.set(prop, action);
        }
    }

    @Override
    public final MeasureResult measure(LayoutProvider layoutProvider, RowData measure, long j) {
        AppUtils4.checkScrollConstraint(j, vertical ? Orientation.Vertical : Orientation.Horizontal);

        // Along the scroll axis the child's max size is unbounded; across it, the parent's max is
        // kept, and both minimums become 0.
        int max = vertical ? Integer.MAX_VALUE : ConstraintsUtil.maxHeight(j);
        int min = 0;
        int max2 = vertical ? ConstraintsUtil.maxWidth(j) : Integer.MAX_VALUE;

        TrackItem placeable = measure.measure(ConstraintsUtil.copy(j, min, max2, min, max, 5));
        int i = placeable.width;
        int max3 = ConstraintsUtil.maxWidth(j);

        // The node itself never exceeds the parent's max, even when the child is larger.
        if (i > max3) {
            i = max3;
        }

        int i2 = placeable.height;
        int max4 = ConstraintsUtil.maxHeight(j);

        if (i2 > max4) {
            i2 = max4;
        }

        // Scroll range is child size minus node size on the scroll axis; e.g. vertical, child 1500
        // high and max height 1000 gives a 1000 high node and range 500.
        int i3 = placeable.height - i2;
        int i4 = placeable.width - i;

        if (!vertical) {
            i3 = i4;
        }

        IntState maxValue = holder.maxValue;
        IntState value = holder.value;
        maxValue.setIntValue(i3);

        TraceSpan previous = SnapshotScope.current();
        Function1 observer = null;

        if (previous != null) {
            observer = previous.getObserver();
        }

        // The clamp runs inside an entered snapshot scope, and the finally block restores the
        // previous scope and observer even if the write throws.
        TraceSpan entered = SnapshotScope.enter(previous);

        try {
            // If the content shrank below the current offset, the offset is pulled back to the new
            // range, e.g. 700 to 500.
            if (value.getIntValue() > i3) {
                value.setIntValue(i3);
            }
        } finally {
            SnapshotScope.restore(previous, entered, observer);
        }

        ScrollPosition position = holder;
        int viewportSize = vertical ? i2 : i;
        position.viewportSize.setIntValue(viewportSize);

        ScrollPosition position2 = holder;
        int contentSize = vertical ? placeable.height : placeable.width;
        position2.contentSize.setIntValue(contentSize);

        Channel2 pendingState = holder.measureRequested;
        Boolean falseValue = Boolean.valueOf(false);

        ((MutableState) pendingState).setValue(falseValue);

        final int finalViewportValue = i3;

        BoxLambda placement = new BoxLambda(this, finalViewportValue, placeable, (byte) 4);
        EmptyMaps emptyMap = EmptyMaps.EMPTY;

        return layoutProvider.layout(i, i2, emptyMap, placement);
    }
}
