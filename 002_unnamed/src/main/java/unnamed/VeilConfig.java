/*
 * Immutable value holding two packed colour longs, an animation spec and a size flag, with
 * equality, hashing and toString all built from those four fields in the same order.
 */
package unnamed;

public final class VeilConfig {
    public final long initialColor;
    public final long targetColor;
    public final VelocityVector animationSpec;
    public final boolean matchParentSize;

    public VeilConfig(long initialColor, long targetColor, VelocityVector animationSpec, boolean matchParentSize) {
        this.initialColor = initialColor;
        this.targetColor = targetColor;
        this.animationSpec = animationSpec;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Colours are compared with PackedValueUtil.isEqual, not ==; animationSpec must be
            // non-null here because equals is called on it.
            return (obj instanceof VeilConfig) && PackedValueUtil.isEqual(this.initialColor, ((VeilConfig)obj).initialColor) && PackedValueUtil.isEqual(this.targetColor, ((VeilConfig)obj).targetColor) && this.animationSpec.equals(((VeilConfig)obj).animationSpec) && this.matchParentSize == ((VeilConfig)obj).matchParentSize;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the order equals checks them, multiplying by 31 at each step, so
        // configs that are equal also hash equal.
        int i = HashCombiner.combineHash(Long.hashCode(this.initialColor) * 31, this.targetColor, 31);
        return Boolean.hashCode(this.matchParentSize) + ((this.animationSpec.hashCode() + i) * 31);
    }

    @Override
    public final String toString() {
        // Colours are printed through ColorUtils.formatColor rather than as raw longs.
        StringBuilder outline1 = HashCombiner.newBuilder("VeilConfig(initialColor=",
                ColorUtils.formatColor(this.initialColor), ", targetColor=",
                ColorUtils.formatColor(this.targetColor), ", animationSpec=");
        outline1.append(this.animationSpec);
        outline1.append(", matchParentSize=");
        outline1.append(this.matchParentSize);
        outline1.append(")");
        return outline1.toString();
    }
}
