/*
 * After base registration, clears the first referenced widget's constraints, sets both its biases
 * to 0.5 and links its anchors 2 to 5 to this helper's matching anchors with zero margin.
 */
package unnamed;

public final class ConstraintAnchorer extends VirtualHelperWidget {
    @Override
    public final void addToSolver(MeasureContext context, boolean flag) {
        super.addToSolver(context, flag);
        if (widgetCount > 0) {
            ConstraintWidget widget = widgets[0];
            widget.resetAllConstraints();
            widget.horizontalBiasPercent = 0.5F;
            widget.verticalBiasPercent = 0.5F;
            widget.connect(2, this, 2, 0);
            widget.connect(4, this, 4, 0);
            widget.connect(3, this, 3, 0);
            widget.connect(5, this, 5, 0);
        }
    }
}
