/*
 * Holds the settings for drawing a painter and turns them into a PainterModifierNode: createState
 * builds a new node from them, and setState copies them onto a node that already exists. The
 * element is immutable and compares by value. sizeToIntrinsics is not a field here. It is fixed at
 * true in createState, setState, hashCode and toString, so two elements never differ in it.
 * setState reads the node's old painter before overwriting it, because that old painter decides
 * whether measurement must be invalidated.
 */
package unnamed;

final class PainterElement extends StateFactory {
    public final PainterSource painter;
    public final BiasAlignmentValue alignment;
    public final LongBinaryOperation contentScale;
    public final float alpha;
    public final BlendColorFilter colorFilter;

    public PainterElement(
            PainterSource painter,
            BiasAlignmentValue alignment,
            LongBinaryOperation contentScale,
            float alpha,
            BlendColorFilter colorFilter) {
        this.painter = painter;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PainterElement)) return false;
        PainterElement that = (PainterElement) other;
        if (!CommonUtils.equalsNullSafe(this.painter, that.painter)) return false;
        if (!CommonUtils.equalsNullSafe(this.alignment, that.alignment)) return false;
        if (!CommonUtils.equalsNullSafe(this.contentScale, that.contentScale)) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which a plain == on
        // floats would not.
        if (Float.compare(this.alpha, that.alpha) != 0) return false;
        if (!CommonUtils.equalsNullSafe(this.colorFilter, that.colorFilter)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 is the hash of sizeToIntrinsics, which is always true
        int result = (painter.hashCode() * 31 + 1231) * 31;
        // Only colorFilter is null-checked in this hash, so painter, alignment and contentScale
        // must be non-null when hashCode is called, even though equals accepts nulls for them.
        result = (alignment.hashCode() + result) * 31;
        result = (contentScale.hashCode() + result) * 31;
        result = StringFormatter.hashFloat(alpha, result, 31);

        return result + (colorFilter == null ? 0 : colorFilter.hashCode());
    }

    @Override
    public final String toString() {
        return "PainterElement(painter=" + this.painter +
                ", sizeToIntrinsics=true" +
                ", alignment=" + this.alignment +
                ", contentScale=" + this.contentScale +
                ", alpha=" + this.alpha +
                ", colorFilter=" + this.colorFilter +
                ")";
    }

    /** Creates a new {@link PainterModifierNode}. */
    @Override
    public final BaseEvent createState() {
        // Every new node starts with sizeToIntrinsics set to true, the same constant that equals,
        // hashCode and toString assume.
        PainterModifierNode node = new PainterModifierNode();
        node.painter = painter;
        node.sizeToIntrinsics = true;
        node.alignment = alignment;
        node.contentScale = contentScale;
        node.alpha = alpha;
        node.colorFilter = colorFilter;
        return node;
    }

    @Override
    public final void setState(BaseEvent node) {
        PainterModifierNode target = (PainterModifierNode) node;
        // This must be computed before the fields are overwritten, since it compares the node's
        // current painter with the incoming one. The result is false only when the node already
        // sized to intrinsics and both painters report the same intrinsic size. A node whose flag
        // was false, or a new painter with a different size, triggers invalidateMeasure.
        boolean invalidateMeasure = target.sizeToIntrinsics && Pointer.sameIntrinsicSize(target.painter.intrinsicSize(), painter.intrinsicSize()) ? false : true;
        target.painter = painter;
        target.sizeToIntrinsics = true;
        target.alignment = alignment;
        target.contentScale = contentScale;
        target.alpha = alpha;
        target.colorFilter = colorFilter;
        // A remeasure is requested only when the size could have changed. A change to alpha,
        // alignment or colorFilter alone skips it.
        if (invalidateMeasure) {
            ColorUtils3.invalidateMeasure(target);
        }
        // The node is marked changed on every update, whether or not measurement was invalidated.
        ChangeTracker.markChanged(target);
    }
}
