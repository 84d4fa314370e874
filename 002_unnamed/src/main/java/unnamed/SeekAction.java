/*
 * Placement callback that positions a Placeable. It first records an anchor value, read from a
 * delegated property, as the pivot on the owner's gesture state. It then places the target at the
 * packed sum of an offset from the owner's previous target, the anchor, a fixed initial offset and
 * the target's layer offset, using the given interpolator.
 */
package unnamed;

public final class SeekAction implements ObjectFunction {
    public final MeasureNode owner;
    public final DelegatedProperty anchor;
    public final long fromValue;
    public final long toValue;
    public final Placeable target;
    public final long initialOffset;
    public final RepeatTask interpolator;

    public SeekAction(MeasureNode delegatingNode, DelegatedProperty delegatableResource, long totalDistance, long fromValue, long toValue, Placeable target, long initialOffset, RepeatTask interpolator) {
        this.owner = delegatingNode;
        this.anchor = delegatableResource;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.target = target;
        this.initialOffset = initialOffset;
        this.interpolator = interpolator;
    }

    @Override
    public final Object invoke(Object object) {
        ScrollMetricsBase scrollMetricsBase = (ScrollMetricsBase)object;
        MeasureNode owner = this.owner;
        GestureTransformState state = owner.measurement;
        DelegatedProperty anchor = this.anchor;
        long offset = 0L;
        long anchorValue;
        // A missing anchor counts as zero.
        if (anchor != null) {
            anchorValue = ((CachedResult)anchor.getValue()).value;
        } else {
            anchorValue = 0L;
        }
        state.isMutating();
        state.pivotOffset = anchorValue;
        state.isMutating();
        if (state.isMutating()) {
            state.translation = anchorValue;
        }
        Resource previousTarget = owner.previousTarget;
        // Without a previous target the interpolated offset stays zero.
        if (previousTarget != null) {
            offset = previousTarget.combine(this.fromValue, this.toValue, AppStorage.Ltr);
        }
        long position = CachedResult.combine(offset, anchorValue);
        long initialOffset = this.initialOffset;
        Placeable target = this.target;
        scrollMetricsBase.attach(target);
        // Adds the two packed (high, low) int pairs component-wise.
        long sum = (long)((int)(position >> 32) + (int)(initialOffset >> 32)) << 32
                | (int)(position & 0xFFFFFFFFL) + (int)(initialOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        // For example, position (13, 24) follows from packed pairs (3, 4) plus (10, 20), high and
        // low halves added separately. The target's layer offset is then combined in before
        // placing.
        target.placeAt(CachedResult.combine(sum, target.layerOffset), 0.0f, this.interpolator);
        return KotlinUnit.INSTANCE;
    }
}
