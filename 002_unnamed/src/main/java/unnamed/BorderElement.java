/*
 * Describes a border by ns, a color brush and an outline shape. It either creates a fresh
 * BorderState from them or pushes them into an existing one. Equality and hashing cover the same
 * three values, so two elements with equal settings compare equal.
 */
package unnamed;

public final class BorderElement extends StateFactory {
    public final ColorBrush color;
    public final float ns;
    public final OutlineShape shape;

    public BorderElement(float f, ColorBrush color, OutlineShape shape) {
        this.ns = f;
        this.color = color;
        this.shape = shape;
    }

    @Override
    public final BaseEvent createState() {
        return new BorderState(this.ns, this.color, this.shape);
    }

    /**
     * Each property is written only when it differs, and each change triggers its own draw
     * invalidation, so several changes can invalidate more than once. Only a shape change also
     * invalidates the outline.
     */
    @Override
    public final void setState(BaseEvent baseEvent) {
        BorderState borderState = (BorderState) baseEvent;
        float f = borderState.ns;
        float f2 = this.ns;
        if (!Dimension.isEqual(f, f2)) {
            borderState.ns = f2;
            DrawInvalidation.invalidate(borderState);
        }
        ColorBrush brush = borderState.color;
        ColorBrush brush2 = this.color;
        if (!Equality.areEqual(brush, brush2)) {
            borderState.color = brush2;
            DrawInvalidation.invalidate(borderState);
        }
        OutlineShape shape = borderState.shape;
        OutlineShape shape2 = this.shape;
        if (!Equality.areEqual(shape, shape2)) {
            borderState.shape = shape2;
            DrawInvalidation.invalidate(borderState);
            OutlineInvalidation.invalidate(borderState);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderElement)) {
            return false;
        }
        BorderElement other = (BorderElement) obj;
        return Dimension.isEqual(this.ns, other.ns) && this.color.equals(other.color) && Equality.areEqual(this.shape, other.shape);
    }

    @Override
    public final int hashCode() {
        // ns is hashed as a float and combined with the color's value through Builtins.mixHash,
        // and then the shape hash is added.
        int hashCode = Builtins.mixHash(Float.hashCode(this.ns) * 31, this.color.value, 31);
        return this.shape.hashCode() + hashCode;
    }
}
