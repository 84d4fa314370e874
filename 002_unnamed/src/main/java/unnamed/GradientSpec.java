/*
 * Immutable gradient description that keeps a BaseSelector context, an orientation, a count and
 * two flags, and derives its ShapeType once from the orientation's ordinal.
 */
package unnamed;

public final class GradientSpec {
    public final BaseSelector context;
    public final ServiceStatus orientation;
    public final ShapeType shapeType;
    public final int count;
    public final boolean enabled;
    public final boolean visible;

    public GradientSpec(BaseSelector baseSelector, ServiceStatus serviceStatus, int count, boolean enabled, boolean visible) {
        this.context = baseSelector;
        this.orientation = serviceStatus;
        int ordinal = serviceStatus.ordinal();
        // Ordinal 1 gives LINEAR, ordinal 3 gives RADIAL, and any other ordinal gives SWEEP.
        this.shapeType = ordinal != 1 ? ordinal != 3 ? ShapeType.SWEEP : ShapeType.RADIAL : ShapeType.LINEAR;
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
    }
}
