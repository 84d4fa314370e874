/*
 * Layout modifier that makes its content scrollable along one axis and keeps a DragState's bounds
 * and offset in step with each measurement. The vertical flag picks the axis for semantics,
 * intrinsics and measuring. The content is measured without a limit along the scroll axis and then
 * clipped to the incoming constraints. The overflow becomes the maximum offset and is handed to
 * the Layouter for placement.
 */
package unnamed;

public final class ScrollLayoutNode extends BaseEvent implements IntrinsicsModifier, ConfigurableFeature {
   public boolean vertical;
   public DragState scrollState;

   @Override
   public final void configure(ScopedAction scope) {
      // After the scope check, one pair of callbacks (Callback5 kinds 0 and 1) is registered under
      // the VERTICAL or HORIZONTAL key.
      KeyTable.requireScope(scope);
      ConsumerPair actions = new ConsumerPair(new Callback5(this, (byte)0), new Callback5(this, (byte)1));
      if (this.vertical) {
         scope.runWithScope(Keys.VERTICAL, actions);
      } else {
         scope.runWithScope(Keys.HORIZONTAL, actions);
      }

   }

   @Override
   public final int getMinIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
      int available;
      // When horizontal, the child is asked for its min intrinsic height with an unbounded size;
      // otherwise the given size is passed on.
      if (!this.vertical) {
         available = Integer.MAX_VALUE;
      } else {
         available = size;
      }

      return measurable.minIntrinsicHeight(available);
   }

   @Override
   public final MeasureResult measure(MeasureScope scope, IntrinsicMeasurable measurable, long constraints) {
      // The constraints are checked against the scroll orientation before anything is measured.
      CommonUtils.checkScrollConstraints(constraints, this.vertical ? Orientation.Vertical : Orientation.Horizontal);
      int maxHeight;
      if (this.vertical) {
         // The scroll axis gets an unbounded maximum and the cross axis keeps the incoming
         // maximum, with both minimums set to 0.
         maxHeight = Integer.MAX_VALUE;
      } else {
         maxHeight = Constraints2.maxHeight(constraints);
      }

      int maxWidth;
      if (this.vertical) {
         maxWidth = Constraints2.maxWidth(constraints);
      } else {
         maxWidth = Integer.MAX_VALUE;
      }

      Placeable placeable = measurable.measure(Constraints2.toConstraints(constraints, 0, maxWidth, 0, maxHeight, 5));
      int width = placeable.width;
      // The layout's own size is the child's size clipped to the incoming maxima; for a vertical
      // node with max height 500 and a child 1200 tall, height becomes 500.
      int constraintWidth = Constraints2.maxWidth(constraints);
      if (width > constraintWidth) {
         width = constraintWidth;
      }

      int height = placeable.height;
      int constraintHeight = Constraints2.maxHeight(constraints);
      if (height > constraintHeight) {
         height = constraintHeight;
      }

      // The scrollable range is the part of the content that does not fit along the scroll axis
      int overflow = placeable.height - height;
      int widthOverflow = placeable.width - width;
      if (!this.vertical) {
         overflow = widthOverflow;
      }

      DragState state = this.scrollState;
      MutableIntStateHolder maxOffset = state.maxOffsetState;
      MutableIntStateHolder offset = state.rawOffsetState;
      maxOffset.setIntValue(overflow);
      Snapshot snapshot = CacheWidgetHelper.currentSnapshot();
      ObjectFunction observer;
      if (snapshot != null) {
         observer = snapshot.getState();
      } else {
         observer = null;
      }

      // The offset is read and clamped between detachSnapshot and restoreSnapshot; the finally
      // block restores the previous snapshot even if a state call throws.
      Snapshot previous = CacheWidgetHelper.detachSnapshot(snapshot);
      try {
         // Shrinking content can leave the offset past the new maximum, so an offset of 900 is
         // pulled back to 700.
         if (offset.getIntValue() > overflow) {
            offset.setIntValue(overflow);
         }
      } finally {
         CacheWidgetHelper.restoreSnapshot(snapshot, previous, observer);
      }

      // The lower bound is the viewport size and the upper bound is the full content size along
      // the scroll axis, for example 500 and 1200.
      this.scrollState.lowerBoundState.setIntValue(this.vertical ? height : width);
      this.scrollState.upperBoundState.setIntValue(this.vertical ? placeable.height : placeable.width);
      ((MutableStateValue)this.scrollState.isDraggingState).setValue(Boolean.FALSE);
      // Placement gets the overflow and the measured child, so it can shift the child by the
      // current offset.
      Layouter placement = new Layouter(this, overflow, placeable, (byte)4);
      return scope.layout(width, height, Alignment.DEFAULT, placement);
   }

   @Override
   public final int getMaxIntrinsicHeight(IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
      int available;
      // When horizontal, the child is asked for its max intrinsic height with an unbounded size;
      // otherwise the given size is passed on.
      if (!this.vertical) {
         available = Integer.MAX_VALUE;
      } else {
         available = size;
      }

      return measurable.maxIntrinsicHeight(available);
   }

   @Override
   public final int getMaxIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
      // A vertical node passes an unbounded size for the max intrinsic width.
      if (this.vertical) {
         size = Integer.MAX_VALUE;
      }

      return measurable.maxIntrinsicWidth(size);
   }

   @Override
   public final int getMinIntrinsicWidth(IntrinsicScope scope, IntrinsicMeasurable measurable, int size) {
      // A vertical node passes an unbounded size for the min intrinsic width.
      if (this.vertical) {
         size = Integer.MAX_VALUE;
      }

      return measurable.minIntrinsicWidth(size);
   }
}
