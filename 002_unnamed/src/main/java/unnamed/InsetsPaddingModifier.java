/*
 * Pads its child by the per-side difference between two sets of insets: the insets value minus the
 * startedFlag value, using the current layout direction for left and right. measure shrinks the
 * incoming constraints by the total padding, measures the child, adds the padding back, and places
 * the child offset by the left and top amounts. wrap pairs an outer calculator with the stored
 * delegate in a MaxPair.
 */
package unnamed;

public class InsetsPaddingModifier extends ModifierNodeBase implements LayoutAwareModifier {
   public SizeCalculator delegate;

   public InsetsPaddingModifier(SizeCalculator delegate) {
      this.delegate = delegate;
   }

   @Override
   public final SizeCalculator wrap(SizeCalculator outer) {
      SizeCalculator inner = this.delegate;
      return new MaxPair(outer, inner);
   }

   @Override
   public final LayoutOutcome measure$ui_release(MeasuringScope scope, MeasurableNode measurable, long constraints) {
      int left = insets.getLeft(scope, scope.getLayoutDirection()) - startedFlag.getLeft(scope, scope.getLayoutDirection());
      int top = insets.getTop(scope) - startedFlag.getTop(scope);
      int right = insets.getRight(scope, scope.getLayoutDirection()) - startedFlag.getRight(scope, scope.getLayoutDirection());
      int bottom = insets.getBottom(scope) - startedFlag.getBottom(scope);
      int horizontal = right + left;
      int vertical = bottom + top;
      // Example: left 10 and right 6 give horizontal 16, so the child's width bounds shrink by 16.
      // A 100-wide child then yields a width of 116, clamped to the original constraints.
      MeasuredItem placeable = measurable.measure(ConstraintOps.offset(-horizontal, constraints, -vertical));
      int width = ConstraintOps.constrainWidth(placeable.width + horizontal, constraints);
      int height = ConstraintOps.constrainHeight(placeable.height + vertical, constraints);
      OffsetPlacement placement = new OffsetPlacement(placeable, left, top, (byte)0);
      return scope.layout(width, height, LayoutDefaults.NO_LINES, placement);
   }

   @Override
   public final void onDetach() {
      // Detach work runs only while sessionTotal is true.
      if(sessionTotal) {
         super.onDetach();
         ColorUtils3.onNodeDetached(this);
      }

   }
}
