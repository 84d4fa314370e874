/*
 * Concrete DimensionDependency for a WidgetRun that adds nothing beyond the superclass
 * constructor.
 */
package unnamed;

public final class DimensionWrapper extends DimensionDependency {
    public DimensionWrapper(WidgetRun widget) {
        super(widget);
    }
}
